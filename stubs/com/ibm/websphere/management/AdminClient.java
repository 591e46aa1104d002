// Stand-in for the WebSphere admin client: JMX over RMI.
package com.ibm.websphere.management;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;

public class AdminClient {
	private final MBeanServerConnection connection;

	AdminClient(java.util.Properties props) throws java.io.IOException {
		// Ignores connector type and security settings, always dialing plain JMX RMI at
		// host:port/jmxrmi, unlike WebSphere.
		connection = JMXConnectorFactory.connect(new JMXServiceURL("service:jmx:rmi:///jndi/rmi://"
				+ props.getProperty("host") + ":" + props.getProperty("port") + "/jmxrmi")).getMBeanServerConnection();
	}

	public java.util.Set<ObjectName> queryNames(ObjectName name, javax.management.QueryExp query) throws Exception {
		return connection.queryNames(name, query);
	}

	public Object invoke(ObjectName name, String operation, Object[] params, String[] signature) throws Exception {
		return connection.invoke(name, operation, params, signature);
	}
}
