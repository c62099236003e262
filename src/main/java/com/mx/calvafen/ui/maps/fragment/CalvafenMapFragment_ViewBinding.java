/*
 * Fills CalvafenMapFragment's view fields and click handler through Butter Knife. The constructor
 * looks up each required view by id, stores it in its field, and connects taps on layout_info to
 * goToBusinness through a debouncing listener. unbind nulls those fields, removes the listener and
 * may run only once.
 */
package com.mx.calvafen.ui.maps.fragment;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mx.calvafen.R;

public class CalvafenMapFragment_ViewBinding<T extends CalvafenMapFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View view2131296433;

  public CalvafenMapFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the view is missing or of the wrong type, and the
    // description string names the field in that error.
    target.imageMap = finder.findRequiredViewAsType(source, R.id.imageMap, "field 'imageMap'", ImageView.class);
    target.mapNameBusiness = finder.findRequiredViewAsType(source, R.id.mapNameBusiness, "field 'mapNameBusiness'", TextView.class);
    target.mapKmsBusiness = finder.findRequiredViewAsType(source, R.id.mapKmsBusiness, "field 'mapKmsBusiness'", TextView.class);
    target.mapPriceBusiness = finder.findRequiredViewAsType(source, R.id.mapPriceBusiness, "field 'mapPriceBusiness'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_info, "field 'layoutInfo' and method 'goToBusinness'");
    target.layoutInfo = finder.castView(view, R.id.layout_info, "field 'layoutInfo'", LinearLayout.class);
    view2131296433 = view;
    // The debouncing listener lets only one of several rapid taps through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goToBusinness(clickedView);
      }
    });
    target.searchView = finder.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", AutoCompleteTextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // this.target is nulled at the end, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageMap = null;
    target.mapNameBusiness = null;
    target.mapKmsBusiness = null;
    target.mapPriceBusiness = null;
    target.layoutInfo = null;
    target.searchView = null;

    // Removing the listener drops its reference to the fragment.
    view2131296433.setOnClickListener(null);
    view2131296433 = null;

    this.target = null;
  }
}
