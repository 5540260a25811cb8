/*
 * A ListAdapter for GradientItemViewState. Submitted lists are compared through the DiffUtil
 * callback, and each row is bound through ItemBackgroundGradientBinding's view state. A tap passes
 * the bound item to the listener if one is set.
 */
package ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.sollatro.applock.activity.background.GradientItemViewState;
import com.sollatro.applock.databinding.ItemBackgroundGradientBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The backgrounds list; a tap reports the item to the click listener. */
public final class BackgroundsAdapter extends ListAdapter<GradientItemViewState, BackgroundsAdapter.ItemViewHolder> {
    /**
     * Null until set, and taps are ignored while it is null.
     */
    private Function1<? super GradientItemViewState, Unit> onItemClickListener;

    public BackgroundsAdapter() {
        super(new DiffUtil.ItemCallback<GradientItemViewState>() {
            @Override
            public boolean areItemsTheSame(@NonNull GradientItemViewState oldItem, @NonNull GradientItemViewState newItem) {
                // Items match by id, so the id must be non-null and unique for rows to be reused
                // and animated correctly.
                return oldItem.getId().equals(newItem.getId());
            }

            @Override
            public boolean areContentsTheSame(@NonNull GradientItemViewState oldItem, @NonNull GradientItemViewState newItem) {
                // Contents compare only the checked visibility, so a changed item with the same id
                // and the same visibility is not rebound.
                return oldItem.getCheckedVisibility() == newItem.getCheckedVisibility();
            }
        });
    }

    public void setOnItemClickListener(Function1<? super GradientItemViewState, Unit> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(ItemBackgroundGradientBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        GradientItemViewState item = getItem(position);
        holder.binding.setViewState(item);
        // Applies the binding now instead of at the next frame, so a recycled row never draws its
        // previous item's state.
        holder.binding.executePendingBindings();
        holder.binding.getRoot().setOnClickListener(view -> {
            if (onItemClickListener != null) {
                // The item captured here is the one bound at this position, and rebinding sets a
                // new listener.
                onItemClickListener.invoke(item);
            }
        });
    }

    static final class ItemViewHolder extends RecyclerView.ViewHolder {
        final ItemBackgroundGradientBinding binding;

        ItemViewHolder(ItemBackgroundGradientBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
