// Stand-in for the Comnitel configuration manager: reads <domain>/<name>.properties.
package com.comnitel.config;

import com.comnitel.config.url.URLPropertiesConfiguration;

import java.io.File;

public class ConfigurationManagerFactory {

	public static ConfigurationManagerFactory getInstance() {
		return new ConfigurationManagerFactory();
	}

	public Object lookup(String domain, String name) {
		return new URLPropertiesConfiguration(new File(System.getProperty("comnitel.config.dir", "config"),
				domain + "/" + name + ".properties").toURI());
	}
}
