/*
 * RecyclerView adapter that turns a list of Business entries into three row kinds, chosen by which
 * fields are null: business rows, a count footer showing the number passed in, and a tile.
 * getItemViewType picks the kind, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it and sends clicks to the one OnItemClickListener. The list is kept by
 * reference, so the caller's later changes appear only once the adapter is notified.
 */
package com.mx.calvafen.ui.inicio.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mx.calvafen.R;
import com.mx.calvafen.component.ImageLoader;
import com.mx.calvafen.model.bean.Business;

import java.util.List;

/**
 * Inicio's business list. After the business rows, InicioFragment appends two footer entries: one
 * with only an id (the count row) and one with nothing set (the tile that opens the registered
 * businesses, reported as position -1).
 */
public class BusinessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These ids must stay distinct; COUNT and REGISTERED rows share FooterViewHolder but inflate
     * different layouts.
     */
    private static final int BUSINESS = 0, COUNT = 1, REGISTERED = 2;

    private List<Business> mList;
    private int mNoRegistrados;
    private OnItemClickListener onItemClickListener;

    /**
     * The fragment is the host of the list; rows take their context from the RecyclerView.
     */
    public BusinessAdapter(Fragment fragment, List<Business> list, int noRegistrados) {
        this.mList = list;
        this.mNoRegistrados = noRegistrados;
    }

    @Override
    public int getItemViewType(int position) {
        // The kind depends only on the entry's fields: a null id gives REGISTERED even if a name
        // is set, an id with a null name gives COUNT, and both set gives BUSINESS; for example, an
        // entry with id 5 and no name renders as the count row.
        Business business = mList.get(position);
        if (business.getId() == null) {
            return REGISTERED;
        } else if (business.getName() == null) {
            return COUNT;
        }
        return BUSINESS;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == BUSINESS) {
            return new BusinessViewHolder(inflater.inflate(R.layout.item_business, parent, false));
        } else if (viewType == COUNT) {
            return new FooterViewHolder(inflater.inflate(R.layout.item_business_footer, parent, false));
        }
        return new FooterViewHolder(inflater.inflate(R.layout.item_business_registered, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The type is read from the holder rather than recomputed, so it always matches the layout
        // the holder was created with.
        int viewType = holder.getItemViewType();
        if (viewType == BUSINESS) {
            final BusinessViewHolder businessHolder = (BusinessViewHolder) holder;
            Business business = mList.get(position);
            businessHolder.name.setText(business.getName());
            businessHolder.kindFood.setText(business.getKindFood());
            businessHolder.price.setText(business.getPriceRange());
            Context context = holder.itemView.getContext();
            ImageLoader.load(context, business.getImage(), businessHolder.image);
            // A new listener is set on every bind, so a recycled view never keeps the click
            // handler of its previous row.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the row is clicked rather than captured at bind
                    // time, so it stays correct after items move; NO_POSITION, as for a row being
                    // removed, is ignored.
                    int adapterPosition = holder.getAdapterPosition();
                    if (onItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                        onItemClickListener.onItemClick(adapterPosition, businessHolder.image);
                    }
                }
            });
        } else if (viewType == COUNT) {
            FooterViewHolder footerHolder = (FooterViewHolder) holder;
            // getString formats mNoRegistrados into the string resource, so that resource must
            // contain one int placeholder; a count of 3 puts 3 in that slot.
            footerHolder.text.setText(holder.itemView.getContext()
                    .getString(R.string.inicio_footer_registrados, mNoRegistrados));
            holder.itemView.setOnClickListener(null);
        } else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(-1, view);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count includes the footer entries, because they are ordinary items in mList.
        return mList.size();
    }

    /**
     * Until a listener is set, clicks do nothing; the click handlers read this field when a row is
     * clicked, so replacing it takes effect even for rows that are already bound.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * position is the row's adapter position, or -1 for the registered-businesses tile; view is
     * the row's image (the tile itself for the tile), used as the shared element.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    static class BusinessViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;
        TextView kindFood;
        TextView price;

        BusinessViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.business_image);
            name = view.findViewById(R.id.business_name);
            kindFood = view.findViewById(R.id.business_kind_food);
            price = view.findViewById(R.id.business_price);
        }
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        FooterViewHolder(View view) {
            super(view);
            text = view.findViewById(R.id.business_footer_text);
        }
    }
}
