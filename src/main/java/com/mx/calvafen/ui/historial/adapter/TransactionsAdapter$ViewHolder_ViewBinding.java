/*
 * Fills the five text views of a TransactionsAdapter row holder from the source view. On unbind it
 * sets them back to null and drops the holder.
 */
package com.mx.calvafen.ui.historial.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mx.calvafen.R;

public class TransactionsAdapter$ViewHolder_ViewBinding<T extends TransactionsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public TransactionsAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each id must resolve to a TextView under source, or findRequiredViewAsType fails with a
    // message naming the field. Note that txtPoints comes from txt_puntos and lblPuntos from
    // label_puntos.
    target.txtDate = finder.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtHours = finder.findRequiredViewAsType(source, R.id.txt_hours, "field 'txtHours'", TextView.class);
    target.txtDescription = finder.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", TextView.class);
    target.txtPoints = finder.findRequiredViewAsType(source, R.id.txt_puntos, "field 'txtPoints'", TextView.class);
    target.lblPuntos = finder.findRequiredViewAsType(source, R.id.label_puntos, "field 'lblPuntos'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target also serves as the released flag: after one unbind it is null, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtDate = null;
    target.txtHours = null;
    target.txtDescription = null;
    target.txtPoints = null;
    target.lblPuntos = null;

    this.target = null;
  }
}
