// Stand-in for the Comnitel base exception.
package com.comnitel.lang;

public class CTException extends Exception {
	public CTException(String message) {
		super(message);
	}
}
