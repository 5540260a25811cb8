/*
 * Exposes the layout's body view id as one int constant.
 */
package ids;

import com.sollatro.applock.R;

public final class ViewIds {
    public static final int viewId = R.id.body;
}
