/*
 * Exercises the monitor code over a real IIOP connection. start wraps the in-test Monitor in a POA
 * tie on a server ORB, publishes its reference as a string, runs that ORB on its own thread and
 * narrows the string on a separate client ORB. The tests then share the static stub and both ORBs
 * to check calls and the two declared exceptions, Any insertion and extraction, Holder round trips
 * through an in-memory stream, and MARSHAL on malformed input. stop shuts down both ORBs after all
 * tests.
 */
package obritix.openbus.servermonitor.v1_0;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

import sgaidl.DictionaryHelper;
import sgaidl.Pair;
import sgaidl.SGAProperties;

/**
 * A server ORB and a client ORB, both bound to loopback, joined by IIOP.
 */
public class IServerMonitorTest
{

	private static ORB serverOrb;
	private static ORB clientOrb;
	/**
	 * Kept so that a test can obtain a same-ORB reference from the servant through _this.
	 */
	private static IServerMonitorPOATie tie;
	/**
	 * The client stub, narrowed once in start and reused by every test.
	 */
	private static IServerMonitor monitor;
	
	/** Answers each name with name=<name> and two nodes; "deny" and "fail" throw. */
	static class Monitor
		implements IServerMonitorOperations
	{
		public SGAProperties[] getSGAProperties( String[] names )
			throws AuthorizationException, InternalException
		{
			SGAProperties[] result = new SGAProperties[names.length];
			// Names are checked in order, so for [a, deny] the result for a is built first and
			// then discarded when deny throws.
			for (int i = 0; i < names.length; i++)
			{
				if (names[i].equals("deny"))
				{
					throw new AuthorizationException(AuthorizationExceptionHelper.id(), "denied");
				}
				if (names[i].equals("fail"))
				{
					throw new InternalException(InternalExceptionHelper.id(), "failed");
				}
				result[i] = properties(names[i]);
			}
			return result;
		}
		
		public ServerProperties getServerProperties()
		{
			return serverProperties();
		}
	}
	
	@BeforeClass
	public static void start() throws Exception
	{
		Properties props = new Properties();
		// Both ORBs are given these same properties, so both bind to loopback.
		props.setProperty("OAIAddr", "127.0.0.1");
		serverOrb = ORB.init(new String[0], props);
		POA poa = POAHelper.narrow(serverOrb.resolve_initial_references("RootPOA"));
		// Activated before the reference is exported, so incoming calls are dispatched instead of
		// held.
		poa.the_POAManager().activate();
		tie = new IServerMonitorPOATie(new Monitor(), poa);
		String ior = serverOrb.object_to_string(poa.servant_to_reference(tie));
		// run blocks until shutdown, so it runs on its own thread and start can go on to set up
		// the client.
		new Thread(serverOrb::run).start();
		// A second ORB makes client calls go through the IIOP stub instead of staying inside the
		// server ORB.
		clientOrb = ORB.init(new String[0], props);
		// Narrowing the string reference produces a new _IServerMonitorStub, which the first test
		// checks for.
		monitor = IServerMonitorHelper.narrow(clientOrb.string_to_object(ior));
	}
	
	@AfterClass
	public static void stop()
	{
		// The client ORB goes first, then the server ORB; true waits for in-flight requests to
		// finish.
		clientOrb.shutdown(true);
		serverOrb.shutdown(true);
	}
	
	static Pair pair( String key, String value )
	{
		Pair p = new Pair();
		p.key = key;
		p.value = value;
		return p;
	}
	
	/**
	 * Builds one top-level pair and two node dictionaries of different lengths, 1 and 2, so nested
	 * sequence sizes are checked across the wire.
	 */
	static SGAProperties properties( String name )
	{
		SGAProperties s = new SGAProperties();
		s.properties = new Pair[] { pair("name", name) };
		s.nodesProperties = new Pair[][] { { pair("host", "n1") }, { pair("host", "n2"), pair("cpu", "4") } };
		return s;
	}
	
	static ServerProperties serverProperties()
	{
		ServerProperties s = new ServerProperties();
		s.project_root_dir = "/projects";
		s.algorithm_root_dir = "/algorithms";
		s.file_separator = "/";
		return s;
	}
	
	static void assertProperties( String name, SGAProperties s )
	{
		// Checks the exact shape built by properties: one top-level pair, two nodes, and the
		// second pair of the second node. Keys and values are joined so one failure message shows
		// both.
		assertEquals("name=" + name, s.properties[0].key + "=" + s.properties[0].value);
		assertEquals(1, s.properties.length);
		assertEquals(2, s.nodesProperties.length);
		assertEquals("n1", s.nodesProperties[0][0].value);
		assertEquals("cpu=4", s.nodesProperties[1][1].key + "=" + s.nodesProperties[1][1].value);
	}
	
	static void assertServerProperties( ServerProperties s )
	{
		// Joins the three fields into one string so a single assertion covers all of them.
		assertEquals("/projects /algorithms /", s.project_root_dir + " " + s.algorithm_root_dir + " " + s.file_separator);
	}
	
	@Test
	public void narrowThenCallOverIiopAndInTheSameOrb() throws Exception
	{
		// string_to_object yields an untyped reference, so narrow must have created a stub.
		assertTrue(monitor instanceof _IServerMonitorStub);
		// An already typed reference comes back as the very same object.
		assertSame(monitor, IServerMonitorHelper.narrow(monitor));
		// The root POA's reference is not a monitor, so narrow fails with BAD_PARAM instead of
		// returning null.
		assertThrows(BAD_PARAM.class, () -> IServerMonitorHelper.narrow(clientOrb.resolve_initial_references("RootPOA")));
		assertServerProperties(monitor.getServerProperties());
		SGAProperties[] result = monitor.getSGAProperties(new String[] { "a", "b" });
		assertEquals(2, result.length);
		assertProperties("a", result[0]);
		assertProperties("b", result[1]);
		// _this on the already activated tie returns its reference within the server ORB, so this
		// call takes the same-ORB path.
		assertServerProperties(tie._this(serverOrb).getServerProperties());
	}
	
