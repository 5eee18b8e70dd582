package com.garronia.pi6000.ua.cas.client.validation;

/**
 * A simple interface that allows CAS to verify the identity of the client and returns the assertion that the
 * Ticket represents.
 */
public interface TicketValidator {
    /**
     * Method to do the actual work of validating the ticket.
     *
     * @param ticket The ticket to verify.
     * @param service The service identifier to verify.
     * @return the assertion from CAS.
     * @throws TicketValidationException if there is a problem with validation.
     */
    Assertion validate(String ticket, String service) throws TicketValidationException;
}
