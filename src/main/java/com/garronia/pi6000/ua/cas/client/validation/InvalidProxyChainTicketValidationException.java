/*
 * Signals that a ticket failed validation because of its proxy chain; as a
 * TicketValidationException subtype it can be caught alone or with the other validation failures.
 */
package com.garronia.pi6000.ua.cas.client.validation;

/**
 * Throws when an invalid proxy chain is encountered.
 */
public final class InvalidProxyChainTicketValidationException extends TicketValidationException {
    private static final long serialVersionUID = 1L;

    public InvalidProxyChainTicketValidationException(final String reason) {
        super(reason);
    }

    public InvalidProxyChainTicketValidationException(final String reason, final Throwable cause) {
        super(reason, cause);
    }

    public InvalidProxyChainTicketValidationException(final Throwable cause) {
        super(cause);
    }
}
