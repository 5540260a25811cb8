/*
 * Binds the restore screen layout to typed fields for its title bar views and loading panel. Both
 * inflate overloads end in bind, which checks five required children in turn and stores them only
 * if all are present. A missing child stops the chain at that point and raises an exception naming
 * its resource id.
 */
package com.sollatro.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollatro.applock.R;

public final class ZActivityRestoreBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;
   @NonNull
   public final TextView appIndicator;
   @NonNull
   public final TextView previousTitleIndicator;
   @NonNull
   public final LinearLayout restoreLoadingLayout;
   @NonNull
   public final ImageView routeIndicator;
   @NonNull
   public final TextView titleIndicator;

   private ZActivityRestoreBinding(@NonNull RelativeLayout rootView, @NonNull TextView appIndicator, @NonNull TextView previousTitleIndicator, @NonNull LinearLayout restoreLoadingLayout, @NonNull ImageView routeIndicator, @NonNull TextView titleIndicator) {
      this.rootView = rootView;
      this.appIndicator = appIndicator;
      this.previousTitleIndicator = previousTitleIndicator;
      this.restoreLoadingLayout = restoreLoadingLayout;
      this.routeIndicator = routeIndicator;
      this.titleIndicator = titleIndicator;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ZActivityRestoreBinding inflate(@NonNull LayoutInflater inflater) {
      // Shortcut with no parent and no attaching, so no parent layout params are applied to the
      // root.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ZActivityRestoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passes parent only for its layout params, and attaching happens below when the caller asks
      // for it.
      View root = inflater.inflate(R.layout.z_activity_restore, parent, false);
      if (attachToParent) {
         // parent must be non-null whenever attachToParent is true.
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ZActivityRestoreBinding bind(@NonNull View rootView) {
      // The nested checks set id before each lookup, so on failure id names the view that came
      // back null.
      int id = R.id.app_indicator;
      TextView appIndicator = (TextView)ViewBindings.findChildViewById(rootView, R.id.app_indicator);
      if (appIndicator != null) {
         id = R.id.previous_title_indicator;
         TextView previousTitleIndicator = (TextView)ViewBindings.findChildViewById(rootView, R.id.previous_title_indicator);
         if (previousTitleIndicator != null) {
            id = R.id.restore_loading_layout;
            LinearLayout restoreLoadingLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.restore_loading_layout);
            if (restoreLoadingLayout != null) {
               id = R.id.route_indicator;
               ImageView routeIndicator = (ImageView)ViewBindings.findChildViewById(rootView, R.id.route_indicator);
               if (routeIndicator != null) {
                  id = R.id.title_indicator;
                  TextView titleIndicator = (TextView)ViewBindings.findChildViewById(rootView, R.id.title_indicator);
                  if (titleIndicator != null) {
                     // Requires the layout root to be a RelativeLayout, and the stored child
                     // references are exactly the views found above.
                     return new ZActivityRestoreBinding((RelativeLayout)rootView, appIndicator, previousTitleIndicator, restoreLoadingLayout, routeIndicator, titleIndicator);
                  }
               }
            }
         }
      }

      // If the loading panel is missing, for example, id is R.id.restore_loading_layout and its
      // full resource name appears in the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
