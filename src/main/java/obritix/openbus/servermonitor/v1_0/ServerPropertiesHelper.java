/*
 * Converts the ServerProperties struct to three strings in a fixed order (project root dir,
 * algorithm root dir, file separator) with no id prefix, unlike the exception helpers. type builds
 * the matching struct TypeCode on first use under double-checked locking. insert and extract go
 * through write and read on the Any's streams, and extract closes its stream when it is done.
 */
package obritix.openbus.servermonitor.v1_0;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

abstract public class ServerPropertiesHelper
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
			synchronized (ServerPropertiesHelper.class)
			{
				if (_type == null) 
				{
					_type = ORB.init().create_struct_tc
						(obritix.openbus.servermonitor.v1_0.ServerPropertiesHelper.id(),
							"ServerProperties",
							new StructMember[]
						{
							new StructMember("project_root_dir", ORB.init().create_string_tc(0), null),
							new StructMember("algorithm_root_dir", ORB.init().create_string_tc(0), null),
							new StructMember("file_separator", ORB.init().create_string_tc(0), null)
						}
					);
				}
			}
		}
		return _type;
	}
	
	public static void insert( org.omg.CORBA.Any a, ServerProperties s )
	{
		a.type(type());
		write(a.create_output_stream(), s);
	}
	
	public static ServerProperties extract( org.omg.CORBA.Any a )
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
				// The stream is closed whether read returns or throws; an IOException becomes a
				// RuntimeException.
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
		return "IDL:obritix/openbus/servermonitor/v1_0/ServerProperties:1.0";
	}
	
	public static ServerProperties read( org.omg.CORBA.portable.InputStream _in )
	{
		// Fields are read in the same order write sends them; if either order changed, a value
		// would land in the wrong field.
		ServerProperties _s = new ServerProperties();
		_s.project_root_dir = _in.read_string();
		_s.algorithm_root_dir = _in.read_string();
		_s.file_separator = _in.read_string();
		return _s;
	}
	
	public static void write( org.omg.CORBA.portable.OutputStream _out, ServerProperties s )
	{
		// The order here must match read and the member order in the TypeCode.
		_out.write_string(s.project_root_dir);
		_out.write_string(s.algorithm_root_dir);
		_out.write_string(s.file_separator);
	}

}
