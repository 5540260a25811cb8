/*
 * Added to the merged mapper that DataBindingUtil loads. getDataBinder reads the root view's tag,
 * turns it into a layout id through getLayoutId, checks it against the requested layout and builds
 * the matching binding class, so both switches must list the same four layouts.
 */
package com.sollatro.applock;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollatro.applock.databinding.ActivityBackgroundsBindingImpl;
import com.sollatro.applock.databinding.ItemBackgroundGradientBindingImpl;

import app.databinding.BackgroundsBindingImpl;
import app.databinding.ShowFullImageBindingImpl;

/**
 * Maps each data-binding layout to its binding class, which the data-binding compiler would
 * otherwise generate. A layout's root carries the tag "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // A tag this mapper does not know gives 0, and the call returns null. For example,
        // "layout/fragment_backgrounds_0" gives R.layout.fragment_backgrounds.
        int taggedLayoutId = getLayoutId(tag.toString());
        if (taggedLayoutId == 0) {
            return null;
        }
        // A known tag naming another layout means the view came from a different layout than the
        // caller asked for, so it throws rather than bind the wrong views.
        if (taggedLayoutId != layoutId) {
            throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
        }
        switch (layoutId) {
            case R.layout.activity_backgrounds:
                return new ActivityBackgroundsBindingImpl(component, view);
            case R.layout.fragment_backgrounds:
                return new BackgroundsBindingImpl(component, view);
            case R.layout.item_background_gradient:
                return new ItemBackgroundGradientBindingImpl(component, view);
            case R.layout.activity_show_full_image_screen:
                return new ShowFullImageBindingImpl(component, view);
            default:
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No data-binding layout has a <merge> root.
        return null;
    }

    /**
     * Resource ids are never 0, so 0 marks a tag that is not listed here.
     */
    @Override
    public int getLayoutId(String tag) {
        switch (tag) {
            case "layout/activity_backgrounds_0":
                return R.layout.activity_backgrounds;
            case "layout/fragment_backgrounds_0":
                return R.layout.fragment_backgrounds;
            case "layout/item_background_gradient_0":
                return R.layout.item_background_gradient;
            case "layout/activity_show_full_image_screen_0":
                return R.layout.activity_show_full_image_screen;
            default:
                return 0;
        }
    }

    /**
     * This mapper resolves no BR ids and returns null for every one.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
