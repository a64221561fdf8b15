/*
 * Wraps one InternalException as a Streamable for out and inout parameters; _read, _write and
 * _type all call InternalExceptionHelper, so the holder uses that helper's wire layout.
 */
package obritix.openbus.servermonitor.v1_0;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

final public class InternalExceptionHolder
	implements Streamable
{

	/**
	 * Null until it is set by the constructor or by _read; _write passes it to the helper
	 * unchanged.
	 */
	public InternalException value;
	
	public InternalExceptionHolder()
	{
	}
	
	public InternalExceptionHolder( InternalException initial )
	{
		value = initial;
	}
	
	public TypeCode _type()
	{
		return InternalExceptionHelper.type();
	}
	
	public void _read( org.omg.CORBA.portable.InputStream _in )
	{
		value = InternalExceptionHelper.read(_in);
	}
	
	public void _write( org.omg.CORBA.portable.OutputStream _out )
	{
		InternalExceptionHelper.write(_out,value);
	}

}
