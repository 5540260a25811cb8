/*
 * Keeps typed references to the seek bar and its indicator text in the view_size_picker layout,
 * under a LinearLayout root. Either inflate method creates the layout and passes it to bind, which
 * can also wrap a view that is already inflated. bind finds both children by id and throws at the
 * first one missing, so every binding it returns holds both.
 */
package com.sollatro.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollatro.applock.R;

/** ViewSizePickerBinding.java
 * 
 * This class is used to bind the view_size_picker.xml layout.
 * 
 * @see R.layout.view_size_picker
 */
public final class ViewSizePickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SeekBar viewSizePickerSeekBar;

    @NonNull
    public final TextView viewSizePickerSeekIndicator;

    private ViewSizePickerBinding(@NonNull LinearLayout rootView, @NonNull SeekBar viewSizePickerSeekBar,
            @NonNull TextView viewSizePickerSeekIndicator) {
        this.rootView = rootView;
        this.viewSizePickerSeekBar = viewSizePickerSeekBar;
        this.viewSizePickerSeekIndicator = viewSizePickerSeekIndicator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSizePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSizePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters, and attaching is done on the next line. For
        // that reason attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.view_size_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSizePickerBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found.
        int id;
        // The id is reassigned before each lookup, so a break leaves it at the view that failed.
        // The seek bar is checked first, so when both children are missing the message names
        // R.id.view_size_picker_seek_bar only.
        missingId: {
            id = R.id.view_size_picker_seek_bar;
            SeekBar viewSizePickerSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (viewSizePickerSeekBar == null) {
                break missingId;
            }

            id = R.id.view_size_picker_seek_indicator;
            TextView viewSizePickerSeekIndicator = ViewBindings.findChildViewById(rootView, id);
            if (viewSizePickerSeekIndicator == null) {
                break missingId;
            }

            // The root is cast only after both children are found. A root that is not a
            // LinearLayout therefore fails here with a ClassCastException rather than with the
            // missing-view message.
            return new ViewSizePickerBinding((LinearLayout) rootView, viewSizePickerSeekBar,
                viewSizePickerSeekIndicator);
        }
        // This is reached only through a break. The resource name, not the raw number, goes into
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
