/*
 * A plain struct of three server strings, all null until set, marshalled as an IDL entity.
 */
package obritix.openbus.servermonitor.v1_0;

import org.omg.CORBA.portable.IDLEntity;

final public class ServerProperties
	implements IDLEntity
{

	public String project_root_dir;
	public String algorithm_root_dir;
	public String file_separator;
	
	public ServerProperties()
	{
	}

}
