/*
 * Lets the user type a new PIN twice and stores it as the lock type. A text watcher on each input
 * re-runs validateInputs after every edit. OK is shown and enabled only while the first input is a
 * valid PIN and both inputs are identical. ok() then saves lock type "pin" with the first input to
 * AppSettings and closes the screen.
 */
package com.sollatro.applock.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.databinding.PinBinding;
import app.helpers.ActivityUi;
import app.helpers.AppSettings;

import java.util.Objects;

/**
 * PinActivity is used for choosing a custom pin lockType.
 */
public final class PinActivity extends AppCompatActivity {

    private PinBinding binding;

	/** When either input changes */
	private static void onInputChanged(PinActivity activity) {
		activity.validateInputs();
	}
	private void validateInputs() {
		String input1 = binding.pinInput1.getText().toString();
		String input2 = binding.pinInput2.getText().toString();

		// Only input1 is checked against the PIN rules; requiring equality makes input2 valid too.
		// For example, "1234"/"1234" shows OK, and "1234"/"123" hides it.
		if (isValidPin(input1) && Objects.equals(input1, input2)) {
			binding.pinOkButton.setEnabled(true);
			binding.pinOkButton.setVisibility(View.VISIBLE);
		} else {
			binding.pinOkButton.setEnabled(false);
			binding.pinOkButton.setVisibility(View.GONE);
		}
	}

	private void addTextWatchers() {
		binding.pinInput1.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every change to this field, so the button state updates with each
                // keystroke.
                PinActivity.onInputChanged(PinActivity.this);
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		binding.pinInput2.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Editing the confirmation field re-checks as well, so fixing either input can
                // reveal OK.
                PinActivity.onInputChanged(PinActivity.this);
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

    private boolean isValidPin(String input) {
        int length = input.length();
        int MIN_SIZE = 4;
        int MAX_SIZE = 12;
        // Accepts 4 to 12 digits. Twelve digits pass because 12 < 13, while thirteen digits or
        // "12a4" fail.
        return (MIN_SIZE <= length && length < (MAX_SIZE + 1) && TextUtils.isDigitsOnly(input));
    }

	/** Called when OK button is pressed */
	public final void ok(View view) {
        /* Change lockType */
		AppSettings appSettings = AppSettings.INSTANCE;
		appSettings.setLockType("pin");
		// Reads input1, which is safe because OK is only visible while both inputs are equal.
		appSettings.setPin(binding.pinInput1.getText().toString());
		finishAfterTransition();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        binding = PinBinding.inflate(getLayoutInflater());

		/* GUI */
        setContentView(binding.getRoot());
        ActivityUi.INSTANCE.setFullscreen(this, true);
        ActivityUi.INSTANCE.showTitleIndicator(this);

        /* TextWatchers */
		addTextWatchers();
	}
}
