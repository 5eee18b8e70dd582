/*
 * Unchecked exception for the service adapter; every constructor hands its message and cause to
 * RuntimeException, and build wraps a throwable as the cause.
 */
package com.garronia.pi6000.ua.isc.service.adapter.exception;

public class ISCServiceAgentException extends RuntimeException {

		private static final long serialVersionUID = 1L;

		public ISCServiceAgentException() {
		}

		public ISCServiceAgentException(String string, Throwable throwable) {
			super(string, throwable);
		}

		public ISCServiceAgentException(String s) {
			super(s);
		}

		public ISCServiceAgentException(Throwable throwable) {
			super(throwable);
		}

		/**
		 * Same as the cause-only constructor: the message becomes the cause's toString(), or null
		 * when throwable is null.
		 */
		public static ISCServiceAgentException build(Throwable throwable) {
			return new ISCServiceAgentException(throwable);
		}

}
