/*
 * Loads a fixed web page into the fragment's WebView with JavaScript enabled and covers the load
 * with a progress dialog that shows the percentage. initEventAndData uses wvDetailContent
 * directly, so the view must already be bound when it runs.
 */
package com.mx.calvafen.ui.about.fragment;

import android.app.ProgressDialog;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import butterknife.BindView;

import com.mx.calvafen.R;
import com.mx.calvafen.base.SimpleFragment;

public class AboutFragment extends SimpleFragment {

	@BindView(R.id.view_main)
	WebView wvDetailContent;

	private String postUrl = "https://business.example/acerca.html";
	private ProgressDialog progressBar;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_about;
	}

	@Override
	protected void initEventAndData() {
		wvDetailContent.getSettings().setJavaScriptEnabled(true);
		wvDetailContent.loadUrl(postUrl);
		wvDetailContent.setHorizontalScrollBarEnabled(false);
		wvDetailContent.setWebChromeClient(new WebChromeClient() {

			private ProgressDialog mProgress;

			@Override
			public void onProgressChanged(WebView view, int progress) {
				// The dialog is created on the first progress callback and again on the first
				// callback after it was cleared. For example, progress 10 creates and shows it,
				// later values update its text, and 100 dismisses it.
				if (mProgress == null) {
					mProgress = new ProgressDialog(getActivity());
					mProgress.show();
				}
				mProgress.setMessage("Loading " + progress + "%");
				// Dismissing and nulling at 100 lets the next page load start with a fresh dialog
				// instead of reusing a dismissed one.
				if (progress == 100) {
					mProgress.dismiss();
					mProgress = null;
				}
			}
		});
	}


}
