package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollatro.applock.R;

/**
 * Holds the views of R.layout.activity_intrusion_alert for IntrusionAlertActivity. Every field is
 * non-null once bind returns.
 */
public final class ActivityIntrusionAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attemptsText;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button decreaseButton;

  @NonNull
  public final Button increaseButton;

  @NonNull
  public final Button intruderPhotosButton;

  @NonNull
  public final SwitchCompat intrusionSwitch;

  @NonNull
  public final TextView offLabel;

  @NonNull
  public final TextView onLabel;

  private ActivityIntrusionAlertBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attemptsText, @NonNull ImageView backButton, @NonNull Button decreaseButton,
      @NonNull Button increaseButton, @NonNull Button intruderPhotosButton,
      @NonNull SwitchCompat intrusionSwitch, @NonNull TextView offLabel,
      @NonNull TextView onLabel) {
    this.rootView = rootView;
    this.attemptsText = attemptsText;
    this.backButton = backButton;
    this.decreaseButton = decreaseButton;
    this.increaseButton = increaseButton;
    this.intruderPhotosButton = intruderPhotosButton;
    this.intrusionSwitch = intrusionSwitch;
    this.offLabel = offLabel;
    this.onLabel = onLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntrusionAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntrusionAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_intrusion_alert, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntrusionAlertBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. The labeled block exits to the throw with it still set.
    int id;
    missingId: {
      id = R.id.attempts_text;
      TextView attemptsText = ViewBindings.findChildViewById(rootView, id);
      if (attemptsText == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.decrease_button;
      Button decreaseButton = ViewBindings.findChildViewById(rootView, id);
      if (decreaseButton == null) {
        break missingId;
      }

      id = R.id.increase_button;
      Button increaseButton = ViewBindings.findChildViewById(rootView, id);
      if (increaseButton == null) {
        break missingId;
      }

      id = R.id.intruder_photos_button;
      Button intruderPhotosButton = ViewBindings.findChildViewById(rootView, id);
      if (intruderPhotosButton == null) {
        break missingId;
      }

      id = R.id.intrusion_switch;
      SwitchCompat intrusionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (intrusionSwitch == null) {
        break missingId;
      }

      id = R.id.off_label;
      TextView offLabel = ViewBindings.findChildViewById(rootView, id);
      if (offLabel == null) {
        break missingId;
      }

      id = R.id.on_label;
      TextView onLabel = ViewBindings.findChildViewById(rootView, id);
      if (onLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityIntrusionAlertBinding((LinearLayout) rootView, attemptsText, backButton,
          decreaseButton, increaseButton, intruderPhotosButton, intrusionSwitch, offLabel, onLabel);
    }
    // Reached only by a break; the exception names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
