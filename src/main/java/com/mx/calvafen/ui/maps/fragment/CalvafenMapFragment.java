/*
 * Shows businesses on a Google map together with a search box and an info panel. onCreateView
 * requests the map; onMapReady sets listeners and asks for location permission, and once the map
 * has loaded setBusinnessByLocation reads the last network fix, creates the bounds builder and
 * asks the presenter for nearby businesses, which come back through showContent as markers. Text
 * typed in the search box goes out through a delayed query, and showBusinessSearch refills the
 * adapter and the markers. A marker tap or a dropdown pick asks the presenter for one business,
 * whose details fill the panel; tapping the panel opens the detail screen. Each marker carries its
 * business id in its z-index.
 */
package com.mx.calvafen.ui.maps.fragment;

import android.Manifest;
import android.app.ActivityOptions;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.mx.calvafen.R;
import com.mx.calvafen.base.RootFragment;
import com.mx.calvafen.base.contract.main.MapContract;
import com.mx.calvafen.component.ImageLoader;
import com.mx.calvafen.model.bean.Branch;
import com.mx.calvafen.model.bean.Business;
import com.mx.calvafen.presenter.main.MapPresenter;
import com.mx.calvafen.ui.inicio.main.BusinessDetailActivity;
import com.mx.calvafen.ui.maps.adapter.BranchAdapter;
import com.mx.calvafen.util.PermissionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class CalvafenMapFragment extends RootFragment<MapPresenter> implements
        MapContract.View {

    /**
     * Request code for location permission request.
     *
     * @see #onRequestPermissionsResult(int, String[], int[])
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1;

    /**
     * Flag indicating whether a requested permission has been denied after returning in
     * {@link #onRequestPermissionsResult(int, String[], int[])}.
     */
    private boolean mPermissionDenied = false;

    /**
     * Null until onMapReady runs.
     */
    GoogleMap mMap;
    private final List<Marker> mMarkers = new ArrayList<>();
    private final Random mRandom = new Random();
    /**
     * Holds the last list from showContent; marker taps look businesses up here by id.
     */
    List<Business> businnessList = new ArrayList<>();
    /**
     * Created afresh in setBusinnessByLocation and showBusinessSearch; muestraInfoBranch adds to
     * whichever builder is current, so its points pile up until the next reset.
     */
    private LatLngBounds.Builder builder;
    private LatLngBounds bounds;
    /**
     * Both stay 0 until a network fix is read; they are sent with every query and used as a bounds
     * point.
     */
    private double currentLatitude;
    private double currentLongitude;


    @BindView(R.id.imageMap)
    ImageView imageMap;

    @BindView(R.id.mapNameBusiness)
    TextView mapNameBusiness;

    @BindView(R.id.mapKmsBusiness)
    TextView mapKmsBusiness;

    @BindView(R.id.mapPriceBusiness)
    TextView mapPriceBusiness;

    @BindView(R.id.layout_info)
    LinearLayout layoutInfo;

    /**
     * Id of the business in the info panel, passed to the detail screen.
     */
    private int businnessId;
    /**
     * Set only when the tapped marker's business has a branch id, otherwise it keeps the earlier
     * value.
     */
    private int branchId;
    private Marker mLastSelectedMarker;


    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.mapFragment);
        // The map cannot be used until onMapReady receives it.
        mapFragment.getMapAsync(this);

        // The my-location button has this id once the map made it; until then there is none.
        ImageView locationImage = mapFragment.getView().findViewById(Integer.parseInt("2"));
        if (locationImage != null) {
            locationImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.arrow_location_small));
        }
        return view;
    }

    @Override
    protected void initEventAndData() {
        // Starts true so the first timer to fire may send a query.
        isSearchCompleteted = true;
        super.initEventAndData();
        stateMain();
        // The adapter works on businnessArrayList itself, so its clear, add and addAll change that
        // list and a dropdown position indexes it directly.
        mAdapter = new BranchAdapter(mContext, businnessArrayList);
        searchView.setAdapter(mAdapter);

        searchView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                muestraInfoBranch(position);
            }
        });
        searchView.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {

                // Searches need at least 3 characters. Every edit past that starts its own
                // 2-second Timer, whose thread ends after it fires. Only the first to fire while
                // isSearchCompleteted is true sends a query, and later ones are dropped until
                // results arrive.
                if(s.toString().length()>2){
                    // s is the live Editable, so the query sends the text as it reads when the
                    // timer fires, not as it read at this edit.
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {


                        @Override
                        public void run() {
                            if(isSearchCompleteted){
                                // Runs on the timer's thread, not the main thread.
                                mPresenter.getBusinnessByQuery(s.toString(),currentLatitude,currentLongitude);
                                isSearchCompleteted = false;
                            }
                            timer.cancel();
                        }
                    },2000);

                }


            }
        });
    }

    @BindView(R.id.search_view)
    AutoCompleteTextView searchView;
    ArrayList<Business> businnessArrayList = new ArrayList<>();
    BranchAdapter mAdapter;

    /**
     * Clears all markers, puts one marker at the chosen business, and fits the camera to it and
     * the current location; when either coordinate is null only the map is cleared and the
     * keyboard hidden. Non-numeric coordinate strings make parseDouble throw
     * NumberFormatException.
     */
    private void muestraInfoBranch(int position) {

        Business branch = businnessArrayList.get(position);


        mMap.clear();

        // Before any fix is read, this adds the point 0,0.
        builder.include(new LatLng(currentLatitude,currentLongitude));

        if(branch.getLat()!=null && branch.get_long()!=null){
            builder.include(new LatLng(Double.parseDouble(branch.getLat()), Double.parseDouble(branch.get_long())));


        LatLng markerLocation = new LatLng(Double.parseDouble(branch.getLat()), Double.parseDouble(branch.get_long()));
        // The z-index carries the business id for onMarkerClick.
        mMap.addMarker(new MarkerOptions()
                .position(markerLocation)
                .title(branch.getName())
                .zIndex(branch.getId())
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_chico))
        );
            bounds = builder.build();
            mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0));
            // zoomTo keeps the centre of the fitted bounds but replaces their zoom with 14.
            mMap.animateCamera(CameraUpdateFactory.zoomTo(14f));


            // The same request a marker tap makes.
            mPresenter.getBranchById(branch.getId());
        }
        hideSoftInput();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        // BitmapDescriptorFactory cannot build marker icons until the maps library has been
        // initialized.
        MapsInitializer.initialize(mContext);

        mMap = googleMap;
        mMap.setOnMyLocationButtonClickListener(this);
        mMap.setOnMarkerClickListener(this);

        // Without permission this requests it and returns, and onRequestPermissionsResult calls it
        // again once it is granted.
        enableMyLocation();

        mMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                // Waiting for the map to load matters because newLatLngBounds with padding throws
                // if the map has not been laid out yet.
                setBusinnessByLocation();
            }
        });
    }

    private void enableMyLocation() {
        // Check if permissions are granted, if so, enable the my location layer
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            PermissionUtils.requestPermission((AppCompatActivity) getActivity(), LOCATION_PERMISSION_REQUEST_CODE,
                    Manifest.permission.ACCESS_FINE_LOCATION, true);
            return;
        } else if (mMap != null) {
            mMap.setMyLocationEnabled(true);
        }
    }

    @Override
    public boolean onMyLocationButtonClick() {
        // Returning false keeps the map's default of centring on the device.
        return false;
    }

    private void setBusinnessByLocation() {

        // Both fine and coarse permission are required; without them the coordinates keep their
        // earlier values, 0 at first, and the query is still sent.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            mMap.setMyLocationEnabled(true);
            mMap.getUiSettings().setZoomControlsEnabled(true);

            LocationManager lm = (LocationManager) getActivity().getSystemService(getContext().LOCATION_SERVICE);
            boolean network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            if (network_enabled) {
                // Only the network provider is asked; a null last location leaves the coordinates
                // unchanged.
                Location locationNet = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

                if (locationNet != null) {
                    currentLatitude = locationNet.getLatitude();
                    currentLongitude = locationNet.getLongitude();
                }
            }
        }

        MapsInitializer.initialize(getContext());

        // addMarkersToMap needs this builder, and it exists before the presenter can answer.
        builder = new LatLngBounds.Builder();

        mPresenter.getBusinnessByLatLong(currentLatitude,currentLongitude);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != LOCATION_PERMISSION_REQUEST_CODE) {
            return;
        }

        if (PermissionUtils.isPermissionGranted(permissions, grantResults,
                Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Enable the my location layer if the permission has been granted.
            enableMyLocation();
        } else {
            // Remember the denial and tell the presenter about it.
            mPermissionDenied = true;
            // mPermissionDenied is not read anywhere in this class.
            mPresenter.setIsPermissionDenied(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_map;
    }

    @Override
    public void showContent(List<Business> data) {
        this.businnessList = data;
        addMarkersToMap();
    }

    @Override
    public void showBusinessContent(Business data) {
        this.businnessId = data.getId();
        // A null food kind becomes "", so "Tacos" with distance "2 km" reads "Tacos · 2 km" and no
        // food kind reads " · 2 km".
        String kms = data.getKindFood() == null ? "" : data.getKindFood();
        layoutInfo.setVisibility(View.VISIBLE);
        Branch branch = null;
        // branchId is 0 until a marker tap sets it; a matching branch supplies the name, image and
        // distance, otherwise the business's own do.
        if(branchId>0){
            branch = getBranchFromList(data.getBranches());
        }
        if(branch!= null){

            String distance = branch.getDistance()==null?"":" \u00B7 " + branch.getDistance();
            kms += distance;
            ImageLoader.load(getActivity(), branch.getImage(), imageMap);

            mapNameBusiness.setText(branch.getName());
            mapKmsBusiness.setText(kms);
            // The price range always comes from the business, not the branch.
            mapPriceBusiness.setText(data.getPriceRange());

        }else{

            String distance = data.getDistance()==null?"":" \u00B7 "+data.getDistance();
            kms += distance;
            ImageLoader.load(getActivity(), data.getImage(), imageMap);

            mapNameBusiness.setText(data.getName());
            mapKmsBusiness.setText(kms);
            mapPriceBusiness.setText(data.getPriceRange());
        }

    }

    /**
     * Linear search by id; a null list or no match returns null, and the panel then falls back to
     * the business data.
     */
    private Branch getBranchFromList(List<Branch> branches) {
        if(branches !=null){
            for(Branch branch : branches){
                if(branch.getId() == branchId){
                    return branch;
                }
            }
        }
        return null;
    }

    @Override
    public void showBusinessSearch(List<Business> data) {

        mMap.clear();

        builder = new LatLngBounds.Builder();

        // Latitude 0 marks "none found yet", so the first business with coordinates is the only
        // point the camera is fitted to.
        double latitude = 0;
        double longitude = 0;

        // clear and addAll change businnessArrayList and rebuild the adapter's search copies.
        mAdapter.clear();
        if(data!=null && !data.isEmpty()){
            mAdapter.addAll(data);
            for(Business b: data){
                if(b.getLat()!=null && b.get_long()!=null){

                    if(latitude == 0){
                        latitude = Double.parseDouble(b.getLat());
                        longitude = Double.parseDouble(b.get_long());
                    }

                    LatLng markerLocation = new LatLng(Double.parseDouble(b.getLat()), Double.parseDouble(b.get_long()));
                    mMap.addMarker(new MarkerOptions()
                            .position(markerLocation)
                            .title(b.getName())
                            .zIndex(b.getId())
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_chico))
                    );

                }
            }
        }

        // Only a positive latitude counts as found; 0 or a negative value falls back to the
        // current location.
        if(latitude > 0){
            builder.include(new LatLng(latitude,longitude));
        }else{
            builder.include(new LatLng(currentLatitude,currentLongitude));
        }


        bounds = builder.build();
        mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 10));
        hideSoftInput();
        // Reopens the gate for the next search timer.
        isSearchCompleteted = true;
    }

    /**
     * Only the first business goes into the bounds, so the camera centres on it; every entry needs
     * non-null numeric coordinates.
     */
    private void addMarkersToMap() {

        if(businnessList != null && !businnessList.isEmpty()){
            for(int i = 0; i< businnessList.size(); i++){
                Business b = businnessList.get(i);

                if(i == 0) {
                    builder.include(new LatLng(Double.parseDouble(b.getLat()), Double.parseDouble(b.get_long())));
                }
                LatLng markerLocation = new LatLng(Double.parseDouble(b.getLat()), Double.parseDouble(b.get_long()));
                mMap.addMarker(new MarkerOptions()
                        .position(markerLocation)
                        .title(b.getName())
                        .zIndex(b.getId())
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_chico))
                );
            }

            // With no business there is no point to fit, and the camera stays where it is.
            bounds = builder.build();
            mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0));
            mMap.animateCamera(CameraUpdateFactory.zoomTo(14f));
        }
    }

    /**
     * Shared between the timer threads and the main thread: false while a query is pending, true
     * once results arrive.
     */
    boolean isSearchCompleteted;

    @Override
    public boolean onMarkerClick(Marker marker) {

        // Enlarge the tapped marker and shrink the one selected before it, unless that is the same.
        marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.marker_grande));

        if(mLastSelectedMarker != null && !mLastSelectedMarker.equals(marker)){
            mLastSelectedMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.marker_chico));
        }


        // The marker's z-index carries the business id
        Integer businnessId = (int)marker.getZIndex();
        mLastSelectedMarker = marker;

        // businnessList holds only the nearby list from showContent, so a marker from a search
        // result is found only if its id is also in that list.
        Business business = getBusinessFromList(businnessId);
        if(business != null && business.getBranchId()!=null && !business.getBranchId().isEmpty()){
            // A non-numeric branch id makes parseInt throw NumberFormatException.
            branchId =  Integer.parseInt(business.getBranchId());
        }

        mPresenter.getBranchById(businnessId);

        // Returning false keeps the default behaviour of showing the info window and moving the
        // camera to the marker.
        return false;
    }

    private Business getBusinessFromList(Integer businnessId) {
        if(businnessList !=null){
            for(Business business : businnessList){

                if(businnessId.equals(business.getId())){
                    return business;
                }
            }
        }
        return null;
    }

    @OnClick(R.id.layout_info)
    public void goToBusinness(View view) {

        Intent intent = new Intent();
        intent.setClass(mContext, BusinessDetailActivity.class);
        // Passes the id last set by showBusinessContent, or 0 before any business has been shown.
        intent.putExtra("business_id_type", businnessId);

        // The detail screen must use the transition name "shareView" for the shared-element
        // animation to match.
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(mActivity, view, "shareView");

        mContext.startActivity(intent,options.toBundle());

    }
}
