/*
 * Routes drawable lookups through AppCompat's internal resource manager and color state list
 * lookups through ContextCompat, behind one static helper.
 */
package app.compat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.ContextCompat;

/**
 * ResourceManagerInternal is a restricted AppCompat API, hence the lint suppression on the whole
 * class.
 */
@SuppressLint("RestrictedAPI")
public final class AppResources {
    public static Drawable getDrawable(Context context, int drawableId) {
        return ResourceManagerInternal.get().getDrawable(context, drawableId);
    }

    public static ColorStateList getColorStateList(Context context, int resourceId) {
        return ContextCompat.getColorStateList(context, resourceId);
    }
}
