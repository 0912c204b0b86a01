/*
 * Instances come only from the static show overloads, which build the dialog, display it and
 * return it so the caller can dismiss it. The int overload resolves a string resource, and the
 * no-argument overload passes null so that no text is shown.
 */
package com.melsalia.gooseandroid.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Non-cancelable dialog that shows a progress indicator, and the message beside it when one is
 * given.
 */
public class LoadingDialog extends Dialog {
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
		// The back key cannot cancel it, so the caller must dismiss the returned dialog.
		dialog.setCancelable(false);
		dialog.setOnCancelListener(null);
		LinearLayout content = new LinearLayout(context);
		content.setGravity(Gravity.CENTER_VERTICAL);
		content.addView(new ProgressBar(context));
		if (message != null) {
			TextView messageView = new TextView(context);
			messageView.setText(message);
			content.addView(messageView);
		}
		// The content is added with wrap-content size, so the dialog fits the spinner and the
		// optional text.
		dialog.addContentView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		dialog.show();
		return dialog;
	}
}
