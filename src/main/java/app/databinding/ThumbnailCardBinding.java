/*
 * Binds a GradientItemViewState to a card. setData stores the item and marks it dirty, and
 * executeBindings later copies the item's gradient drawable into the thumbnail and its checked
 * visibility onto the RelativeLayout. A long of dirty bits, read and cleared under the object
 * lock, decides whether a pass does any work.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.sollatro.applock.activity.background.GradientItemViewState;

public class ThumbnailCardBinding extends ItemDataBinding {
    /**
     * Bit 0x1 means data changed and bit 0x2 means invalidateAll. The initial -1 marks every bit
     * until the constructor's invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1;
    private final CardView container;
    private final ImageView thumbnail;
    private final RelativeLayout layout;

    public
    ThumbnailCardBinding(DataBindingComponent component,
            View root) {
        // mapBindings returns three views, which the private constructor reads by index as the
        // card, the image and the layout.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, sViewsWithIds));
    }
    private ThumbnailCardBinding(DataBindingComponent component, View root,
            Object[] bindings) {
        super(component, root, 0);
        this.container = (CardView) bindings[0];
        this.container.setTag(null);
        this.thumbnail = (ImageView) bindings[1];
        this.thumbnail.setTag(null);
        this.layout = (RelativeLayout) bindings[2];
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The field is copied and zeroed inside the lock, so a setData that arrives during the
        // rest of this method sets a fresh bit and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults apply when data is null: visibility 0 is View.VISIBLE, and the null
        // drawable clears the thumbnail.
        int dataCheckedVisibility = 0;
        GradientItemViewState data = this.data;
        Drawable dataThumbnailDrawable = null;

        // Either bit causes a read. For example, after setData the flags are 0x1, and 0x1 & 0x3 is
        // 1, so the item is read and applied.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.checkedVisible
                    dataCheckedVisibility = data.getCheckedVisibility();

                  dataThumbnailDrawable=  data.getGradientDrawable(getRoot().getContext());

                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.thumbnail, dataThumbnailDrawable);
            this.layout.setVisibility(dataCheckedVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setData(GradientItemViewState data) {

        this.data = data;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }


    // Variable id 1 is the bound item data.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setData((GradientItemViewState) variable);
        }

        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declares zero local fields, so no observed field change ever requests a
        // rebind here.
        return false;
    }

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2 replaces any pending 0x1 bit, but executeBindings tests both bits
            // together, so the item is still rebound.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
