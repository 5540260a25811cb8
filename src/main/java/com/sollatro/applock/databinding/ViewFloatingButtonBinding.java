/*
 * Keeps a typed reference to the single text view of the view_floating_button layout, under its
 * LinearLayout root. inflate creates the layout and hands it to bind, which can also wrap an
 * existing view and throws if the text view is absent.
 */
package com.sollatro.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollatro.applock.R;

/** ViewFloatingButtonBinding.java
 * 
 * This class is used to bind the view_floating_button.xml layout.
 * 
 * @see R.layout.view_floating_button
 */
public final class ViewFloatingButtonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView viewFloatingButtonText;

    private ViewFloatingButtonBinding(@NonNull LinearLayout rootView, @NonNull TextView viewFloatingButtonText) {
        this.rootView = rootView;
        this.viewFloatingButtonText = viewFloatingButtonText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFloatingButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFloatingButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters, and attaching is done next. For that reason
        // attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.view_floating_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFloatingButtonBinding bind(@NonNull View rootView) {
        // With only one required child, no labeled block is needed: the missing case throws at
        // once with the resource name of this id.
        int id = R.id.view_floating_button_text;
        TextView viewFloatingButtonText = ViewBindings.findChildViewById(rootView, id);
        if (viewFloatingButtonText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast comes after the child check, so a missing text view is reported before a root
        // of the wrong type.
        return new ViewFloatingButtonBinding((LinearLayout) rootView, viewFloatingButtonText);
    }
}
