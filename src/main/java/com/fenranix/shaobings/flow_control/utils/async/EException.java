/*
 * Checked exception whose message ExceptionHandler shows to the user unchanged.
 */
package com.fenranix.shaobings.flow_control.utils.async;

public class EException extends Exception {

	public EException(String message) {
		super(message);
	}

}
