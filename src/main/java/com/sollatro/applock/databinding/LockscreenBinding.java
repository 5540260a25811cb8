/*
 * Gives typed access to the views of the lockscreen layout: a LinearLayout root, container
 * layouts, icon and fingerprint indicators, a keypad of digit, clear and OK buttons in a
 * GridLayout, a PatternLockView with its container, and a PIN indicator text. Both inflate
 * overloads inflate the layout and pass its root to bind. bind resolves every child by ID in a
 * fixed order and builds the instance through the private constructor. If any required view is
 * missing, bind throws before an instance exists, so a caller never receives one with a null
 * field.
 */
package com.sollatro.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andrognito.patternlockview.PatternLockView;
import com.sollatro.applock.R;

/**
 * Connects the UI elements defined in the layout file to the Activity or Fragment,
 * eliminating the need for any findViewById calls.
 */
public final class LockscreenBinding implements ViewBinding {
  /**
   * Returned by getRoot and the same object as lockscreenBaseLayout; both come from casting the
   * root passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by ID: bind gets it by casting the root, because findChildViewById only searches
   * below the root.
   */
  @NonNull
  public final LinearLayout lockscreenBaseLayout;

  @NonNull
  public final ConstraintLayout lockscreenBottomLayout;

  @NonNull
  public final LinearLayout lockscreenCoverLayout;

  @NonNull
  public final ImageView lockscreenFingerprintIndicator;

  @NonNull
  public final ImageView lockscreenIconContainer;

  @NonNull
  public final ImageView lockscreenIconIndicator;

  /**
   * The digit keys are separate fields, not an array, and each is found by its own ID lookup.
   */
  @NonNull
  public final Button lockscreenKey0;

  @NonNull
  public final Button lockscreenKey1;

  @NonNull
  public final Button lockscreenKey2;

  @NonNull
  public final Button lockscreenKey3;

  @NonNull
  public final Button lockscreenKey4;

  @NonNull
  public final Button lockscreenKey5;

  @NonNull
  public final Button lockscreenKey6;

  @NonNull
  public final Button lockscreenKey7;

  @NonNull
  public final Button lockscreenKey8;

  @NonNull
  public final Button lockscreenKey9;

  @NonNull
  public final Button lockscreenKeyClear;

  /**
   * Every lookup starts from the root and searches its whole subtree, so a key is found wherever
   * it sits below the root, not only inside this grid.
   */
  @NonNull
  public final GridLayout lockscreenKeyContainer;

  @NonNull
  public final Button lockscreenKeyOk;

  @NonNull
  public final RelativeLayout lockscreenPatternContainer;

  @NonNull
  public final PatternLockView lockscreenPatternView;

  @NonNull
  public final TextView lockscreenPinIndicator;

  @NonNull
  public final ConstraintLayout lockscreenTopLayout;

  @NonNull
  public final LinearLayout lockscreenWatcherLayout;

