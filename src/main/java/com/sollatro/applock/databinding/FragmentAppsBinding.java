/*
 * Gives the apps screen direct references to its root RelativeLayout and five child views, so
 * callers can reach them without repeated lookups. Either inflate overload builds the layout and
 * passes the new root to bind. bind resolves each child by id and wraps all of them, with the
 * root, in one instance whose fields never change. If any child is missing, binding stops with an
 * exception that names it.
 */
package com.sollatro.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollatro.applock.R;
import com.sollatro.applock.widget.FloatingButton;

/**
 * All fields are final and set once in the private constructor, so instances can only come from
 * inflate or bind.
 */
public final class FragmentAppsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView appsList;

  @NonNull
  public final LinearLayout appsLoadingLayout;

  @NonNull
  public final CardView appsSearchContainer;

  @NonNull
  public final EditText appsSearchInput;

  @NonNull
  public final FloatingButton appsToggleButton;

  private FragmentAppsBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView appsList,
      @NonNull LinearLayout appsLoadingLayout, @NonNull CardView appsSearchContainer,
      @NonNull EditText appsSearchInput, @NonNull FloatingButton appsToggleButton) {
    this.rootView = rootView;
    this.appsList = appsList;
    this.appsLoadingLayout = appsLoadingLayout;
    this.appsSearchContainer = appsSearchContainer;
    this.appsSearchInput = appsSearchInput;
    this.appsToggleButton = appsToggleButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a container and stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because inflating with true would
    // return the parent instead of the layout root. The root is added by hand below, so bind still
    // receives the layout root. If attachToParent is true with a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that was not found.
    // The block returns only when all five lookups succeed, checked in field order.
    missingId: {
      id = R.id.apps_list;
      RecyclerView appsList = ViewBindings.findChildViewById(rootView, id);
      if (appsList == null) {
        break missingId;
      }

      id = R.id.apps_loading_layout;
      LinearLayout appsLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (appsLoadingLayout == null) {
        break missingId;
      }

      id = R.id.apps_search_container;
      CardView appsSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (appsSearchContainer == null) {
        break missingId;
      }

      id = R.id.apps_search_input;
      EditText appsSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (appsSearchInput == null) {
        break missingId;
      }

      id = R.id.apps_toggle_button;
      FloatingButton appsToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (appsToggleButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Any other root type throws
      // ClassCastException here.
      return new FragmentAppsBinding((RelativeLayout) rootView, appsList, appsLoadingLayout,
          appsSearchContainer, appsSearchInput, appsToggleButton);
    }
    // getResourceName turns the id into its full package:type/entry name. For example, if the
    // first lookup failed, the message ends in id/apps_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
