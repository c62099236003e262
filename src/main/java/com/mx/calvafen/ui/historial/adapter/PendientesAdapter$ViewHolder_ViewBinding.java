/*
 * Fills the two text views of a PendientesAdapter row holder from the source view and sets them
 * back to null on unbind.
 */
package com.mx.calvafen.ui.historial.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mx.calvafen.R;

public class PendientesAdapter$ViewHolder_ViewBinding<T extends PendientesAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public PendientesAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType looks up each id under source and casts the view to TextView. The
    // quoted string names the field in the error raised when the view is missing or has another
    // type.
    target.negocio = finder.findRequiredViewAsType(source, R.id.negocio, "field 'negocio'", TextView.class);
    target.fecha = finder.findRequiredViewAsType(source, R.id.fecha, "field 'fecha'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target also marks the binding as released: the first unbind nulls it, so a second call
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.negocio = null;
    target.fecha = null;

    this.target = null;
  }
}
