// Stand-in for the com.stepstone.stepper library (not served here), written from how this project calls it.
package com.stepstone.stepper.viewmodel;

import android.content.Context;

/**
 * What the StepperLayout shows for a step: its tab title. The end-button label is accepted, but
 * the stand-in's buttons always read "Next" and, on the last step, "Complete".
 */
public class StepViewModel {

    private final CharSequence title;

    private StepViewModel(CharSequence title) {
        this.title = title;
    }

    public CharSequence getTitle() {
        return title;
    }

    public static class Builder {

        private CharSequence title;

        public Builder(Context context) {
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setEndButtonLabel(CharSequence endButtonLabel) {
            return this;
        }

        public StepViewModel create() {
            return new StepViewModel(title);
        }
    }
}
