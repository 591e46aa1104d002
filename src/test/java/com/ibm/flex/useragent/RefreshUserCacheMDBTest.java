/*
 * Exercises the cache-refresh bean against a local JMX server that stands in for the admin server,
 * and reads outcomes from captured System.out. Setup runs once per class, and before each test the
 * config directory is pointed back at target/config.
 */
package com.ibm.flex.useragent;

import static org.junit.Assert.assertEquals;

import com.ibm.websphere.management.SecurityAdmin;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.management.ManagementFactory;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.management.ObjectName;

import org.apache.activemq.command.ActiveMQBytesMessage;
import org.apache.activemq.command.ActiveMQTextMessage;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class RefreshUserCacheMDBTest {
	/**
	 * It is never reset, so each assertion sees all output printed so far in the class.
	 */
	static final ByteArrayOutputStream out = new ByteArrayOutputStream();

	@BeforeClass
	public static void startAdmin() throws Exception {
		// Binding port 0 gets a free port, and closing the socket lets the RMI registry bind that
		// port.
		ServerSocket socket = new ServerSocket(0);
		socket.close();
		SecurityAdmin.main(new String[] { "" + socket.getLocalPort() });
		// The path matches the stub factory's layout of config dir, then domain, then
		// name.properties.
		Files.writeString(Files.createDirectories(Path.of("target/config/auth")).resolve("usermgmt.properties"),
				"com.comnitel.usermgmt.refreshwslogincache.wsadmin.port=" + socket.getLocalPort());
		System.setOut(new PrintStream(out, true));
	}

	@Before
	public void resetConfiguration() {
		// Undoes the unreadable directory that missingConfigurationFails sets.
		System.setProperty("comnitel.config.dir", "target/config");
	}

	@Test
	public void onlyTextMessageClearsTheCache() throws Exception {
		new RefreshUserCacheMDB().onMessage(new ActiveMQBytesMessage());
		assertEquals("", out.toString());
		ActiveMQTextMessage message = new ActiveMQTextMessage();
		message.setText("alice");
		new RefreshUserCacheMDB().onMessage(message);
		assertEquals("SecurityAdmin: authentication cache cleared\n", out.toString());
	}

	@Test
	public void missingSecurityAdminIsNoError() throws Exception {
		ObjectName name = new ObjectName("WebSphere:type=SecurityAdmin");
		ManagementFactory.getPlatformMBeanServer().unregisterMBean(name);
		new RefreshUserCache().refresh("alice");
		// Registering the MBean again lets tests that run afterwards still reach it.
		ManagementFactory.getPlatformMBeanServer().registerMBean(new SecurityAdmin(), name);
	}

	@Test(expected = RuntimeException.class)
	public void missingConfigurationFails() {
		System.setProperty("comnitel.config.dir", "none");
		// With no readable configuration, construction alone must throw RuntimeException.
		new RefreshUserCache();
	}
}
