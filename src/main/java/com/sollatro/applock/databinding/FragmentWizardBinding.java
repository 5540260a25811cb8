/*
 * Gives typed access to the views of the fragment_wizard layout: four CheckButton views and one
 * FloatingButton under a RelativeLayout root. Both inflate overloads inflate that layout and pass
 * the root to bind, which resolves each child by ID and then calls the private constructor. bind
 * also works on its own with an already inflated root. The root has no public field and is reached
 * only through getRoot.
 */
package com.sollatro.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollatro.applock.R;
import com.sollatro.applock.widget.CheckButton;
import com.sollatro.applock.widget.FloatingButton;

/**
 * Connects the UI elements defined in the layout file to the Activity or Fragment,
 * eliminating the need for any findViewById calls.
 */
public final class FragmentWizardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckButton wizardDisableBatteryPermissionButton;

  @NonNull
  public final CheckButton wizardEssentialOverlayPermissionButton;

  @NonNull
  public final CheckButton wizardEssentialPasswordButton;

  @NonNull
  public final CheckButton wizardEssentialUsageStatsPermissionButton;

  @NonNull
  public final FloatingButton wizardStartButton;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private FragmentWizardBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckButton wizardDisableBatteryPermissionButton,
      @NonNull CheckButton wizardEssentialOverlayPermissionButton,
      @NonNull CheckButton wizardEssentialPasswordButton,
      @NonNull CheckButton wizardEssentialUsageStatsPermissionButton,
      @NonNull FloatingButton wizardStartButton) {
    this.rootView = rootView;
    this.wizardDisableBatteryPermissionButton = wizardDisableBatteryPermissionButton;
    this.wizardEssentialOverlayPermissionButton = wizardEssentialOverlayPermissionButton;
    this.wizardEssentialPasswordButton = wizardEssentialPasswordButton;
    this.wizardEssentialUsageStatsPermissionButton = wizardEssentialUsageStatsPermissionButton;
    this.wizardStartButton = wizardStartButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWizardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wizard, parent, false);
    // Inflating with false and attaching by hand keeps the returned root as the layout's own view;
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWizardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so breaking out on a null result leaves the ID of the
    // first missing view for the message, and the later lookups are skipped.
    missingId: {
      id = R.id.wizard_disable_battery_permission_button;
      CheckButton wizardDisableBatteryPermissionButton = ViewBindings.findChildViewById(rootView, id);
      if (wizardDisableBatteryPermissionButton == null) {
        break missingId;
      }

      id = R.id.wizard_essential_overlay_permission_button;
      CheckButton wizardEssentialOverlayPermissionButton = ViewBindings.findChildViewById(rootView, id);
      if (wizardEssentialOverlayPermissionButton == null) {
        break missingId;
      }

      id = R.id.wizard_essential_password_button;
      CheckButton wizardEssentialPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (wizardEssentialPasswordButton == null) {
        break missingId;
      }

      id = R.id.wizard_essential_usage_stats_permission_button;
      CheckButton wizardEssentialUsageStatsPermissionButton = ViewBindings.findChildViewById(rootView, id);
      if (wizardEssentialUsageStatsPermissionButton == null) {
        break missingId;
      }

      id = R.id.wizard_start_button;
      FloatingButton wizardStartButton = ViewBindings.findChildViewById(rootView, id);
      if (wizardStartButton == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root of the wrong type with every
      // child present still fails with ClassCastException.
      return new FragmentWizardBinding((RelativeLayout) rootView, wizardDisableBatteryPermissionButton,
          wizardEssentialOverlayPermissionButton, wizardEssentialPasswordButton,
          wizardEssentialUsageStatsPermissionButton, wizardStartButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though the cause is a view missing from the
    // layout; the message carries the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
