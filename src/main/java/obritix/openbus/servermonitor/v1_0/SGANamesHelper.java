/*
 * Converts SGANames, a sequence of strings, to a long count followed by that many strings, and
 * describes it with an alias TypeCode over an unbounded sequence of strings. insert and extract
 * call write and read on an Any's streams; extract rejects an Any whose type is tk_null.
 */
package obritix.openbus.servermonitor.v1_0;

import java.io.IOException;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;

abstract public class SGANamesHelper
{

	private static volatile TypeCode _type = null;
	
	public static void insert( org.omg.CORBA.Any a, String[] s )
	{
		a.type(type());
		write(a.create_output_stream(), s);
	}
	
	public static String[] extract( org.omg.CORBA.Any a )
	{
		if (a.type().kind() == TCKind.tk_null)
		{
			throw new BAD_OPERATION("Can't extract from Any with null type.");
		}
		return read(a.create_input_stream());
	}
	
	public static TypeCode type()
	{
		if (_type == null)
		{
			synchronized (SGANamesHelper.class)
			{
				if (_type == null) 
				{
					// A bound of 0 in create_sequence_tc and create_string_tc means unbounded.
					_type = ORB.init().create_alias_tc
						(obritix.openbus.servermonitor.v1_0.SGANamesHelper.id(),
						"SGANames",
						ORB.init().create_sequence_tc(0, ORB.init().create_string_tc(0))
					);
				}
			}
		}
		return _type;
	}
	
	public static String id()
	{
		return "IDL:obritix/openbus/servermonitor/v1_0/SGANames:1.0";
	}
	
	public static String[] read( org.omg.CORBA.portable.InputStream _in )
	{
		// For example, a count of 1000 with 40 bytes available fails with MARSHAL before the array
		// is allocated; if available() reports 0 or throws IOException, the check is skipped.
		int _length = _in.read_long();
		try
		{
			int avail = _in.available();
			if (avail>0&&_length>avail)
			{
				throw new MARSHAL("Sequence length too large. Only " + avail + " available and trying to assign " + _length);
			}
		}
		catch (IOException ex)
		{
		}
		String[] _s = new String[_length];
		for (int i = 0; i < _s.length; i++)
		{
			_s[i]= _in.read_string();
		}
		return _s;
	}
	
	public static void write( org.omg.CORBA.portable.OutputStream _out, String[] _s )
	{
		// _s must be non-null; the count written here must equal the number of strings that
		// follow, because read trusts it.
		_out.write_long(_s.length);
		for (int i = 0; i < _s.length; i++)
		{
			_out.write_string(_s[i]);
		}
	}

}
