/*
 * Converts a sequence of sgaidl SGAProperties. write puts the count first and then each element
 * through SGAPropertiesHelper; read reverses this after the same length check the other sequence
 * helpers use. type() builds the whole nested TypeCode: the alias SGAPropertiesSequence over a
 * sequence of the SGAProperties struct. That struct's properties field is a Dictionary, a sequence
 * of key/value string Pairs, and its nodesProperties field is a NodeProperties sequence of
 * Dictionary.
 */
package obritix.openbus.servermonitor.v1_0;

import java.io.IOException;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;

import sgaidl.DictionaryHelper;
import sgaidl.NodePropertiesHelper;
import sgaidl.PairHelper;
import sgaidl.SGAProperties;
import sgaidl.SGAPropertiesHelper;

abstract public class SGAPropertiesSequenceHelper
{

	private static volatile TypeCode _type = null;
	
	public static void insert( org.omg.CORBA.Any a, SGAProperties[] s )
	{
		a.type(type());
		write(a.create_output_stream(), s);
	}
	
	public static SGAProperties[] extract( org.omg.CORBA.Any a )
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
			synchronized (SGAPropertiesSequenceHelper.class)
			{
				if (_type == null) 
				{
					// The inner struct and alias ids come from the sgaidl helpers, and
					// nodesProperties reuses DictionaryHelper.type(), so the structure described
					// here must stay in step with those helpers' read and write.
					_type = ORB.init().create_alias_tc
						(obritix.openbus.servermonitor.v1_0.SGAPropertiesSequenceHelper.id(),
						"SGAPropertiesSequence",
						ORB.init().create_sequence_tc(0, ORB.init().create_struct_tc
								(SGAPropertiesHelper.id(),
									"SGAProperties",
										new StructMember[]
									{
										new StructMember("properties", ORB.init().create_alias_tc
											(DictionaryHelper.id(),
											"Dictionary",
											ORB.init().create_sequence_tc(0, ORB.init().create_struct_tc
												(PairHelper.id(),
												"Pair",
												new StructMember[]
												{
													new StructMember("key", ORB.init().create_string_tc(0), null),
													new StructMember("value", ORB.init().create_string_tc(0), null)
												}
												))), null),
										new StructMember("nodesProperties", ORB.init().create_alias_tc
											(NodePropertiesHelper.id(),
											"NodeProperties",
											ORB.init().create_sequence_tc(0, DictionaryHelper.type())), null)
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
		return "IDL:obritix/openbus/servermonitor/v1_0/SGAPropertiesSequence:1.0";
	}
	
	public static SGAProperties[] read( org.omg.CORBA.portable.InputStream _in )
	{
		// For example, a count of 500 with 100 bytes available fails with MARSHAL before
		// allocation; when available() is 0 or throws, the count is trusted as it stands.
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
		SGAProperties[] _s = new SGAProperties[_length];
		for (int i = 0; i < _s.length; i++)
		{
			// Elements are read in order; if one element throws, the exception propagates and no
			// partial array is returned.
			_s[i]= SGAPropertiesHelper.read(_in);
		}
		return _s;
	}
	
	public static void write( org.omg.CORBA.portable.OutputStream _out, SGAProperties[] _s )
	{
		// _s and each of its elements must be non-null, because the count and every element are
		// written without checks.
		_out.write_long(_s.length);
		for (int i = 0; i < _s.length; i++)
		{
			SGAPropertiesHelper.write(_out,_s[i]);
		}
	}

}
