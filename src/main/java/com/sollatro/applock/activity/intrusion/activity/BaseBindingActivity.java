/*
 * Base for screens that use view binding. onCreate builds the binding through the subclass and
 * sets its root as the content view. It then calls loadState, observeData and setupListeners in
 * that order, so every hook can reach the views and listeners are attached after state is loaded.
 * Permission requests go through PermissionHelper with one pending callback, answered at once if
 * the permissions are already held, or later from the system result.
 */
package com.sollatro.applock.activity.intrusion.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.functions.Function1;

import result.ActivityResultHelper;

import kotlin.Unit;

import app.intrusion.saver.PermissionHelper;

public abstract class BaseBindingActivity<B extends androidx.viewbinding.ViewBinding> extends AppCompatActivity {
   protected B binding;
   /**
    * Only the latest request's callback is kept; a new request replaces any earlier one still
    * waiting.
    */
   private Function1<? super Boolean, Unit> permissionCallback;
   private final ActivityResultHelper<Intent, androidx.activity.result.ActivityResult> activityResultLauncher = ActivityResultHelper.registerActivityForResult(this);

   protected abstract B createBinding();

   protected abstract void observeData();

   protected abstract void setupListeners();

   protected abstract void loadState();

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      // The superclass receives null rather than the saved bundle, so it restores no saved view or
      // fragment state.
      super.onCreate(null);
      this.setBinding(this.createBinding());
      // Must follow createBinding, since setContentView needs the inflated root.
      this.setContentView(this.getBinding().getRoot());
      this.loadState();
      this.observeData();
      this.setupListeners();
   }

   protected final B getBinding() {
      return this.binding;
   }

   protected final void setBinding(B binding) {
      this.binding = binding;
   }

   public void requestPermission(Function1<? super Boolean, Unit> complete, String... permissions) {
      this.permissionCallback = complete;
      // When everything is already granted, the callback fires synchronously with true and no
      // system dialog appears.
      if (!PermissionHelper.hasPermissions(this, permissions)) {
         PermissionHelper.requestPermissions(this, permissions);
      } else {
         complete.invoke(Boolean.TRUE);
      }

   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      // Only results for request code 111 are handled; any other code leaves the stored callback
      // unanswered.
      if (requestCode == 111) {
         // The outcome is decided by re-checking the current grants, not by reading grantResults;
         // with no stored callback nothing happens.
         if (PermissionHelper.hasPermissions(this, permissions)) {
            Function1<? super Boolean, Unit> callback = this.permissionCallback;
            if (callback == null) {
               return;
            }

            callback.invoke(Boolean.TRUE);
         } else {
            Function1<? super Boolean, Unit> callback = this.permissionCallback;
            if (callback == null) {
               return;
            }

            callback.invoke(Boolean.FALSE);
         }
      }

   }
}
