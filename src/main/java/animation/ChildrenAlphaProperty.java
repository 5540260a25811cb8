/*
 * An animatable Property that gives every child of a ViewGroup the same alpha and keeps the value
 * in a view tag on the parent, so get returns what set last stored.
 */
package animation;

import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

import resids.ViewTagIds;

public class ChildrenAlphaProperty extends Property<ViewGroup, Float> {
    public static final Property<ViewGroup, Float> childrenAlpha = new ChildrenAlphaProperty("childrenAlpha");

    private ChildrenAlphaProperty(String name) {
        super(Float.class, name);
    }

    @Override
    public Float get(ViewGroup parent) {
        Float store = (Float) parent.getTag(ViewTagIds.CHILDREN_ALPHA_TAG);

        if (store != null) {
            return store;
        }

        // With no tag stored yet, the children count as fully opaque.
        return 1f;
    }

    @Override
    public void set(ViewGroup parent, Float value) {
        // Unboxing makes a null value throw NullPointerException before anything changes.
        float floatValue = value;
        parent.setTag(ViewTagIds.CHILDREN_ALPHA_TAG, floatValue);

        // Only the children present now are updated; a child added later keeps its own alpha until
        // the next set.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            child.setAlpha(floatValue);
        }
    }
}
