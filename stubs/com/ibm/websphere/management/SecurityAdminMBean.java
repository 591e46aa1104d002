// Stand-in for the SecurityAdmin MBean.
package com.ibm.websphere.management;

public interface SecurityAdminMBean {
	void clearAuthCache();
}
