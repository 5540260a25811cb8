/*
 * Abstract binding base that exposes the layout's backgrounds list as a final field and passes the
 * binding component, root and observed-field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BackgroundsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView backgroundsList;

  protected BackgroundsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView backgroundsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundsList = backgroundsList;
  }

}
