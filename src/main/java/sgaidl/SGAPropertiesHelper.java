/*
 * Marshals an SGAProperties struct as its properties Dictionary followed by its per-node
 * dictionaries.
 */
package sgaidl;

abstract public class SGAPropertiesHelper
{

	public static String id()
	{
		return "IDL:sgaidl/SGAProperties:1.0";
	}
	
	public static SGAProperties read( org.omg.CORBA.portable.InputStream _in )
	{
		// Members in TypeCode order: properties, then nodesProperties.
		SGAProperties _s = new SGAProperties();
		_s.properties = DictionaryHelper.read(_in);
		_s.nodesProperties = NodePropertiesHelper.read(_in);
		return _s;
	}
	
	public static void write( org.omg.CORBA.portable.OutputStream _out, SGAProperties s )
	{
		// This must match the read order. Swapping the two calls would make the peer decode node
		// data as the properties Dictionary.
		DictionaryHelper.write(_out, s.properties);
		NodePropertiesHelper.write(_out, s.nodesProperties);
	}

}
