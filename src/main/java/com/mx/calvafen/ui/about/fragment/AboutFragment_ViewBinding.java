package com.mx.calvafen.ui.about.fragment;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mx.calvafen.R;

public class AboutFragment_ViewBinding<T extends AboutFragment> implements Unbinder {
  protected T target;

  public AboutFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The WebView is required; a missing or mistyped view throws, naming the field.
    target.wvDetailContent = finder.findRequiredViewAsType(source, R.id.view_main, "field 'wvDetailContent'", WebView.class);
  }

  /**
   * Releases the view; a second call throws IllegalStateException.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wvDetailContent = null;

    this.target = null;
  }
}
