/*
 * The CORBA object type of the monitor: its operations plus the CORBA Object and IDLEntity
 * contracts.
 */
package obritix.openbus.servermonitor.v1_0;

import org.omg.CORBA.portable.IDLEntity;

public interface IServerMonitor
	extends IServerMonitorOperations, org.omg.CORBA.Object, IDLEntity
{
}
