/*
 * Inflates layout_dialog_delete_image and keeps typed references to its ConstraintLayout root and
 * three TextViews. Both inflate overloads end in bind, which finds each child by id and throws on
 * the first one that is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollatro.applock.R;

public final class DialogDeleteImageBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final TextView contentText;

    public final TextView noButton;

    public final TextView yesButton;

    /**
     * Private, so an instance only exists once bind has found all three views.
     */
    private DialogDeleteImageBinding(ConstraintLayout root, TextView noButton,
                                     TextView yesButton, TextView contentText) {
        this.root = root;
        this.noButton = noButton;
        this.yesButton = yesButton;
        this.contentText = contentText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static DialogDeleteImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogDeleteImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so the returned View is the layout's own root, which
        // bind needs. If attachToParent is true, parent must be non-null because addView is called
        // on it.
        View root = inflater.inflate(R.layout.layout_dialog_delete_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogDeleteImageBinding bind(View rootView) {
        int id;
        // id is set before each search, so a break leaves it naming the absent view for the code
        // after the block.
        missingId: {
            id = R.id.btn_no;
            TextView noButton = ViewBindings.findChildViewById(rootView, id);
            if (noButton == null) {
                break missingId;
            }

            id = R.id.btn_yes;
            TextView yesButton = ViewBindings.findChildViewById(rootView, id);
            if (yesButton == null) {
                break missingId;
            }

            id = R.id.txt_content;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            return new DialogDeleteImageBinding((ConstraintLayout) rootView, noButton, yesButton,
                    contentText);
        }
        // getResourceName turns the int id into its full name; if several views are absent, only
        // the first in lookup order is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
