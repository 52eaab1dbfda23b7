package com.obtera.suggester.util;

/**
 * <p>Thrown when a word list cannot be loaded or suggestions cannot be built.</p>
 */
public class SuggesterException extends Exception {

    /**
     * Carries only a message. There is no constructor that takes a cause.
     */
    public SuggesterException(String message) {
        super(message);
    }

}
