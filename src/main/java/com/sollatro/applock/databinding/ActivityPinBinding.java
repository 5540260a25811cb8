/*
 * View binding for activity_pin. bind finds seven required views by id: two EditText inputs, the
 * FloatingButton, the app, previous-title and title texts, and the route image. It wraps them with
 * the RelativeLayout root, or throws a NullPointerException naming the first missing id. The
 * inflate overloads always inflate detached and then bind, so every entry point checks the same
 * views.
 */
package com.sollatro.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollatro.applock.R;
import com.sollatro.applock.widget.FloatingButton;

public final class ActivityPinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appIndicator;

  /**
   * pin_input_1 and pin_input_2 are separate required EditTexts; the layout must contain both for
   * bind to succeed.
   */
  @NonNull
  public final EditText pinInput1;

  @NonNull
  public final EditText pinInput2;

  /**
   * Uses the app's FloatingButton class, so the layout element must be that class or a subclass.
   */
  @NonNull
  public final FloatingButton pinOkButton;

  @NonNull
  public final TextView previousTitleIndicator;

  @NonNull
  public final ImageView routeIndicator;

  @NonNull
  public final TextView titleIndicator;

  private ActivityPinBinding(@NonNull RelativeLayout rootView, @NonNull TextView appIndicator,
      @NonNull EditText pinInput1, @NonNull EditText pinInput2, @NonNull FloatingButton pinOkButton,
      @NonNull TextView previousTitleIndicator, @NonNull ImageView routeIndicator,
      @NonNull TextView titleIndicator) {
    this.rootView = rootView;
    this.appIndicator = appIndicator;
    this.pinInput1 = pinInput1;
    this.pinInput2 = pinInput2;
    this.pinOkButton = pinOkButton;
    this.previousTitleIndicator = previousTitleIndicator;
    this.routeIndicator = routeIndicator;
    this.titleIndicator = titleIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns a detached root that the caller attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and attaches explicitly below; a true attachToParent with a null
    // parent cannot succeed.
    View root = inflater.inflate(R.layout.activity_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was not
    // found. Lookups stop at the first miss.
    missingId: {
      id = R.id.app_indicator;
      // findChildViewById searches the root's descendants, not the root itself. The assignment
      // casts to the declared type, so a mismatched class throws ClassCastException.
      TextView appIndicator = ViewBindings.findChildViewById(rootView, id);
      if (appIndicator == null) {
        break missingId;
      }

      id = R.id.pin_input_1;
      EditText pinInput1 = ViewBindings.findChildViewById(rootView, id);
      if (pinInput1 == null) {
        break missingId;
      }

      // Example trace: if pin_input_2 is absent, app_indicator and pin_input_1 are found first,
      // then the block exits and the message names pin_input_2.
      id = R.id.pin_input_2;
      EditText pinInput2 = ViewBindings.findChildViewById(rootView, id);
      if (pinInput2 == null) {
        break missingId;
      }

      id = R.id.pin_ok_button;
      FloatingButton pinOkButton = ViewBindings.findChildViewById(rootView, id);
      if (pinOkButton == null) {
        break missingId;
      }

      id = R.id.previous_title_indicator;
      TextView previousTitleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (previousTitleIndicator == null) {
        break missingId;
      }

      id = R.id.route_indicator;
      ImageView routeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (routeIndicator == null) {
        break missingId;
      }

      // The final lookup; passing it leads to the return with all seven views.
      id = R.id.title_indicator;
      TextView titleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (titleIndicator == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout root element in activity_pin.
      return new ActivityPinBinding((RelativeLayout) rootView, appIndicator, pinInput1, pinInput2,
          pinOkButton, previousTitleIndicator, routeIndicator, titleIndicator);
    }
    // getResourceName gives the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
