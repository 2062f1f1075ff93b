// Stand-in for the app builder's runtime: YailRuntimeError, an error the blocks raise, with its own type.
package com.google.appinventor.components.runtime.errors;

/** A runtime error of the blocks; its error type titles the alert that shows it. */
public class YailRuntimeError extends RuntimeException {
    private final String errorType;

    public YailRuntimeError(String message, String errorType) {
        super(message);
        this.errorType = errorType;
    }

    public String getErrorType() {
        return errorType;
    }
}
