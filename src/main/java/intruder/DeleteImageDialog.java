/*
 * A dialog whose content is a binding supplied by the caller. Once the dialog is created, its yes
 * and no buttons each run whichever listener was last set, and they do nothing while none is set.
 */
package intruder;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import app.databinding.DialogDeleteImageBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Asks whether to delete; yes and no call their listeners. */
public final class DeleteImageDialog extends Dialog {
    private final DialogDeleteImageBinding binding;
    /**
     * Both listeners start null and may be set before or after the dialog is shown, because the
     * button handlers read the fields at tap time.
     */
    private Function0<Unit> onYesClickListener;
    private Function0<Unit> onNoClickListener;

    public DeleteImageDialog(Context context, DialogDeleteImageBinding binding) {
        super(context);
        this.binding = binding;
    }

    public DialogDeleteImageBinding getBinding() {
        return binding;
    }

    public void setOnYesClickListener(Function0<Unit> onYesClickListener) {
        this.onYesClickListener = onYesClickListener;
    }

    public void setOnNoClickListener(Function0<Unit> onNoClickListener) {
        this.onNoClickListener = onNoClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here rather than in the constructor, so the caller can still request window features.
        setContentView(binding.getRoot());
        // Neither handler dismisses the dialog, so closing it is left to the listener.
        binding.yesButton.setOnClickListener(view -> {
            if (onYesClickListener != null) {
                onYesClickListener.invoke();
            }
        });
        binding.noButton.setOnClickListener(view -> {
            if (onNoClickListener != null) {
                onNoClickListener.invoke();
            }
        });
    }
}
