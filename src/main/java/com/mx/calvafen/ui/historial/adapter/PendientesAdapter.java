/*
 * Lists stored pictures (PictureRealm) in a RecyclerView, with one row per picture showing its
 * business name and its date as year-month-day. The adapter reads the list passed to its
 * constructor directly, so the owner refreshes the rows by changing that list and calling
 * notifyDataSetChanged. Row taps go to an optional OnItemClickListener set through
 * setOnItemClickListener, which receives the bound position and the row view.
 */
package com.mx.calvafen.ui.historial.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mx.calvafen.R;
import com.mx.calvafen.model.bean.realm.PictureRealm;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;

public class PendientesAdapter extends RecyclerView.Adapter<PendientesAdapter.ViewHolder> {

	private LayoutInflater inflater;
	/**
	 * Holds the caller's list itself, not a copy. The constructor replaces the empty default, so a
	 * null data argument would make getItemCount throw.
	 */
	@NonNull
	private List<PictureRealm> mList = Collections.emptyList();
	private Context mContext;
	private OnItemClickListener onItemClickListener;

	public PendientesAdapter(Context context, List<PictureRealm> data) {
		this.mContext = context;
		this.inflater = LayoutInflater.from(context);
		this.mList = data;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.view_pendientes_historial_list, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public int getItemCount() {
		return mList.size();
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		// The quoted hyphens are literal, so a date prints as a four-digit year, two-digit month
		// and two-digit day joined by hyphens.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy'-'MM'-'dd");
		PictureRealm picture = mList.get(position);
		holder.negocio.setText(picture.getBusinessName());
		holder.fecha.setText(sdf.format(picture.getFecha()));

		// A new listener is attached on every bind, replacing the one from the holder's previous
		// row. It reads onItemClickListener at click time, so a listener set after binding still
		// receives taps.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onItemClickListener != null) {
					onItemClickListener.onItemClick(position, v);
				}
			}
		});
	}

	public void setOnItemClickListener(OnItemClickListener clickListener) {
		this.onItemClickListener = clickListener;
	}

	public interface OnItemClickListener {
		void onItemClick(int position, View v);
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.negocio)
		TextView negocio;
		@BindView(R.id.fecha)
		TextView fecha;

		public ViewHolder(View itemView) {
			super(itemView);
			// ButterKnife.bind fills negocio and fecha from itemView through the holder's view
			// binding, so both are set once the constructor returns.
			ButterKnife.bind(this, itemView);
		}
	}
}
