/*
 * Text view that copies the line height from its text appearance when the theme's line-height flag
 * is on (default true), unless the view's own attributes set a line height. The constructor wraps
 * the context in a Material theme overlay and then runs applyStyle. applyStyle resolves the
 * appearance id and hands it to applyLineHeight. setTextAppearance repeats the line-height step
 * for an appearance set later. Each lookup tries the platform lineHeight attribute first and the
 * Material one second.
 */
package app.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.R;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

/**
 * TextView that applies the line height of its text appearance when the theme enables it.
 */
public class AppCompatFontTextView extends AppCompatTextView {

    /**
     * Passes the platform textViewStyle as the default style attribute, so theme-wide text view
     * styles still apply.
     */
    public AppCompatFontTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, android.R.attr.textViewStyle);
    }

    public AppCompatFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, 0), attrs, defStyleAttr);
        applyStyle(attrs, defStyleAttr, 0);
    }

    /**
     * Applies the appearance's line height only when a value of zero or more is found, since -1
     * means neither attribute is set. The TypedArray is recycled before the setter runs.
     */
    private void applyLineHeight(Resources.Theme theme, int textAppearanceId) {
        TypedArray appearanceStyles = theme.obtainStyledAttributes(textAppearanceId, R.styleable.MaterialTextAppearance);
        int dimValue = getDimensionFromAttributes(getContext(), appearanceStyles, R.styleable.MaterialTextAppearance_android_lineHeight, R.styleable.MaterialTextAppearance_lineHeight);
        appearanceStyles.recycle();
        if (dimValue >= 0) {
            //noinspection WrongConstant
            setLineHeight(dimValue);
        }
    }

    private static boolean isAppearanceEnabled(Context context) {
        return MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true);
    }

    private static int getTextAppearanceId(Resources.Theme theme, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray tvStyles = theme.obtainStyledAttributes(attrs, R.styleable.MaterialTextView, defStyleAttr, defStyleRes);
        // Returns -1 when neither the attributes nor the style chain name a text appearance.
        int textAppearanceId = tvStyles.getResourceId(R.styleable.MaterialTextView_android_textAppearance, -1);
        tvStyles.recycle();
        return textAppearanceId;
    }

    // Only reads the line height from the text appearance when the view itself sets none.
    private void applyStyle(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Context context = getContext();
        if (isAppearanceEnabled(context)) {
            Resources.Theme theme = context.getTheme();
            if (!hasTextAppearance(context, theme, attrs, defStyleAttr, defStyleRes)) {
                int textAppearanceId = getTextAppearanceId(theme, attrs, defStyleAttr, defStyleRes);
                if (textAppearanceId != -1) applyLineHeight(theme, textAppearanceId);
            }
        }
    }

    /**
     * Tries each index in order and stops at the first non-negative pixel size; for example, with
     * android:lineHeight unset and lineHeight at 20px, the first pass gives -1 and the second
     * returns 20.
     */
    private static int getDimensionFromAttributes(Context context, TypedArray typedArray, int... indices) {
        int dimension = -1;
        for (int i = 0; i < indices.length && dimension < 0; i++) {
            dimension = MaterialResources.getDimensionPixelSize(context, typedArray, indices[i], -1);
        }
        return dimension;
    }

    private static boolean hasTextAppearance(Context context, Resources.Theme theme, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray tvStyles = theme.obtainStyledAttributes(attrs, R.styleable.MaterialTextView, defStyleAttr, defStyleRes);
        int lineSpacing = getDimensionFromAttributes(context, tvStyles, R.styleable.MaterialTextView_android_lineHeight, R.styleable.MaterialTextView_lineHeight);
        tvStyles.recycle();
        // True when the view's own attributes or style supply a line height, which is the case
        // where the appearance value must not override it.
        return lineSpacing != -1;
    }

    @Override
    public void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        if (isAppearanceEnabled(context)) applyLineHeight(context.getTheme(), resId);
    }
}
