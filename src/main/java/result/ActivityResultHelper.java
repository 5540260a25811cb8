/*
 * Wraps a launcher registered on the caller at construction, with a static factory for the
 * contract that starts another activity for a result.
 */
package result;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * An activity-result registration, made while its activity is constructed as the result API
 * requires.
 */
public final class ActivityResultHelper<Input, Result> {
    private final ActivityResultLauncher<Input> launcher;

    private ActivityResultHelper(ActivityResultCaller caller, ActivityResultContract<Input, Result> contract) {
        // AndroidX throws if this registration runs after the caller's lifecycle has reached
        // STARTED.
        launcher = caller.registerForActivityResult(contract, result -> { });
    }

    public static ActivityResultHelper<Intent, ActivityResult> registerActivityForResult(ActivityResultCaller caller) {
        return new ActivityResultHelper<>(caller, new ActivityResultContracts.StartActivityForResult());
    }
}
