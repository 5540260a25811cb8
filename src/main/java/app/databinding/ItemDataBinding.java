/*
 * Abstract base for bindings whose one variable is a GradientItemViewState. Subclasses store it in
 * data through setData and read it when they bind views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sollatro.applock.activity.background.GradientItemViewState;

public abstract class ItemDataBinding extends ViewDataBinding {
    protected GradientItemViewState data;

    protected ItemDataBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super( _bindingComponent, _root, _localFieldCount);
    }

    public abstract void setData(GradientItemViewState data);

    public GradientItemViewState getData() {
        return data;
    }
}
