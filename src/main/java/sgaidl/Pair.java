/*
 * A key/value pair of strings, the element of every Dictionary.
 */
package sgaidl;

import org.omg.CORBA.portable.IDLEntity;

final public class Pair
	implements IDLEntity
{

	public String key;
	public String value;
	
	public Pair()
	{
	}

}
