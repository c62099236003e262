/*
 * Shows transactions in a RecyclerView, with each row giving the creation date, the time, a
 * description and a signed point amount. Rows whose description equals "Gasto" are green, use a
 * plus sign and add the business name on a second line; every other row is red and uses a minus
 * sign. The list given to the constructor is held directly, so the owner refreshes rows by
 * changing it and calling notifyDataSetChanged.
 */
package com.mx.calvafen.ui.historial.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mx.calvafen.R;
import com.mx.calvafen.model.bean.Transaction;
import com.mx.calvafen.util.DateUtils;

import java.util.Collections;
import java.util.List;

public class TransactionsAdapter extends RecyclerView.Adapter<TransactionsAdapter.ViewHolder> {

	/**
	 * Each description is compared to this with equals to choose the green, plus-sign branch. The
	 * match is exact and case-sensitive.
	 */
	private static final String CONSTANTE_DESCRIPCION = "Gasto";

	@NonNull
	private List<Transaction> mList = Collections.emptyList();
	private Context mContext;
	private LayoutInflater inflater;

	public TransactionsAdapter(Context context, List<Transaction> list) {
		this.mContext = context;
		this.inflater = LayoutInflater.from(context);
		this.mList = list;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.view_transactions_list, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public int getItemCount() {
		return mList.size();
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		Transaction transaccion = mList.get(position);

		// The date and time texts both come from the same createdAt value, formatted by two
		// DateUtils helpers.
		holder.txtDate.setText(DateUtils.dateToDDMMYYYYString(transaccion.getCreatedAt()));
		holder.txtHours.setText(DateUtils.dateToHHmm(transaccion.getCreatedAt()));

		String descripcion, puntos;
		// getDescription must be non-null here. Both branches set the colors because holders are
		// recycled: without that, a row reused from the other kind would keep its old color.
		if (transaccion.getDescription().equals(CONSTANTE_DESCRIPCION)) {
			holder.txtPoints.setTextColor(Color.GREEN);
			holder.lblPuntos.setTextColor(Color.GREEN);

			// The "\n\r" puts the business name below the description, and getBusiness must be
			// non-null in this branch. For example, a price of 50 shows "Gasto" over the business
			// name with points "+50".
			descripcion = transaccion.getDescription() + "\n\r" + transaccion.getBusiness().getName();
			puntos = "+" + transaccion.getPrice();
		} else {
			holder.txtPoints.setTextColor(Color.RED);
			holder.lblPuntos.setTextColor(Color.RED);

			// Any other description is shown alone, and the same price of 50 shows as "-50".
			descripcion = transaccion.getDescription();
			puntos = "-" + transaccion.getPrice();
		}
		holder.txtDescription.setText(descripcion);
		holder.txtPoints.setText(puntos);
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.txt_date)
		TextView txtDate;
		@BindView(R.id.txt_hours)
		TextView txtHours;
		@BindView(R.id.txt_description)
		TextView txtDescription;
		@BindView(R.id.txt_puntos)
		TextView txtPoints;
		@BindView(R.id.label_puntos)
		TextView lblPuntos;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
