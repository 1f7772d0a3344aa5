// Stand-in for the com.stepstone.stepper library (not served here), written from how this project calls it.
package com.stepstone.stepper;

/** Why a step may not be left; a Throwable, as Technology names it in @Throws. */
public class VerificationError extends Exception {

    public VerificationError(String errorMessage) {
        super(errorMessage);
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
