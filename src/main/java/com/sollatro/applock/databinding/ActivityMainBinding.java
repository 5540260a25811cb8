/*
 * View binding for activity_main. inflate loads the layout and always passes the root to bind.
 * bind finds ten required views by id: three image views, the content frame, four tab buttons, the
 * tab container and a title text. It returns them as public final fields, or throws a
 * NullPointerException naming the first id it cannot find. The root must be a LinearLayout,
 * because bind casts it to one when it builds the binding.
 */
package com.sollatro.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollatro.applock.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same LinearLayout that bind
   * received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView apps;

  @NonNull
  public final AppCompatImageView home;

  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final ImageButton mainTabApps;

  @NonNull
  public final LinearLayout mainTabContainer;

  @NonNull
  public final ImageButton mainTabHome;

  @NonNull
  public final ImageButton mainTabSettings;

  @NonNull
  public final ImageButton mainTabTheme;

  @NonNull
  public final AppCompatImageView settings;

  @NonNull
  public final TextView titleIndicator;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView apps,
      @NonNull AppCompatImageView home, @NonNull FrameLayout mainContent,
      @NonNull ImageButton mainTabApps, @NonNull LinearLayout mainTabContainer,
      @NonNull ImageButton mainTabHome, @NonNull ImageButton mainTabSettings,
      @NonNull ImageButton mainTabTheme, @NonNull AppCompatImageView settings,
      @NonNull TextView titleIndicator) {
    this.rootView = rootView;
    this.apps = apps;
    this.home = home;
    this.mainContent = mainContent;
    this.mainTabApps = mainTabApps;
    this.mainTabContainer = mainTabContainer;
    this.mainTabHome = mainTabHome;
    this.mainTabSettings = mainTabSettings;
    this.mainTabTheme = mainTabTheme;
    this.settings = settings;
    this.titleIndicator = titleIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns a detached root; the caller attaches it, for example
    // through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attach false so the parent only supplies layout params. The explicit
    // addView below does the attaching, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflating and binding share one path, so a layout missing a view fails here exactly as a
    // direct bind call would.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block runs the lookups in field order, and each miss breaks out with id still
    // set to that view. Code after the block runs only when a view is missing.
    missingId: {
      id = R.id.apps;
      // findChildViewById searches the root's descendants, never the root itself. The cast to the
      // declared type happens at this assignment, so a view of another class throws
      // ClassCastException, not the missing-view error.
      AppCompatImageView apps = ViewBindings.findChildViewById(rootView, id);
      if (apps == null) {
        break missingId;
      }

      id = R.id.home;
      AppCompatImageView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.main_content;
      FrameLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      // The four tab buttons are ImageButtons, unlike the AppCompatImageView fields apps, home and
      // settings. Changing a view's class in the layout means changing its type here too.
      id = R.id.main_tab_apps;
      ImageButton mainTabApps = ViewBindings.findChildViewById(rootView, id);
      if (mainTabApps == null) {
        break missingId;
      }

      id = R.id.main_tab_container;
      LinearLayout mainTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainTabContainer == null) {
        break missingId;
      }

      id = R.id.main_tab_home;
      ImageButton mainTabHome = ViewBindings.findChildViewById(rootView, id);
      if (mainTabHome == null) {
        break missingId;
      }

      id = R.id.main_tab_settings;
      ImageButton mainTabSettings = ViewBindings.findChildViewById(rootView, id);
      if (mainTabSettings == null) {
        break missingId;
      }

      // Example trace: if main_tab_theme is absent, the lookups before it succeed, id holds
      // R.id.main_tab_theme, and the message names that entry.
      id = R.id.main_tab_theme;
      ImageButton mainTabTheme = ViewBindings.findChildViewById(rootView, id);
      if (mainTabTheme == null) {
        break missingId;
      }

      id = R.id.settings;
      AppCompatImageView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all ten views were found.
      id = R.id.title_indicator;
      TextView titleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (titleIndicator == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other root class
      // throws ClassCastException here.
      return new ActivityMainBinding((LinearLayout) rootView, apps, home, mainContent,
          mainTabApps, mainTabContainer, mainTabHome, mainTabSettings, mainTabTheme, settings,
          titleIndicator);
    }
    // getResourceName gives the package:type/entry form, so the message names the view, not its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
