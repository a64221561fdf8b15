/*
 * Static helpers for the monitor interface: its repository id, a lazily built interface TypeCode,
 * writing and reading object references on CORBA streams, and narrowing a generic reference to the
 * typed interface. The read method depends on narrow.
 */
package obritix.openbus.servermonitor.v1_0;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.ObjectImpl;

abstract public class IServerMonitorHelper
{

	private static volatile TypeCode _type = null;
	
	public static TypeCode type()
	{
		// Double-checked locking. The volatile field lets calls after the first build skip the
		// lock, and the inner check stops two threads from both creating the TypeCode.
		if (_type == null)
		{
			synchronized (IServerMonitorHelper.class)
			{
				if (_type == null) 
				{
					// The no-argument ORB.init() gives the singleton ORB, which is used here only
					// as a TypeCode factory.
					_type = ORB.init().create_interface_tc(id(), "IServerMonitor");
				}
			}
		}
		return _type;
	}
	
	public static String id()
	{
		return "IDL:obritix/openbus/servermonitor/v1_0/IServerMonitor:1.0";
	}
	
	public static IServerMonitor read( org.omg.CORBA.portable.InputStream _in )
	{
		// Because read goes through narrow, a null reference reads as null and a reference of
		// another type fails with BAD_PARAM.
		return narrow(_in.read_Object());
	}
	
	public static void write( org.omg.CORBA.portable.OutputStream _out, IServerMonitor s )
	{
		_out.write_Object(s);
	}
	
	/**
	 * An object of another interface fails with BAD_PARAM; a matching one gets a client stub that
	 * shares its delegate.
	 */
	public static IServerMonitor narrow( org.omg.CORBA.Object obj )
	{
		// A null reference narrows to null instead of failing.
		if (obj == null)
		{
			return null;
		}
		// An already typed reference is returned unchanged, so narrowing twice gives the same
		// object.
		if (obj instanceof IServerMonitor)
		{
			return (IServerMonitor) obj;
		}
		if (obj._is_a(id()))
		{
			_IServerMonitorStub stub = new _IServerMonitorStub();
			stub._set_delegate(((ObjectImpl) obj)._get_delegate());
			return stub;
		}
		throw new BAD_PARAM("Narrow failed");
	}

}
