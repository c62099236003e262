/*
 * Shows a list of Business entries in a RecyclerView with two row kinds. Each entry's id picks its
 * view type, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills either a
 * business row or an image tile whose picture comes from a drawable resource. The list passed in
 * is stored as is, not copied.
 */
package com.mx.calvafen.ui.inicio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mx.calvafen.R;
import com.mx.calvafen.component.ImageLoader;
import com.mx.calvafen.model.bean.Business;

import java.util.List;

public class FavoritosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * View type codes returned by getItemViewType and compared in onCreateViewHolder and
     * onBindViewHolder; they only need to differ.
     */
    private final int BUSINESS = 0, IMAGE = 1;
    private List<Business> mList;
    private LayoutInflater inflater;
    private FavoritosAdapter.OnItemClickListener onItemClickListener;

    public FavoritosAdapter(Context context, List<Business> mList) {
        inflater = LayoutInflater.from(context);
        this.mList = mList;
    }

    @Override
    public int getItemViewType(int position) {
        // Entries without an id are shown as image tiles
        if (mList.get(position).getId() == null) {
            return IMAGE;
        }else {
            return BUSINESS;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than BUSINESS gets the tile layout, so this branch must stay in step with
        // getItemViewType.
        if (viewType == BUSINESS) {
            return new BusinessViewHolder(inflater.inflate(R.layout.list_item_business, parent, false));
        }else {
            return new ImageViewHolder(inflater.inflate(R.layout.view_favorite, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder.getItemViewType() == BUSINESS) {
            BusinessViewHolder businessHolder = (BusinessViewHolder)holder;
            businessHolder.nameBusiness.setText(mList.get(position).getName());
            businessHolder.priceBusiness.setText(mList.get(position).getPriceRange());
            businessHolder.kindFoodBusiness.setText(mList.get(position).getKindFood());

            ImageLoader.load(inflater.getContext(), mList.get(position).getImage(), businessHolder.imageBusiness);
            // Tints the loaded picture with black at alpha 60 of 255, about 24 percent.
            businessHolder.imageBusiness.setColorFilter(Color.argb(60, 0, 0, 0));
            // The listener is replaced on every bind, because recycled rows come back here; it
            // uses the position given at bind time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onItemClickListener != null) {
                        // The business image is looked up inside the clicked row, so the caller
                        // gets that image view rather than the whole row.
                        ImageView transitionImage = view.findViewById(R.id.business_image);
                        onItemClickListener.onItemClick(position, transitionImage);
                    }
                }
            });
        }else {
            ImageViewHolder imageHolder = (ImageViewHolder)holder;
            // For tiles the image field holds a drawable resource id as text; a non-numeric value
            // makes parseInt throw NumberFormatException during binding.
            imageHolder.imageFavorite.setImageResource(Integer.parseInt(mList.get(position).getImage()));
            // Visibility is set in both branches because a recycled tile may keep the state of the
            // entry it showed before; GONE leaves no space for the caption.
            if (mList.get(position).getName() != null) {
                imageHolder.textFavorite.setText(mList.get(position).getName());
                imageHolder.textFavorite.setVisibility(View.VISIBLE);
            } else {
                imageHolder.textFavorite.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class BusinessViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.business_image) ImageView imageBusiness;
        @BindView(R.id.business_name) TextView nameBusiness;
        @BindView(R.id.business_kind_food) TextView kindFoodBusiness;
        @BindView(R.id.business_price) TextView priceBusiness;

        public BusinessViewHolder(View view) {
            super(view);
            // Fills the annotated fields once per holder, before any onBindViewHolder reads them.
            ButterKnife.bind(this, view);
        }
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_favorite) ImageView imageFavorite;
        @BindView(R.id.text_favorite) TextView textFavorite;

        public ImageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * May be set before or after binding: each row listener reads this field when clicked and does
     * nothing while it is null.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
