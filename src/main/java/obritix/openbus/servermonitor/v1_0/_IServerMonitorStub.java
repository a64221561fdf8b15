/*
 * Both operations share one loop shape: open a request, write any arguments, invoke, read the
 * typed result, then release the reply in finally. _throw is the shared exit for replies that
 * carry a user exception.
 */
package obritix.openbus.servermonitor.v1_0;

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

import sgaidl.SGAProperties;

/**
 * Client stub: each call marshals a request through the delegate and retries on
 * RemarshalException. A declared user exception in the reply is read back through its helper.
 */
public class _IServerMonitorStub
	extends ObjectImpl
	implements IServerMonitor
{

	/**
	 * The list of repository ids returned by _ids, with a single entry, the monitor interface's
	 * id.
	 */
	private String[] ids = 
	{ 
			IServerMonitorHelper.id()
	};
	
	public String[] _ids()
	{
		return ids;
	}
	
	public SGAProperties[] getSGAProperties( String[] names )
		throws AuthorizationException, InternalException
	{
		while (true)
		{
			InputStream _is = null;
			try
			{
				// Passing true asks for a reply, so _invoke waits for the server's answer.
				OutputStream _os = _request("getSGAProperties", true);
				SGANamesHelper.write(_os, names);
				// A reply that carries a user exception comes out of _invoke as
				// ApplicationException, before any result is read.
				_is = _invoke(_os);
				return SGAPropertiesSequenceHelper.read(_is);
			}
			catch (RemarshalException _rx)
			{
			}
			catch (ApplicationException _ax)
			{
				// _throw throws on every path, so control never reaches another loop pass from
				// here.
				_throw(_ax);
			}
			finally
			{
				// This runs after a return, a retry or a throw. _is starts as null on each pass,
				// so a pass that fails before _invoke releases nothing.
				_releaseReply(_is);
			}
		}
	}
	
	public ServerProperties getServerProperties()
		throws AuthorizationException, InternalException
	{
		while (true)
		{
			InputStream _is = null;
			try
			{
				// The operation has no arguments, so the request stream goes straight to _invoke.
				_is = _invoke(_request("getServerProperties", true));
				return ServerPropertiesHelper.read(_is);
			}
			catch (RemarshalException _rx)
			{
			}
			catch (ApplicationException _ax)
			{
				_throw(_ax);
			}
			finally
			{
				_releaseReply(_is);
			}
		}
	}
	
	/**
	 * Always throws: the declared exception whose helper id matches the reply id, or otherwise an
	 * unchecked RuntimeException.
	 */
	private static void _throw( ApplicationException _ax )
		throws AuthorizationException, InternalException
	{
		String _id = _ax.getId();
		if (_id.equals(AuthorizationExceptionHelper.id()))
		{
			throw AuthorizationExceptionHelper.read(_ax.getInputStream());
		}
		if (_id.equals(InternalExceptionHelper.id()))
		{
			throw InternalExceptionHelper.read(_ax.getInputStream());
		}
		// Any id other than the two declared exceptions ends up here, with the id named in the
		// message.
		throw new RuntimeException("Unexpected exception " + _id);
	}

}
