package app.helpers;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public final class ViewAnimations {
    public static final ViewAnimations INSTANCE = new ViewAnimations();

    private static final void onFadeEnd(View view, float alpha) {
        Intrinsics.checkNotNullParameter(view, "view");
        view.setAlpha(alpha);
        // Exact compare: only a fade to fully transparent sets the view to GONE, so it stops
        // taking space and touches. Partial fades leave it visible.
        if (alpha == 0.0F) {
            view.setVisibility(View.GONE);
        }

    }

    private static final void onScaleEnd(View view, float scale) {
        Intrinsics.checkNotNullParameter(view, "view");
        view.setScaleX(scale);
        view.setScaleY(scale);
    }

    public final View fadeTo(View view, float alpha, int durationMillis, int startDelay) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A view hidden by an earlier fade to 0 is set back to VISIBLE here, or a fade-in
        // would never be seen.
        if (!view.isShown()) {
            view.setVisibility(View.VISIBLE);
        }
        view.animate().alpha(alpha).setInterpolator(new FastOutSlowInInterpolator()).setStartDelay(startDelay).setDuration(durationMillis).withLayer().withEndAction(() -> { onFadeEnd(view, alpha); });
        return view;
    }

    public final View scaleTo(View view, float scale, int durationMillis, int startDelay) {
        Intrinsics.checkNotNullParameter(view, "view");
        view.animate().scaleX(scale).scaleY(scale).setInterpolator(new FastOutSlowInInterpolator()).setStartDelay(startDelay).setDuration(durationMillis).withLayer().withEndAction(() -> { onScaleEnd(view, scale); });
        return view;
    }

    private ViewAnimations() {
    }
}
