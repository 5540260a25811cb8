/*
 * View binding for activity_faq. inflate loads the layout and always hands its root to bind. bind
 * looks up the scroll view and the included toolbar by id and builds the binding, or throws when a
 * required view is absent. The root must be a RelativeLayout because bind casts it to one.
 */
package com.sollatro.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollatro.applock.R;

public final class ActivityFaqBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Holds the included toolbar as its own binding, not as a View.
   */
  @NonNull
  public final AppToolbarBinding toolBarFaq;

  private ActivityFaqBinding(@NonNull RelativeLayout rootView, @NonNull ScrollView scrollView,
      @NonNull AppToolbarBinding toolBarFaq) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.toolBarFaq = toolBarFaq;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false makes the root come back detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attach false so the parent only supplies layout params. Attaching
    // happens on the next lines, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in order and the first null breaks out. For example, if both views are
    // missing, the message names scrollView, not the toolbar.
    missingId: {
      id = R.id.scrollView;
      // findChildViewById searches the root's descendants, never the root itself, and returns null
      // when the root is not a ViewGroup.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tool_bar_faq;
      View toolBarFaq = ViewBindings.findChildViewById(rootView, id);
      if (toolBarFaq == null) {
        break missingId;
      }
      // The toolbar is an included layout, so AppToolbarBinding.bind wraps it and checks that
      // layout's own required children, possibly throwing for one of them.
      AppToolbarBinding binding_toolBarFaq = AppToolbarBinding.bind(toolBarFaq);

      return new ActivityFaqBinding((RelativeLayout) rootView, scrollView, binding_toolBarFaq);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
