/*
 * Abstract binding base for the delete confirmation layout. It holds two buttons and two text
 * views as final fields, which the subclass constructor fills from the views mapBindings finds;
 * the first three arguments go unchanged to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ConfirmDeleteBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmDeleteButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  protected ConfirmDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button confirmDeleteButton, TextView titleText, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmDeleteButton = confirmDeleteButton;
    this.titleText = titleText;
    this.messageText = messageText;
  }

}
