/*
 * Binds the backup screen layout to typed fields so callers reach its views without looking up ids
 * themselves. A caller either inflates the layout through one of the inflate methods or hands an
 * already inflated root to bind, and both paths end in bind. bind looks up each required child in
 * a fixed order and builds the binding only when all nine are found; otherwise it throws and names
 * the first id that was missing. The views are resolved once, and every later use of the binding
 * reads the stored references.
 */
package com.sollatro.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollatro.applock.R;
import com.sollatro.applock.widget.CheckButton;
import com.sollatro.applock.widget.FloatingButton;

public final class ZActivityBackupBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;
   @NonNull
   public final TextView appIndicator;
   @NonNull
   public final EditText backupLabelInput;
   @NonNull
   public final LinearLayout backupLoadingLayout;
   @NonNull
   public final FloatingButton backupOkButton;
   @NonNull
   public final CheckButton backupRangeApps;
   @NonNull
   public final CheckButton backupRangeSettings;
   @NonNull
   public final TextView previousTitleIndicator;
   @NonNull
   public final ImageView routeIndicator;
   @NonNull
   public final TextView titleIndicator;

   /**
    * Private, so instances come only from bind, which checks beforehand that every argument is
    * non-null.
    */
   private ZActivityBackupBinding(@NonNull RelativeLayout rootView, @NonNull TextView appIndicator, @NonNull EditText backupLabelInput, @NonNull LinearLayout backupLoadingLayout, @NonNull FloatingButton backupOkButton, @NonNull CheckButton backupRangeApps, @NonNull CheckButton backupRangeSettings, @NonNull TextView previousTitleIndicator, @NonNull ImageView routeIndicator, @NonNull TextView titleIndicator) {
      this.rootView = rootView;
      this.appIndicator = appIndicator;
      this.backupLabelInput = backupLabelInput;
      this.backupLoadingLayout = backupLoadingLayout;
      this.backupOkButton = backupOkButton;
      this.backupRangeApps = backupRangeApps;
      this.backupRangeSettings = backupRangeSettings;
      this.previousTitleIndicator = previousTitleIndicator;
      this.routeIndicator = routeIndicator;
      this.titleIndicator = titleIndicator;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ZActivityBackupBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent, the inflated root gets no layout params from a container, so its own
      // layout size attributes are not applied until it is added somewhere.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ZActivityBackupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates with attachToParent set to false but still passes parent, so layout params come
      // from the parent while attaching stays under the explicit check below.
      View root = inflater.inflate(R.layout.z_activity_backup, parent, false);
      if (attachToParent) {
         // A caller that passes true with a null parent gets a NullPointerException here, so
         // attaching needs a real parent.
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ZActivityBackupBinding bind(@NonNull View rootView) {
      // id always holds the resource of the lookup in progress, so when a lookup returns null the
      // error below can name that exact view.
      int id = R.id.app_indicator;
      // A view that exists under this id but has another type fails the cast with a
      // ClassCastException rather than the missing-view error.
      TextView appIndicator = (TextView)ViewBindings.findChildViewById(rootView, R.id.app_indicator);
      if (appIndicator != null) {
         id = R.id.backup_label_input;
         EditText backupLabelInput = (EditText)ViewBindings.findChildViewById(rootView, R.id.backup_label_input);
         if (backupLabelInput != null) {
            id = R.id.backup_loading_layout;
            LinearLayout backupLoadingLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.backup_loading_layout);
            if (backupLoadingLayout != null) {
               id = R.id.backup_ok_button;
               FloatingButton backupOkButton = (FloatingButton)ViewBindings.findChildViewById(rootView, R.id.backup_ok_button);
               if (backupOkButton != null) {
                  id = R.id.backup_range_apps;
                  CheckButton backupRangeApps = (CheckButton)ViewBindings.findChildViewById(rootView, R.id.backup_range_apps);
                  if (backupRangeApps != null) {
                     id = R.id.backup_range_settings;
                     CheckButton backupRangeSettings = (CheckButton)ViewBindings.findChildViewById(rootView, R.id.backup_range_settings);
                     if (backupRangeSettings != null) {
                        id = R.id.previous_title_indicator;
                        TextView previousTitleIndicator = (TextView)ViewBindings.findChildViewById(rootView, R.id.previous_title_indicator);
                        if (previousTitleIndicator != null) {
                           id = R.id.route_indicator;
                           ImageView routeIndicator = (ImageView)ViewBindings.findChildViewById(rootView, R.id.route_indicator);
                           if (routeIndicator != null) {
                              id = R.id.title_indicator;
                              TextView titleIndicator = (TextView)ViewBindings.findChildViewById(rootView, R.id.title_indicator);
                              if (titleIndicator != null) {
                                 // The root is cast to RelativeLayout, so the layout's top-level
                                 // element must be one or this cast throws.
                                 return new ZActivityBackupBinding((RelativeLayout)rootView, appIndicator, backupLabelInput, backupLoadingLayout, backupOkButton, backupRangeApps, backupRangeSettings, previousTitleIndicator, routeIndicator, titleIndicator);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Turns the id of the first failed lookup into its resource name; if the OK button is
      // absent, for example, id was last set to R.id.backup_ok_button and that name goes into the
      // message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
