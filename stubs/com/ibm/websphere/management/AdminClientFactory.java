// Stand-in for the WebSphere admin client factory.
package com.ibm.websphere.management;

public class AdminClientFactory {
	public static AdminClient createAdminClient(java.util.Properties props) throws java.io.IOException {
		return new AdminClient(props);
	}
}
