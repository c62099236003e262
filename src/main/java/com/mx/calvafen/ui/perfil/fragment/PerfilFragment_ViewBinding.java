/*
 * Binds the views of PerfilFragment: the constructor finds each required view by id, stores it in
 * the fragment's field and hooks the two buttons to enviaInfo and abrePopUpEliminaCuenta. unbind
 * clears those fields and listeners, and it can run only once.
 */
package com.mx.calvafen.ui.perfil.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mx.calvafen.R;

import fr.ganfra.materialspinner.MaterialSpinner;

public class PerfilFragment_ViewBinding<T extends PerfilFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listeners from the same views it set them on.
   */
  private View view2131296287;

  private View view2131296374;

  public PerfilFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup is required and typed, so a missing view or one of another class fails at bind
    // time, not later when the field is used.
    target.mNombre = finder.findRequiredViewAsType(source, R.id.nombre, "field 'mNombre'", EditText.class);
    target.mGenero = finder.findRequiredViewAsType(source, R.id.genero, "field 'mGenero'", MaterialSpinner.class);
    target.mYear = finder.findRequiredViewAsType(source, R.id.sp_year, "field 'mYear'", MaterialSpinner.class);
    target.mMonth = finder.findRequiredViewAsType(source, R.id.sp_month, "field 'mMonth'", MaterialSpinner.class);
    target.mDate = finder.findRequiredViewAsType(source, R.id.sp_date, "field 'mDate'", MaterialSpinner.class);
    target.mPassword = finder.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", EditText.class);
    target.mRepitePassword = finder.findRequiredViewAsType(source, R.id.repitePassword, "field 'mRepitePassword'", EditText.class);
    target.mOfertas = finder.findRequiredViewAsType(source, R.id.ofertas, "field 'mOfertas'", MaterialSpinner.class);
    target.mTransacciones = finder.findRequiredViewAsType(source, R.id.transacciones, "field 'mTransacciones'", MaterialSpinner.class);
    // The view is found first and then cast, because the same view also needs a click listener.
    view = finder.findRequiredView(source, R.id.actualiza_perfil, "field 'mButtonActualizaPerfil' and method 'enviaInfo'");
    target.mButtonActualizaPerfil = finder.castView(view, R.id.actualiza_perfil, "field 'mButtonActualizaPerfil'", Button.class);
    view2131296287 = view;
    // DebouncingOnClickListener holds back rapid repeat clicks, so one tap does not send the
    // update twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enviaInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.elimina_cuenta, "field 'mButtonEliminaCuenta' and method 'abrePopUpEliminaCuenta'");
    target.mButtonEliminaCuenta = finder.castView(view, R.id.elimina_cuenta, "field 'mButtonEliminaCuenta'", Button.class);
    view2131296374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.abrePopUpEliminaCuenta();
      }
    });
    target.mProgressBar = finder.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNombre = null;
    target.mGenero = null;
    target.mYear = null;
    target.mMonth = null;
    target.mDate = null;
    target.mPassword = null;
    target.mRepitePassword = null;
    target.mOfertas = null;
    target.mTransacciones = null;
    target.mButtonActualizaPerfil = null;
    target.mButtonEliminaCuenta = null;
    target.mProgressBar = null;

    // Removing the listeners stops the views from keeping a reference to the fragment after
    // unbind.
    view2131296287.setOnClickListener(null);
    view2131296287 = null;
    view2131296374.setOnClickListener(null);
    view2131296374 = null;

    this.target = null;
  }
}
