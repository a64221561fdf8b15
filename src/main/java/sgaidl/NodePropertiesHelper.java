/*
 * Marshals one Dictionary per node as a long count, then each Dictionary through DictionaryHelper.
 * For example, [[a],[b,c]] goes out as 2, 1, a, 2, b, c.
 */
package sgaidl;

abstract public class NodePropertiesHelper
{

	public static String id()
	{
		return "IDL:sgaidl/NodeProperties:1.0";
	}
	
	public static Pair[][] read( org.omg.CORBA.portable.InputStream _in )
	{
		Pair[][] _s = new Pair[_in.read_long()][];
		for (int i = 0; i < _s.length; i++)
		{
			_s[i] = DictionaryHelper.read(_in);
		}
		return _s;
	}
	
	public static void write( org.omg.CORBA.portable.OutputStream _out, Pair[][] _s )
	{
		_out.write_long(_s.length);
		for (int i = 0; i < _s.length; i++)
		{
			DictionaryHelper.write(_out, _s[i]);
		}
	}

}
