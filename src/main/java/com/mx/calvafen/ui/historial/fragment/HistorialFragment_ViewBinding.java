/*
 * Fills HistorialFragment's list, refresh layout and two buttons from the source view, and sends
 * clicks on the buttons to showHistorial and showPendientes. The button views are kept in fields
 * so unbind can remove their click listeners before dropping the references. unbind also nulls the
 * fragment's bound fields and may run only once.
 */
package com.mx.calvafen.ui.historial.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mx.calvafen.R;

public class HistorialFragment_ViewBinding<T extends HistorialFragment> implements Unbinder {
  protected T target;

  /**
   * These are kept only so unbind can detach the listener set in the constructor.
   */
  private View historialButtonView;

  private View pendientesButtonView;

  public HistorialFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rvBusinessList = finder.findRequiredViewAsType(source, R.id.view_main, "field 'rvBusinessList'", RecyclerView.class);
    target.swipeRefresh = finder.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    View view;
    // Each button is looked up once and used both for the field, cast to Button, and for the click
    // handler. The message names both uses, so a missing view reports each of them.
    view = finder.findRequiredView(source, R.id.historial_button, "field 'mHistorialButton' and method 'showHistorial'");
    target.mHistorialButton = finder.castView(view, R.id.historial_button, "field 'mHistorialButton'", Button.class);
    historialButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession and forwards the rest
    // to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showHistorial(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.pendientes_button, "field 'mPendientesButton' and method 'showPendientes'");
    target.mPendientesButton = finder.castView(view, R.id.pendientes_button, "field 'mPendientesButton'", Button.class);
    pendientesButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showPendientes(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvBusinessList = null;
    target.swipeRefresh = null;
    target.mHistorialButton = null;
    target.mPendientesButton = null;

    // Listeners are removed before the references are dropped so the buttons no longer call into
    // the fragment after unbinding.
    historialButtonView.setOnClickListener(null);
    historialButtonView = null;
    pendientesButtonView.setOnClickListener(null);
    pendientesButtonView = null;

    this.target = null;
  }
}
