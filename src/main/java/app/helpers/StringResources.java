package app.helpers;

import com.sollatro.applock.Applock;

import util.j_2;

public final class StringResources {
    public static final StringResources INSTANCE = new StringResources();

    public final String getResourceString(int resource) {
        // The text follows the context's current locale.
        String res = Applock.holder.context().getResources().getString(resource);
        j_2.d(res, "context.resources.getString(resource)");
        return res;
    }

    private StringResources() {
    }
}
