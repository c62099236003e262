/*
 * Looks up the fragment's list view and swipe refresh layout in the source view, fills its two
 * fields, and clears them on unbind.
 */
package com.mx.calvafen.ui.inicio.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mx.calvafen.R;

public class InicioFragment_ViewBinding<T extends InicioFragment> implements Unbinder {
  protected T target;

  public InicioFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Both views are required; a missing id or wrong view type fails at binding instead of leaving
    // the field null.
    target.rvBusinessList = finder.findRequiredViewAsType(source, R.id.view_main, "field 'rvBusinessList'", RecyclerView.class);
    target.swipeRefresh = finder.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvBusinessList = null;
    target.swipeRefresh = null;

    this.target = null;
  }
}
