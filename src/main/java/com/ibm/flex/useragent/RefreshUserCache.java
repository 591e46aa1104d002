/*
 * Reads a SOAP admin port from the "auth"/"usermgmt" configuration when constructed. Then, on each
 * refresh call, it connects a WebSphere AdminClient to that port on localhost, looks up a
 * SecurityAdmin MBean and invokes its clearAuthCache operation. The constructor must succeed
 * before refresh can be used, because the port field it sets is the only state the two share.
 */
package com.ibm.flex.useragent;

import com.comnitel.config.ConfigurationException;
import com.comnitel.config.ConfigurationManagerFactory;
import com.comnitel.config.url.URLPropertiesConfiguration;
import com.comnitel.lang.CTException;
import com.comnitel.log.manager.LoggingManager;
import com.comnitel.log.spi.CTLogger;

import java.util.Properties;

import javax.management.ObjectName;

public class RefreshUserCache {
	
	/**
	 * Set only by the constructor. It stays null if the property is absent, and
	 * Properties.setProperty then throws NullPointerException in refresh.
	 */
	private String port;
	
	protected CTLogger logger = LoggingManager.getLogger(this.getClass());
	
	/**
	 * Constructor
	 */
	public RefreshUserCache() {
		Properties props = null;		
		URLPropertiesConfiguration conf;
		
		try {
			conf = (URLPropertiesConfiguration) ConfigurationManagerFactory
					.getInstance().lookup("auth", "usermgmt");
			props = conf.getProperties();
			
			port = props.getProperty("com.comnitel.usermgmt.refreshwslogincache.wsadmin.port");			
			
		} catch (ConfigurationException e) {
			logger.error(e);			
			// Configuration failures are logged and rethrown unchecked with only the message, so
			// construction never yields an object after a failed lookup.
			throw new RuntimeException(e.getMessage());
		} catch (CTException e) {
			logger.error(e);				
			throw new RuntimeException(e.getMessage());
		}
	
	}
	
	
	/**
	 * Method to clear cache
	 */
	public void refresh(String userName) throws Exception {
		
		Properties connectProps = new Properties();
		connectProps.setProperty("type", "SOAP");
		connectProps.setProperty("host", "localhost");
		connectProps.setProperty("port", port);
		connectProps.setProperty("securityEnabled", "true");
		
		com.ibm.websphere.management.AdminClient adminClient = com.ibm.websphere.management.AdminClientFactory
				.createAdminClient(connectProps);
		
		if(logger.isDebug4On())
			logger.debug4("Admin client created");

		ObjectName queryName = new ObjectName("WebSphere:type=SecurityAdmin,*");

		ObjectName securityAdmin = null;
		java.util.Set s = adminClient.queryNames(queryName, null);
		if (!s.isEmpty()) {
			java.util.Iterator listIt = s.iterator();
			// Only the first MBean the iterator returns is used when several match the query.
			securityAdmin = (ObjectName) listIt.next();

			adminClient.invoke(securityAdmin, "clearAuthCache", null, null);
			if(logger.isDebug4On())
				logger.debug4("TNSQM, user cache successfully refreshed");			
		} else {			
			if(logger.isDebug1On())
				logger.debug1("TNSQM, Node agent MBean was not found");
		}						
	}		
}
