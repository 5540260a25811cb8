/*
 * Inflates the binding on the first read and returns that same object on every later read of the
 * property.
 */
package delegate;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

/** A fragment's binding, inflated from its layout on first use. */
public final class ViewBindingProperty implements ReadOnlyProperty<Fragment, ViewDataBinding> {
    private final int layoutId;
    private ViewDataBinding binding;

    ViewBindingProperty(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public ViewDataBinding getValue(Fragment thisRef, KProperty<?> property) {
        if (binding == null) {
            // Inflated without a parent, so the root gets no layout params and is not attached to
            // any view.
            binding = DataBindingUtil.inflate(thisRef.getLayoutInflater(), layoutId, null, false);
        }
        return binding;
    }
}
