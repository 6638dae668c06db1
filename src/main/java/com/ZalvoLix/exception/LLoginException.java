package com.ZalvoLix.exception;

/** Thrown by a parser when the reply says the login (session) is no longer valid. */
public class LLoginException extends Exception {
    public LLoginException() {
    }

    public LLoginException(String message) {
        super(message);
    }
}
