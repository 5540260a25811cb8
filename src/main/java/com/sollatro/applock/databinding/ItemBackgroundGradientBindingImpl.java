/*
 * Implements the gradient item binding by recording changes in a bit mask and applying them in
 * executeBindings. setViewState and invalidateAll set bits and request a rebind. executeBindings
 * copies and clears the mask under the object lock. If either bit is set, it reads the state's
 * gradient drawable and visibility and pushes them to the image and the overlay layout. A null
 * state leaves the background null and the visibility at 0.
 */
package com.sollatro.applock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemBackgroundGradientBindingImpl extends ItemBackgroundGradientBinding  {

    /**
     * Both are null because the layout has no included layouts and no separately ID-mapped views;
     * mapBindings still collects the three bound views into an array by index.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ItemBackgroundGradientBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemBackgroundGradientBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones initial mask with bit 0x2, which
                // executeBindings treats the same as a state change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            // variableId 1 is the only ID accepted; any other ID returns false so the caller knows
            // this binding has no such variable.
            setViewState((com.sollatro.applock.activity.background.GradientItemViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewState(@Nullable com.sollatro.applock.activity.background.GradientItemViewState viewState) {
        this.mViewState = viewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed up is 0), so there is
        // nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshotting and clearing in one locked step means a setViewState call made during
            // the bind sets a fresh bit and triggers another pass.
            mDirtyFlags = 0;
        }
        com.sollatro.applock.activity.background.GradientItemViewState viewState = mViewState;
        int viewStateCheckedVisible = 0;
        android.graphics.drawable.Drawable viewStateGradientDrawable = null;

        // Mask 0x3 covers both the state bit and the invalidate-all bit. For example, after
        // setViewState the flags are 0x1, 0x1 & 0x3 is non-zero, and both views update.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewState != null) {
                    // read viewState.checkedVisible
                    viewStateCheckedVisible = viewState.getCheckedVisibility();
                    // read viewState.getGradientDrawable(getRoot().getContext())
                    viewStateGradientDrawable = viewState.getGradientDrawable(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, viewStateGradientDrawable);
            // getCheckedVisibility already returns a visibility constant, which is passed through
            // unchanged.
            this.mboundView2.setVisibility(viewStateCheckedVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewState
        flag 1 (0x2L): null
    flag mapping end*/
}
