/*
 * View binding for the app_toolbar layout, whose root is an androidx Toolbar. bind finds the
 * activity name text and the finish image by id and returns them as a binding, or throws a
 * NullPointerException naming the first missing id. Other bindings, such as ActivityFaqBinding,
 * call bind on an included toolbar view. Those calls therefore also check these two children.
 */
package com.sollatro.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollatro.applock.R;

public final class AppToolbarBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to Toolbar, so the included view must be
   * one.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView activityName;

  @NonNull
  public final ImageView finishActivity;

  private AppToolbarBinding(@NonNull Toolbar rootView, @NonNull TextView activityName,
      @NonNull ImageView finishActivity) {
    this.rootView = rootView;
    this.activityName = activityName;
    this.finishActivity = finishActivity;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static AppToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns a detached toolbar root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and attaches explicitly afterwards; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.app_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in order. If activity_name is missing, the message names it even when
    // finish_activity is missing too.
    missingId: {
      id = R.id.activity_name;
      // findChildViewById searches below the root only. The cast to the declared type happens at
      // assignment.
      TextView activityName = ViewBindings.findChildViewById(rootView, id);
      if (activityName == null) {
        break missingId;
      }

      id = R.id.finish_activity;
      ImageView finishActivity = ViewBindings.findChildViewById(rootView, id);
      if (finishActivity == null) {
        break missingId;
      }

      // When ActivityFaqBinding calls this, rootView is its included toolbar view, and a root that
      // is not a Toolbar throws ClassCastException here.
      return new AppToolbarBinding((Toolbar) rootView, activityName, finishActivity);
    }
    // Turns the id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
