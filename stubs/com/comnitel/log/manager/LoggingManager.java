// Stand-in for the Comnitel logging library.
package com.comnitel.log.manager;

import com.comnitel.log.spi.CTLogger;

public class LoggingManager {
	public static CTLogger getLogger(Class<?> type) {
		return new CTLogger(type.getName());
	}
}
