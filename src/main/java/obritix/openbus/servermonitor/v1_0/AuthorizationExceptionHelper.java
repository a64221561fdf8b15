/*
 * Converts AuthorizationException values to and from CORBA streams and Any containers, and builds
 * their TypeCode on first use. write puts the repository id first and then the message string.
 * read expects that same order, checks the id, and builds the exception from the id and the
 * message. insert and extract go through write and read on the Any's own streams, so all four
 * methods share one wire layout.
 */
package obritix.openbus.servermonitor.v1_0;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

abstract public class AuthorizationExceptionHelper
{

	/**
	 * Volatile, so the double-checked creation in type() hands other threads a TypeCode that is
	 * fully built.
	 */
	private static volatile TypeCode _type = null;
	
	public static TypeCode type()
	{
		if (_type == null)
		{
			synchronized (AuthorizationExceptionHelper.class)
			{
				// This second check runs inside the lock, so when two threads both pass the first
				// check, the TypeCode is still built only once.
				if (_type == null) 
				{
					_type = ORB.init().create_exception_tc
						(obritix.openbus.servermonitor.v1_0.AuthorizationExceptionHelper.id(),
						"AuthorizationException",
						new StructMember[]
							{
								new StructMember("message",  ORB.init().create_string_tc(0), null)
							}
					);
				}
			}
		}
		return _type;
	}
	
	public static void insert( org.omg.CORBA.Any a, AuthorizationException s )
	{
		a.type(type());
		write(a.create_output_stream(), s);
	}
	
	public static AuthorizationException extract( org.omg.CORBA.Any a )
	{
		org.omg.CORBA.portable.InputStream in = a.create_input_stream();
		try
		{
			return read(in);
		}
		finally
		{
			try
			{
				// The stream is closed whether read returns or throws; an IOException from close
				// is rethrown as an unchecked RuntimeException.
				in.close();
			}
			catch (java.io.IOException e)
			{
				throw new RuntimeException("Unexpected exception "+ e.toString());
			}
		}
	}
	
	public static String id()
	{
		return "IDL:obritix/openbus/servermonitor/v1_0/AuthorizationException:1.0";
	}
	
	public static AuthorizationException read(org.omg.CORBA.portable.InputStream _in )
	{
		String _id = _in.read_string();
		// A different id means the stream holds some other exception, so MARSHAL is thrown before
		// the message string is read.
		if (!_id.equals(id()))
		{
			throw new MARSHAL("wrong id: " + _id);
		}
		return new AuthorizationException(_id, _in.read_string());
	}
	
	public static void write(org.omg.CORBA.portable.OutputStream _out, AuthorizationException s )
	{
		_out.write_string(id());
		_out.write_string(s.message);
	}

}
