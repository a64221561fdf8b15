/*
 * Wraps one IServerMonitor reference as a Streamable; _read, _write and _type all call
 * IServerMonitorHelper, so after _read the holder keeps whatever reference that helper's read
 * returns.
 */
package obritix.openbus.servermonitor.v1_0;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

final public class IServerMonitorHolder
	implements Streamable
{

	public IServerMonitor value;
	
	public IServerMonitorHolder()
	{
	}
	
	public IServerMonitorHolder( IServerMonitor initial )
	{
		value = initial;
	}
	
	public TypeCode _type()
	{
		return IServerMonitorHelper.type();
	}
	
	public void _read( org.omg.CORBA.portable.InputStream in )
	{
		value = IServerMonitorHelper.read(in);
	}
	
	public void _write( org.omg.CORBA.portable.OutputStream _out )
	{
		IServerMonitorHelper.write(_out, value);
	}

}
