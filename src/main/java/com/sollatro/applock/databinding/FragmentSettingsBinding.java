/*
 * Gives the settings screen direct references to its ScrollView root and twenty option views:
 * eighteen CheckButtons and two LinearLayout containers. The views fall into convenience,
 * lock-type, pattern, PIN, security and theme groups. inflate creates the layout and passes its
 * root to bind. bind looks up each child by id in one fixed sequence and, only if all twenty
 * exist, passes them to the private constructor in that same sequence. The first missing view
 * aborts binding with a NullPointerException naming its id, and any views found before it are
 * discarded. Fields, lookups and constructor parameters all follow the alphabetical order of the
 * view ids.
 */
package com.sollatro.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollatro.applock.R;
import com.sollatro.applock.widget.CheckButton;

/**
 * Public final fields let callers read views directly. Nothing in this class reassigns them or
 * changes the views after construction.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The two convenience buttons come first only because their ids sort first alphabetically.
   */
  @NonNull
  public final CheckButton settingsConvenienceLockDelayButton;

  @NonNull
  public final CheckButton settingsConvenienceProtectionNotificationButton;

  /**
   * The three lock-type buttons are separate fields. Nothing in this binding links their checked
   * states, so any grouping must be handled by the code that uses them.
   */
  @NonNull
  public final CheckButton settingsLockTypeFingerprint;

  @NonNull
  public final CheckButton settingsLockTypePattern;

  @NonNull
  public final CheckButton settingsLockTypePin;

  /**
   * This field and the PIN container are the only LinearLayout fields; the other eighteen are
   * CheckButton.
   */
  @NonNull
  public final LinearLayout settingsPatternAdditionalSettingsContainer;

  @NonNull
  public final CheckButton settingsPatternAdditionalSettingsDrawHapticButton;

  @NonNull
  public final CheckButton settingsPatternAdditionalSettingsHideDrawButton;

  @NonNull
  public final CheckButton settingsPatternAdditionalSettingsLightDotButton;

  @NonNull
  public final CheckButton settingsPinAdditionalSettingsClickHapticButton;

  /**
   * Alphabetical id order puts the PIN container after the click-haptic button and before the
   * hide-click button, rather than at the head of its group.
   */
  @NonNull
  public final LinearLayout settingsPinAdditionalSettingsContainer;

  @NonNull
  public final CheckButton settingsPinAdditionalSettingsHideClickButton;

  @NonNull
  public final CheckButton settingsPinAdditionalSettingsLightKeyButton;

  @NonNull
  public final CheckButton settingsPinAdditionalSettingsQuickUnlockButton;

  @NonNull
  public final CheckButton settingsPinAdditionalSettingsRearrangeKeyButton;

  /**
   * Four security buttons follow, then the theme button, which sorts last.
   */
  @NonNull
  public final CheckButton settingsSecurityCoverButton;

  @NonNull
  public final CheckButton settingsSecurityDarkLockscreenButton;

  @NonNull
  public final CheckButton settingsSecurityPreventUninstallButton;

  @NonNull
  public final CheckButton settingsSecurityWatchFailButton;

  @NonNull
  public final CheckButton settingsThemeButton;

  /**
   * Parameter order mirrors field order. Because eighteen of the parameters share the CheckButton
   * type, swapping two of them in a call would still compile but would bind the wrong views.
   */
  private FragmentSettingsBinding(@NonNull ScrollView rootView,
      @NonNull CheckButton settingsConvenienceLockDelayButton,
      @NonNull CheckButton settingsConvenienceProtectionNotificationButton,
      @NonNull CheckButton settingsLockTypeFingerprint,
      @NonNull CheckButton settingsLockTypePattern, @NonNull CheckButton settingsLockTypePin,
      @NonNull LinearLayout settingsPatternAdditionalSettingsContainer,
      @NonNull CheckButton settingsPatternAdditionalSettingsDrawHapticButton,
      @NonNull CheckButton settingsPatternAdditionalSettingsHideDrawButton,
      @NonNull CheckButton settingsPatternAdditionalSettingsLightDotButton,
      @NonNull CheckButton settingsPinAdditionalSettingsClickHapticButton,
      @NonNull LinearLayout settingsPinAdditionalSettingsContainer,
      @NonNull CheckButton settingsPinAdditionalSettingsHideClickButton,
      @NonNull CheckButton settingsPinAdditionalSettingsLightKeyButton,
      @NonNull CheckButton settingsPinAdditionalSettingsQuickUnlockButton,
      @NonNull CheckButton settingsPinAdditionalSettingsRearrangeKeyButton,
      @NonNull CheckButton settingsSecurityCoverButton,
      @NonNull CheckButton settingsSecurityDarkLockscreenButton,
      @NonNull CheckButton settingsSecurityPreventUninstallButton,
      @NonNull CheckButton settingsSecurityWatchFailButton,
      @NonNull CheckButton settingsThemeButton) {
    // Plain assignments only; no view is configured or touched here.
    this.rootView = rootView;
    this.settingsConvenienceLockDelayButton = settingsConvenienceLockDelayButton;
    this.settingsConvenienceProtectionNotificationButton = settingsConvenienceProtectionNotificationButton;
    this.settingsLockTypeFingerprint = settingsLockTypeFingerprint;
    this.settingsLockTypePattern = settingsLockTypePattern;
    this.settingsLockTypePin = settingsLockTypePin;
    this.settingsPatternAdditionalSettingsContainer = settingsPatternAdditionalSettingsContainer;
    this.settingsPatternAdditionalSettingsDrawHapticButton = settingsPatternAdditionalSettingsDrawHapticButton;
    this.settingsPatternAdditionalSettingsHideDrawButton = settingsPatternAdditionalSettingsHideDrawButton;
    this.settingsPatternAdditionalSettingsLightDotButton = settingsPatternAdditionalSettingsLightDotButton;
    this.settingsPinAdditionalSettingsClickHapticButton = settingsPinAdditionalSettingsClickHapticButton;
    this.settingsPinAdditionalSettingsContainer = settingsPinAdditionalSettingsContainer;
    this.settingsPinAdditionalSettingsHideClickButton = settingsPinAdditionalSettingsHideClickButton;
    this.settingsPinAdditionalSettingsLightKeyButton = settingsPinAdditionalSettingsLightKeyButton;
    this.settingsPinAdditionalSettingsQuickUnlockButton = settingsPinAdditionalSettingsQuickUnlockButton;
    this.settingsPinAdditionalSettingsRearrangeKeyButton = settingsPinAdditionalSettingsRearrangeKeyButton;
    this.settingsSecurityCoverButton = settingsSecurityCoverButton;
    this.settingsSecurityDarkLockscreenButton = settingsSecurityDarkLockscreenButton;
    this.settingsSecurityPreventUninstallButton = settingsSecurityPreventUninstallButton;
    this.settingsSecurityWatchFailButton = settingsSecurityWatchFailButton;
    this.settingsThemeButton = settingsThemeButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Narrows the return type of getRoot to ScrollView, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the layout root is returned for bind, then adds it
    // to the parent below if asked.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // The block holds twenty lookups. Leaving it by break means one id was not found, and falling
    // out is the only way to reach the throw below.
    missingId: {
      // findChildViewById searches the root's descendants, so views nested inside either container
      // are found as well.
      id = R.id.settings_convenience_lock_delay_button;
      CheckButton settingsConvenienceLockDelayButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsConvenienceLockDelayButton == null) {
        break missingId;
      }

      id = R.id.settings_convenience_protection_notification_button;
      CheckButton settingsConvenienceProtectionNotificationButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsConvenienceProtectionNotificationButton == null) {
        break missingId;
      }

      id = R.id.settings_lock_type_fingerprint;
      CheckButton settingsLockTypeFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (settingsLockTypeFingerprint == null) {
        break missingId;
      }

      id = R.id.settings_lock_type_pattern;
      CheckButton settingsLockTypePattern = ViewBindings.findChildViewById(rootView, id);
      if (settingsLockTypePattern == null) {
        break missingId;
      }

      id = R.id.settings_lock_type_pin;
      CheckButton settingsLockTypePin = ViewBindings.findChildViewById(rootView, id);
      if (settingsLockTypePin == null) {
        break missingId;
      }

      // The pattern container is looked up like the buttons and must exist too. A layout that
      // drops it fails here even if all of its buttons remain.
      id = R.id.settings_pattern_additional_settings_container;
      LinearLayout settingsPatternAdditionalSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsPatternAdditionalSettingsContainer == null) {
        break missingId;
      }

      id = R.id.settings_pattern_additional_settings_draw_haptic_button;
      CheckButton settingsPatternAdditionalSettingsDrawHapticButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsPatternAdditionalSettingsDrawHapticButton == null) {
        break missingId;
      }

      id = R.id.settings_pattern_additional_settings_hide_draw_button;
      CheckButton settingsPatternAdditionalSettingsHideDrawButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsPatternAdditionalSettingsHideDrawButton == null) {
        break missingId;
      }

      id = R.id.settings_pattern_additional_settings_light_dot_button;
      CheckButton settingsPatternAdditionalSettingsLightDotButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsPatternAdditionalSettingsLightDotButton == null) {
        break missingId;
      }

      // The PIN group starts with click-haptic and looks up the container second, following the
      // alphabetical id order.
      id = R.id.settings_pin_additional_settings_click_haptic_button;
      CheckButton settingsPinAdditionalSettingsClickHapticButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsPinAdditionalSettingsClickHapticButton == null) {
        break missingId;
      }

      id = R.id.settings_pin_additional_settings_container;
      LinearLayout settingsPinAdditionalSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsPinAdditionalSettingsContainer == null) {
        break missingId;
      }

      id = R.id.settings_pin_additional_settings_hide_click_button;
      CheckButton settingsPinAdditionalSettingsHideClickButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsPinAdditionalSettingsHideClickButton == null) {
        break missingId;
      }

      id = R.id.settings_pin_additional_settings_light_key_button;
      CheckButton settingsPinAdditionalSettingsLightKeyButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsPinAdditionalSettingsLightKeyButton == null) {
        break missingId;
      }

      id = R.id.settings_pin_additional_settings_quick_unlock_button;
      CheckButton settingsPinAdditionalSettingsQuickUnlockButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsPinAdditionalSettingsQuickUnlockButton == null) {
        break missingId;
      }

      id = R.id.settings_pin_additional_settings_rearrange_key_button;
      CheckButton settingsPinAdditionalSettingsRearrangeKeyButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsPinAdditionalSettingsRearrangeKeyButton == null) {
        break missingId;
      }

      // The four security lookups run next. A failure here discards the fifteen views already
      // resolved.
      id = R.id.settings_security_cover_button;
      CheckButton settingsSecurityCoverButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsSecurityCoverButton == null) {
        break missingId;
      }

      id = R.id.settings_security_dark_lockscreen_button;
      CheckButton settingsSecurityDarkLockscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsSecurityDarkLockscreenButton == null) {
        break missingId;
      }

      id = R.id.settings_security_prevent_uninstall_button;
      CheckButton settingsSecurityPreventUninstallButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsSecurityPreventUninstallButton == null) {
        break missingId;
      }

      id = R.id.settings_security_watch_fail_button;
      CheckButton settingsSecurityWatchFailButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsSecurityWatchFailButton == null) {
        break missingId;
      }

      // If this last lookup fails, all nineteen views found so far are dropped and no binding is
      // built.
      id = R.id.settings_theme_button;
      CheckButton settingsThemeButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsThemeButton == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException. The arguments
      // follow the constructor's order exactly.
      return new FragmentSettingsBinding((ScrollView) rootView, settingsConvenienceLockDelayButton,
          settingsConvenienceProtectionNotificationButton, settingsLockTypeFingerprint,
          settingsLockTypePattern, settingsLockTypePin, settingsPatternAdditionalSettingsContainer,
          settingsPatternAdditionalSettingsDrawHapticButton,
          settingsPatternAdditionalSettingsHideDrawButton,
          settingsPatternAdditionalSettingsLightDotButton,
          settingsPinAdditionalSettingsClickHapticButton, settingsPinAdditionalSettingsContainer,
          settingsPinAdditionalSettingsHideClickButton, settingsPinAdditionalSettingsLightKeyButton,
          settingsPinAdditionalSettingsQuickUnlockButton,
          settingsPinAdditionalSettingsRearrangeKeyButton, settingsSecurityCoverButton,
          settingsSecurityDarkLockscreenButton, settingsSecurityPreventUninstallButton,
          settingsSecurityWatchFailButton, settingsThemeButton);
    }
    // A missing theme button, for example, yields a message ending in id/settings_theme_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
