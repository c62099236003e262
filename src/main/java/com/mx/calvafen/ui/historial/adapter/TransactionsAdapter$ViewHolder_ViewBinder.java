/*
 * Creates the binding for a TransactionsAdapter row holder: bind passes the finder, holder and
 * source to TransactionsAdapter$ViewHolder_ViewBinding and returns it so the owner can later clear
 * the holder's five text views.
 */
package com.mx.calvafen.ui.historial.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TransactionsAdapter$ViewHolder_ViewBinder implements ViewBinder<com.mx.calvafen.ui.historial.adapter.TransactionsAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, com.mx.calvafen.ui.historial.adapter.TransactionsAdapter.ViewHolder target,
      Object source) {
    return new TransactionsAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
