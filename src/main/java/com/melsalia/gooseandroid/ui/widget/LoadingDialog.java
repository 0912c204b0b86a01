package com.melsalia.gooseandroid.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ProgressBar;

/**
 * Non-cancelable dialog that only shows a progress indicator.
 */
public class LoadingDialog extends Dialog {
	/**
	 * Private, so instances come only from show().
	 */
	private LoadingDialog(Context context) {
		super(context);
	}

	public static LoadingDialog show(Context context) {
		return show(context, null);
	}

	public static LoadingDialog show(Context context, int resourceId) {
		return show(context, context.getString(resourceId));
	}

	public static LoadingDialog show(Context context, String message) {
		LoadingDialog dialog = new LoadingDialog(context);
		dialog.setTitle(null);
		// Back press and outside touches cannot dismiss it, so callers must dismiss() the returned
		// dialog.
		dialog.setCancelable(false);
		dialog.setOnCancelListener(null);
		dialog.addContentView(new ProgressBar(context), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		dialog.show();
		return dialog;
	}
}
