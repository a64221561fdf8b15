/*
 * Wraps one SGAProperties array as a Streamable; _read, _write and _type all call
 * SGAPropertiesSequenceHelper, so the holder carries exactly the layout that helper reads and
 * writes.
 */
package obritix.openbus.servermonitor.v1_0;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

import sgaidl.SGAProperties;

final public class SGAPropertiesSequenceHolder
	implements Streamable
{

	/**
	 * Null until it is set by the constructor or by _read.
	 */
	public SGAProperties[] value;
	
	public SGAPropertiesSequenceHolder()
	{
	}
	
	public SGAPropertiesSequenceHolder( SGAProperties[] initial )
	{
		value = initial;
	}
	
	public TypeCode _type()
	{
		return SGAPropertiesSequenceHelper.type();
	}
	
	public void _read( org.omg.CORBA.portable.InputStream in )
	{
		value = SGAPropertiesSequenceHelper.read(in);
	}
	
	public void _write( org.omg.CORBA.portable.OutputStream out )
	{
		SGAPropertiesSequenceHelper.write(out, value);
	}

}
