// Stand-in for the com.stepstone.stepper library (not served here), written from how this project calls it.
package com.stepstone.stepper;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.stepstone.stepper.adapter.AbstractFragmentStepAdapter;
import com.stepstone.stepper.viewmodel.StepViewModel;

/**
 * Shows the steps of its adapter one at a time: a row of step titles, the current step's
 * Fragment in a container of its own, and "Back", "Next" and (on the last step) "Complete"
 * buttons. Next and Complete first call verifyStep() (onError on failure); a BlockingStep is then
 * handed a callback and moves the stepper only when it calls it. The shown step gets
 * setUserVisibleHint(true) and onSelected(); the step left is detached, so its view is rebuilt
 * when it is shown again.
 */
public class StepperLayout extends LinearLayout {

    /** Moves from the step it was given to the next one. */
    public class OnNextClickedCallback {
        private final int position;

        OnNextClickedCallback(int position) {
            this.position = position;
        }

        public void goToNextStep() {
            showStep(position + 1);
        }
    }

    /** Moves from the step it was given to the previous one. */
    public class OnBackClickedCallback {
        private final int position;

        OnBackClickedCallback(int position) {
            this.position = position;
        }

        public void goToPrevStep() {
            showStep(position - 1);
        }
    }

    /** Ends the flow; this app sets no completion listener, the last step leaves the screen itself. */
    public class OnCompleteClickedCallback {
        public void complete() {
        }
    }

    private final LinearLayout tabs;
    private final FrameLayout container;
    private final Button backButton;
    private final Button nextButton;
    private final Button completeButton;
    private AbstractFragmentStepAdapter adapter;
    private Fragment[] steps = new Fragment[0];
    private int currentStepPosition = -1;

    public StepperLayout(Context context) {
        this(context, null);
    }

    public StepperLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        tabs = new LinearLayout(context);
        tabs.setOrientation(HORIZONTAL);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        container = new FrameLayout(context);
        container.setId(View.generateViewId());
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(HORIZONTAL);
        backButton = new Button(context);
        backButton.setText("Back");
        nextButton = new Button(context);
        nextButton.setText("Next");
        completeButton = new Button(context);
        completeButton.setText("Complete");
        View space = new View(context);
        buttons.addView(backButton);
        buttons.addView(space, new LayoutParams(0, 1, 1f));
        buttons.addView(nextButton);
        buttons.addView(completeButton);
        addView(buttons, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        backButton.setOnClickListener(v -> onBackClicked());
        nextButton.setOnClickListener(v -> onNextClicked());
        completeButton.setOnClickListener(v -> onCompleteClicked());
        updateControls();
    }

    public AbstractFragmentStepAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(AbstractFragmentStepAdapter adapter) {
        this.adapter = adapter;
        steps = new Fragment[adapter.getCount()];
        currentStepPosition = -1;
        tabs.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            StepViewModel model = adapter.getViewModel(i);
            TextView title = new TextView(getContext());
            title.setText(model == null || model.getTitle() == null ? "" : model.getTitle());
            title.setGravity(Gravity.CENTER);
            tabs.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        showStep(0);
    }

    public int getCurrentStepPosition() {
        return currentStepPosition;
    }

    public void setCurrentStepPosition(int position) {
        if (position != currentStepPosition) {
            showStep(position);
        }
    }

    /** Accepted for callers; every step stays in the fragment manager, detached while hidden. */
    public void setOffscreenPageLimit(int limit) {
    }

    private void onNextClicked() {
        Step step = currentStep();
        if (step == null || !verify(step)) {
            return;
        }
        OnNextClickedCallback callback = new OnNextClickedCallback(currentStepPosition);
        if (step instanceof BlockingStep) {
            ((BlockingStep) step).onNextClicked(callback);
        } else {
            callback.goToNextStep();
        }
    }

    private void onCompleteClicked() {
        Step step = currentStep();
        if (step == null || !verify(step)) {
            return;
        }
        OnCompleteClickedCallback callback = new OnCompleteClickedCallback();
        if (step instanceof BlockingStep) {
            ((BlockingStep) step).onCompleteClicked(callback);
        } else {
            callback.complete();
        }
    }

    private void onBackClicked() {
        Step step = currentStep();
        if (step == null) {
            return;
        }
        OnBackClickedCallback callback = new OnBackClickedCallback(currentStepPosition);
        if (step instanceof BlockingStep) {
            ((BlockingStep) step).onBackClicked(callback);
        } else {
            callback.goToPrevStep();
        }
    }

    private static boolean verify(Step step) {
        VerificationError error = step.verifyStep();
        if (error != null) {
            step.onError(error);
            return false;
        }
        return true;
    }

    private Step currentStep() {
        if (currentStepPosition < 0 || currentStepPosition >= steps.length) {
            return null;
        }
        return (Step) steps[currentStepPosition];
    }

    private void showStep(int position) {
        if (adapter == null || position < 0 || position >= steps.length) {
            return;
        }
        if (steps[position] == null) {
            steps[position] = (Fragment) adapter.createStep(position);
        }
        Fragment next = steps[position];
        FragmentTransaction transaction = adapter.getFragmentManager().beginTransaction();
        if (currentStepPosition >= 0 && currentStepPosition != position && steps[currentStepPosition] != null) {
            transaction.detach(steps[currentStepPosition]);
        }
        if (next.isDetached()) {
            transaction.attach(next);
        } else if (!next.isAdded()) {
            transaction.add(container.getId(), next, "step" + position);
        }
        transaction.commitNow();
        currentStepPosition = position;
        updateControls();
        next.setUserVisibleHint(true);
        // runs what the step itself commits when it becomes visible, before any later move
        adapter.getFragmentManager().executePendingTransactions();
        ((Step) next).onSelected();
    }

    private void updateControls() {
        int count = steps.length;
        backButton.setVisibility(currentStepPosition > 0 ? VISIBLE : INVISIBLE);
        nextButton.setVisibility(currentStepPosition >= 0 && currentStepPosition < count - 1 ? VISIBLE : GONE);
        completeButton.setVisibility(count > 0 && currentStepPosition == count - 1 ? VISIBLE : GONE);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTypeface(null, i == currentStepPosition ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
