/*
 * Lets the user draw a new unlock pattern twice and stores it as the lock type. The step field
 * tracks the phase: 1 means drawing a new pattern and 2 means confirming it. The pattern field
 * holds the drawing accepted in step 1. The pattern view listener checks each finished drawing
 * against the current step, and ok() moves from step 1 to step 2. In step 2, ok() saves the result
 * to AppSettings and closes the screen. A confirmation that does not match sends the user back to
 * step 1 with the stored pattern cleared.
 */
package com.sollatro.applock.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.sollatro.applock.R;

import com.sollatro.applock.databinding.ActivityPatternBinding;
import app.helpers.ActivityUi;
import app.helpers.AppSettings;
import app.helpers.AppUtils;
import app.helpers.StringResources;

import java.util.List;
import java.util.Objects;

/**
 * PatternActivity is used for choosing a custom pattern lockType.
 */
public final class PatternActivity extends AppCompatActivity {

    private ActivityPatternBinding binding;
	/**
	 * Starts at 1. ok() raises it to 2, and a mismatched confirmation sets it back to 1, so
	 * onComplete and onStarted only ever see 1 or 2 here.
	 */
	private int step = 1;
	/**
	 * Empty until a valid step-1 drawing is accepted. ok() saves it in step 2 only after a drawing
	 * has matched it.
	 */
	private String pattern = "";

	/** Configures the pattern view and reacts to drawn patterns */
	private void setupPatternView() {

		binding.patternPatternView.setTactileFeedbackEnabled(false);
		binding.patternPatternView.setInStealthMode(false);

		binding.patternPatternView.addPatternLockListener(new PatternLockViewListener() {
			@Override
			public void onCleared() {
			}

			@Override
			public void onComplete(List<PatternLockView.Dot> pattern) {
				String rawPattern = AppUtils.INSTANCE.patternToString(binding.patternPatternView, pattern);

                // Any step value other than 1 or 2 has no case, so the drawing is ignored.
                switch (step) {
					case 1: /* Pick a pattern */
						// An accepted drawing is only remembered here. The user must press OK
						// (labelled "next") before the screen moves to confirmation.
						if (checkPatternInput(PatternActivity.this, rawPattern)) {
                            setPattern(rawPattern);
                            binding.patternOkButton.setText(StringResources.INSTANCE.getResourceString(R.string.common_next));
                            binding.patternOkButton.setVisibility(View.VISIBLE);
						} else {
							binding.patternStateIndicator.setText(StringResources.INSTANCE.getResourceString(R.string.error_pattern_invalid));
						}
						break;

					case 2: /* Confirm your pattern */
						// Exact string comparison against the step-1 drawing. For example, "0124"
						// confirmed as "0124" shows OK, while "0125" resets the screen.
						if (Objects.equals(rawPattern, getPattern())) {
							binding.patternOkButton.setText(StringResources.INSTANCE.getResourceString(R.string.common_ok));
                            binding.patternOkButton.setVisibility(View.VISIBLE);
						} else {
                            // Clearing both fields makes the next drawing count as a fresh step-1
                            // pattern.
                            setStep(1);
                            setPattern("");

							binding.patternStateIndicator.setText(StringResources.INSTANCE.getResourceString(R.string.error_pattern_incorrect));
						}

						break;
				}
			}

			@Override
			public void onProgress(List<PatternLockView.Dot> pattern) {
			}

			@Override
			public void onStarted() {
				// OK is hidden as soon as a new drawing begins, so it cannot be pressed for a
				// drawing the user is replacing.
				binding.patternOkButton.setVisibility(View.GONE);

				/* Update description */
				switch (step) {
					case 1:
						binding.patternStateIndicator.setText(StringResources.INSTANCE.getResourceString(R.string.alert_draw_new_pattern));
						break;
					case 2:
						binding.patternStateIndicator.setText(StringResources.INSTANCE.getResourceString(R.string.alert_confirm_new_pattern));
						break;
					default:
						binding.patternStateIndicator.setText(StringResources.INSTANCE.getResourceString(R.string.error_invalid_access));
				}
			}
		});
	}

	/** Pattern validator */
	private static boolean checkPatternInput(PatternActivity activity, String input) {
		return activity.isValidPatternInput(input);
	}
	private boolean isValidPatternInput(String input) {
		int length = input.length();
		int MIN_SIZE = 2;
		int MAX_SIZE = 9;

		// Accepts 2 to 9 digit characters. "5" fails on length, and a 10-character string fails
		// because 10 < 10 is false. The length check also rejects an empty string.
		return (MIN_SIZE <= length && length < (MAX_SIZE + 1) && TextUtils.isDigitsOnly(input));
	}

	/** Called when OK button is pressed */
	public final void ok(View view) {
        switch (step) {
			case 1: /* Continue to step 2: confirm */
				// Moves to step 2. The stored pattern is kept so the next drawing can be compared
				// against it.
				step++;

				binding.patternStateIndicator.setText(StringResources.INSTANCE.getResourceString(R.string.alert_confirm_new_pattern));
				binding.patternPatternView.clearPattern();
				binding.patternOkButton.setVisibility(View.GONE);
				break;
			case 2: /* Change lockType to pattern and exit */
				/* Change lockType */
				AppSettings appSettings = AppSettings.INSTANCE;
				appSettings.setLockType("pattern");
				// Saves the step-1 string, which at this point the confirmation drawing has
				// matched.
				appSettings.setPattern(pattern);
				finishAfterTransition();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = ActivityPatternBinding.inflate(getLayoutInflater());

		/* GUI */
        setContentView(binding.getRoot());
        ActivityUi.INSTANCE.setFullscreen(this, true);
        ActivityUi.INSTANCE.showTitleIndicator(this);

		/* Setup pattern view */
		setupPatternView();
	}
	public final int getStep() {
		return step;
	}
	public final void setStep(int step) {
		this.step = step;
	}
	public final String getPattern() {
		return pattern;
	}
	public final void setPattern(String pattern) {
		this.pattern = pattern;
	}
}
