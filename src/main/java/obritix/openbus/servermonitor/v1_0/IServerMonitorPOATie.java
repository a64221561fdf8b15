/*
 * Tie servant that forwards both operations to a separate IServerMonitorOperations delegate, so an
 * object that does not extend the skeleton can still serve requests. The delegate can be swapped
 * at run time through _delegate(delegate), and a POA passed at construction replaces the default
 * one.
 */
package obritix.openbus.servermonitor.v1_0;

import org.omg.PortableServer.POA;

import sgaidl.SGAProperties;

public class IServerMonitorPOATie
	extends IServerMonitorPOA
{
	
	/**
	 * Must be set before a request arrives, because both forwarding methods call it directly.
	 */
	private IServerMonitorOperations _delegate;
	private POA _poa;
	
	public IServerMonitorPOATie( IServerMonitorOperations delegate )
	{
		this._delegate = delegate;
	}
	
	public IServerMonitorPOATie( IServerMonitorOperations delegate, POA poa )
	{
		this._delegate = delegate;
		this._poa = poa;
	}
	
	public IServerMonitor _this()
	{
		return IServerMonitorHelper.narrow(_this_object());
	}
	
	public IServerMonitor _this( org.omg.CORBA.ORB orb )
	{
		return IServerMonitorHelper.narrow(_this_object(orb));
	}
	
	public IServerMonitorOperations _delegate()
	{
		return _delegate;
	}
	
	public void _delegate( IServerMonitorOperations delegate )
	{
		this._delegate = delegate;
	}
	
	public org.omg.PortableServer.POA _default_POA()
	{
		// With no POA supplied, the servant falls back to Servant's default POA.
		if (_poa != null)
		{
			return _poa;
		}
		return super._default_POA();
	}
	
	public SGAProperties[] getSGAProperties( String[] names )
		throws AuthorizationException, InternalException
	{
		return _delegate.getSGAProperties(names);
	}
	
	public ServerProperties getServerProperties()
		throws AuthorizationException, InternalException
	{
		return _delegate.getServerProperties();
	}

}
