/*
 * Builds and runs the profile screen: initEventAndData fills the spinners from fixed string lists,
 * prepares two reusable dialogs and validation rules, then asks the presenter for the client's
 * data. The presenter answers through showContent, which selects the matching spinner entries by
 * looking their text up in the adapters, hides the password fields when there is no email, and
 * attaches the dialog button listeners. enviaInfo maps the chosen texts back to request values and
 * sends them; showUpdateMessage undoes its loading state. Account deletion runs from the confirm
 * dialog to showMessageDeleteAccount and then to the presenter's exit.
 */
package com.mx.calvafen.ui.perfil.fragment;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.mx.calvafen.R;
import com.mx.calvafen.base.RootFragment;
import com.mx.calvafen.base.contract.perfil.PerfilContract;
import com.mx.calvafen.model.bean.ClientInfo;
import com.mx.calvafen.model.bean.UpdateClientRequestData;
import com.mx.calvafen.presenter.perfil.PerfilPresenter;
import com.mx.calvafen.util.ToastUtil;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Fragment Perfil
 */
public class PerfilFragment extends RootFragment<PerfilPresenter> implements PerfilContract.View {

    /**
     * The bound views are filled by PerfilFragment_ViewBinding and set back to null on unbind, so
     * they are usable only between those two calls.
     */
    @BindView(R.id.nombre)
    EditText mNombre;
    @BindView(R.id.genero)
    MaterialSpinner mGenero;
    @BindView(R.id.sp_year)
    MaterialSpinner mYear;
    @BindView(R.id.sp_month)
    MaterialSpinner mMonth;
    @BindView(R.id.sp_date)
    MaterialSpinner mDate;
    @BindView(R.id.password)
    EditText mPassword;
    @BindView(R.id.repitePassword)
    EditText mRepitePassword;
    @BindView(R.id.ofertas)
    MaterialSpinner mOfertas;
    @BindView(R.id.transacciones)
    MaterialSpinner mTransacciones;
    @BindView(R.id.actualiza_perfil)
    Button mButtonActualizaPerfil;

    @BindView(R.id.elimina_cuenta)
    Button mButtonEliminaCuenta;

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    /**
     * Taken once from the two dialogs' layouts in initEventAndData, but their click listeners are
     * attached only in showContent.
     */
    private Button mConfirmaEliminarButton;
    private Button mCancelaEliminarButton;
    private Button mOkButton;

    /**
     * Built once and shown again on each use, so the same instance keeps its content view and
     * listeners.
     */
    private Dialog dialogEliminaCuenta;
    private Dialog dialogCuentaEliminada;

    /**
     * Kept as fields because showContent turns stored values back into spinner positions with
     * getPosition on these same lists.
     */
    private ArrayAdapter<String> genderAdapter;
    private ArrayAdapter<String> monthAdapter;
    private ArrayAdapter<String> yearAdapter;
    private ArrayAdapter<String> dateAdapter;
    private ArrayAdapter<String> ofertasAdapter;
    private ArrayAdapter<String> transaccionesAdapter;

    private GoogleApiClient mGoogleApiClient;
    private GoogleSignInOptions gso;

