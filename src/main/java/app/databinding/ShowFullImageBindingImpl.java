/*
 * Concrete binding for the full-image layout. mapBindings fills an eight-slot array: the
 * ScrollView root at 0, a RelativeLayout at 1 and the six id-listed views at 2 to 7. The private
 * constructor passes them to ShowFullImageBinding, wrapping slot 2 in a ToolbarBinding. It then
 * clears the tags of the two views it keeps itself, stores the binding on the root and calls
 * invalidateAll() to mark a rebind as pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollatro.applock.R;

public class ShowFullImageBindingImpl extends ShowFullImageBinding  {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot indices start at 2 because slots 0 and 1 hold the two views kept as mboundView0 and
        // mboundView1.
        sViewsWithIds.put(R.id.back_to_home, 2);
        sViewsWithIds.put(R.id.cardView, 3);
        sViewsWithIds.put(R.id.intruderimage, 4);
        sViewsWithIds.put(R.id.bottombar, 5);
        sViewsWithIds.put(R.id.sharebtn, 6);
        sViewsWithIds.put(R.id.delbtn, 7);
    }
    /**
     * All bits are set until invalidateAll overwrites the value.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ShowFullImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ShowFullImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 holds the included toolbar's root view. ToolbarBinding.bind() wraps it and throws
        // if that root lacks its required children, while an empty slot yields a null toolbar.
        super(bindingComponent, root, 0
            , bindings[2] != null ? app.databinding.ToolbarBinding.bind((View) bindings[2]) : null
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[6]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the view's tag once mapBindings has resolved the view, leaving the tag unset.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every flag, after which hasPendingBindings() below returns false.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Leaves only bit 0x1 set before requestRebind() runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
