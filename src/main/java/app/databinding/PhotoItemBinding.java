/*
 * Inflates layout_item_photo and exposes its card, color view, day and time texts, image, and two
 * inner layouts as final fields. bind resolves seven ids in order and throws on the first absent
 * one, naming it, before it casts the root and builds the binding. There is no single-argument
 * inflate, so callers always pass a parent and an attach flag.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollatro.applock.R;

public final class PhotoItemBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final CardView cardView;

    /**
     * Typed as a plain View, so a widget of any class with the colorview id satisfies the lookup.
     */
    public final View colorView;

    public final TextView dayText;

    public final ImageView photo;

    /**
     * mainLayout is bound from intuder_main and infoLayout from linear3. The field names differ
     * from the ids, so trace them in the layout by id.
     */
    public final ConstraintLayout mainLayout;

    public final LinearLayout infoLayout;

    public final TextView timeText;

    private PhotoItemBinding(ConstraintLayout root, CardView cardView, View colorView,
                             TextView dayText, ImageView photo, ConstraintLayout mainLayout, LinearLayout infoLayout,
                             TextView timeText) {
        this.root = root;
        this.cardView = cardView;
        this.colorView = colorView;
        this.dayText = dayText;
        this.photo = photo;
        this.mainLayout = mainLayout;
        this.infoLayout = infoLayout;
        this.timeText = timeText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static PhotoItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false and then calling addView keeps root pointing at the inflated item itself.
        // When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.layout_item_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PhotoItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.colorview;
            View colorView = ViewBindings.findChildViewById(rootView, id);
            if (colorView == null) {
                break missingId;
            }

            id = R.id.day;
            TextView dayText = ViewBindings.findChildViewById(rootView, id);
            if (dayText == null) {
                break missingId;
            }

            id = R.id.img_photo;
            ImageView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            id = R.id.intuder_main;
            ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.linear3;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.time;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            // The root is cast only after all lookups, so a missing child is reported before a
            // wrong root type could throw ClassCastException.
            return new PhotoItemBinding((ConstraintLayout) rootView, cardView, colorView, dayText,
                    photo, mainLayout, infoLayout, timeText);
        }
        // For example, a layout with no time view passes the first six checks and breaks at
        // R.id.time, so the message ends with id/time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
