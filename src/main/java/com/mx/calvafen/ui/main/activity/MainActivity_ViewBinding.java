/*
 * Finds MainActivity's drawer, navigation view, menu button and map button in the source and sends
 * map-button clicks to startMap. unbind clears those fields and the click listener and may run
 * only once.
 */
package com.mx.calvafen.ui.main.activity;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mx.calvafen.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener after target.imgMap is cleared.
   */
  private View imgMapView;

  public MainActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mDrawerLayout = finder.findRequiredViewAsType(source, R.id.drawer, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mNavigationView = finder.findRequiredViewAsType(source, R.id.navigation, "field 'mNavigationView'", NavigationView.class);
    target.mButtonMenu = finder.findRequiredViewAsType(source, R.id.imgMenu, "field 'mButtonMenu'", ImageButton.class);
    // The map view is fetched once as a plain View so the same object can be cast into the field
    // and given the click listener.
    View view = finder.findRequiredView(source, R.id.imgMap, "field 'imgMap' and method 'startMap'");
    target.imgMap = finder.castView(view, R.id.imgMap, "field 'imgMap'", ImageButton.class);
    imgMapView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run startMap
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startMap();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDrawerLayout = null;
    target.mNavigationView = null;
    target.mButtonMenu = null;
    target.imgMap = null;

    imgMapView.setOnClickListener(null);
    imgMapView = null;

    this.target = null;
  }
}
