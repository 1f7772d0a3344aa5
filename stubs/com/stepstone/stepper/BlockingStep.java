// Stand-in for the com.stepstone.stepper library (not served here), written from how this project calls it.
package com.stepstone.stepper;

/** A step that decides itself when to move on, by calling the callback it is given. */
public interface BlockingStep extends Step {
    void onNextClicked(StepperLayout.OnNextClickedCallback callback);

    void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback);

    void onBackClicked(StepperLayout.OnBackClickedCallback callback);
}
