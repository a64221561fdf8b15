/*
 * Marshals a Pair as its key string, then its value string. Read and write must keep this same
 * order.
 */
package sgaidl;

abstract public class PairHelper
{

	public static String id()
	{
		return "IDL:sgaidl/Pair:1.0";
	}
	
	public static Pair read( org.omg.CORBA.portable.InputStream _in )
	{
		Pair _s = new Pair();
		_s.key = _in.read_string();
		_s.value = _in.read_string();
		return _s;
	}
	
	public static void write( org.omg.CORBA.portable.OutputStream _out, Pair s )
	{
		_out.write_string(s.key);
		_out.write_string(s.value);
	}

}
