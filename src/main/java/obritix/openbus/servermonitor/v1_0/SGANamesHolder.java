/*
 * Wraps one SGANames string array as a Streamable; _read, _write and _type all call
 * SGANamesHelper, so the count-then-strings layout comes from that helper.
 */
package obritix.openbus.servermonitor.v1_0;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

final public class SGANamesHolder
	implements Streamable
{

	public String[] value;
	
	public SGANamesHolder()
	{
	}
	
	public SGANamesHolder( String[] initial )
	{
		value = initial;
	}
	
	public TypeCode _type()
	{
		return SGANamesHelper.type();
	}
	
	public void _read( org.omg.CORBA.portable.InputStream in )
	{
		value = SGANamesHelper.read(in);
	}
	
	public void _write( org.omg.CORBA.portable.OutputStream _out )
	{
		SGANamesHelper.write(_out, value);
	}

}