  /**
   * Private: instances come only from bind, which passes the root twice, once as rootView and once
   * as lockscreenBaseLayout.
   */
  private LockscreenBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lockscreenBaseLayout,
      @NonNull ConstraintLayout lockscreenBottomLayout,
      @NonNull LinearLayout lockscreenCoverLayout,
      @NonNull ImageView lockscreenFingerprintIndicator,
      @NonNull ImageView lockscreenIconContainer, @NonNull ImageView lockscreenIconIndicator,
      @NonNull Button lockscreenKey0, @NonNull Button lockscreenKey1,
      @NonNull Button lockscreenKey2, @NonNull Button lockscreenKey3, @NonNull Button lockscreenKey4,
      @NonNull Button lockscreenKey5, @NonNull Button lockscreenKey6, @NonNull Button lockscreenKey7,
      @NonNull Button lockscreenKey8, @NonNull Button lockscreenKey9,
      @NonNull Button lockscreenKeyClear, @NonNull GridLayout lockscreenKeyContainer,
      @NonNull Button lockscreenKeyOk, @NonNull RelativeLayout lockscreenPatternContainer,
      @NonNull PatternLockView lockscreenPatternView, @NonNull TextView lockscreenPinIndicator,
      @NonNull ConstraintLayout lockscreenTopLayout,
      @NonNull LinearLayout lockscreenWatcherLayout) {
    // Assignments only; the constructor does no checks because bind has already ruled out nulls.
    this.rootView = rootView;
    this.lockscreenBaseLayout = lockscreenBaseLayout;
    this.lockscreenBottomLayout = lockscreenBottomLayout;
    this.lockscreenCoverLayout = lockscreenCoverLayout;
    this.lockscreenFingerprintIndicator = lockscreenFingerprintIndicator;
    this.lockscreenIconContainer = lockscreenIconContainer;
    this.lockscreenIconIndicator = lockscreenIconIndicator;
    this.lockscreenKey0 = lockscreenKey0;
    this.lockscreenKey1 = lockscreenKey1;
    this.lockscreenKey2 = lockscreenKey2;
    this.lockscreenKey3 = lockscreenKey3;
    this.lockscreenKey4 = lockscreenKey4;
    this.lockscreenKey5 = lockscreenKey5;
    this.lockscreenKey6 = lockscreenKey6;
    this.lockscreenKey7 = lockscreenKey7;
    this.lockscreenKey8 = lockscreenKey8;
    this.lockscreenKey9 = lockscreenKey9;
    this.lockscreenKeyClear = lockscreenKeyClear;
    this.lockscreenKeyContainer = lockscreenKeyContainer;
    this.lockscreenKeyOk = lockscreenKeyOk;
    this.lockscreenPatternContainer = lockscreenPatternContainer;
    this.lockscreenPatternView = lockscreenPatternView;
    this.lockscreenPinIndicator = lockscreenPinIndicator;
    this.lockscreenTopLayout = lockscreenTopLayout;
    this.lockscreenWatcherLayout = lockscreenWatcherLayout;
  }

  /**
   * Returns the LinearLayout type rather than View, as the covariant return of ViewBinding.getRoot
   * allows.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so root is the layout's own LinearLayout;
    // when attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.lockscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockscreenBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block to the throw below. id is reassigned before
    // each lookup, so it names the first missing view in lookup order.
    missingId: {
      // The cast throws ClassCastException if the root is not a LinearLayout, before any child
      // lookup runs.
      LinearLayout lockscreenBaseLayout = (LinearLayout) rootView;

      id = R.id.lockscreen_bottom_layout;
      // The declared type checks the view found: a view with this ID but of another class throws
      // ClassCastException at this assignment.
      ConstraintLayout lockscreenBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockscreenBottomLayout == null) {
        break missingId;
      }

      id = R.id.lockscreen_cover_layout;
      LinearLayout lockscreenCoverLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockscreenCoverLayout == null) {
        break missingId;
      }

      id = R.id.lockscreen_fingerprint_indicator;
      ImageView lockscreenFingerprintIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lockscreenFingerprintIndicator == null) {
        break missingId;
      }

      id = R.id.lockscreen_icon_container;
      ImageView lockscreenIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (lockscreenIconContainer == null) {
        break missingId;
      }

      id = R.id.lockscreen_icon_indicator;
      ImageView lockscreenIconIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lockscreenIconIndicator == null) {
        break missingId;
      }

      id = R.id.lockscreen_key_0;
      Button lockscreenKey0 = ViewBindings.findChildViewById(rootView, id);
      if (lockscreenKey0 == null) {
        break missingId;
      }

      id = R.id.lockscreen_key_1;
      Button lockscreenKey1 = ViewBindings.findChildViewById(rootView, id);
      if (lockscreenKey1 == null) {
        break missingId;
      }

      id = R.id.lockscreen_key_2;
      Button lockscreenKey2 = ViewBindings.findChildViewById(rootView, id);
      if (lockscreenKey2 == null) {
        break missingId;
      }

      id = R.id.lockscreen_key_3;
      Button lockscreenKey3 = ViewBindings.findChildViewById(rootView, id);
      if (lockscreenKey3 == null) {
        break missingId;
      }

      id = R.id.lockscreen_key_4;
      Button lockscreenKey4 = ViewBindings.findChildViewById(rootView, id);
      if (lockscreenKey4 == null) {
        break missingId;
      }

      // If lockscreen_key_5 were absent, id would hold that ID when the break runs, and keys 6
      // onward through the watcher layout would not be looked up.
      id = R.id.lockscreen_key_5;
      Button lockscreenKey5 = ViewBindings.findChildViewById(rootView, id);
      if (lockscreenKey5 == null) {
        break missingId;
      }

      id = R.id.lockscreen_key_6;
      Button lockscreenKey6 = ViewBindings.findChildViewById(rootView, id);
      if (lockscreenKey6 == null) {
        break missingId;
      }

      id = R.id.lockscreen_key_7;
      Button lockscreenKey7 = ViewBindings.findChildViewById(rootView, id);
      if (lockscreenKey7 == null) {
        break missingId;
      }

      id = R.id.lockscreen_key_8;
      Button lockscreenKey8 = ViewBindings.findChildViewById(rootView, id);
      if (lockscreenKey8 == null) {
        break missingId;
      }

      id = R.id.lockscreen_key_9;
      Button lockscreenKey9 = ViewBindings.findChildViewById(rootView, id);
      if (lockscreenKey9 == null) {
        break missingId;
      }

      id = R.id.lockscreen_key_clear;
      Button lockscreenKeyClear = ViewBindings.findChildViewById(rootView, id);
      if (lockscreenKeyClear == null) {
        break missingId;
      }

      id = R.id.lockscreen_key_container;
      GridLayout lockscreenKeyContainer = ViewBindings.findChildViewById(rootView, id);
      if (lockscreenKeyContainer == null) {
        break missingId;
      }

      id = R.id.lockscreen_key_ok;
      Button lockscreenKeyOk = ViewBindings.findChildViewById(rootView, id);
      if (lockscreenKeyOk == null) {
        break missingId;
      }

      id = R.id.lockscreen_pattern_container;
      RelativeLayout lockscreenPatternContainer = ViewBindings.findChildViewById(rootView, id);
      if (lockscreenPatternContainer == null) {
        break missingId;
      }

      id = R.id.lockscreen_pattern_view;
      PatternLockView lockscreenPatternView = ViewBindings.findChildViewById(rootView, id);
      if (lockscreenPatternView == null) {
        break missingId;
      }

      // This lookup comes after the pattern view's, so a layout missing both views reports the
      // pattern view.
      id = R.id.lockscreen_pin_indicator;
      TextView lockscreenPinIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lockscreenPinIndicator == null) {
        break missingId;
      }

      id = R.id.lockscreen_top_layout;
      ConstraintLayout lockscreenTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockscreenTopLayout == null) {
        break missingId;
      }

      id = R.id.lockscreen_watcher_layout;
      // The last lookup; a missing watcher layout is reported only after every other view has been
      // found.
      LinearLayout lockscreenWatcherLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockscreenWatcherLayout == null) {
        break missingId;
      }

      // Reached only when all lookups found a view; lockscreenBaseLayout and the cast root are the
      // same object.
      return new LockscreenBinding((LinearLayout) rootView, lockscreenBaseLayout,
          lockscreenBottomLayout, lockscreenCoverLayout, lockscreenFingerprintIndicator,
          lockscreenIconContainer, lockscreenIconIndicator, lockscreenKey0, lockscreenKey1,
          lockscreenKey2, lockscreenKey3, lockscreenKey4, lockscreenKey5, lockscreenKey6,
          lockscreenKey7, lockscreenKey8, lockscreenKey9, lockscreenKeyClear, lockscreenKeyContainer,
          lockscreenKeyOk, lockscreenPatternContainer, lockscreenPatternView, lockscreenPinIndicator,
          lockscreenTopLayout, lockscreenWatcherLayout);
    }
    // getResourceName gives the full resource name for the message; the throw is a
    // NullPointerException whichever view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
