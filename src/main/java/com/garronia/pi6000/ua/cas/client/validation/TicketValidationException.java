package com.garronia.pi6000.ua.cas.client.validation;

/**
 * A throwable class that wraps validation exceptions and gives some indication as to what the
 * underlying problem was.
 */
public class TicketValidationException extends Exception {
    private static final long serialVersionUID = 1L;

    /**
     * Checked exception: every TicketValidator.validate caller must handle or declare it.
     */
    public TicketValidationException(final String reason) {
        super(reason);
    }

    public TicketValidationException(final String reason, final Throwable cause) {
        super(reason, cause);
    }

    public TicketValidationException(final Throwable cause) {
        super(cause);
    }
}
