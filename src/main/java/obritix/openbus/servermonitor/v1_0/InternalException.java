/*
 * A CORBA user exception shaped like AuthorizationException: a reason handed to UserException and
 * a public message.
 */
package obritix.openbus.servermonitor.v1_0;

import org.omg.CORBA.UserException;

final public class InternalException
	extends UserException
{

	public String message;
	
	public InternalException( String _reason, String message )
	{
		super(_reason);
		this.message = message;
	}

}
