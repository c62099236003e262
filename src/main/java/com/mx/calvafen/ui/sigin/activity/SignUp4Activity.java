/*
 * Collects the final sign-up step's name, gender, email and birth date, checks them, and hands
 * them to SignUp4Presenter together with the phone value received from the previous screen under
 * the "cellphone_type" extra. initEventAndData fills the spinners and registers the
 * AwesomeValidation rules. The finish button then runs enviaInfo, which checks the date before the
 * field rules and swaps the button for a progress bar while the presenter works. The presenter
 * moves the flow on through the View callbacks: goToGeolocalizacion forwards the same phone value,
 * and hideProgressBar swaps the button back.
 */
package com.mx.calvafen.ui.sigin.activity;

import android.app.ActivityOptions;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.mx.calvafen.R;
import com.mx.calvafen.base.BaseActivity;
import com.mx.calvafen.base.contract.signin.SignUp4Contract;
import com.mx.calvafen.presenter.signin.SignUp4Presenter;
import com.mx.calvafen.util.DateUtils;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SignUp4Activity extends BaseActivity<SignUp4Presenter> implements SignUp4Contract.View {

    @BindView(R.id.termina_registro)
    Button mButtonTermina;

    @BindView(R.id.image_action_bar)
    ImageButton imageActionBar;

    @BindView(R.id.title_action_bar)
    TextView titleActionBar;

    @BindView(R.id.nombre)
    EditText mNombre;
    @BindView(R.id.genero)
    MaterialSpinner mGenero;
    @BindView(R.id.email)
    EditText mEmail;
    @BindView(R.id.sp_year)
    MaterialSpinner mYear;
    @BindView(R.id.sp_month)
    MaterialSpinner mMonth;
    @BindView(R.id.sp_date)
    MaterialSpinner mDate;

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    /**
     * Phone value read from the launching intent; it is sent with the form and passed on unchanged
     * to the next screen.
     */
    private String celular;
    private ArrayAdapter<String> genderAdapter;
    private ArrayAdapter<String> yearAdapter;
    private ArrayAdapter<String> monthAdapter;
    private ArrayAdapter<String> dateAdapter;

    /**
     * Holds one regex rule per field id; validate() in enviaInfo checks them all in a single call.
     */
    private AwesomeValidation awesomeValidation;


    @Override
    protected int getLayout() {
        return R.layout.activity_signup4;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {

        // The launching intent must carry extras; "cellphone_type" is also the key
        // goToGeolocalizacion writes for the next screen.
        celular = getIntent().getExtras().getString("cellphone_type");

        Calendar c = Calendar.getInstance();


        titleActionBar.setText("Registro");

        imageActionBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mNombre.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false leaves the event unconsumed, so the default Next handling still
                // runs after the keyboard is hidden.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    hideKeyboard(SignUp4Activity.this);
                }
                return false;
            }
        });

        mEmail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    hideKeyboard(SignUp4Activity.this);
                }
                return false;
            }
        });

        // These strings must match the gender regex below exactly, so an edit here needs the same
        // edit there.
        List<String> genderList = new ArrayList<>();
        genderList.add("Femenino");
        genderList.add("Masculino");
        genderAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, genderList);
        genderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mGenero.setAdapter(genderAdapter);
        mGenero.setHint("Genero");

        mGenero.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                hideKeyboard(SignUp4Activity.this);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                hideKeyboard(SignUp4Activity.this);
            }
        });

        List<String> yearList = new ArrayList<>();
        // If the current year is Y, the list is the "Año" placeholder followed by the 61 years
        // Y-60 through Y, oldest first.
        int ini = c.get(Calendar.YEAR) - 60;
        int fin = c.get(Calendar.YEAR);
        yearList.add("Año");
        for (int i = ini; i <= fin; i++) {
            yearList.add(String.valueOf(i));
        }
        yearAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, yearList);
        yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mYear.setAdapter(yearAdapter);
        mYear.setHint("Año");

        List<String> monthList = new ArrayList<>();
        monthList.add("Mes");
        for (int i = 1; i <= 12; i++) {
            // Zero-padded, so May becomes "05", giving the two-digit parts that enviaInfo joins
            // into the date string.
            monthList.add(String.format("%02d", i));
        }
        monthAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, monthList);
        monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mMonth.setAdapter(monthAdapter);
        mMonth.setHint("Mes");

        List<String> dateList = new ArrayList<>();
        dateList.add("Dia");
        // Days run 01 to 31 whatever month is chosen; combinations such as February 31 are left to
        // the DateUtils check in enviaInfo.
        for (int i = 1; i <= 31; i++) {
            dateList.add(String.format("%02d", i));
        }
        dateAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, dateList);
        dateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mDate.setAdapter(dateAdapter);
        mDate.setHint("Dia");


        mButtonTermina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                enviaInfo();
            }
        });

        awesomeValidation = new AwesomeValidation(ValidationStyle.BASIC);
        // The name must contain at least one non-whitespace character; empty or all-blank input
        // fails.
        awesomeValidation.addValidation(this, mNombre.getId(), "^(?!\\s*$).+", R.string.nameerror);
        // Gender passes only if it equals one of the two list entries exactly.
        awesomeValidation.addValidation(this, mGenero.getId(), "^(Masculino|Femenino)$", R.string.gendererror);
        // The whole address pattern is optional, so an empty email passes; a non-empty one needs a
        // local part, an @, a domain and a final dot-suffix of one to six letters.
        awesomeValidation.addValidation(this, mEmail.getId(), "^([_a-zA-Z0-9-]+(\\.[_a-zA-Z0-9-]+)*@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*(\\.[a-zA-Z]{1,6}))?$", R.string.emailerror);
        // Year, month and day share one pattern: a run of digits, optionally split by a single
        // dot; an empty string also matches.
        awesomeValidation.addValidation(this, mYear.getId(), "^(([0-9]*)|(([0-9]*)\\.([0-9]*)))$", R.string.yearerror);
        awesomeValidation.addValidation(this, mMonth.getId(), "^(([0-9]*)|(([0-9]*)\\.([0-9]*)))$", R.string.montherror);
        awesomeValidation.addValidation(this, mDate.getId(), "^(([0-9]*)|(([0-9]*)\\.([0-9]*)))$", R.string.dateerror);


    }

    /**
     * Trims the email inside the field itself so the regex sees it without surrounding spaces,
     * then joins the three spinner selections as year-month-day, for example 1990, 05 and 17 give
     * "1990-05-17". The field rules run only when DateUtils accepts that string; if they pass too,
     * the presenter receives the values, with the date sent as separate day, month and year. A
     * rejected date shows an error message instead, and failed rules leave the form as it is.
     */
    private void enviaInfo() {

        mEmail.setText(mEmail.getText().toString().trim());
        String fechaNac = mYear.getSelectedItem().toString() + "-" + mMonth.getSelectedItem().toString() + "-" + mDate.getSelectedItem().toString();


        if(DateUtils.isValidDate(fechaNac)){
            if (awesomeValidation.validate()) {
                mProgressBar.setVisibility(View.VISIBLE);
                // Hiding the button blocks a second submission until hideProgressBar brings it
                // back.
                mButtonTermina.setVisibility(View.GONE);
                mPresenter.sendSignUpDataClient(celular, mNombre.getText().toString(), mGenero.getSelectedItem().toString(), mDate.getSelectedItem().toString(), mMonth.getSelectedItem().toString(), mYear.getSelectedItem().toString(), mEmail.getText().toString());
            }
        }else{
            showErrorMsg("La fecha de nacimiento no es valida.");
        }
    }


    /**
     * Opens the geolocation screen with a scene transition and passes the phone value under the
     * same extra key; this activity is not finished, so it stays on the back stack.
     */
    @Override
    public void goToGeolocalizacion() {
        Intent intent = new Intent();
        intent.setClass(mContext, GeolocalizacionActivity.class);
        intent.putExtra("cellphone_type", celular);
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(mContext).toBundle());

    }

    /**
     * Reverses the swap made in enviaInfo so the user can submit again.
     */
    @Override
    public void hideProgressBar() {
        mProgressBar.setVisibility(View.GONE);
        mButtonTermina.setVisibility(View.VISIBLE);
    }

}
