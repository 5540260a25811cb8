/*
 * An immutable list entry. The check mark changes only by copying through withChecked, and each
 * call builds a new drawable from the two stored colours.
 */
package com.sollatro.applock.activity.background;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/** One background of the list: a two-colour gradient, checked when it is the chosen one. */
public final class GradientItemViewState {
    private final String id;
    private final int startColor;
    private final int endColor;
    private final boolean checked;

    public GradientItemViewState(String id, int startColor, int endColor, boolean checked) {
        this.id = id;
        this.startColor = startColor;
        this.endColor = endColor;
        this.checked = checked;
    }

    public String getId() {
        return id;
    }

    public Drawable getGradientDrawable(Context context) {
        // TOP_BOTTOM puts startColor at the top, fading to endColor at the bottom.
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{startColor, endColor});
    }

    /** The check mark's visibility. */
    public int getCheckedVisibility() {
        // GONE, not INVISIBLE, so an unchecked item keeps no space for the mark.
        return checked ? View.VISIBLE : View.GONE;
    }

    public GradientItemViewState withChecked(boolean checked) {
        return new GradientItemViewState(id, startColor, endColor, checked);
    }
}
