/*
 * Loading dialogs that are built in code and opened through the static show overloads. The
 * constructor is private, so an instance can only come from show. Each overload passes its input
 * to the String version, which lays a spinner and an optional message side by side, opens the
 * dialog and returns it. The dialog cannot be cancelled, so the caller has to keep the returned
 * object and dismiss it.
 */
package com.melsalia.gooseandroid.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A dialog holding a spinner, and the message beside it when one is given, that cannot be
 * dismissed by the user.
 */
public class LoadingDialog extends Dialog {

    private LoadingDialog(Context context) {
        super(context);
    }

    public static LoadingDialog show(Context context) {
        return show(context, null);
    }

    public static LoadingDialog show(Context context, int messageId) {
        // messageId must name a string resource; Context.getString throws
        // Resources.NotFoundException otherwise.
        return show(context, context.getString(messageId));
    }

    public static LoadingDialog show(Context context, String message) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setTitle(null);
        // With cancellation disabled, neither the back key nor a touch outside closes the dialog;
        // only code can.
        dialog.setCancelable(false);
        dialog.setOnCancelListener(null);

        ProgressBar progressBar = new ProgressBar(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER_VERTICAL);
        content.addView(progressBar, params);
        // A null message gives a dialog with only the spinner.
        if (message != null) {
            TextView messageView = new TextView(context);
            messageView.setText(message);
            content.addView(messageView, params);
        }
        dialog.addContentView(content, params);
        // The dialog is already showing when it is returned.
        dialog.show();
        return dialog;
    }
}
