/*
 * Runs the monitor end to end. In server mode it wraps this class in a POA tie, writes the
 * stringified reference to a file and blocks in orb.run. In client mode it reads that reference,
 * narrows it, calls both operations and prints the results. The server answers only for the SGA
 * names it was started with, and describes each with its name, OS and a single node that holds
 * this host's name.
 */
package example;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import obritix.openbus.servermonitor.v1_0.AuthorizationException;
import obritix.openbus.servermonitor.v1_0.IServerMonitor;
import obritix.openbus.servermonitor.v1_0.IServerMonitorHelper;
import obritix.openbus.servermonitor.v1_0.IServerMonitorOperations;
import obritix.openbus.servermonitor.v1_0.IServerMonitorPOATie;
import obritix.openbus.servermonitor.v1_0.InternalException;
import obritix.openbus.servermonitor.v1_0.InternalExceptionHelper;
import obritix.openbus.servermonitor.v1_0.ServerProperties;
import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;
import sgaidl.Pair;
import sgaidl.SGAProperties;

/**
 * server <ior-file> <sga-name>...  serves a monitor of the given SGAs on 127.0.0.1 until stopped.
 * client <ior-file> <sga-name>...  asks that monitor and prints what it answers.
 */
public class ServerMonitorExample
	implements IServerMonitorOperations
{

	/**
	 * The names this server will answer for; any other requested name makes getSGAProperties fail.
	 */
	private final List<String> sgaNames;
	
	public ServerMonitorExample( List<String> sgaNames )
	{
		this.sgaNames = sgaNames;
	}
	
	public ServerProperties getServerProperties()
	{
		ServerProperties s = new ServerProperties();
		// The paths come from the server JVM's working directory. For example, a user.dir of
		// /srv/app gives /srv/app/algorithms on a Unix host.
		s.project_root_dir = System.getProperty("user.dir");
		s.algorithm_root_dir = new File(s.project_root_dir, "algorithms").getPath();
		s.file_separator = File.separator;
		return s;
	}
	
	public SGAProperties[] getSGAProperties( String[] names )
		throws InternalException
	{
		// One result per requested name, in request order; an empty request gives an empty array.
		SGAProperties[] result = new SGAProperties[names.length];
		for (int i = 0; i < names.length; i++)
		{
			// The first unknown name aborts the whole call. Asking for [known, unknown] returns
			// only the InternalException, and results already built are discarded.
			if (!sgaNames.contains(names[i]))
			{
				throw new InternalException(InternalExceptionHelper.id(), "unknown SGA: " + names[i]);
			}
			result[i] = new SGAProperties();
			result[i].properties = new Pair[] { pair("name", names[i]), pair("os", System.getProperty("os.name")) };
			// Exactly one node per SGA, carrying the server's host name.
			result[i].nodesProperties = new Pair[][] { { pair("host", hostName()) } };
		}
		return result;
	}
	
	private static String hostName()
	{
		try
		{
			// If the host name lookup fails, the result falls back to localhost instead of failing
			// the call.
			return InetAddress.getLocalHost().getHostName();
		}
		catch (java.io.IOException e)
		{
			return "localhost";
		}
	}
	
	private static Pair pair( String key, String value )
	{
		Pair p = new Pair();
		p.key = key;
		p.value = value;
		return p;
	}
	
	/**
	 * Prints one key=value line per pair, each prefixed by the indent.
	 */
	private static void print( Pair[] dictionary, String indent )
	{
		for (Pair p : dictionary)
		{
			System.out.println(indent + p.key + "=" + p.value);
		}
	}
	
	public static void main( String[] args ) throws Exception
	{
		Properties props = new Properties();
		props.setProperty("OAIAddr", "127.0.0.1");
		ORB orb = ORB.init(new String[0], props);
		// args[1] is the reference file in both modes, and the rest are SGA names. With fewer than
		// two arguments this line throws ArrayIndexOutOfBoundsException.
		Path iorFile = Path.of(args[1]);
		String[] names = Arrays.copyOfRange(args, 2, args.length);
		if (args[0].equals("server"))
		{
			POA poa = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
			// A new POA manager holds incoming requests until it is activated, so activation comes
			// before the reference is published.
			poa.the_POAManager().activate();
			// The tie forwards each remote call to this class's operations, using the names fixed
			// at startup.
			IServerMonitorPOATie tie = new IServerMonitorPOATie(new ServerMonitorExample(List.of(names)), poa);
			// The stringified reference is written whole, replacing any earlier content of the
			// file.
			Files.writeString(iorFile, orb.object_to_string(poa.servant_to_reference(tie)));
			System.out.println("serving " + List.of(names) + "; reference in " + iorFile);
			// Blocks while serving requests until the ORB shuts down; then return ends main.
			orb.run();
			return;
		}
		// trim strips surrounding whitespace, such as a trailing newline, before the string is
		// parsed as a reference.
		IServerMonitor monitor = IServerMonitorHelper.narrow(orb.string_to_object(Files.readString(iorFile).trim()));
		try
		{
			ServerProperties server = monitor.getServerProperties();
			System.out.println("project_root_dir=" + server.project_root_dir);
			System.out.println("algorithm_root_dir=" + server.algorithm_root_dir);
			System.out.println("file_separator=" + server.file_separator);
			// The client's names are sent as given. If any name is not served, the whole call ends
			// in the InternalException branch below.
			for (SGAProperties sga : monitor.getSGAProperties(names))
			{
				System.out.println("SGA");
				print(sga.properties, "  ");
				for (Pair[] node : sga.nodesProperties)
				{
					System.out.println("  node");
					print(node, "    ");
				}
			}
		}
		catch (AuthorizationException e)
		{
			System.out.println("not authorized: " + e.message);
		}
		catch (InternalException e)
		{
			System.out.println("server error: " + e.message);
		}
		finally
		{
			// Shuts down the client ORB on every outcome; true waits for pending work to finish.
			orb.shutdown(true);
		}
	}

}
