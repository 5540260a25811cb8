/*
 * Binds the settings layout. inflate() inflates it, and bind() looks up twenty-one required
 * children, nineteen CheckButtons and two LinearLayout containers, then builds the binding with
 * the ScrollView root. Callers reach each option through its CheckButton field and the pattern and
 * PIN option groups through the two container fields. bind() checks every id in a fixed order and
 * throws a NullPointerException naming the first one it cannot find, so the constructor only runs
 * with all views present.
 */
package app.databinding;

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

public final class SettingsFragmentBinding implements ViewBinding {
  /**
   * Top-level view; bind() casts the passed root to ScrollView only after all twenty-one lookups
   * succeed.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Like every public field, this is final and set only from bind(); there are no setters.
   */
  @NonNull
  public final CheckButton lockDelayButton;

  @NonNull
  public final CheckButton protectionNotificationButton;

  @NonNull
  public final CheckButton lockTypeFingerprint;

  @NonNull
  public final CheckButton lockTypePattern;

  @NonNull
  public final CheckButton lockTypePin;

  /**
   * One of the two LinearLayout fields; every other public field is a CheckButton.
   */
  @NonNull
  public final LinearLayout patternAdditionalSettingsContainer;

  @NonNull
  public final CheckButton patternDrawHapticButton;

  @NonNull
  public final CheckButton patternHideDrawButton;

  @NonNull
  public final CheckButton patternLightDotButton;

  @NonNull
  public final CheckButton pinClickHapticButton;

  @NonNull
  public final LinearLayout pinAdditionalSettingsContainer;

  @NonNull
  public final CheckButton pinHideClickButton;

  @NonNull
  public final CheckButton pinLightKeyButton;

  @NonNull
  public final CheckButton pinQuickUnlockButton;

  @NonNull
  public final CheckButton pinRearrangeKeyButton;

  @NonNull
  public final CheckButton securityCoverButton;

  @NonNull
  public final CheckButton darkLockscreenButton;

  @NonNull
  public final CheckButton intrusionAlertButton;

  @NonNull
  public final CheckButton preventUninstallButton;

  @NonNull
  public final CheckButton watchFailButton;

  @NonNull
  public final CheckButton themeButton;

