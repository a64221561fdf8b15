/*
 * Properties of one SGA: its own Dictionary plus one Dictionary per node.
 */
package sgaidl;

import org.omg.CORBA.portable.IDLEntity;

final public class SGAProperties
	implements IDLEntity
{

	public Pair[] properties;
	public Pair[][] nodesProperties;
	
	public SGAProperties()
	{
	}

}
