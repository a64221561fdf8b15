/*
 * The two remote monitor operations, implemented by the client stub and by server-side classes.
 * Each operation may raise either of the two declared user exceptions.
 */
package obritix.openbus.servermonitor.v1_0;

import sgaidl.SGAProperties;

public interface IServerMonitorOperations
{

	SGAProperties[] getSGAProperties( String[] names )
		throws AuthorizationException, InternalException;
	
	ServerProperties getServerProperties()
		throws AuthorizationException, InternalException;

}
