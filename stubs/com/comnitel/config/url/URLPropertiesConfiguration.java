// Stand-in for the Comnitel configuration: properties read from a URL.
package com.comnitel.config.url;

import com.comnitel.config.ConfigurationException;

import java.io.InputStream;
import java.net.URI;
import java.util.Properties;

public class URLPropertiesConfiguration {
	private final URI url;

	public URLPropertiesConfiguration(URI url) {
		this.url = url;
	}

	public Properties getProperties() throws ConfigurationException {
		Properties props = new Properties();
		try (InputStream in = url.toURL().openStream()) {
			props.load(in);
		} catch (java.io.IOException e) {
			throw new ConfigurationException(e.toString());
		}
		return props;
	}
}
