/*
 * Reads device and app data through the context held by Applock.holder, fetched on each call, with
 * no state kept. Package lookups fall back to the logo drawable or the error_unknown string when
 * the package is not found, and patternToString encodes PatternLockView dots as cell numbers.
 */
package app.helpers;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.andrognito.patternlockview.PatternLockView;
import com.sollatro.applock.Applock;
import com.sollatro.applock.R;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AppUtils {
    public static final AppUtils INSTANCE = new AppUtils();

    public final float dpToPx(float dp) {
        // For example, 8dp at density 2.0 gives 16px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Applock.holder.context().getResources().getDisplayMetrics());
    }

    public final Drawable getAppIcon(String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");

        Drawable applicationIcon;
        try {
            applicationIcon = Applock.holder.context().getPackageManager().getApplicationIcon(packageName);
            Intrinsics.checkNotNullExpressionValue(applicationIcon, "{\n            context.pa\u2026on(packageName)\n        }");
        } catch (PackageManager.NameNotFoundException e) {
            // A package that is not installed gets the app's own logo, so callers always receive a
            // drawable.
            applicationIcon = Applock.holder.context().getResources().getDrawable(R.drawable.logo, null);
            Intrinsics.checkNotNullExpressionValue(applicationIcon, "{\n            context.re\u2026ble.logo, null)\n        }");
        }
        return applicationIcon;
    }

    public final String getAppLabel(String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");

        String label;
        try {
            // getApplicationInfo with flags 0 throws NameNotFoundException for an unknown package,
            // which sends the call to the localized error_unknown text instead of a label.
            label = Applock.holder.context().getPackageManager().getApplicationLabel(Applock.holder.context().getPackageManager().getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            label = StringResources.INSTANCE.getResourceString(R.string.error_unknown);
        }

        return label;
    }

    public final String patternToString(PatternLockView patternView, List<? extends PatternLockView.Dot> pattern) {
        Intrinsics.checkNotNullParameter(patternView, "patternView");
        // A null pattern gives the empty string, the same result as an empty list.
        if (pattern == null) {
            return "";
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            Iterator<? extends PatternLockView.Dot> iterator = pattern.iterator();

            while(iterator.hasNext()) {
                PatternLockView.Dot cell = iterator.next();
                // Cells are numbered from 1 in row-major order, using getDotCount as the grid
                // width; on a 3-wide grid, row 1 column 2 gives 1*3+2+1 = 6, and the numbers are
                // appended with no separator.
                stringBuilder.append(cell.getRow() * patternView.getDotCount() + cell.getColumn() + 1);
            }

            String result = stringBuilder.toString();
            Intrinsics.checkNotNullExpressionValue(result, "stringBuilder.toString()");
            return result;
        }
    }

    private AppUtils() {
    }
}
