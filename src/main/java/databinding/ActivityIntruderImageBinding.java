package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollatro.applock.R;

/**
 * Holds the views of R.layout.activity_intruder_image for IntruderImageActivity. Every field is
 * non-null once bind returns.
 */
public final class ActivityIntruderImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button alertSettingsButton;

  @NonNull
  public final Button deleteAllButton;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView photoList;

  private ActivityIntruderImageBinding(@NonNull LinearLayout rootView,
      @NonNull Button alertSettingsButton, @NonNull Button deleteAllButton,
      @NonNull TextView emptyView, @NonNull RecyclerView photoList) {
    this.rootView = rootView;
    this.alertSettingsButton = alertSettingsButton;
    this.deleteAllButton = deleteAllButton;
    this.emptyView = emptyView;
    this.photoList = photoList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntruderImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntruderImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_intruder_image, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntruderImageBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. The labeled block exits to the throw with it still set.
    int id;
    missingId: {
      id = R.id.alert_settings_button;
      Button alertSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (alertSettingsButton == null) {
        break missingId;
      }

      id = R.id.delete_all_button;
      Button deleteAllButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAllButton == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.photo_list;
      RecyclerView photoList = ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityIntruderImageBinding((LinearLayout) rootView, alertSettingsButton,
          deleteAllButton, emptyView, photoList);
    }
    // Reached only by a break; the exception names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
