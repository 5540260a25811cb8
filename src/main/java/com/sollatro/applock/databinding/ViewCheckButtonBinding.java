/*
 * Keeps typed references to the views of the view_check_button layout: the LinearLayout root,
 * which also serves as the background, plus a description text, an icon and a title. Both inflate
 * methods end in bind, which can also wrap a view that is already inflated. bind searches for each
 * child by id and throws at the first one missing, so every binding it returns holds all of its
 * views.
 */
package com.sollatro.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollatro.applock.R;

/** ViewCheckButtonBinding.java
 * 
 * This class is used to bind the view_check_button.xml layout.
 * 
 * @see R.layout.view_check_button
 */
public final class ViewCheckButtonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the same object as rootView, because bind uses the root itself instead of searching
     * for a child.
     */
    @NonNull
    public final LinearLayout viewCheckButtonBackground;

    @NonNull
    public final TextView viewCheckButtonDescription;

    @NonNull
    public final ImageView viewCheckButtonIcon;

    @NonNull
    public final TextView viewCheckButtonTitle;

    private ViewCheckButtonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout viewCheckButtonBackground,
            @NonNull TextView viewCheckButtonDescription, @NonNull ImageView viewCheckButtonIcon, @NonNull TextView viewCheckButtonTitle) {
        this.rootView = rootView;
        this.viewCheckButtonBackground = viewCheckButtonBackground;
        this.viewCheckButtonDescription = viewCheckButtonDescription;
        this.viewCheckButtonIcon = viewCheckButtonIcon;
        this.viewCheckButtonTitle = viewCheckButtonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCheckButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCheckButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters, and attaching happens on the next line. For
        // that reason attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.view_check_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCheckButtonBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found.
        int id;
        missingId: {
            // The background is not looked up by id, so it can never be reported missing. A root
            // that is not a LinearLayout fails here with a ClassCastException, before any child
            // lookup runs.
            LinearLayout viewCheckButtonBackground = (LinearLayout) rootView;

            // The lookups run in the order description, icon, title, and only the first missing
            // view is reported. For example, a layout lacking both icon and title yields a message
            // naming only the icon.
            id = R.id.view_check_button_description;
            TextView viewCheckButtonDescription = ViewBindings.findChildViewById(rootView, id);
            if (viewCheckButtonDescription == null) {
                break missingId;
            }

            id = R.id.view_check_button_icon;
            ImageView viewCheckButtonIcon = ViewBindings.findChildViewById(rootView, id);
            if (viewCheckButtonIcon == null) {
                break missingId;
            }

            id = R.id.view_check_button_title;
            TextView viewCheckButtonTitle = ViewBindings.findChildViewById(rootView, id);
            if (viewCheckButtonTitle == null) {
                break missingId;
            }

            return new ViewCheckButtonBinding((LinearLayout) rootView, viewCheckButtonBackground,
                viewCheckButtonDescription, viewCheckButtonIcon, viewCheckButtonTitle);
        }
        // This is reached only through a break. The id left by the failed lookup is turned into
        // its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
