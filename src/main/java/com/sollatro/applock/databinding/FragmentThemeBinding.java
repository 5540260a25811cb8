/*
 * Gives typed access to the views of the fragment_theme layout. Both inflate overloads inflate
 * that layout and pass the root to bind, which looks up each required child by ID and builds the
 * instance through the private constructor. bind can also be used on its own with a root that is
 * already inflated. The fields are final, so an instance stays tied to one view tree.
 */
package com.sollatro.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollatro.applock.R;

/**
 * Connects the UI elements defined in the layout file to the Activity or Fragment,
 * eliminating the need for any findViewById calls.
 */
public final class FragmentThemeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to RelativeLayout, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the root: bind gets it by a cast, not by an ID lookup.
   */
  @NonNull
  public final RelativeLayout themeBase;

  @NonNull
  public final TextView themeElementIndicator;

  @NonNull
  public final RelativeLayout themeLockscreenContainer;

  @NonNull
  public final CardView themeMenu;

  @NonNull
  public final ImageButton themeMenuColor;

  @NonNull
  public final ImageButton themeMenuSize;

  @NonNull
  public final ImageButton themeMenuVisibility;

  private FragmentThemeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout themeBase,
      @NonNull TextView themeElementIndicator, @NonNull RelativeLayout themeLockscreenContainer,
      @NonNull CardView themeMenu, @NonNull ImageButton themeMenuColor,
      @NonNull ImageButton themeMenuSize, @NonNull ImageButton themeMenuVisibility) {
    this.rootView = rootView;
    this.themeBase = themeBase;
    this.themeElementIndicator = themeElementIndicator;
    this.themeLockscreenContainer = themeLockscreenContainer;
    this.themeMenu = themeMenu;
    this.themeMenuColor = themeMenuColor;
    this.themeMenuSize = themeMenuSize;
    this.themeMenuVisibility = themeMenuVisibility;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards returns the layout's own root rather
    // than the parent; when attachToParent is true, parent must not be null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemeBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block to the throw below. id is set before each
    // lookup, so it names the first missing view: if theme_menu is absent, the message names
    // theme_menu and the button lookups never run.
    missingId: {
      RelativeLayout themeBase = (RelativeLayout) rootView;

      id = R.id.theme_element_indicator;
      // findChildViewById searches only below the root, which is why the root itself is taken by a
      // cast above.
      TextView themeElementIndicator = ViewBindings.findChildViewById(rootView, id);
      if (themeElementIndicator == null) {
        break missingId;
      }

      id = R.id.theme_lockscreen_container;
      RelativeLayout themeLockscreenContainer = ViewBindings.findChildViewById(rootView, id);
      if (themeLockscreenContainer == null) {
        break missingId;
      }

      id = R.id.theme_menu;
      CardView themeMenu = ViewBindings.findChildViewById(rootView, id);
      if (themeMenu == null) {
        break missingId;
      }

      id = R.id.theme_menu_color;
      ImageButton themeMenuColor = ViewBindings.findChildViewById(rootView, id);
      if (themeMenuColor == null) {
        break missingId;
      }

      id = R.id.theme_menu_size;
      ImageButton themeMenuSize = ViewBindings.findChildViewById(rootView, id);
      if (themeMenuSize == null) {
        break missingId;
      }

      id = R.id.theme_menu_visibility;
      ImageButton themeMenuVisibility = ViewBindings.findChildViewById(rootView, id);
      if (themeMenuVisibility == null) {
        break missingId;
      }

      return new FragmentThemeBinding((RelativeLayout) rootView, themeBase, themeElementIndicator,
          themeLockscreenContainer, themeMenu, themeMenuColor, themeMenuSize, themeMenuVisibility);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
