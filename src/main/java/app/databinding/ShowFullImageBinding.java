/*
 * Abstract binding base for the full-image screen. Its fields hold the included toolbar's binding,
 * the bottom bar, the card, the image, and the delete and share buttons. The static inflate()
 * methods have ViewDataBinding.inflateInternal inflate the layout with no parent, using the
 * default component when none is given, and return the concrete binding it creates.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.sollatro.applock.R;

public abstract class ShowFullImageBinding extends ViewDataBinding {
  /**
   * A nested binding for the included toolbar rather than a plain view; the subclass builds it
   * with ToolbarBinding.bind().
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final LinearLayout bottombar;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final ImageView intruderImage;

  @NonNull
  public final Button shareButton;

  protected ShowFullImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding toolbar, LinearLayout bottombar, CardView cardView, Button deleteButton,
      ImageView intruderImage, Button shareButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.bottombar = bottombar;
    this.cardView = cardView;
    this.deleteButton = deleteButton;
    this.intruderImage = intruderImage;
    this.shareButton = shareButton;
  }

  @NonNull
  public static ShowFullImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShowFullImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_show_full_image_screen, null, false, component);
  }

}
