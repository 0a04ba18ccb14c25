/*
 * Closes the dialog passed in at construction whenever the view this listener is attached to is
 * tapped, one dismiss per click.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class ConformDialogDismissClick implements View.OnClickListener {
  public final Dialog conform_dialog;
  
  @Override
  public final void onClick(View it) {
    this.conform_dialog.dismiss();
  }
  
  public ConformDialogDismissClick(Dialog conform_dialog) {
    super();
    this.conform_dialog = conform_dialog;
  }
}
