/*
 * Hosts the theme background picker. It inflates a data-bound layout and places the background
 * list fragment in its container. It titles the toolbar and closes when the toolbar's finish
 * control is tapped.
 */
package com.sollatro.applock.activity.background;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.sollatro.applock.R;

import com.sollatro.applock.databinding.ActivityBackgroundsBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;

import ui.BaseViewModelActivity;

public final class BackgroundsActivity extends BaseViewModelActivity<BackgroundsActivityViewModel> {
   /**
    * Holder with no members of its own; the marker constructor only delegates to the private one.
    */
   public static final BackgroundsActivity.Companion Companion = new BackgroundsActivity.Companion(null);
   private ActivityBackgroundsBinding binding;

   private static final void onBackClick(BackgroundsActivity activity, View view) {
      activity.finish();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.binding = DataBindingUtil.setContentView(this, R.layout.activity_backgrounds);
      // After recreation the fragment manager restores the fragment by itself, so adding it again
      // would stack a second copy in the container.
      if (savedInstanceState == null) {
         // Put the backgrounds list into its container on first creation only
         this.getSupportFragmentManager().beginTransaction().add(R.id.containerBackgrounds, BackgroundsFragment.Companion.create()).commit();
      }

      this.binding.toolbar.activityName.setText(this.getApplicationContext().getString(R.string.name_theme));
      // The finish control ends the activity directly, with no extra cleanup or result.
      this.binding.toolbar.finishActivity.setOnClickListener((view) -> {
         onBackClick(this, view);
      });
   }

   @Override
   public Class<BackgroundsActivityViewModel> getViewModelClass() {
      return BackgroundsActivityViewModel.class;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
