/*
 * View binding for activity_pattern. bind finds seven required views by id: three title and state
 * texts, the app label, the route image, the library PatternLockView and the app's FloatingButton.
 * It wraps them with the RelativeLayout root, or throws a NullPointerException naming the first
 * missing id. Every inflate overload ends in bind, so inflating and binding fail the same way.
 */
package com.sollatro.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andrognito.patternlockview.PatternLockView;
import com.sollatro.applock.R;
import com.sollatro.applock.widget.FloatingButton;

public final class ActivityPatternBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appIndicator;

  /**
   * Typed as the app's own FloatingButton, so the layout must use that exact class or a subclass
   * for the cast in bind to succeed.
   */
  @NonNull
  public final FloatingButton patternOkButton;

  /**
   * Typed as the pattern view from com.andrognito.patternlockview; the layout element must be that
   * class.
   */
  @NonNull
  public final PatternLockView patternPatternView;

  @NonNull
  public final TextView patternStateIndicator;

  @NonNull
  public final TextView previousTitleIndicator;

  @NonNull
  public final ImageView routeIndicator;

  @NonNull
  public final TextView titleIndicator;

  private ActivityPatternBinding(@NonNull RelativeLayout rootView, @NonNull TextView appIndicator,
      @NonNull FloatingButton patternOkButton, @NonNull PatternLockView patternPatternView,
      @NonNull TextView patternStateIndicator, @NonNull TextView previousTitleIndicator,
      @NonNull ImageView routeIndicator, @NonNull TextView titleIndicator) {
    this.rootView = rootView;
    this.appIndicator = appIndicator;
    this.patternOkButton = patternOkButton;
    this.patternPatternView = patternPatternView;
    this.patternStateIndicator = patternStateIndicator;
    this.previousTitleIndicator = previousTitleIndicator;
    this.routeIndicator = routeIndicator;
    this.titleIndicator = titleIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatternBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attach false, and attaching is done explicitly below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pattern, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatternBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order and break out on the first null, leaving id pointing at the
    // missing view. The code after the block is reached only in that case.
    missingId: {
      id = R.id.app_indicator;
      // findChildViewById searches below the root, not the root itself, and returns null if the
      // root has no children to search. The cast happens at assignment, so a view of the wrong
      // class throws ClassCastException.
      TextView appIndicator = ViewBindings.findChildViewById(rootView, id);
      if (appIndicator == null) {
        break missingId;
      }

      id = R.id.pattern_ok_button;
      FloatingButton patternOkButton = ViewBindings.findChildViewById(rootView, id);
      if (patternOkButton == null) {
        break missingId;
      }

      id = R.id.pattern_pattern_view;
      PatternLockView patternPatternView = ViewBindings.findChildViewById(rootView, id);
      if (patternPatternView == null) {
        break missingId;
      }

      // Example trace: if pattern_state_indicator is absent but later views exist, the three
      // earlier lookups pass and the message names pattern_state_indicator.
      id = R.id.pattern_state_indicator;
      TextView patternStateIndicator = ViewBindings.findChildViewById(rootView, id);
      if (patternStateIndicator == null) {
        break missingId;
      }

      id = R.id.previous_title_indicator;
      TextView previousTitleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (previousTitleIndicator == null) {
        break missingId;
      }

      id = R.id.route_indicator;
      ImageView routeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (routeIndicator == null) {
        break missingId;
      }

      // title_indicator is looked up last; reaching the return below means all seven views were
      // found.
      id = R.id.title_indicator;
      TextView titleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (titleIndicator == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so changing the layout's root element class breaks
      // binding here.
      return new ActivityPatternBinding((RelativeLayout) rootView, appIndicator, patternOkButton,
          patternPatternView, patternStateIndicator, previousTitleIndicator, routeIndicator,
          titleIndicator);
    }
    // getResourceName turns the id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
