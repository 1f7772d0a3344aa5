// Stand-in for the com.stepstone.stepper library (not served here), written from how this project calls it.
package com.stepstone.stepper;

/** A page of the StepperLayout (the step classes are Fragments). */
public interface Step {
    /** Null when the step may be left; otherwise the error handed to onError. */
    VerificationError verifyStep();

    /** Called when the step becomes the shown one. */
    void onSelected();

    void onError(VerificationError error);
}
