/*
 * Marshals a Dictionary, an aliased unbounded sequence of key/value Pair structs, as a long count
 * followed by each Pair in order. NodePropertiesHelper and SGAPropertiesHelper build on it.
 */
package sgaidl;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

abstract public class DictionaryHelper
{

	private static volatile TypeCode _type = null;
	
	public static TypeCode type()
	{
		// Double-checked locking on the volatile field builds the TypeCode only once. Sequence and
		// string bounds of 0 mean unbounded.
		if (_type == null)
		{
			synchronized (DictionaryHelper.class)
			{
				if (_type == null) 
				{
					// Must stay identical to the inline Dictionary in SGAPropertiesSequenceHelper.
					_type = ORB.init().create_alias_tc
						(sgaidl.DictionaryHelper.id(),
						"Dictionary",
						ORB.init().create_sequence_tc(0, ORB.init().create_struct_tc
							(PairHelper.id(),
							"Pair",
							new StructMember[]
							{
								new StructMember("key", ORB.init().create_string_tc(0), null),
								new StructMember("value", ORB.init().create_string_tc(0), null)
							}
						))
					);
				}
			}
		}
		return _type;
	}
	
	public static String id()
	{
		return "IDL:sgaidl/Dictionary:1.0";
	}
	
	public static Pair[] read( org.omg.CORBA.portable.InputStream _in )
	{
		// The array is sized from the count read before any element. A negative count makes the
		// allocation throw NegativeArraySizeException.
		Pair[] _s = new Pair[_in.read_long()];
		for (int i = 0; i < _s.length; i++)
		{
			_s[i] = PairHelper.read(_in);
		}
		return _s;
	}
	
	public static void write( org.omg.CORBA.portable.OutputStream _out, Pair[] _s )
	{
		// The length comes first, matching read. For example, two pairs go out as 2, key1, value1,
		// key2, value2, and a null array or element fails with NullPointerException.
		_out.write_long(_s.length);
		for (int i = 0; i < _s.length; i++)
		{
			PairHelper.write(_out, _s[i]);
		}
	}

}
