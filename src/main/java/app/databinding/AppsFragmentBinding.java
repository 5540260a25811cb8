/*
 * Holds typed references to the views of the apps screen layout. inflate() builds the view tree
 * and hands its root to bind(), which looks up five required children by id and passes them, with
 * the root, to the private constructor. Callers reach the views through the public final fields
 * and reach the RelativeLayout root through getRoot(). If any child is missing, bind() throws a
 * NullPointerException naming that id, so a returned binding always has every field set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollatro.applock.R;
import com.sollatro.applock.widget.FloatingButton;

public final class AppsFragmentBinding implements ViewBinding {
  /**
   * Top-level view of the layout; getRoot() returns it, and bind() casts the passed root to this
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView appsList;

  @NonNull
  public final LinearLayout appsLoadingLayout;

  @NonNull
  public final CardView appsSearchContainer;

  @NonNull
  public final EditText appsSearchInput;

  @NonNull
  public final FloatingButton appsToggleButton;

  private AppsFragmentBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView appsList,
      @NonNull LinearLayout appsLoadingLayout, @NonNull CardView appsSearchContainer,
      @NonNull EditText appsSearchInput, @NonNull FloatingButton appsToggleButton) {
    this.rootView = rootView;
    this.appsList = appsList;
    this.appsLoadingLayout = appsLoadingLayout;
    this.appsSearchContainer = appsSearchContainer;
    this.appsSearchInput = appsSearchInput;
    this.appsToggleButton = appsToggleButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater use the parent's layout params
    // while still returning the layout root, which bind() needs; with true it would return the
    // parent. attachToParent true also requires a non-null parent, because addView is then called
    // on it.
    View root = inflater.inflate(R.layout.fragment_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id holding
    // the first view that was not found.
    missingId: {
      id = R.id.apps_list;
      RecyclerView appsList = ViewBindings.findChildViewById(rootView, id);
      if (appsList == null) {
        break missingId;
      }

      id = R.id.apps_loading_layout;
      LinearLayout appsLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (appsLoadingLayout == null) {
        break missingId;
      }

      id = R.id.apps_search_container;
      CardView appsSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (appsSearchContainer == null) {
        break missingId;
      }

      id = R.id.apps_search_input;
      EditText appsSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (appsSearchInput == null) {
        break missingId;
      }

      id = R.id.apps_toggle_button;
      FloatingButton appsToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (appsToggleButton == null) {
        break missingId;
      }

      return new AppsFragmentBinding((RelativeLayout) rootView, appsList, appsLoadingLayout,
          appsSearchContainer, appsSearchInput, appsToggleButton);
    }
    // getResourceName gives the full package:type/entry name, so a missing list yields a message
    // ending in id/apps_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
