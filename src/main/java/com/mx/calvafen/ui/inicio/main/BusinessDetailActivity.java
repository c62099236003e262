/*
 * Asks the presenter for one business by id, and showContent fills the header, rebuilds the offer
 * rows and tries to place the map marker. A tapped offer opens a dialog for the employee number,
 * which is checked here before the presenter is asked to redeem; updatePoints and showMeseroError
 * display the outcome. The upload button starts the camera, and onActivityResult turns the
 * returned bitmap into a cached JPEG sent as a multipart request. The map and the business data
 * are awaited independently; mMap and mBusiness are the state both paths share for the marker.
 */
package com.mx.calvafen.ui.inicio.main;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.common.io.Files;
import com.mx.calvafen.R;
import com.mx.calvafen.app.App;
import com.mx.calvafen.base.RootActivity;
import com.mx.calvafen.base.contract.inicio.BusinessDetailContract;
import com.mx.calvafen.component.ImageLoader;
import com.mx.calvafen.model.bean.Business;
import com.mx.calvafen.model.bean.Offer;
import com.mx.calvafen.model.bean.RedemptionsResponse;
import com.mx.calvafen.model.bean.realm.SessionRealm;
import com.mx.calvafen.presenter.inicio.BusinessDetailPresenter;
import com.mx.calvafen.util.ToastUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * One business: its data, its offers (a tap redeems one with the waiter's employee number), a
 * ticket photo upload and a map marker. Started with the extra "business_id_type" (Integer or
 * int).
 */
public class BusinessDetailActivity extends RootActivity<BusinessDetailPresenter> implements BusinessDetailContract.View {

    /**
     * Request code that lets onActivityResult tell the camera's answer apart from any other result
     * this activity receives.
     */
    private static final int REQUEST_TICKET_PHOTO = 1;

    TextView titleActionBar;
    ImageView mImage;
    TextView mName;
    TextView mKindFood;
    TextView mPrice;
    TextView mPoints;
    TextView mMessage;
    LinearLayout mOffersList;

    /**
     * Read once from the intent; used for loading, redeeming and uploading, and left at 0 when the
     * extra is absent.
     */
    private int mBusinessId;
    /**
     * Null until showContent receives a business, so the marker and the upload's business name
     * must handle its absence.
     */
    private Business mBusiness;
    /**
     * Null until onMapReady; the marker waits for it.
     */
    private GoogleMap mMap;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_business_detail;
    }

    @Override
    protected void initEventAndData() {
        ImageButton imageActionBar = findViewById(R.id.image_action_bar);
        titleActionBar = findViewById(R.id.title_action_bar);
        mImage = findViewById(R.id.business_image);
        mName = findViewById(R.id.business_name);
        mKindFood = findViewById(R.id.business_kind_food);
        mPrice = findViewById(R.id.business_price);
        mPoints = findViewById(R.id.business_points);
        mMessage = findViewById(R.id.business_message);
        mOffersList = findViewById(R.id.offers_list);
        Button uploadButton = findViewById(R.id.upload_ticket_button);

        titleActionBar.setText(R.string.detail_title);
        imageActionBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takeTicketPhoto();
            }
        });

        // InicioFragment puts an Integer (Serializable overload), the map an int; both read back
        // as a number here.
        Serializable extraId = getIntent().getSerializableExtra("business_id_type");
        // Any boxed number is accepted, e.g. an Integer 42 gives 42; anything else falls through
        // to the int read.
        if (extraId instanceof Number) {
            mBusinessId = ((Number) extraId).intValue();
        } else {
            // With no usable extra, the default 0 becomes the business id.
            mBusinessId = getIntent().getIntExtra("business_id_type", 0);
        }

        Fragment map = getSupportFragmentManager().findFragmentById(R.id.detail_map);
        // The map fragment is looked up by id and only used when it really is a
        // SupportMapFragment; otherwise no marker is ever drawn.
        if (map instanceof SupportMapFragment) {
            ((SupportMapFragment) map).getMapAsync(this);
        }

        // Loading starts after the map request, so either callback may arrive first.
        mPresenter.getBusinessData(mBusinessId);
    }

    @Override
    public void showContent(Business business) {
        // A null business leaves the screen and mBusiness as they were.
        if (business == null) {
            return;
        }
        mBusiness = business;
        titleActionBar.setText(business.getName());
        mName.setText(business.getName());
        mKindFood.setText(business.getKindFood());
        mPrice.setText(business.getPriceRange());
        ImageLoader.load(this, business.getImage(), mImage);

        // Clearing first keeps a repeated showContent from stacking a second copy of every offer
        // row.
        mOffersList.removeAllViews();
        if (business.getOffers() != null) {
            LayoutInflater inflater = LayoutInflater.from(this);
            for (final Offer offer : business.getOffers()) {
                // Inflated with the list as parent only for layout params; it is attached
                // explicitly by addView below.
                View row = inflater.inflate(R.layout.item_offer, mOffersList, false);
                ((TextView) row.findViewById(R.id.offer_name)).setText(offer.getName());
                ((TextView) row.findViewById(R.id.offer_description)).setText(offer.getDescription());
                ((TextView) row.findViewById(R.id.offer_points)).setText(offer.getPoints() != null
                        ? getString(R.string.detail_offer_points, offer.getPoints()) : "");
                // Each row captures its own offer, so the dialog and the redemption use the offer
                // of the tapped row.
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        askEmployeeNumber(offer);
                    }
                });
                mOffersList.addView(row);
            }
        }
        // Covers the case where the map was ready before the business arrived.
        addBusinessMarker();
    }

    /**
     * Asks for the waiter's employee number and sends the redemption of the offer with it.
     */
    private void askEmployeeNumber(final Offer offer) {
        // No parent yet, since the dialog sets this view as its content.
        View content = LayoutInflater.from(this).inflate(R.layout.dialog_employee_number, null);
        final EditText employeeNumber = content.findViewById(R.id.employee_number);
        new AlertDialog.Builder(this)
                .setTitle(offer.getName())
                .setView(content)
                .setPositiveButton(R.string.detail_redeem, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Trimmed so surrounding spaces neither count as input nor fail the digit
                        // check.
                        sendRedemption(offer, employeeNumber.getText().toString().trim());
                    }
                })
                .setNegativeButton(R.string.button_cancelar, null)
                .show();
    }

    private void sendRedemption(Offer offer, String employeeNumber) {
        // Checked here, after the dialog closes, so an empty or bad number only gives a toast and
        // sends nothing.
        if (employeeNumber.isEmpty()) {
            ToastUtil.shortShow("Ingresa el número de empleado.");
            return;
        }
        // The presenter parses it as an int.
        if (!employeeNumber.matches("\\d{1,9}")) {
            ToastUtil.shortShow("Número de empleado inválido.");
            return;
        }
        SessionRealm session = App.getAppComponent().getDataManager().getClient();
        // The client id comes from the stored session and is passed as text.
        mPresenter.sendRedemption(mBusinessId, String.valueOf(session.getId()), offer.getId(), employeeNumber);
    }

    @Override
    public void showMeseroError(String message) {
        showMessage(message);
    }

    @Override
    public void updatePoints(RedemptionsResponse response) {
        // Each part of the answer is optional: a missing message or missing points leaves that
        // view untouched.
        if (response == null) {
            return;
        }
        if (response.getMessage() != null) {
            showMessage(response.getMessage());
        }
        if (response.getPoints() != null) {
            mPoints.setText(getString(R.string.detail_points, response.getPoints()));
        }
    }

    private void takeTicketPhoto() {
        try {
            // Without an output file, the camera app returns a small bitmap in the result's "data"
            // extra, which onActivityResult reads.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TICKET_PHOTO);
        } catch (ActivityNotFoundException e) {
            showErrorMsg("No hay una cámara disponible.");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures, other request codes and empty results are ignored silently.
        if (requestCode != REQUEST_TICKET_PHOTO || resultCode != RESULT_OK || data == null) {
            return;
        }
        Bundle extras = data.getExtras();
        // A missing extras bundle and a non-bitmap value both end in the same error message.
        Object photo = extras != null ? extras.get("data") : null;
        if (!(photo instanceof Bitmap)) {
            showErrorMsg("No se recibió la foto del ticket.");
            return;
        }
        uploadTicket((Bitmap) photo);
    }

    /**
     * Writes the photo as JPEG to the cache folder (kept for the backup on a failed upload) and
     * sends it with the business id, as Historial does.
     */
    private void uploadTicket(Bitmap photo) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // JPEG at quality 90; the same bytes feed both the cache file and the request body.
        photo.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        byte[] image = bytes.toByteArray();
        // The millisecond timestamp gives each capture its own file name, e.g.
        // "ticket_<millis>.jpg".
        File file = new File(getCacheDir(), "ticket_" + System.currentTimeMillis() + ".jpg");
        try {
            // If the file cannot be written, nothing is uploaded.
            Files.write(image, file);
        } catch (IOException e) {
            showErrorMsg("No se pudo guardar la foto del ticket.");
            return;
        }
        // The business id travels as a plain form field next to the image part.
        RequestBody bid = RequestBody.create(MultipartBody.FORM, String.valueOf(mBusinessId));
        // The part name and file name are what the server sees; the body is built from the
        // in-memory bytes, not reread from the file.
        MultipartBody.Part ticketbody = MultipartBody.Part.createFormData(
                "ticket[source]",
                file.getName(),
                RequestBody.create(MediaType.parse("image/jpg"), image)
        );
        // The photo can come back before the business data, so the name may be null.
        String businessName = mBusiness != null ? mBusiness.getName() : null;
        mPresenter.uploadPicture(bid, ticketbody, mBusinessId, businessName, file);
    }

    @Override
    public void showUploadPictureResponse(String response) {
        showMessage(response);
    }

    /** Shows the server's answer under the offers and as a toast. */
    private void showMessage(String text) {
        mMessage.setText(text);
        ToastUtil.shortShow(text);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Kept so a later showContent can still add the marker.
        mMap = googleMap;
        addBusinessMarker();
    }

    /**
     * Marks the business once both the map and the business have arrived, in either order.
     */
    private void addBusinessMarker() {
        // Any missing piece, map, business or either coordinate, postpones the marker until the
        // other callback runs.
        if (mMap == null || mBusiness == null || mBusiness.getLat() == null || mBusiness.get_long() == null) {
            return;
        }
        // Coordinates arrive as strings and are parsed to doubles here.
        LatLng position = new LatLng(Double.parseDouble(mBusiness.getLat()), Double.parseDouble(mBusiness.get_long()));
        mMap.addMarker(new MarkerOptions().position(position).title(mBusiness.getName()));
    }
}