  /**
   * Private, so instances come only from bind(), which has already checked every argument for
   * null.
   */
  private SettingsFragmentBinding(@NonNull ScrollView rootView, @NonNull CheckButton lockDelayButton,
      @NonNull CheckButton protectionNotificationButton, @NonNull CheckButton lockTypeFingerprint,
      @NonNull CheckButton lockTypePattern, @NonNull CheckButton lockTypePin,
      @NonNull LinearLayout patternAdditionalSettingsContainer,
      @NonNull CheckButton patternDrawHapticButton, @NonNull CheckButton patternHideDrawButton,
      @NonNull CheckButton patternLightDotButton, @NonNull CheckButton pinClickHapticButton,
      @NonNull LinearLayout pinAdditionalSettingsContainer,
      @NonNull CheckButton pinHideClickButton, @NonNull CheckButton pinLightKeyButton,
      @NonNull CheckButton pinQuickUnlockButton, @NonNull CheckButton pinRearrangeKeyButton,
      @NonNull CheckButton securityCoverButton, @NonNull CheckButton darkLockscreenButton,
      @NonNull CheckButton intrusionAlertButton, @NonNull CheckButton preventUninstallButton,
      @NonNull CheckButton watchFailButton, @NonNull CheckButton themeButton) {
    this.rootView = rootView;
    // Fields are assigned once and never changed, so each reference stays tied to the view tree
    // that was bound at creation.
    this.lockDelayButton = lockDelayButton;
    this.protectionNotificationButton = protectionNotificationButton;
    this.lockTypeFingerprint = lockTypeFingerprint;
    this.lockTypePattern = lockTypePattern;
    this.lockTypePin = lockTypePin;
    this.patternAdditionalSettingsContainer = patternAdditionalSettingsContainer;
    this.patternDrawHapticButton = patternDrawHapticButton;
    this.patternHideDrawButton = patternHideDrawButton;
    this.patternLightDotButton = patternLightDotButton;
    this.pinClickHapticButton = pinClickHapticButton;
    this.pinAdditionalSettingsContainer = pinAdditionalSettingsContainer;
    this.pinHideClickButton = pinHideClickButton;
    this.pinLightKeyButton = pinLightKeyButton;
    this.pinQuickUnlockButton = pinQuickUnlockButton;
    this.pinRearrangeKeyButton = pinRearrangeKeyButton;
    this.securityCoverButton = securityCoverButton;
    this.darkLockscreenButton = darkLockscreenButton;
    this.intrusionAlertButton = intrusionAlertButton;
    this.preventUninstallButton = preventUninstallButton;
    this.watchFailButton = watchFailButton;
    this.themeButton = themeButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that the layout root, not the parent, reaches bind().
    // The parent only provides layout params, and attachToParent true requires it to be non-null
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still set to the view that was not found.
    missingId: {
      id = R.id.settings_convenience_lock_delay_button;
      // findChildViewById searches only the root's children and their descendants and returns null
      // when nothing matches, which the check below turns into a break.
      CheckButton lockDelayButton = ViewBindings.findChildViewById(rootView, id);
      if (lockDelayButton == null) {
        break missingId;
      }

      id = R.id.settings_convenience_protection_notification_button;
      CheckButton protectionNotificationButton = ViewBindings.findChildViewById(rootView, id);
      // A null result breaks out before any later id is searched, so lookups after a failure never
      // run.
      if (protectionNotificationButton == null) {
        break missingId;
      }

      id = R.id.settings_lock_type_fingerprint;
      CheckButton lockTypeFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (lockTypeFingerprint == null) {
        break missingId;
      }

      id = R.id.settings_lock_type_pattern;
      CheckButton lockTypePattern = ViewBindings.findChildViewById(rootView, id);
      if (lockTypePattern == null) {
        break missingId;
      }

      id = R.id.settings_lock_type_pin;
      CheckButton lockTypePin = ViewBindings.findChildViewById(rootView, id);
      if (lockTypePin == null) {
        break missingId;
      }

      // The declared type matters: if this id belonged to a view that is not a LinearLayout, the
      // assignment would throw a ClassCastException instead of the missing-view error.
      id = R.id.settings_pattern_additional_settings_container;
      LinearLayout patternAdditionalSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (patternAdditionalSettingsContainer == null) {
        break missingId;
      }

      id = R.id.settings_pattern_additional_settings_draw_haptic_button;
      CheckButton patternDrawHapticButton = ViewBindings.findChildViewById(rootView, id);
      if (patternDrawHapticButton == null) {
        break missingId;
      }

      id = R.id.settings_pattern_additional_settings_hide_draw_button;
      CheckButton patternHideDrawButton = ViewBindings.findChildViewById(rootView, id);
      if (patternHideDrawButton == null) {
        break missingId;
      }

      id = R.id.settings_pattern_additional_settings_light_dot_button;
      CheckButton patternLightDotButton = ViewBindings.findChildViewById(rootView, id);
      if (patternLightDotButton == null) {
        break missingId;
      }

      // Lookups follow id order rather than field grouping, so pinClickHapticButton is checked
      // before the PIN container. If both were missing, the error would name
      // settings_pin_additional_settings_click_haptic_button.
      id = R.id.settings_pin_additional_settings_click_haptic_button;
      CheckButton pinClickHapticButton = ViewBindings.findChildViewById(rootView, id);
      if (pinClickHapticButton == null) {
        break missingId;
      }

      id = R.id.settings_pin_additional_settings_container;
      LinearLayout pinAdditionalSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (pinAdditionalSettingsContainer == null) {
        break missingId;
      }

      id = R.id.settings_pin_additional_settings_hide_click_button;
      CheckButton pinHideClickButton = ViewBindings.findChildViewById(rootView, id);
      if (pinHideClickButton == null) {
        break missingId;
      }

      id = R.id.settings_pin_additional_settings_light_key_button;
      CheckButton pinLightKeyButton = ViewBindings.findChildViewById(rootView, id);
      if (pinLightKeyButton == null) {
        break missingId;
      }

      id = R.id.settings_pin_additional_settings_quick_unlock_button;
      CheckButton pinQuickUnlockButton = ViewBindings.findChildViewById(rootView, id);
      if (pinQuickUnlockButton == null) {
        break missingId;
      }

      id = R.id.settings_pin_additional_settings_rearrange_key_button;
      CheckButton pinRearrangeKeyButton = ViewBindings.findChildViewById(rootView, id);
      if (pinRearrangeKeyButton == null) {
        break missingId;
      }

      // The security buttons follow. Their ids share the settings_security_ prefix.
      id = R.id.settings_security_cover_button;
      // Each child's findViewById returns its first match, searched in child order, so if two
      // views shared this id the binding would reference only the first one found.
      CheckButton securityCoverButton = ViewBindings.findChildViewById(rootView, id);
      if (securityCoverButton == null) {
        break missingId;
      }

      id = R.id.settings_security_dark_lockscreen_button;
      CheckButton darkLockscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (darkLockscreenButton == null) {
        break missingId;
      }

      id = R.id.settings_security_intrusion_alert_button;
      CheckButton intrusionAlertButton = ViewBindings.findChildViewById(rootView, id);
      if (intrusionAlertButton == null) {
        break missingId;
      }

      id = R.id.settings_security_prevent_uninstall_button;
      CheckButton preventUninstallButton = ViewBindings.findChildViewById(rootView, id);
      if (preventUninstallButton == null) {
        break missingId;
      }

      id = R.id.settings_security_watch_fail_button;
      CheckButton watchFailButton = ViewBindings.findChildViewById(rootView, id);
      if (watchFailButton == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all twenty-one views were found.
      id = R.id.settings_theme_button;
      CheckButton themeButton = ViewBindings.findChildViewById(rootView, id);
      if (themeButton == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameter list exactly. Since most
      // parameters share the CheckButton type, swapping two would still compile but would wire
      // fields to the wrong buttons.
      return new SettingsFragmentBinding((ScrollView) rootView, lockDelayButton,
          protectionNotificationButton, lockTypeFingerprint, lockTypePattern, lockTypePin,
          patternAdditionalSettingsContainer, patternDrawHapticButton, patternHideDrawButton,
          patternLightDotButton, pinClickHapticButton, pinAdditionalSettingsContainer,
          pinHideClickButton, pinLightKeyButton, pinQuickUnlockButton, pinRearrangeKeyButton,
          securityCoverButton, darkLockscreenButton, intrusionAlertButton, preventUninstallButton,
          watchFailButton, themeButton);
    }
    // getResourceName returns the full package:type/entry form, so a missing theme button, for
    // example, gives a message ending in id/settings_theme_button. Only the first missing view is
    // reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
