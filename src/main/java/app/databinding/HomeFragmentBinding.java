/*
 * Binds the home screen layout. inflate() inflates it and passes the root to bind(), which finds
 * eleven required children by id in the order below and builds the binding from them and the
 * ScrollView root. The fields give callers direct access to the activator area, the cards and the
 * mode text. bind() either returns a binding with every field set or throws a NullPointerException
 * naming the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollatro.applock.R;

public final class HomeFragmentBinding implements ViewBinding {
  /**
   * Top-level view; bind() casts the passed root to ScrollView, so a root of any other type fails
   * with a ClassCastException after all lookups succeed.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView activatorBackground;

  @NonNull
  public final TextView activatorGuideText;

  @NonNull
  public final ImageView activatorStateImage;

  @NonNull
  public final TextView activatorStateText;

  @NonNull
  public final CardView faqCard;

  @NonNull
  public final CardView moreInfoCard;

  @NonNull
  public final CardView moreSupportCard;

  @NonNull
  public final CardView privacyCard;

  @NonNull
  public final CardView rateUsCard;

  @NonNull
  public final TextView modeText;

  @NonNull
  public final CardView uiModeCard;

  private HomeFragmentBinding(@NonNull ScrollView rootView,
      @NonNull CardView activatorBackground, @NonNull TextView activatorGuideText,
      @NonNull ImageView activatorStateImage, @NonNull TextView activatorStateText,
      @NonNull CardView faqCard, @NonNull CardView moreInfoCard, @NonNull CardView moreSupportCard,
      @NonNull CardView privacyCard, @NonNull CardView rateUsCard, @NonNull TextView modeText,
      @NonNull CardView uiModeCard) {
    this.rootView = rootView;
    this.activatorBackground = activatorBackground;
    this.activatorGuideText = activatorGuideText;
    this.activatorStateImage = activatorStateImage;
    this.activatorStateText = activatorStateText;
    this.faqCard = faqCard;
    this.moreInfoCard = moreInfoCard;
    this.moreSupportCard = moreSupportCard;
    this.privacyCard = privacyCard;
    this.rateUsCard = rateUsCard;
    this.modeText = modeText;
    this.uiModeCard = uiModeCard;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is attached afterwards so that the
    // returned view is the layout root rather than the parent, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so after a break it names the first missing view.
    int id;
    missingId: {
      id = R.id.home_activator_background;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null rather than throwing when nothing matches.
      CardView activatorBackground = ViewBindings.findChildViewById(rootView, id);
      if (activatorBackground == null) {
        break missingId;
      }

      id = R.id.home_activator_guide_text;
      TextView activatorGuideText = ViewBindings.findChildViewById(rootView, id);
      if (activatorGuideText == null) {
        break missingId;
      }

      id = R.id.home_activator_state_image;
      ImageView activatorStateImage = ViewBindings.findChildViewById(rootView, id);
      if (activatorStateImage == null) {
        break missingId;
      }

      id = R.id.home_activator_state_text;
      TextView activatorStateText = ViewBindings.findChildViewById(rootView, id);
      if (activatorStateText == null) {
        break missingId;
      }

      id = R.id.home_faq;
      CardView faqCard = ViewBindings.findChildViewById(rootView, id);
      if (faqCard == null) {
        break missingId;
      }

      id = R.id.home_more_info;
      CardView moreInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoCard == null) {
        break missingId;
      }

      id = R.id.home_more_support;
      CardView moreSupportCard = ViewBindings.findChildViewById(rootView, id);
      if (moreSupportCard == null) {
        break missingId;
      }

      id = R.id.home_privacy;
      CardView privacyCard = ViewBindings.findChildViewById(rootView, id);
      if (privacyCard == null) {
        break missingId;
      }

      id = R.id.home_rate_us;
      CardView rateUsCard = ViewBindings.findChildViewById(rootView, id);
      if (rateUsCard == null) {
        break missingId;
      }

      // Lookup order decides which id is reported: if both mode and ui_mode were missing, the
      // message would name mode, because that search fails first.
      id = R.id.mode;
      TextView modeText = ViewBindings.findChildViewById(rootView, id);
      if (modeText == null) {
        break missingId;
      }

      id = R.id.ui_mode;
      CardView uiModeCard = ViewBindings.findChildViewById(rootView, id);
      if (uiModeCard == null) {
        break missingId;
      }

      return new HomeFragmentBinding((ScrollView) rootView, activatorBackground,
          activatorGuideText, activatorStateImage, activatorStateText, faqCard, moreInfoCard,
          moreSupportCard, privacyCard, rateUsCard, modeText, uiModeCard);
    }
    // getResourceName gives the full package:type/entry name of the id, so a missing FAQ card
    // yields a message ending in id/home_faq.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
