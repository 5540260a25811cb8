/*
 * Binds a list of FaqItem values to RecyclerView rows built from item_faq, one row per item. The
 * view holder looks up the question and answer TextViews once, when the row is created, and each
 * bind fills them from the item at that position.
 */
package help;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sollatro.applock.R;

import java.util.List;

/** Shows each FAQ item's question above its answer. */
public final class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.FaqViewHolder> {
    /**
     * Kept as passed in, not copied, so later changes to the caller's list show only once the
     * adapter is notified of them.
     */
    private final List<FaqItem> items;

    public FaqAdapter(List<FaqItem> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public FaqViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent so its layout params resolve, but not attached, because
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_faq, parent, false);
        return new FaqViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FaqViewHolder holder, int position) {
        FaqItem item = items.get(position);
        holder.question.setText(item.getQuestion());
        holder.answer.setText(item.getAnswer());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class FaqViewHolder extends RecyclerView.ViewHolder {
        final TextView question;
        final TextView answer;

        FaqViewHolder(View itemView) {
            super(itemView);
            question = itemView.findViewById(R.id.faq_question);
            answer = itemView.findViewById(R.id.faq_answer);
        }
    }
}
