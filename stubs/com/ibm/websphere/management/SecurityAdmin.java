// Stand-in for the admin server: serves its SecurityAdmin MBean over JMX on localhost:port (default 8880).
package com.ibm.websphere.management;

import java.lang.management.ManagementFactory;

import javax.management.remote.JMXConnectorServerFactory;
import javax.management.remote.JMXServiceURL;

public class SecurityAdmin implements SecurityAdminMBean {

	/**
	 * Only prints a line for the test to read, whereas WebSphere's SecurityAdmin MBean clears the
	 * authentication cache.
	 */
	public void clearAuthCache() {
		System.out.println("SecurityAdmin: authentication cache cleared");
	}

	public static void main(String[] args) throws Exception {
		String port = args.length > 0 ? args[0] : "8880";
		System.setProperty("java.rmi.server.hostname", "localhost");
		ManagementFactory.getPlatformMBeanServer().registerMBean(new SecurityAdmin(), new javax.management.ObjectName("WebSphere:type=SecurityAdmin"));
		java.rmi.registry.LocateRegistry.createRegistry(Integer.parseInt(port));
		JMXConnectorServerFactory.newJMXConnectorServer(new JMXServiceURL("service:jmx:rmi:///jndi/rmi://localhost:"
				+ port + "/jmxrmi"), null, ManagementFactory.getPlatformMBeanServer()).start();
	}
}
