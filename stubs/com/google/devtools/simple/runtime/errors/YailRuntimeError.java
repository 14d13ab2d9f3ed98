// Stand-in for the component runtime's YailRuntimeError, with only the members this app calls.
package com.google.devtools.simple.runtime.errors;

/** A failure of a block at run time; its type is the title it is reported under. */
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