    /**
     * Rules are registered in initEventAndData and checked in enviaInfo before any request is
     * built.
     */
    private AwesomeValidation awesomeValidation;
    

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_perfil;
    }

    @Override
    protected void initInject() {
        // Injects this fragment's dependencies; mPresenter is called by the later methods, so
        // injection has to happen before them.
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        
        // Only the current year is read, to fix the range of the year list.
        Calendar calendar = Calendar.getInstance();

        List<String> genderlist = new ArrayList<>();
        genderlist.add("Femenino");
        genderlist.add("Masculino");

        genderAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, genderlist);
        genderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mGenero.setAdapter(genderAdapter);
        mGenero.setHint("Genero");

        List<String> yearlist = new ArrayList<>();

        // The list runs from 60 years back to this year, both included: with a current year Y it
        // holds Y-60 up to Y, 61 years in all.
        int minYear = calendar.get(Calendar.YEAR)-60;
        int maxYear = calendar.get(Calendar.YEAR);


        // The placeholder sits at index 0, so each year's index in the adapter is one more than
        // its offset from minYear.
        yearlist.add("Año");

        for (int year=minYear; year<=maxYear; year++){
            yearlist.add(String.valueOf(year));
        }

        yearAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, yearlist);
        yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mYear.setAdapter(yearAdapter);
        mYear.setHint("Año");

        List<String> monthlist = new ArrayList<>();
        monthlist.add("Mes");
        for (int month=1; month<=12; month++){
            // Zero padding makes month 3 become "03", which is the form showContent looks up when
            // it splits a stored birthday.
            monthlist.add(String.format("%02d",month));
        }
        monthAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, monthlist);
        monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mMonth.setAdapter(monthAdapter);
        mMonth.setHint("Mes");

        List<String> dayList = new ArrayList<>();
        dayList.add("Dia");
        for (int day=1; day<=31; day++){
            dayList.add(String.format("%02d",day));
        }
        dateAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, dayList);
        dateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mDate.setAdapter(dateAdapter);
        mDate.setHint("Dia");


        List<String> ofertasList = new ArrayList<>();
        ofertasList.add("Mensajes de Texto");
        ofertasList.add("Correo Electrónico");

        ofertasAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, ofertasList);
        ofertasAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mOfertas.setAdapter(ofertasAdapter);
        mOfertas.setHint("Ofertas Exclusivas");

        List<String> transaccionesList = new ArrayList<>();
        transaccionesList.add("Correo Electrónico");
        transaccionesList.add("Ninguno");

        transaccionesAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, transaccionesList);
        transaccionesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mTransacciones.setAdapter(transaccionesAdapter);
        mTransacciones.setHint("Transacciones");


        // No title bar is requested; the layouts supply the whole dialog content.
        dialogEliminaCuenta = new Dialog(getActivity());
        dialogEliminaCuenta.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogEliminaCuenta.setContentView(R.layout.dialog_ask_delete_account);

        dialogCuentaEliminada = new Dialog(getActivity());
        dialogCuentaEliminada.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogCuentaEliminada.setContentView(R.layout.dialog_account_deleted);


        // The buttons are looked up after setContentView, since before that the dialogs have no
        // views to find.
        mConfirmaEliminarButton = dialogEliminaCuenta.findViewById(R.id.confirma_eliminar);
        mCancelaEliminarButton = dialogEliminaCuenta.findViewById(R.id.cancela_eliminar);

        mOkButton = dialogCuentaEliminada.findViewById(R.id.ok_button);

        awesomeValidation = new AwesomeValidation(ValidationStyle.BASIC);

        // The look-ahead rejects text that is empty or made only of whitespace: "  " fails, while
        // " a" passes.
        awesomeValidation.addValidation(getActivity(), mNombre.getId(), "^(?!\\s*$).+", R.string.nameerror);
        // Only the two exact gender texts of genderlist pass.
        awesomeValidation.addValidation(getActivity(), mGenero.getId(), "^(Masculino|Femenino)$", R.string.gendererror);
        // Accepts digits, or digits with one dot, and also the empty string because each part may
        // be empty: "05" passes, "Mes" does not.
        awesomeValidation.addValidation(getActivity(), mYear.getId(), "^(([0-9]*)|(([0-9]*)\\.([0-9]*)))$", R.string.yearerror);
        awesomeValidation.addValidation(getActivity(), mMonth.getId(), "^(([0-9]*)|(([0-9]*)\\.([0-9]*)))$", R.string.montherror);
        awesomeValidation.addValidation(getActivity(), mDate.getId(), "^(([0-9]*)|(([0-9]*)\\.([0-9]*)))$", R.string.dateerror);


        // Requested last, after every adapter and dialog exists, because showContent uses all of
        // them.
        mPresenter.getClientInfo();
    }

    @OnClick(R.id.actualiza_perfil)
    public void enviaInfo() {

        // When any rule fails nothing is sent and the button stays visible.
        if (awesomeValidation.validate()) {
            // The button is hidden while the request runs so it cannot be pressed again;
            // showUpdateMessage shows it again.
            mProgressBar.setVisibility(View.VISIBLE);
            mButtonActualizaPerfil.setVisibility(View.GONE);
            UpdateClientRequestData updateClientRequestData = new UpdateClientRequestData();
            updateClientRequestData.setName(mNombre.getText().toString());
            // Joins the selected texts as year-month-day, for example "Y-03-07", the same shape
            // showContent splits on "-".
            String date = mYear.getSelectedItem().toString()+'-'+mMonth.getSelectedItem().toString()+'-'+mDate.getSelectedItem().toString();
            updateClientRequestData.setBirthday(date);
            updateClientRequestData.setGender(mGenero.getSelectedItem().toString());
            updateClientRequestData.setPassword(mPassword.getText().toString());
            updateClientRequestData.setPasswordConfirmation(mRepitePassword.getText().toString());
            // "Ninguno" is sent as an empty string and any other choice as "email".
            String transactionsMethod = mTransacciones.getSelectedItem().toString().equals("Ninguno") ? "" : "email";
            updateClientRequestData.setTransactionsMethod(transactionsMethod);
            // "Mensajes de Texto" is sent as "sms" and any other choice as "email".
            String offerMethod = mOfertas.getSelectedItem().toString().equals("Mensajes de Texto") ? "sms" : "email";
            updateClientRequestData.setOfferMethod(offerMethod);
            mPresenter.updateClientInfo(updateClientRequestData);
        }

    }

    @OnClick(R.id.elimina_cuenta)
    public void abrePopUpEliminaCuenta(){
        // Not cancelable, so the back key or a touch outside does not close it; only the cancel
        // button or showMessageDeleteAccount does.
        dialogEliminaCuenta.setCancelable(false);
        dialogEliminaCuenta.show();
    }

    @Override
    public void showContent(ClientInfo clientInfo) {

        // A null value leaves that view as it already was.
        if (clientInfo.getName() != null) mNombre.setText(clientInfo.getName());
        if (clientInfo.getGender() != null) {
            // getPosition returns -1 for a text not in the list, so an unknown gender gives
            // selection 0.
            int pos = genderAdapter.getPosition(clientInfo.getGender());
            mGenero.setSelection(pos+1);
        }
        if (clientInfo.getBirthday() != null) {
            String date = clientInfo.getBirthday();
            // Expects at least three parts; each part is looked up as text, so "03" matches the
            // padded month entry while "3" gives -1 and selection 0.
            String[] fecha = date.split("-");
            int posYear = yearAdapter.getPosition(fecha[0]);
            mYear.setSelection(posYear+1);
            int posMonth = monthAdapter.getPosition(fecha[1]);
            mMonth.setSelection(posMonth+1);
            int posDate = dateAdapter.getPosition(fecha[2]);
            mDate.setSelection(posDate+1);
        }

        // Without an email the password fields are hidden, though enviaInfo still reads their
        // text.
        if (clientInfo.getEmail() == null) {
            mPassword.setVisibility(View.GONE);
            mRepitePassword.setVisibility(View.GONE);
        }
        if (clientInfo.getOfferMethod() != null) {
            // "sms" maps to "Mensajes de Texto" and any other value to "Correo Electrónico", the
            // reverse of enviaInfo.
            String ofertas = clientInfo.getOfferMethod().equals("sms") ? "Mensajes de Texto" : "Correo Electrónico";
            int posOfertas = ofertasAdapter.getPosition(ofertas);
            mOfertas.setSelection(posOfertas+1);
        }
        if (clientInfo.getTransactionsMethod() != null) {
            // "email" maps to "Correo Electrónico" and any other value, including the empty string
            // enviaInfo sends, to "Ninguno".
            String transacciones = clientInfo.getTransactionsMethod().equals("email") ? "Correo Electrónico" : "Ninguno";
            int posTransacciones = transaccionesAdapter.getPosition(transacciones);
            mTransacciones.setSelection(posTransacciones+1);
        }


        // Attached here, so the dialog buttons respond only after client data has been shown once;
        // a later call replaces these listeners.
        mConfirmaEliminarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ask dialog stays open here; showMessageDeleteAccount closes it.
                mPresenter.deleteAccount();

            }
        });


        mCancelaEliminarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogEliminaCuenta.cancel();
            }
        });


        // The OK button is the only way out of the non-cancelable confirmation dialog.
        mOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.exit();
            }
        });

    }


    @Override
    public void showUpdateMessage(String message) {
        // Reverses the loading state set in enviaInfo before the message is shown.
        mProgressBar.setVisibility(View.GONE);
        mButtonActualizaPerfil.setVisibility(View.VISIBLE);
        ToastUtil.shortShow(message);

    }

    @Override
    public void showMessageDeleteAccount() {
        // The ask dialog is dismissed first so the two dialogs are never shown together.
        dialogEliminaCuenta.dismiss();
        dialogCuentaEliminada.setCancelable(false);
        dialogCuentaEliminada.show();

    }
}
