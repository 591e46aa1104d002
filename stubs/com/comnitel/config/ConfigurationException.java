// Stand-in for the Comnitel configuration exception.
package com.comnitel.config;

public class ConfigurationException extends com.comnitel.lang.CTException {
	public ConfigurationException(String message) {
		super(message);
	}
}
