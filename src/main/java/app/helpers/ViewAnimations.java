package app.helpers;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public final class ViewAnimations {
    public static final ViewAnimations INSTANCE = new ViewAnimations();

    // Compiler-synthesized default-argument bridge for fadeTo(...)
    public static View fadeTo$default(ViewAnimations instance, View view, float alpha, int durationMillis, int startDelay, int i, Object marker) {
        // When bit 4 of the mask is set, startDelay falls back to 0; alpha and duration are always
        // taken as passed.
        if ((i & 4) != 0) {
            startDelay = 0;
        }

        return instance.fadeTo(view, alpha, durationMillis, startDelay);
    }

    private static final void fadeTo$lambda$0(View $this_alpha, float alpha) {
        Intrinsics.checkNotNullParameter($this_alpha, "$this_alpha");
        $this_alpha.setAlpha(alpha);
        // Exact compare: only a fade to fully transparent sets the view to GONE (8), so it stops
        // taking space and touches. Partial fades leave it visible.
        if (alpha == 0.0F) {
            $this_alpha.setVisibility(8);
        }

    }

    // Compiler-synthesized default-argument bridge for scaleTo(...)
    public static View scaleTo$default(ViewAnimations instance, View view, float scale, int durationMillis, int startDelay, int i, Object marker) {
        if ((i & 4) != 0) {
            startDelay = 0;
        }

        return instance.scaleTo(view, scale, durationMillis, startDelay);
    }

    private static final void scaleTo$lambda$1(View $this_scale, float scale) {
        Intrinsics.checkNotNullParameter($this_scale, "$this_scale");
        $this_scale.setScaleX(scale);
        $this_scale.setScaleY(scale);
    }

    public final View fadeTo(View $this$fadeTo, float alpha, int durationMillis, int startDelay) {
        Intrinsics.checkNotNullParameter($this$fadeTo, "<this>");
        // A view hidden by an earlier fade to 0 is set back to VISIBLE (0) here, or a fade-in
        // would never be seen.
        if (!$this$fadeTo.isShown()) {
            $this$fadeTo.setVisibility(0);
        }
        $this$fadeTo.animate().alpha(alpha).setInterpolator(new FastOutSlowInInterpolator()).setStartDelay(startDelay).setDuration(durationMillis).withLayer().withEndAction(() -> { fadeTo$lambda$0($this$fadeTo, alpha); });
        return $this$fadeTo;
    }

    public final View scaleTo(View $this$scaleTo, float scale, int durationMillis, int startDelay) {
        Intrinsics.checkNotNullParameter($this$scaleTo, "<this>");
        $this$scaleTo.animate().scaleX(scale).scaleY(scale).setInterpolator(new FastOutSlowInInterpolator()).setStartDelay(startDelay).setDuration(durationMillis).withLayer().withEndAction(() -> { scaleTo$lambda$1($this$scaleTo, scale); });
        return $this$scaleTo;
    }

    private ViewAnimations() {
    }
}
