package ui.tint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.u_2;
import androidx.core.widget.c_2;

import color.Colors;

import com.google.android.material.internal.p_2;

import resids.Attrs;
import resids.Styleables;
import resids.Styles;

import resutil.ResourceColors;

import theme.ThemeOverlay;

/**
 * Check box that can tint its button from the theme's control and surface colors instead of a
 * fixed tint.
 */
public class MaterialTintCheckBox extends u_2 {
    private static final int DEF_STYLE_RES = Styles.defaultCheckBox;
    /**
     * Order matters: a ColorStateList uses the first state set that matches. Each row pairs with
     * the color at the same index in getMaterialThemeColorsTintList.
     */
    private static final int[][] TINT_STATES = new int[][]{new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    private ColorStateList tintList;
    private boolean useMaterialThemeColors;

    public MaterialTintCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, Attrs.checkboxStyle);
    }

    public MaterialTintCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(ThemeOverlay.wrap(context, attrs, defStyleAttr, DEF_STYLE_RES), attrs, defStyleAttr);

        // Use the context held by super, which is the wrapped one, so attributes resolve against
        // the overlay rather than the caller's context.
        context = getContext();
        TypedArray attributes = p_2.i(context, attrs, Styleables.checkBox, defStyleAttr, DEF_STYLE_RES);
        if (attributes.hasValue(Styleables.checkBoxButtonTint)) {
            // An explicit buttonTint attribute is applied at once. It does not depend on
            // useMaterialThemeColors.
            c_2.d(this, ResourceColors.getColorStateList(context, attributes, Styleables.checkBoxButtonTint));
        }
        useMaterialThemeColors = attributes.getBoolean(Styleables.checkBoxUseMaterialThemeColors, false);
        attributes.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built once and cached, so later theme changes on this view are not picked up.
        if (tintList == null) {
            int colorControlActivated = Colors.getColor(this, Attrs.colorControlActivated);
            int colorOnSurface = Colors.getColor(this, Attrs.colorOnSurface);
            int colorSurface = Colors.getColor(this, Attrs.colorSurface);
            // Enabled and checked gets the full control color. The other states blend on-surface
            // over surface at 0.54 or 0.38.
            tintList = new ColorStateList(
                    TINT_STATES,
                    new int[]{
                            Colors.layer(colorSurface, colorControlActivated, 1f),
                            Colors.layer(colorSurface, colorOnSurface, 0.54f),
                            Colors.layer(colorSurface, colorOnSurface, 0.38f),
                            Colors.layer(colorSurface, colorOnSurface, 0.38f)
                    });
        }
        return tintList;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Theme colors are applied here only when c_2.b returns null for this view.
        if (useMaterialThemeColors && c_2.b(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Passing false sends null to c_2.d, so a tint read from attributes is not restored.
        c_2.d(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }
}
