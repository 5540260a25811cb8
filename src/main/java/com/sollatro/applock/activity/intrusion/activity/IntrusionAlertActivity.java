/*
 * Settings screen for intrusion alerts. A switch turns the feature on only once camera permission
 * is granted, and a counter edits the stored TIME_TAKE_PHOTO value. A button opens the intruder
 * photos. Values are kept through PreferenceHelper under ON_INTRUSION and TIME_TAKE_PHOTO, with
 * defaults false and 3. loadState sets the switch and counter before setupListeners attaches
 * handlers, so the initial setChecked does not reach the toggle handler. A bold on or off label
 * marks the current state.
 */
package com.sollatro.applock.activity.intrusion.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import databinding.ActivityIntrusionAlertBinding;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import app.intrusion.saver.PreferenceHelper;

public final class IntrusionAlertActivity extends BaseBindingActivity<ActivityIntrusionAlertBinding> {
   /**
    * Used from the permission callback to restyle the labels; it changes only typefaces, not the
    * stored flag.
    */
   public static final void setIntrusionState(IntrusionAlertActivity activity, boolean isOn) {
      activity.updateTypefaces(isOn);
   }

   private final void updateTypefaces(boolean isOn) {
      try {
         if (isOn) {
            this.getBinding().offLabel.setTypeface(null, Typeface.NORMAL);
            this.getBinding().onLabel.setTypeface(null, Typeface.BOLD);
         } else {
            this.getBinding().offLabel.setTypeface(null, Typeface.BOLD);
            this.getBinding().onLabel.setTypeface(null, Typeface.NORMAL);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Turning off saves false at once; turning on waits for the camera permission and saves true
    * only if it is granted.
    */
   private static final void onIntrusionToggled(IntrusionAlertActivity activity, CompoundButton button, boolean isOn) {
      if (!isOn) {
         PreferenceHelper.putBoolean("ON_INTRUSION", false);
         activity.updateTypefaces(false);
      } else {
         activity.requestPermission(new Function1<Boolean, Unit>() {
            public final void onInvoke(boolean granted) {
               if (granted) {
                  PreferenceHelper.putBoolean("ON_INTRUSION", isOn);
                  IntrusionAlertActivity.setIntrusionState(activity, isOn);
               } else {
                  PreferenceHelper.putBoolean("ON_INTRUSION", false);
                  // Unchecking re-enters onIntrusionToggled with false, which saves false and
                  // restyles again; the next call restyles to match the now unchecked switch.
                  activity.getBinding().intrusionSwitch.setChecked(false);
                  IntrusionAlertActivity.setIntrusionState(activity, activity.getBinding().intrusionSwitch.isChecked());
               }

            }

            @Override
            public Unit invoke(Boolean granted) {
               this.onInvoke(granted.booleanValue());
               return Unit.INSTANCE;
            }
         }, "android.permission.CAMERA");
      }

   }

   private static final void onBackClick(IntrusionAlertActivity activity, View view) {
      activity.onBackPressed();
   }

   private static final void onIntruderPhotosClick(IntrusionAlertActivity activity, View view) {
      Intent intent = new Intent(activity, IntruderImageActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      activity.startActivity(intent);
   }

   private static final void onDecreaseAttemptsClick(IntrusionAlertActivity activity, View view) {
      // Decreases only while the stored count is above 1, so 1 is the floor: from the default 3,
      // two taps give 1 and a third does nothing.
      if (PreferenceHelper.getInt("TIME_TAKE_PHOTO", 3) > 1) {
         int attempts = PreferenceHelper.getInt("TIME_TAKE_PHOTO", 3) - 1;
         PreferenceHelper.putInt("TIME_TAKE_PHOTO", attempts);
         activity.getBinding().attemptsText.setText(String.valueOf(attempts));
      }

   }

   private static final void onIncreaseAttemptsClick(IntrusionAlertActivity activity, View view) {
      // No upper bound is applied; from the default 3, one tap stores and shows 4.
      int attempts = PreferenceHelper.getInt("TIME_TAKE_PHOTO", 3) + 1;
      PreferenceHelper.putInt("TIME_TAKE_PHOTO", attempts);
      activity.getBinding().attemptsText.setText(String.valueOf(PreferenceHelper.getInt("TIME_TAKE_PHOTO", 3)));
      activity.getBinding().attemptsText.setText(String.valueOf(attempts));
   }

   @Override
   protected ActivityIntrusionAlertBinding createBinding() {
      return ActivityIntrusionAlertBinding.inflate(LayoutInflater.from(this));
   }

   @Override
   protected void observeData() {
   }

   @Override
   protected void setupListeners() {
      // An exception while wiring is printed, and the listeners attached before it stay in place.
      try {
         this.getBinding().intrusionSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onIntrusionToggled(this, buttonView, isChecked);
         });
         this.getBinding().backButton.setOnClickListener((view) -> {
            onBackClick(this, view);
         });
         this.getBinding().intruderPhotosButton.setOnClickListener((view) -> {
            onIntruderPhotosClick(this, view);
         });
         this.getBinding().decreaseButton.setOnClickListener((view) -> {
            onDecreaseAttemptsClick(this, view);
         });
         this.getBinding().increaseButton.setOnClickListener((view) -> {
            onIncreaseAttemptsClick(this, view);
         });
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   protected void loadState() {
      try {
         // The switch is only on when the setting is stored and the camera permission is granted
         this.getBinding().intrusionSwitch.setChecked(PreferenceHelper.getBoolean("ON_INTRUSION", false) && this.checkSelfPermission("android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED);
         this.updateTypefaces(this.getBinding().intrusionSwitch.isChecked());
         // An unset count shows the default 3.
         this.getBinding().attemptsText.setText(String.valueOf(PreferenceHelper.getInt("TIME_TAKE_PHOTO", 3)));
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
