package com.sollatro.applock.activity.intrusion.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import databinding.ActivityIntrusionAlertBinding;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import app.intrusion.saver.PreferenceHelper;

/**
 * Settings screen for taking a photo after failed unlock attempts.
 */
public final class IntrusionAlertActivity extends BaseBindingActivity<ActivityIntrusionAlertBinding> {
   public static final void setIntrusionState(IntrusionAlertActivity activity, boolean isOn) {
      activity.updateTypefaces(isOn);
   }

   private final void updateTypefaces(boolean isOn) {
      try {
         // Typeface style 0 is normal, 1 is bold
         if (isOn) {
            this.getBinding().offLabel.setTypeface(null, 0);
            this.getBinding().onLabel.setTypeface(null, 1);
         } else {
            this.getBinding().offLabel.setTypeface(null, 1);
            this.getBinding().onLabel.setTypeface(null, 0);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Turning off needs no permission; turning on is stored only once the camera permission is
    * granted.
    */
   private static final void onIntrusionToggled(IntrusionAlertActivity this$0, CompoundButton x, boolean isOn) {
      if (!isOn) {
         PreferenceHelper.putBoolean("ON_INTRUSION", false);
         this$0.updateTypefaces(false);
      } else {
         this$0.requestPermission(new Function1<Boolean, Unit>() {
            public final void onInvoke(boolean granted) {
               if (granted) {
                  PreferenceHelper.putBoolean("ON_INTRUSION", isOn);
                  IntrusionAlertActivity.setIntrusionState(this$0, isOn);
               } else {
                  PreferenceHelper.putBoolean("ON_INTRUSION", false);
                  // Unchecking fires the change listener again with false, which stores false and
                  // resets the typefaces a second time.
                  this$0.getBinding().intrusionSwitch.setChecked(false);
                  IntrusionAlertActivity.setIntrusionState(this$0, this$0.getBinding().intrusionSwitch.isChecked());
               }

            }

            @Override
            public Unit invoke(Boolean p1) {
               this.onInvoke(p1.booleanValue());
               return Unit.INSTANCE;
            }
         }, "android.permission.CAMERA");
      }

   }

   private static final void onBackClick(IntrusionAlertActivity this$0, View x) {
      this$0.onBackPressed();
   }

   private static final void onIntruderPhotosClick(IntrusionAlertActivity this$0, View x) {
      Intent intent = new Intent(this$0, IntruderImageActivity.class);
      // FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_CLEAR_TOP
      intent.addFlags(268435456);
      intent.addFlags(67108864);
      this$0.startActivity(intent);
   }

   private static final void onDecreaseAttemptsClick(IntrusionAlertActivity this$0, View x) {
      // Never goes below 1: from the default 3, presses give 2, then 1, then nothing.
      if (PreferenceHelper.getInt("TIME_TAKE_PHOTO", 3) > 1) {
         int timeCallPhone = PreferenceHelper.getInt("TIME_TAKE_PHOTO", 3) - 1;
         PreferenceHelper.putInt("TIME_TAKE_PHOTO", timeCallPhone);
         this$0.getBinding().attemptsText.setText(String.valueOf(timeCallPhone));
      }

   }

   private static final void onIncreaseAttemptsClick(IntrusionAlertActivity this$0, View x) {
      // No upper bound is applied.
      int timeCallPhone = PreferenceHelper.getInt("TIME_TAKE_PHOTO", 3) + 1;
      PreferenceHelper.putInt("TIME_TAKE_PHOTO", timeCallPhone);
      this$0.getBinding().attemptsText.setText(String.valueOf(PreferenceHelper.getInt("TIME_TAKE_PHOTO", 3)));
      this$0.getBinding().attemptsText.setText(String.valueOf(timeCallPhone));
   }

   @Override
   protected ActivityIntrusionAlertBinding createBinding() {
      ActivityIntrusionAlertBinding inflated = ActivityIntrusionAlertBinding.inflate(LayoutInflater.from(this));
      return inflated;
   }

   @Override
   protected void observeData() {
   }

   /**
    * Listeners are attached after loadState has set the switch, so restoring the stored state does
    * not start a permission request.
    */
   @Override
   protected void setupListeners() {
      try {
         IntrusionAlertActivity activity = this;
         this.getBinding().intrusionSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onIntrusionToggled(activity, buttonView, isChecked);
         });
         this.getBinding().backButton.setOnClickListener((view) -> {
            onBackClick(activity, view);
         });
         this.getBinding().intruderPhotosButton.setOnClickListener((view) -> {
            onIntruderPhotosClick(activity, view);
         });
         this.getBinding().decreaseButton.setOnClickListener((view) -> {
            onDecreaseAttemptsClick(activity, view);
         });
         this.getBinding().increaseButton.setOnClickListener((view) -> {
            onIncreaseAttemptsClick(activity, view);
         });
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   protected void loadState() {
      try {
         // The switch is only on when the setting is stored and the camera permission is granted
         this.getBinding().intrusionSwitch.setChecked(PreferenceHelper.getBoolean("ON_INTRUSION", false) && this.checkSelfPermission("android.permission.CAMERA") == 0);
         this.updateTypefaces(this.getBinding().intrusionSwitch.isChecked());
         this.getBinding().attemptsText.setText(String.valueOf(PreferenceHelper.getInt("TIME_TAKE_PHOTO", 3)));
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
