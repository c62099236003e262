/*
 * Lists the client's businesses in a RecyclerView and opens BusinessDetailActivity for a tapped
 * row. Loading starts with the loading state and a presenter request; showContent switches to the
 * main state, refills the list the adapter draws from and toggles the empty-state text.
 */
package com.mx.calvafen.ui.inicio.main;

import android.app.ActivityOptions;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.mx.calvafen.R;
import com.mx.calvafen.base.RootActivity;
import com.mx.calvafen.base.contract.inicio.FavoritosContract;
import com.mx.calvafen.model.bean.Business;
import com.mx.calvafen.presenter.inicio.FavoritosPresenter;
import com.mx.calvafen.ui.inicio.adapter.FavoritosAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The businesses the client is registered in, as the server lists them in the client's info. A
 * row opens that business's detail.
 */
public class FavoritosActivity extends RootActivity<FavoritosPresenter> implements FavoritosContract.View {

    RecyclerView rvFavoritos;
    TextView mEmptyText;
    FavoritosAdapter mAdapter;
    /**
     * Handed to the adapter and indexed by the click listener, so showContent refills this same
     * list rather than replacing it.
     */
    List<Business> mList = new ArrayList<>();

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_favoritos;
    }

    @Override
    protected void initEventAndData() {
        ImageButton imageActionBar = findViewById(R.id.image_action_bar);
        TextView titleActionBar = findViewById(R.id.title_action_bar);
        rvFavoritos = findViewById(R.id.view_main);
        mEmptyText = findViewById(R.id.favoritos_empty);

        titleActionBar.setText(R.string.favoritos_title);
        imageActionBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mAdapter = new FavoritosAdapter(this, mList);
        mAdapter.setOnItemClickListener(new FavoritosAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                Intent intent = new Intent();
                intent.setClass(mContext, BusinessDetailActivity.class);
                // Sent as an int; the detail screen reads it back through its Number branch.
                intent.putExtra("business_id_type", mList.get(position).getId().intValue());
                // The tapped row is the shared element, under the transition name "shareView".
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(mContext, view, "shareView");
                startActivity(intent, options.toBundle());
            }
        });
        rvFavoritos.setLayoutManager(new LinearLayoutManager(this));
        rvFavoritos.setAdapter(mAdapter);

        // The loading state is shown before the request so the screen never looks empty while
        // waiting.
        stateLoading();
        mPresenter.getFavoritosData();
    }

    @Override
    public void showContent(List<Business> businesses) {
        stateMain();
        mList.clear();
        // A null answer is treated as an empty list, which then shows the empty text.
        if (businesses != null) {
            mList.addAll(businesses);
        }
        // Needed because the list was changed in place behind the adapter.
        mAdapter.notifyDataSetChanged();
        mEmptyText.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
