/*
 * Gives the home screen final references to its ScrollView root and nine views: an activator card
 * with its guide text, state image and state text, plus five more cards. inflate creates the
 * layout and hands the root to bind. bind resolves the children by id in field order and builds
 * the instance. The first child that cannot be found stops binding with a NullPointerException
 * naming its resource, and the views found before it are discarded.
 */
package com.sollatro.applock.databinding;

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

/**
 * Instances come only from bind, so every field refers to a view found inside rootView.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView homeActivatorBackground;

  @NonNull
  public final TextView homeActivatorGuideText;

  @NonNull
  public final ImageView homeActivatorStateImage;

  @NonNull
  public final TextView homeActivatorStateText;

  @NonNull
  public final CardView homeFaq;

  @NonNull
  public final CardView homeMoreInfo;

  @NonNull
  public final CardView homeMoreSupport;

  @NonNull
  public final CardView homePrivacy;

  @NonNull
  public final CardView homeRateUs;

  private FragmentHomeBinding(@NonNull ScrollView rootView,
      @NonNull CardView homeActivatorBackground, @NonNull TextView homeActivatorGuideText,
      @NonNull ImageView homeActivatorStateImage, @NonNull TextView homeActivatorStateText,
      @NonNull CardView homeFaq, @NonNull CardView homeMoreInfo, @NonNull CardView homeMoreSupport,
      @NonNull CardView homePrivacy, @NonNull CardView homeRateUs) {
    this.rootView = rootView;
    this.homeActivatorBackground = homeActivatorBackground;
    this.homeActivatorGuideText = homeActivatorGuideText;
    this.homeActivatorStateImage = homeActivatorStateImage;
    this.homeActivatorStateText = homeActivatorStateText;
    this.homeFaq = homeFaq;
    this.homeMoreInfo = homeMoreInfo;
    this.homeMoreSupport = homeMoreSupport;
    this.homePrivacy = homePrivacy;
    this.homeRateUs = homeRateUs;
  }

  /**
   * Narrows the return type of getRoot to ScrollView, so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no parent-derived layout params until someone adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the layout root, not the parent, comes back and can be handed to
    // bind. A true attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Lookups run in field order. If home_faq is absent, for example, the block is left after five
    // lookups with id holding R.id.home_faq, and the four activator views already found are
    // dropped.
    missingId: {
      id = R.id.home_activator_background;
      CardView homeActivatorBackground = ViewBindings.findChildViewById(rootView, id);
      if (homeActivatorBackground == null) {
        break missingId;
      }

      id = R.id.home_activator_guide_text;
      TextView homeActivatorGuideText = ViewBindings.findChildViewById(rootView, id);
      if (homeActivatorGuideText == null) {
        break missingId;
      }

      id = R.id.home_activator_state_image;
      ImageView homeActivatorStateImage = ViewBindings.findChildViewById(rootView, id);
      if (homeActivatorStateImage == null) {
        break missingId;
      }

      id = R.id.home_activator_state_text;
      TextView homeActivatorStateText = ViewBindings.findChildViewById(rootView, id);
      if (homeActivatorStateText == null) {
        break missingId;
      }

      id = R.id.home_faq;
      CardView homeFaq = ViewBindings.findChildViewById(rootView, id);
      if (homeFaq == null) {
        break missingId;
      }

      id = R.id.home_more_info;
      CardView homeMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (homeMoreInfo == null) {
        break missingId;
      }

      id = R.id.home_more_support;
      CardView homeMoreSupport = ViewBindings.findChildViewById(rootView, id);
      if (homeMoreSupport == null) {
        break missingId;
      }

      id = R.id.home_privacy;
      CardView homePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (homePrivacy == null) {
        break missingId;
      }

      id = R.id.home_rate_us;
      CardView homeRateUs = ViewBindings.findChildViewById(rootView, id);
      if (homeRateUs == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView; any other root type throws
      // ClassCastException.
      return new FragmentHomeBinding((ScrollView) rootView, homeActivatorBackground,
          homeActivatorGuideText, homeActivatorStateImage, homeActivatorStateText, homeFaq,
          homeMoreInfo, homeMoreSupport, homePrivacy, homeRateUs);
    }
    // Turns the remembered id into its resource name, so the message ends in the entry name, such
    // as id/home_faq.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
