/*
 * Runs the home business list: it shows a loading state, asks the presenter for client info and
 * reads a last known location if allowed. setNoRegistrados builds the adapter, divider and paging
 * scroll listener, then requests the first page with the stored coordinates. showContent replaces
 * the list, showMoreContent appends pages and updateAdapterBusinnessList puts in search results;
 * all three edit mList and need mAdapter, which only setNoRegistrados creates.
 */
package com.mx.calvafen.ui.inicio.fragment;

import android.Manifest;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.mx.calvafen.R;
import com.mx.calvafen.base.RootFragment;
import com.mx.calvafen.base.contract.inicio.InicioContract;
import com.mx.calvafen.model.bean.Business;
import com.mx.calvafen.model.bean.BusinessesResponse;
import com.mx.calvafen.presenter.inicio.InicioPresenter;
import com.mx.calvafen.ui.inicio.adapter.BusinessAdapter;
import com.mx.calvafen.ui.inicio.main.BusinessDetailActivity;
import com.mx.calvafen.ui.inicio.main.FavoritosActivity;
import com.mx.calvafen.ui.sigin.activity.SignInActivity;

import java.util.ArrayList;
import java.util.List;

public class InicioFragment extends RootFragment<InicioPresenter> implements InicioContract.View {

    @BindView(R.id.view_main) RecyclerView rvBusinessList;
    @BindView(R.id.swipe_refresh) SwipeRefreshLayout swipeRefresh;

    LinearLayoutManager layoutManager;
    BusinessAdapter mAdapter;
    /**
     * The same list object is handed to the adapter, so every content method edits it in place and
     * then calls notifyDataSetChanged.
     */
    List<Business> mList = new ArrayList<>();

    LocationManager locManager;
    Location location;
    /**
     * Sent as text with every presenter request; they stay null when permissions are missing or no
     * network fix is known.
     */
    private String currentLatitude, currentLongitude;

    /**
     * Two extra entries appended after the last page: the first carries noRegistrados as its id,
     * the second has no fields set.
     */
    Business footerBusiness;
    Business footerBusinessAlt;

