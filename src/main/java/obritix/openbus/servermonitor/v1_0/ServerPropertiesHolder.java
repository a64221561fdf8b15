/*
 * Wraps one ServerProperties as a Streamable; _read, _write and _type all call
 * ServerPropertiesHelper, so the three-string layout comes from that helper.
 */
package obritix.openbus.servermonitor.v1_0;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

final public class ServerPropertiesHolder
	implements Streamable
{

	/**
	 * Null until it is set by the constructor or by _read.
	 */
	public ServerProperties value;
	
	public ServerPropertiesHolder()
	{
	}
	
	public ServerPropertiesHolder( ServerProperties initial )
	{
		value = initial;
	}
	
	public TypeCode _type()
	{
		return ServerPropertiesHelper.type();
	}
	
	public void _read( org.omg.CORBA.portable.InputStream _in )
	{
		value = ServerPropertiesHelper.read(_in);
	}
	
	public void _write( org.omg.CORBA.portable.OutputStream _out )
	{
		ServerPropertiesHelper.write(_out,value);
	}

}
