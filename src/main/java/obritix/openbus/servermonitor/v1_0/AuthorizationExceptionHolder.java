/*
 * Wraps one AuthorizationException as a Streamable for out and inout parameters; _read, _write and
 * _type all call AuthorizationExceptionHelper, so the holder uses that helper's wire format.
 */
package obritix.openbus.servermonitor.v1_0;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

final public class AuthorizationExceptionHolder
	implements Streamable
{

	/**
	 * Null until it is set by the constructor or by _read; _write passes it to the helper
	 * unchanged.
	 */
	public AuthorizationException value;
	
	public AuthorizationExceptionHolder()
	{
	}
	
	public AuthorizationExceptionHolder( AuthorizationException initial )
	{
		value = initial;
	}
	
	public TypeCode _type()
	{
		return AuthorizationExceptionHelper.type();
	}
	
	public void _read( org.omg.CORBA.portable.InputStream _in )
	{
		value = AuthorizationExceptionHelper.read(_in);
	}
	
	public void _write( org.omg.CORBA.portable.OutputStream _out )
	{
		AuthorizationExceptionHelper.write(_out,value);
	}

}