    private int noRegistrados;
    /**
     * Paging state copied from each response and read by the scroll listener; isLoadingMore blocks
     * repeat page requests until showMoreContent clears it.
     */
    private int currentPage, totalPages, itemsPerPage;
    private boolean isLastPage, isLoadingMore = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inicio;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        stateLoading();
        mPresenter.getClientInfo();
        // Location is read only when both fine and coarse permissions are already granted; nothing
        // here asks for them.
        if (ActivityCompat.checkSelfPermission (mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED){
            locManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            // Uses the network provider's cached fix, which may be null, instead of waiting for a
            // new one.
            location = locManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if(location!=null){
                currentLatitude = String.valueOf(location.getLatitude());
                currentLongitude = String.valueOf(location.getLongitude());
            }
        }

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull to refresh repeats the first call; the spinner is stopped by whichever of
                // the content methods or stateError runs next.
                mPresenter.getClientInfo();
            }
        });
        ((TextView) mView.findViewById(R.id.search_business)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action searches with the current text, even an empty one, and
                // returning true consumes the action.
                getBusinness(v.getText().toString());
                return true;
            }
        });
    }

    @Override
    public void showContent(BusinessesResponse response) {
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
        currentPage = response.getPagination().getCurrentPage();
        itemsPerPage = response.getPagination().getPerPage();
        totalPages = response.getPagination().getTotalPages();
        stateMain();
                // A first page replaces everything, including footers left by an earlier load or
                // search.
                mList.clear();
                mList.addAll(response.getData());
                // One page or none means this page is already the last, so the footers go in now;
                // otherwise they wait for showMoreContent.
                if (response.getPagination().getTotalPages() <= 1) {
                    footerBusiness = new Business();
                    footerBusiness.setId(noRegistrados);
                    footerBusinessAlt = new Business();
                    mList.add(footerBusiness);
                    mList.add(footerBusinessAlt);
                }
                mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMoreContent(BusinessesResponse response) {
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
        currentPage = response.getPagination().getCurrentPage();
        itemsPerPage = response.getPagination().getPerPage();
        totalPages = response.getPagination().getTotalPages();
        stateMain();
                mList.addAll(response.getData());
                // Footers are added only when the page just received is the last one, so they stay
                // at the very end.
                if (currentPage == response.getPagination().getTotalPages()) {
                    Business footerBusiness = new Business();
                    footerBusiness.setId(noRegistrados);
                    Business footerBusinessAlt = new Business();
                    mList.add(footerBusiness);
                    mList.add(footerBusinessAlt);
                }
                mAdapter.notifyDataSetChanged();
                // Cleared only after the list is updated, which lets the scroll listener ask for
                // the next page again.
                isLoadingMore = false;
    }

    @Override
    public void setNoRegistrados(int noRegistrados) {
        this.noRegistrados = noRegistrados;
        // A new adapter is built on every call with the current noRegistrados and replaces the old
        // one on the RecyclerView below.
        mAdapter = new BusinessAdapter(this, mList, noRegistrados);
        mAdapter.setOnItemClickListener(new BusinessAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                Intent intent = new Intent();
                // A position of -1 opens the favorites screen; any other position reads id and
                // branch id from mList at that index.
                if(position==-1){
                    intent.setClass(mContext, FavoritosActivity.class);
                } else {
                    intent.setClass(mContext,BusinessDetailActivity.class);
                    intent.putExtra("business_id_type", mList.get(position).getId());
                    intent.putExtra("branch_id_type", mList.get(position).getBranchId());
                }
                // The clicked view is the shared element, named "shareView", of the transition
                // into the started activity.
                ActivityOptions options = ActivityOptions
                        .makeSceneTransitionAnimation(mActivity,
                                view,
                                "shareView");
                mContext.startActivity(intent, options.toBundle());
            }
        });
        layoutManager = new LinearLayoutManager(mContext);
        rvBusinessList.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                rvBusinessList.getContext(),
                layoutManager.getOrientation()
        );
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.divider_sample));
        // A refresh comes back here, so the divider and scroll listener of the last call go first.
        if (rvBusinessList.getItemDecorationCount() > 0) {
            rvBusinessList.removeItemDecorationAt(0);
        }
        rvBusinessList.clearOnScrollListeners();
        rvBusinessList.addItemDecoration(dividerItemDecoration);
        rvBusinessList.setAdapter(mAdapter);
        rvBusinessList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int totalItemCount = layoutManager.getItemCount();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                if (!isLoadingMore) {
                    // Example: with 10 items per page on page 1 of 3 the threshold is 10, so a
                    // last visible position of 8, the ninth row, asks for page 2; the check runs
                    // only when the scroll state changes.
                    if (currentPage < totalPages
                            && lastVisibleItem + 2 >= itemsPerPage * currentPage) {
                        isLoadingMore = true;
                        mPresenter.loadMoreItems(currentPage + 1, currentLatitude, currentLongitude);
                    }
                }
            }
        });
        // The first page is requested only after adapter and listener are in place, since
        // showContent needs mAdapter.
        mPresenter.getBusinessData(currentLatitude, currentLongitude);
    }

    @Override
    public void goToLogin() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), SignInActivity.class);
        ActivityOptions options = ActivityOptions
                .makeSceneTransitionAnimation(mActivity,
                        getView(),
                        "shareView");
        mContext.startActivity(intent, options.toBundle());
        // Finishing the host activity keeps back navigation from returning to this list.
        getActivity().finish();
    }

    public void getBusinness(String query){
        mPresenter.getBusinnessByQuery(query, currentLatitude, currentLongitude);
        // The loading state set here is left through stateMain in updateAdapterBusinnessList.
        this.stateLoading();
    }

    @Override
    public void updateAdapterBusinnessList(List<Business> businesses) {
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
        stateMain();
        // An empty result keeps the current list and only shows a message. A non-empty result
        // replaces the list and always gets both footers, because search results are not paged
        // here; so the scroll listener asks for no further page.
        if (!businesses.isEmpty()) {
            totalPages = currentPage;
            mList.clear();
            mList.addAll(businesses);
            Business footerBusiness = new Business();
            footerBusiness.setId(noRegistrados);
            Business footerBusinessAlt = new Business();
            mList.add(footerBusiness);
            mList.add(footerBusinessAlt);
            mAdapter.notifyDataSetChanged();
        } else {
            showErrorMsg("No se encontrarón coincidencias.");
        }
    }

    @Override
    public void stateError() {
        // Besides the base error state, the refresh spinner is stopped so a failed refresh does
        // not keep spinning.
        super.stateError();
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
    }
}
