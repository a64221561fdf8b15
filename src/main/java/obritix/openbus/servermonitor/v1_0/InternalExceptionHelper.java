/*
 * Converts InternalException values to and from CORBA streams and Any containers, and builds their
 * TypeCode on first use. write puts the repository id first and then the message string. read
 * expects that same order, rejects any other id, and builds the exception from the id and the
 * message. insert and extract go through write and read, so the Any form and the stream form are
 * the same.
 */
package obritix.openbus.servermonitor.v1_0;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

abstract public class InternalExceptionHelper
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
			synchronized (InternalExceptionHelper.class)
			{
				// This check repeats inside the lock, so threads racing past the first check build
				// the TypeCode only once.
				if (_type == null) 
				{
					_type = ORB.init().create_exception_tc
						(obritix.openbus.servermonitor.v1_0.InternalExceptionHelper.id(),
						"InternalException",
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
	
	public static void insert( org.omg.CORBA.Any a, InternalException s )
	{
		a.type(type());
		write(a.create_output_stream(), s);
	}
	
	public static InternalException extract( org.omg.CORBA.Any a )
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
				// becomes a RuntimeException.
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
		return "IDL:obritix/openbus/servermonitor/v1_0/InternalException:1.0";
	}
	
	public static InternalException read( org.omg.CORBA.portable.InputStream _in )
	{
		String _id = _in.read_string();
		// The id is checked before the message string is read, so a stream holding another
		// exception fails with MARSHAL.
		if (!_id.equals(id()))
		{
			throw new MARSHAL("wrong id: " + _id);
		}
		return new InternalException(_id, _in.read_string());
	}
	
	public static void write( org.omg.CORBA.portable.OutputStream _out, InternalException s )
	{
		_out.write_string(id());
		_out.write_string(s.message);
	}

}
