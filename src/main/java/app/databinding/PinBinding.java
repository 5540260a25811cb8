/*
 * Binds the PIN screen layout. Either inflate() overload inflates it, and bind() looks up seven
 * required children by id, then wraps them and the RelativeLayout root in a new PinBinding. The
 * two EditText fields, the OK button and the text and image indicators are then reached directly
 * through the public fields. bind() throws a NullPointerException naming the first id not found
 * instead of returning a partly filled binding.
 */
package app.databinding;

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

public final class PinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appIndicator;

  @NonNull
  public final EditText pinInput1;

  @NonNull
  public final EditText pinInput2;

  @NonNull
  public final FloatingButton pinOkButton;

  @NonNull
  public final TextView previousTitleIndicator;

  @NonNull
  public final ImageView routeIndicator;

  @NonNull
  public final TextView titleIndicator;

  private PinBinding(@NonNull RelativeLayout rootView, @NonNull TextView appIndicator,
      @NonNull EditText pinInput1, @NonNull EditText pinInput2,
      @NonNull FloatingButton pinOkButton, @NonNull TextView previousTitleIndicator,
      @NonNull ImageView routeIndicator, @NonNull TextView titleIndicator) {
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
  public static PinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is never attached, so the
    // caller must place getRoot() into a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied by addView after inflation, so bind() always receives the layout
    // root; passing true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.activity_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before the lookup, so a break leaves id on the failing view. For
    // example, if pin_input_2 is absent, app_indicator and pin_input_1 are found and the error
    // names pin_input_2.
    missingId: {
      id = R.id.app_indicator;
      TextView appIndicator = ViewBindings.findChildViewById(rootView, id);
      if (appIndicator == null) {
        break missingId;
      }

      id = R.id.pin_input_1;
      EditText pinInput1 = ViewBindings.findChildViewById(rootView, id);
      if (pinInput1 == null) {
        break missingId;
      }

      id = R.id.pin_input_2;
      EditText pinInput2 = ViewBindings.findChildViewById(rootView, id);
      if (pinInput2 == null) {
        break missingId;
      }

      id = R.id.pin_ok_button;
      // findChildViewById is generic, so if a view with this id is not a FloatingButton, this
      // assignment throws a ClassCastException rather than the missing-view error.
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

      id = R.id.title_indicator;
      TextView titleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (titleIndicator == null) {
        break missingId;
      }

      return new PinBinding((RelativeLayout) rootView, appIndicator, pinInput1, pinInput2,
          pinOkButton, previousTitleIndicator, routeIndicator, titleIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
