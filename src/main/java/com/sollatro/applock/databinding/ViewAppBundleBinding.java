/*
 * Keeps typed references to the four child views of the view_app_bundle layout: an icon, a label,
 * a package name text and a state icon, all under a LinearLayout root. Both inflate methods end in
 * bind, which can also wrap a view that is already inflated. bind looks up each child by id and
 * throws at the first one it cannot find, so every binding it returns holds all four views.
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

/** ViewAppBundleBinding.java
 * 
 * This class is used to bind the view_app_bundle.xml layout.
 * 
 * @see R.layout.view_app_bundle
 */
public final class ViewAppBundleBinding implements ViewBinding {
    /**
     * This is the root returned by getRoot. bind casts the given view to LinearLayout only after
     * every child is found, so a root of another type fails there with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView viewAppBundleIcon;

    @NonNull
    public final TextView viewAppBundleLabel;

    @NonNull
    public final TextView viewAppBundlePackageName;

    @NonNull
    public final ImageView viewAppBundleState;

    private ViewAppBundleBinding(@NonNull LinearLayout rootView, @NonNull ImageView viewAppBundleIcon,
            @NonNull TextView viewAppBundleLabel, @NonNull TextView viewAppBundlePackageName, @NonNull ImageView viewAppBundleState) {
        this.rootView = rootView;
        this.viewAppBundleIcon = viewAppBundleIcon;
        this.viewAppBundleLabel = viewAppBundleLabel;
        this.viewAppBundlePackageName = viewAppBundlePackageName;
        this.viewAppBundleState = viewAppBundleState;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAppBundleBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent and is not attached, so its root gets no layout
        // parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAppBundleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false, so the inflater can take layout
        // parameters from it while the next line does the attaching. For that reason
        // attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.view_app_bundle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAppBundleBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found.
        int id;
        // The id is set before each search, so a break leaves it at the missing view. For example,
        // if the icon is found but the label is not, the block exits with id equal to
        // R.id.view_app_bundle_label, and the message names that resource.
        missingId: {
            id = R.id.view_app_bundle_icon;
            ImageView viewAppBundleIcon = ViewBindings.findChildViewById(rootView, id);
            if (viewAppBundleIcon == null) {
                break missingId;
            }

            id = R.id.view_app_bundle_label;
            TextView viewAppBundleLabel = ViewBindings.findChildViewById(rootView, id);
            if (viewAppBundleLabel == null) {
                break missingId;
            }

            id = R.id.view_app_bundle_package_name;
            TextView viewAppBundlePackageName = ViewBindings.findChildViewById(rootView, id);
            if (viewAppBundlePackageName == null) {
                break missingId;
            }

            id = R.id.view_app_bundle_state;
            ImageView viewAppBundleState = ViewBindings.findChildViewById(rootView, id);
            if (viewAppBundleState == null) {
                break missingId;
            }

            return new ViewAppBundleBinding((LinearLayout) rootView, viewAppBundleIcon, viewAppBundleLabel,
                viewAppBundlePackageName, viewAppBundleState);
        }
        // This is reached only through a break. The numeric id is turned into its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
