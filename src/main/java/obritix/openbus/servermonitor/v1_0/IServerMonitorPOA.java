/*
 * Server-side skeleton for IServerMonitor. The ORB calls _invoke with an operation name and an
 * argument stream; the name is looked up in a static table to pick a case, then the arguments are
 * read, the abstract operation a subclass implements is called, and a normal reply or an exception
 * reply is written. Both operations can throw AuthorizationException or InternalException, and
 * each becomes an exception reply encoded by its helper. Any other exception goes back to the ORB.
 * _all_interfaces reports the one repository id held in ids.
 */
package obritix.openbus.servermonitor.v1_0;

import java.util.HashMap;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

abstract public class IServerMonitorPOA
	extends Servant
	implements InvokeHandler, IServerMonitorOperations
{

	/**
	 * Maps operation names to switch cases; each number must match a case label in _invoke.
	 */
	private static final HashMap<String, Integer> m_opsHash;
	
	static
	{
		m_opsHash = new HashMap<String, Integer>();
		m_opsHash.put("getSGAProperties", 0);
		m_opsHash.put("getServerProperties", 1);
	}
	
	private String[] ids = 
	{ 
			"IDL:obritix/openbus/servermonitor/v1_0/IServerMonitor:1.0" 
	};
	
	
	public IServerMonitor _this()
	{
		return IServerMonitorHelper.narrow(_this_object());
	}
	
	public IServerMonitor _this( org.omg.CORBA.ORB orb )
	{
		return IServerMonitorHelper.narrow(_this_object(orb));
	}
	
	public OutputStream _invoke( String method, InputStream _input, ResponseHandler handler ) throws SystemException
	{
		OutputStream _out = null;
		Integer opsIndex = m_opsHash.get(method);
		if (opsIndex == null)
		{
			// An unknown name such as "getFoo" has no table entry, so it fails with BAD_OPERATION
			// before any argument is read.
			throw new BAD_OPERATION(method + " not found");
		}
		switch (opsIndex)
		{
			case 0: // SGAPropertiesSequence getSGAProperties ( in SGANames names )
			{
				try
				{
					// The names are read before createReply, so a MARSHAL while reading them
					// escapes before any reply stream is created.
					String[] names = SGANamesHelper.read(_input);
					_out = handler.createReply();
					SGAPropertiesSequenceHelper.write(_out, getSGAProperties(names));
				}
				catch (AuthorizationException ex)
				{
					// _out is replaced with an exception reply, and the normal reply stream
					// created above is dropped.
					_out = handler.createExceptionReply();
					AuthorizationExceptionHelper.write(_out, ex);
				}
				catch (InternalException ex)
				{
					_out = handler.createExceptionReply();
					InternalExceptionHelper.write(_out, ex);
				}
				break;
			}
			case 1: // ServerProperties getServerProperties ()
			{
				try
				{
					// There are no arguments, so the reply is created first; if the call throws,
					// the exception reply still replaces it.
					_out = handler.createReply();
					ServerPropertiesHelper.write(_out, getServerProperties());
				}
				catch (AuthorizationException ex)
				{
					_out = handler.createExceptionReply();
					AuthorizationExceptionHelper.write(_out, ex);
				}
				catch (InternalException ex)
				{
					_out = handler.createExceptionReply();
					InternalExceptionHelper.write(_out, ex);
				}	
				break;
			}
		}
		return _out;
	}
	
	public String[] _all_interfaces( POA poa, byte[] obj_id )
	{
		return ids;
	}

}
