/*
 * Shows the intruder photos held by a TakePhotoViewModel, fetched lazily from the Koin root scope,
 * and lets the user delete them all. loadState asks the view model to load saved photos and
 * attaches an adapter over the shared photos list. observeData clears that list and subscribes, so
 * each emitted photo is put at the front. setupListeners then wires the buttons. Every change to
 * the list is followed by an adapter notification, because the adapter reads the same list. Back
 * and the alert settings button both reopen IntrusionAlertActivity and close this screen.
 */
package com.sollatro.applock.activity.intrusion.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.LiveData;

import com.sollatro.applock.R;

import databinding.ActivityIntruderImageBinding;
import app.databinding.DialogDeleteImageBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import intruder.DeleteImageDialog;
import intruder.PhotoAdapter;

import java.util.ArrayList;
import java.util.List;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import app.intrusion.model.PhotoImage;

import app.intrusion.photo.TakePhotoViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

public final class IntruderImageActivity extends BaseBindingActivity<ActivityIntruderImageBinding> {
   /**
    * The delete dialog currently built; its yes and no handlers dismiss it through this field, and
    * each showDeleteDialog call replaces it.
    */
   private DeleteImageDialog dialog;
   /**
    * Newest photo first; the adapter is given this same instance, so the list must be changed in
    * place and never reassigned.
    */
   private final List<PhotoImage> photos = new ArrayList();
   private PhotoAdapter adapterPhoto;
   /**
    * Resolved from the root scope on first access, then cached; the synchronized mode makes
    * concurrent first accesses share one result.
    */
   private final Lazy photoViewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new Function0() {
      @Override
      public Object invoke() {
         return ComponentCallbackExtKt.getKoin(IntruderImageActivity.this).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(TakePhotoViewModel.class), null, null);
      }
   });

   private final TakePhotoViewModel getPhotoViewModel() {
      return (TakePhotoViewModel)this.photoViewModel.getValue();
   }

   private static final void onAlertSettingsClick(IntruderImageActivity activity, View view) {
      Intent intent = new Intent(activity, IntrusionAlertActivity.class);
      // NEW_TASK with CLEAR_TOP brings the alert screen forward and clears activities above it if
      // it is already in the stack; finish then removes this screen.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      activity.startActivity(intent);
      activity.finish();
   }

   private static final void onDeleteAllClick(IntruderImageActivity activity, View view) {
      // With no photos, the dialog is not shown at all.
      if (!activity.photos.isEmpty()) {
         activity.showDeleteDialog(activity.getResources().getString(R.string.do_you_want_to_delete_all_the_photo));
      }

   }

   private final void showDeleteDialog(String message) {
      // Any failure while building or showing the dialog is printed and swallowed, leaving the
      // screen unchanged.
      try {
         DialogDeleteImageBinding binding = DialogDeleteImageBinding.inflate(LayoutInflater.from(this));
         this.dialog = new DeleteImageDialog(this, binding);
         DeleteImageDialog deleteDialog = this.dialog;
         if (deleteDialog != null) {
            deleteDialog.setCancelable(true);
         }

         deleteDialog = this.dialog;
         if (deleteDialog != null) {
            deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
         }

         // A null message keeps whatever text the dialog layout supplies.
         if (message != null) {
            deleteDialog = this.dialog;
            if (deleteDialog != null) {
               deleteDialog.getBinding().contentText.setText(message);
            }
         }

         deleteDialog = this.dialog;
         if (deleteDialog != null) {
            deleteDialog.setOnYesClickListener(new Function0<Unit>() {
               @Override
               public Unit invoke() {
                  this.deleteAll();
                  return Unit.INSTANCE;
               }

               // The shared list is cleared before the full adapter refresh, so the adapter
               // redraws from an empty list; the view model deletes the stored photos, with this
               // activity as context.
               public final void deleteAll() {
                  IntruderImageActivity.this.photos.clear();
                  IntruderImageActivity.this.getPhotoViewModel().deleteAllPhotos(IntruderImageActivity.this);
                  IntruderImageActivity.this.adapterPhoto.notifyDataSetChanged();
                  Dialog shown = IntruderImageActivity.this.dialog;
                  if (shown != null) {
                     shown.dismiss();
                  }

               }
            });
         }

         deleteDialog = this.dialog;
         if (deleteDialog != null) {
            deleteDialog.setOnNoClickListener(new Function0<Unit>() {
               @Override
               public Unit invoke() {
                  this.dismissDialog();
                  return Unit.INSTANCE;
               }

               public final void dismissDialog() {
                  Dialog shown = IntruderImageActivity.this.dialog;
                  if (shown != null) {
                     shown.dismiss();
                  }

               }
            });
         }

         deleteDialog = this.dialog;
         if (deleteDialog != null) {
            deleteDialog.setOnDismissListener((di) -> {
               onDialogDismiss(di);
            });
         }

         deleteDialog = this.dialog;
         if (deleteDialog != null) {
            deleteDialog.show();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   private static final void onDialogDismiss(DialogInterface di) {
   }

   @Override
   protected ActivityIntruderImageBinding createBinding() {
      return ActivityIntruderImageBinding.inflate(LayoutInflater.from(this));
   }

   @Override
   public void onBackPressed() {
      // super finishes this screen first; the intent then reopens the alert screen with the same
      // flags the settings button uses.
      super.onBackPressed();
      Intent intent = new Intent(this, IntrusionAlertActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      this.startActivity(intent);
      this.finish();
   }

   @Override
   protected void observeData() {
      try {
         // Emptied before subscribing because photos arrive one per emission, and starting empty
         // keeps earlier entries from being duplicated.
         this.photos.clear();
         LiveData photoData = this.getPhotoViewModel().getPhotos();
         final class PhotosChanged extends Lambda implements Function1 {
            PhotosChanged() {
               super(1);
            }

            public final void onPhotoChanged(PhotoImage it) {
               // A photo without a bitmap is not added, but the visibility update below still
               // runs.
               if (it.getBitmap() != null) {
                  // Inserting at index 0 puts the latest emission on top, and
                  // notifyItemInserted(0) must name that same position.
                  IntruderImageActivity.this.photos.add(0, it);
                  IntruderImageActivity.this.adapterPhoto.notifyItemInserted(0);
               }

               // Show the list and the delete button when there are photos, otherwise the empty view
               if (!IntruderImageActivity.this.photos.isEmpty()) {
                  IntruderImageActivity.this.getBinding().photoList.setVisibility(View.VISIBLE);
                  IntruderImageActivity.this.getBinding().emptyView.setVisibility(View.GONE);
                  IntruderImageActivity.this.getBinding().deleteAllButton.setVisibility(View.VISIBLE);
               } else {
                  IntruderImageActivity.this.getBinding().photoList.setVisibility(View.GONE);
                  IntruderImageActivity.this.getBinding().emptyView.setVisibility(View.VISIBLE);
                  IntruderImageActivity.this.getBinding().deleteAllButton.setVisibility(View.GONE);
               }

            }

            @Override
            public Object invoke(Object photo) {
               this.onPhotoChanged((PhotoImage)photo);
               return Unit.INSTANCE;
            }
         }

         // Wrapped in FunctionObserver so the observer's identity is the function; observing with
         // this activity stops delivery once it is destroyed.
         photoData.observe(this, new FunctionObserver(new PhotosChanged()));
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   protected void setupListeners() {
      this.getBinding().alertSettingsButton.setOnClickListener((view) -> {
         onAlertSettingsClick(this, view);
      });
      this.getBinding().deleteAllButton.setOnClickListener((view) -> {
         onDeleteAllClick(this, view);
      });
   }

   @Override
   protected void loadState() {
      try {
         this.getPhotoViewModel().loadSavedPhotos(this);
         // Set here, before observeData runs, because the photo observer and the delete handler
         // both call notify methods on it.
         this.adapterPhoto = new PhotoAdapter(this, this.photos);
         this.getBinding().photoList.setAdapter(this.adapterPhoto);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
