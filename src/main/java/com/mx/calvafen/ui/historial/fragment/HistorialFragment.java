/*
 * Switches one RecyclerView between two lists: the transaction history and the pictures still
 * waiting to be uploaded, both fetched through the presenter. The string cual records which list
 * is active; the first load and the swipe-to-refresh handler use it to call getTransactionsData or
 * getPendientesData. The presenter answers through showTransactionContent, showPendientesContent
 * or stateError. Tapping a pending picture opens a dialog with a preview and an upload button,
 * which writes the image to the app's files directory and sends it as a multipart request.
 * showUploadPictureResponse then closes the dialog, reloads the pending list and deletes the
 * written file.
 */
package com.mx.calvafen.ui.historial.fragment;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.io.Files;
import com.mx.calvafen.R;
import com.mx.calvafen.base.RootFragment;
import com.mx.calvafen.base.contract.historial.HistorialContract;
import com.mx.calvafen.model.bean.Transaction;
import com.mx.calvafen.model.bean.TransactionResponse;
import com.mx.calvafen.model.bean.realm.PictureRealm;
import com.mx.calvafen.presenter.historial.HistorialPresenter;
import com.mx.calvafen.ui.historial.adapter.PendientesAdapter;
import com.mx.calvafen.ui.historial.adapter.TransactionsAdapter;
import com.mx.calvafen.util.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class HistorialFragment extends RootFragment<HistorialPresenter> implements HistorialContract.View {

	@BindView(R.id.view_main)
	RecyclerView rvBusinessList;
	@BindView(R.id.swipe_refresh)
	SwipeRefreshLayout swipeRefresh;

	@BindView(R.id.historial_button)
	Button mHistorialButton;
	@BindView(R.id.pendientes_button)
	Button mPendientesButton;

	/**
	 * Each adapter wraps one of these two lists directly, so the show methods refresh the screen
	 * by clearing and refilling the lists rather than replacing them.
	 */
	TransactionsAdapter mTransactionAdapter;
	PendientesAdapter mPictureAdapter;
	List<Transaction> mTransactionList = new ArrayList<>();
	List<PictureRealm> mPicturesList = new ArrayList<>();
	private LinearLayout mButtonsLayout;
	private Dialog dialogOpenPhoto;
	private ImageView mImagePreview;
	private Button mUploadButton;
	private Button mBackButton;
	private ProgressBar mProgressBar;
	/**
	 * Holds the name of a VISTA constant, TRANSACTIONS or PENDING, for the list being shown. It is
	 * set before each fetch so a later swipe refresh fetches the same kind.
	 */
	private String cual;
	/**
	 * The picture file written for the most recent upload; showUploadPictureResponse deletes it.
	 */
	private File file;

	@Override
	protected void initInject() {
		getFragmentComponent().inject(this);
	}

	@Override
	protected void initEventAndData() {
		super.initEventAndData();
		mTransactionAdapter = new TransactionsAdapter(mContext, mTransactionList);
		mPictureAdapter = new PendientesAdapter(mContext, mPicturesList);

		// Transactions are the first list shown, and the fetch at the end of this method depends
		// on this value.
		cual = VISTA.TRANSACTIONS.name();

		swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				if (cual.equals(VISTA.TRANSACTIONS.name())) {
					mPresenter.getTransactionsData();
				} else {
					mPresenter.getPendientesData();
				}
			}
		});

		LinearLayoutManager lm = new LinearLayoutManager(mContext);
		rvBusinessList.setLayoutManager(lm);
		DividerItemDecoration itemDecoration = new DividerItemDecoration(rvBusinessList.getContext(), lm.getOrientation());
		itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey));
		rvBusinessList.addItemDecoration(itemDecoration);

		// configuración dialogOpenPhoto
		dialogOpenPhoto = new Dialog(getActivity());
		dialogOpenPhoto.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogOpenPhoto.setContentView(R.layout.dialog_info_picture);

		// The dialog is built once and reused for every tapped picture. Its child views are looked
		// up here so each tap only rewires them.
		mImagePreview = dialogOpenPhoto.findViewById(R.id.image_preview);
		mUploadButton = dialogOpenPhoto.findViewById(R.id.upload_button);
		mBackButton = dialogOpenPhoto.findViewById(R.id.back_button);
		mProgressBar = dialogOpenPhoto.findViewById(R.id.progress_bar);
		mButtonsLayout = dialogOpenPhoto.findViewById(R.id.buttons_layout);

		mPictureAdapter.setOnItemClickListener(new PendientesAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int position, View v) {
				// Every opening resets the dialog to show the buttons, because an earlier upload
				// may have left the progress bar visible and the buttons hidden.
				mProgressBar.setVisibility(View.GONE);
				mButtonsLayout.setVisibility(View.VISIBLE);

				final PictureRealm picture = mPicturesList.get(position);
				// decodeByteArray returns null for bytes it cannot decode, which leaves the
				// preview empty.
				Bitmap bitmap = BitmapFactory.decodeByteArray(picture.getImage(), 0, picture.getImage().length);
				mImagePreview.setImageBitmap(bitmap);

				// Listeners are set again on each tap so they capture the picture just chosen.
				// Setting them replaces the previous tap's listeners rather than adding to them.
				mBackButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialogOpenPhoto.cancel();
					}
				});

				mUploadButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Hiding the buttons while the request is sent keeps the same picture from
						// being uploaded twice from this dialog.
						mProgressBar.setVisibility(View.VISIBLE);
						mButtonsLayout.setVisibility(View.GONE);

						// The business id travels as a plain form field next to the image part.
						RequestBody bid = RequestBody.create(MultipartBody.FORM, String.valueOf(picture.getBusinessId()));

						try {
							// The image bytes are also saved under the picture's name in the app's
							// internal files directory. That File goes to the presenter and is
							// deleted when the upload response arrives.
							String path = getContext().getFilesDir().getPath() + File.separator + picture.getName();
							file = new File(path);
							Files.write(picture.getImage(), file);

							// The part uses the form field name ticket[source], the picture's name
							// as the filename, and the raw bytes with type image/jpg.
							MultipartBody.Part ticketbody = MultipartBody.Part.createFormData(
									"ticket[source]",
									picture.getName(),
									RequestBody.create(MediaType.parse("image/jpg"), picture.getImage())
							);
							mPresenter.uploadPicture(bid, ticketbody, picture.getBusinessId(), picture.getBusinessName(), file, picture.getId());
						} catch (IOException e) {
							e.printStackTrace();
							// Nothing was sent, so the buttons come back for another try.
							mProgressBar.setVisibility(View.GONE);
							mButtonsLayout.setVisibility(View.VISIBLE);
						}

					}
				});

				// With this set to false, the back key and outside taps do not close the dialog.
				// It closes only through the back button's cancel or an upload response.
				dialogOpenPhoto.setCancelable(false);
				dialogOpenPhoto.show();
			}
		});

		// The show methods switch to stateMain when their data arrives.
		stateLoading();
		if (cual.equals(VISTA.TRANSACTIONS.name())) {
			mPresenter.getTransactionsData();
		} else {
			mPresenter.getPendientesData();
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_historial;
	}

	@Override
	public void showTransactionContent(TransactionResponse data) {
		// Setting the adapter each time data arrives is what switches the RecyclerView back from
		// the pending list.
		rvBusinessList.setAdapter(mTransactionAdapter);

		// This ends a swipe refresh if the load came from one.
		if (swipeRefresh.isRefreshing()) {
			swipeRefresh.setRefreshing(false);
		}
		stateMain();

		// Clearing and then refilling keeps the list the adapter holds. A null data.getData()
		// would throw in addAll.
		mTransactionList.clear();
		mTransactionList.addAll(data.getData());
		mTransactionAdapter.notifyDataSetChanged();

		// The active tab gets the highlighted background and the other tab gets the toolbar grey;
		// showPendientesContent does the reverse.
		mHistorialButton.setBackgroundResource(R.drawable.background_button_notifications);
		mPendientesButton.setBackgroundResource(R.color.greyTitleToolbar);
	}

	@Override
	public void showPendientesContent(List<PictureRealm> data) {
		if (swipeRefresh.isRefreshing()) {
			swipeRefresh.setRefreshing(false);
		}
		stateMain();

		rvBusinessList.setAdapter(mPictureAdapter);

		mPicturesList.clear();
		mPicturesList.addAll(data);
		mPictureAdapter.notifyDataSetChanged();

		mHistorialButton.setBackgroundResource(R.color.greyTitleToolbar);
		mPendientesButton.setBackgroundResource(R.drawable.background_button_notifications);
	}

	@Override
	public void showUploadPictureResponse(String data) {
		ToastUtil.shortShow(data);
		// showPendientes takes a null view here. It sets cual to PENDING and fetches again, so the
		// list shows what the presenter now returns.
		dialogOpenPhoto.cancel();
		showPendientes(null);
		// Any exception from deleting the saved copy is swallowed, so it cannot disturb the
		// refreshed screen.
		try {
			if (file != null && file.exists()) {
				file.delete();
			}
		} catch (Exception ex) {
		}
	}

	@Override
	public void stateError() {
		// This also stops a running swipe refresh, so the spinner does not stay on after a failed
		// fetch.
		super.stateError();
		if (swipeRefresh.isRefreshing()) {
			swipeRefresh.setRefreshing(false);
		}
	}

	@OnClick(R.id.historial_button)
	public void showHistorial(View view) {
		stateLoading();
		cual = VISTA.TRANSACTIONS.name();
		mPresenter.getTransactionsData();
	}

	@OnClick(R.id.pendientes_button)
	public void showPendientes(View view) {
		// The view argument is never read, which lets showUploadPictureResponse call this with
		// null.
		stateLoading();
		cual = VISTA.PENDING.name();
		mPresenter.getPendientesData();
	}

	/**
	 * Only the constant names are used, stored as strings in cual.
	 */
	private enum VISTA {
		TRANSACTIONS, PENDING;
	}
}
