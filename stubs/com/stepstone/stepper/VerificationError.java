// Stand-in for the com.stepstone.stepper library (not served here), written from how this project calls it.
package com.stepstone.stepper;

/** Why a step may not be left. */
public class VerificationError {

    private final String errorMessage;

    public VerificationError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
