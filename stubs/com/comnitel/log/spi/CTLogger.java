// Stand-in for the Comnitel logger: prints errors, and debug lines up to -Dcomnitel.log.debug.
package com.comnitel.log.spi;

public class CTLogger {
	private final String name;
	private final int level = Integer.getInteger("comnitel.log.debug", 0);

	public CTLogger(String name) {
		this.name = name;
	}

	public void error(Throwable e) {
		System.err.println("ERROR " + name + ": " + e);
	}

	public boolean isDebug1On() {
		return level >= 1;
	}

	public boolean isDebug4On() {
		return level >= 4;
	}

	public void debug1(String message) {
		debug4(message);
	}

	public void debug4(String message) {
		System.out.println(name + ": " + message);
	}
}