	@Test
	public void declaredErrorsAndUnknownOperation()
	{
		// The server threw at deny after building a, yet only the exception, with its message
		// intact, reaches the client.
		AuthorizationException denied = assertThrows(AuthorizationException.class, () -> monitor.getSGAProperties(new String[] { "a", "deny" }));
		assertEquals("denied", denied.message);
		InternalException failed = assertThrows(InternalException.class, () -> monitor.getSGAProperties(new String[] { "fail" }));
		assertEquals("failed", failed.message);
		ObjectImpl object = (ObjectImpl) monitor;
		// A raw request for an operation the interface lacks, sent through the stub's own
		// delegate, is answered with BAD_OPERATION.
		assertThrows(BAD_OPERATION.class, () -> object._invoke(object._request("shutdown", true)));
	}
	
	@Test
	public void helpersInsertAndExtractAny() throws Exception
	{
		// The inline Dictionary of the sequence TypeCode stays equal to DictionaryHelper's.
		assertTrue(DictionaryHelper.type().equal(SGAPropertiesSequenceHelper.type().content_type().content_type().member_type(0)));
		// One Any is reused throughout; each insert replaces its previous value and type.
		Any any = clientOrb.create_any();
		ServerPropertiesHelper.insert(any, serverProperties());
		assertServerProperties(ServerPropertiesHelper.extract(any));
		SGANamesHelper.insert(any, new String[] { "x", "y" });
		assertArrayEquals(new String[] { "x", "y" }, SGANamesHelper.extract(any));
		SGAPropertiesSequenceHelper.insert(any, new SGAProperties[] { properties("z") });
		assertProperties("z", SGAPropertiesSequenceHelper.extract(any)[0]);
		AuthorizationExceptionHelper.insert(any, new AuthorizationException(AuthorizationExceptionHelper.id(), "no"));
		assertEquals("no", AuthorizationExceptionHelper.extract(any).message);
		InternalExceptionHelper.insert(any, new InternalException(InternalExceptionHelper.id(), "oops"));
		assertEquals("oops", InternalExceptionHelper.extract(any).message);
		// A fresh Any holds no value of these types, so extraction fails with BAD_OPERATION.
		assertThrows(BAD_OPERATION.class, () -> SGANamesHelper.extract(clientOrb.create_any()));
		assertThrows(BAD_OPERATION.class, () -> SGAPropertiesSequenceHelper.extract(clientOrb.create_any()));
	}
	
	/**
	 * Writes one holder's value into an in-memory stream, reads it into another holder, and checks
	 * that both report the same TypeCode.
	 */
	static void copy( Streamable from, Streamable to )
	{
		OutputStream out = clientOrb.create_output_stream();
		from._write(out);
		to._read(out.create_input_stream());
		assertEquals(from._type(), to._type());
	}
	
	@Test
	public void holdersWriteAndRead() throws Exception
	{
		ServerPropertiesHolder server = new ServerPropertiesHolder();
		copy(new ServerPropertiesHolder(serverProperties()), server);
		assertServerProperties(server.value);
		SGANamesHolder names = new SGANamesHolder();
		copy(new SGANamesHolder(new String[] { "n" }), names);
		assertArrayEquals(new String[] { "n" }, names.value);
		SGAPropertiesSequenceHolder sequence = new SGAPropertiesSequenceHolder();
		copy(new SGAPropertiesSequenceHolder(new SGAProperties[] { properties("s") }), sequence);
		assertProperties("s", sequence.value[0]);
		AuthorizationExceptionHolder authorization = new AuthorizationExceptionHolder();
		copy(new AuthorizationExceptionHolder(new AuthorizationException(AuthorizationExceptionHelper.id(), "a")), authorization);
		assertEquals("a", authorization.value.message);
		InternalExceptionHolder internal = new InternalExceptionHolder();
		copy(new InternalExceptionHolder(new InternalException(InternalExceptionHelper.id(), "i")), internal);
		assertEquals("i", internal.value.message);
		IServerMonitorHolder reference = new IServerMonitorHolder();
		// The copied object reference still reaches the server, so a remote call through it
		// returns the same properties.
		copy(new IServerMonitorHolder(monitor), reference);
		assertServerProperties(reference.value.getServerProperties());
	}
	
	@Test
	public void wrongExceptionIdAndOversizedSequenceThrowMarshal()
	{
		OutputStream out = clientOrb.create_output_stream();
		// The stream starts with InternalException's id, so the authorization helper sees a
		// mismatched id and must raise MARSHAL.
		out.write_string(InternalExceptionHelper.id());
		out.write_string("message");
		assertThrows(MARSHAL.class, () -> AuthorizationExceptionHelper.read(out.create_input_stream()));
		OutputStream sequence = clientOrb.create_output_stream();
		// The count claims 1000 strings but only one string follows, and reading that stream must
		// end in MARSHAL.
		sequence.write_long(1000);
		sequence.write_string("only one");
		assertThrows(MARSHAL.class, () -> SGANamesHelper.read(sequence.create_input_stream()));
	}

}
