/*
 * Looks up a string resource by id through the context held by Applock.holder; an unknown id makes
 * getString throw Resources.NotFoundException.
 */
package app.helpers;

import com.sollatro.applock.Applock;

import kotlin.jvm.internal.Intrinsics;

public final class StringResources {
    public static final StringResources INSTANCE = new StringResources();

    public final String getResourceString(int resource) {
        String res = Applock.holder.context().getResources().getString(resource);
        Intrinsics.checkNotNullExpressionValue(res, "context.resources.getString(resource)");
        return res;
    }

    private StringResources() {
    }
}
