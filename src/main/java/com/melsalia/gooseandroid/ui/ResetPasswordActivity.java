/*
 * Screen where a user asks for a password reset by email. onCreate injects apiService, sets the
 * layout and wires the back and request buttons. A request with a non-empty email shows a blocking
 * spinner and sends resetPassword on an I/O thread. The callback runs on the main thread: it
 * closes the spinner, then opens one of two alerts. A SUCCESS status with HTTP code 200 or 404
 * gets the success message, whose button closes the screen; any other result gets the failure
 * message, which leaves the screen open so the user can try again. The subscription is kept in
 * resetDisposable so onDestroy can dispose it.
 */
package com.melsalia.gooseandroid.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melsalia.gooseandroid.GooseApplication;
import com.melsalia.gooseandroid.R;
import com.melsalia.gooseandroid.api.ApiService;
import com.melsalia.gooseandroid.api.CallbackWrapper;
import com.melsalia.gooseandroid.api.request.ResetPasswordData;
import com.melsalia.gooseandroid.api.response.BaseResponse;
import com.melsalia.gooseandroid.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import retrofit2.Response;

public class ResetPasswordActivity extends BaseActivity {

    /**
     * Assigned in initViews; the typed address is read only when the request button is pressed.
     */
    EditText emailText;
    ConstraintLayout constraintLayout;
    @Inject ApiService apiService;
    /**
     * Holds the subscription from the most recent request, and stays null until a request is sent.
     */
    private Disposable resetDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((GooseApplication)getApplication()).getApiComponent().inject(this);
        setContentView(R.layout.activity_reset_password);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a screen where no request was ever sent, for example when only the
        // back button was used.
        if (resetDisposable != null) {
            resetDisposable.dispose();
        }
    }

    private void initViews() {
        emailText = findViewById(R.id.reset_email);
        constraintLayout = findViewById(R.id.content_layout);
        findViewById(R.id.back_button).setOnClickListener(view -> didClickBackButton());
        findViewById(R.id.request_reset_button).setOnClickListener(view -> didClickRequestResetButton());
    }

    void didClickBackButton() {
        finish();
    }

    void didClickRequestResetButton() {
        String email = emailText.getText().toString();
        // An empty field sends nothing and shows no message. Only length is checked, so a lone
        // space (length 1) is still sent.
        if (email.length() > 0) {
            ResetPasswordData resetPasswordData = new ResetPasswordData(email);

            // The spinner cannot be cancelled by the user; it stays until onResponse dismisses it.
            final ProgressDialog dialog = new ProgressDialog(this);
            dialog.setCancelable(false);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.show();

            // subscribeWith returns the CallbackWrapper itself, and assigning it to
            // resetDisposable lets onDestroy stop delivery once the activity is gone.
            resetDisposable = apiService
                    .resetPassword(resetPasswordData)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new CallbackWrapper<Response<Void>>() {
                        @Override
                        protected void onResponse(BaseResponse<Response<Void>> result) {
                            // The spinner is closed first so it does not stay on top of the alert
                            // that follows.
                            dialog.dismiss();
                            AlertDialog.Builder alert;
                            if (result.getStatus() == BaseResponse.ResponseStatus.SUCCESS) {
                                // getResponse() holds the Retrofit Response, and code() is its
                                // HTTP status, such as 200 or 404.
                                int responseCode = result.getResponse().code();
                                switch (responseCode) {
                                    // A 404 gets the same success dialog and the same finishing
                                    // button as a 200.
                                    case 404:
                                        alert = new AlertDialog.Builder(ResetPasswordActivity.this,
                                                android.R.style.Theme_Material_Dialog_Alert)
                                                .setTitle("")
                                                .setMessage(R.string.forgotpassword_text_success)
                                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // Closing this activity returns the user to the
                                                        // previous screen.
                                                        ResetPasswordActivity.this.finish();
                                                    }
                                                })
                                                .setIcon(android.R.drawable.ic_dialog_alert);
                                        alert.show();
                                        break;
                                    case 200:
                                        alert = new AlertDialog.Builder(ResetPasswordActivity.this,
                                                android.R.style.Theme_Material_Dialog_Alert)
                                                .setTitle("")
                                                .setMessage(R.string.forgotpassword_text_success)
                                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        ResetPasswordActivity.this.finish();
                                                    }
                                                })
                                                .setIcon(android.R.drawable.ic_dialog_alert);
                                        alert.show();
                                        break;
                                    // Any other code, for example 500, shows the failure message.
                                    default:
                                        String nonSuccessMsg = ResetPasswordActivity.this.getString(R.string.forgotpassword_text_nosuccess);
                                        alert = new AlertDialog.Builder(ResetPasswordActivity.this)
                                                .setTitle(null)
                                                .setMessage(nonSuccessMsg)
                                                .setCancelable(true)
                                                .setPositiveButton(R.string.forgotpassword_button_submit,
                                                        new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int whichButton) {
                                                                dialog.dismiss();
                                                            }
                                                        });
                                        // The alert can be cancelled, and its button only
                                        // dismisses it, so the activity stays open with the email
                                        // still in the field.
                                        alert.create().show();
                                        break;
                                }
                            } else {
                                // A non-SUCCESS status gets the same failure alert as an
                                // unexpected HTTP code.
                                String nonSuccessMsg = ResetPasswordActivity.this.getString(R.string.forgotpassword_text_nosuccess);
                                alert = new AlertDialog.Builder(ResetPasswordActivity.this)
                                        .setTitle(null)
                                        .setMessage(nonSuccessMsg)
                                        .setCancelable(true)
                                        .setPositiveButton(R.string.forgotpassword_button_submit,
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int whichButton) {
                                                        dialog.dismiss();
                                                    }
                                                });
                                alert.create().show();
                            }
                        }
                    });

        }
    }
}
