/*
 * Collects an email and password, sends them to the sign-up endpoint and returns the outcome to
 * the caller. onCreate injects the API service and wires the button. onFormSubmit shows a loading
 * dialog, runs the request off the main thread and handles the answer back on the main thread.
 */
package com.melsalia.gooseandroid.tv;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.melsalia.gooseandroid.GooseApplication;
import com.melsalia.gooseandroid.R;
import com.melsalia.gooseandroid.api.ApiService;
import com.melsalia.gooseandroid.api.CallbackWrapper;
import com.melsalia.gooseandroid.api.request.SignupData;
import com.melsalia.gooseandroid.api.response.BaseResponse;
import com.melsalia.gooseandroid.api.response.TokenResponse;
import com.melsalia.gooseandroid.ui.LoadingDialog;
import com.melsalia.gooseandroid.ui.util.UiUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * TV sign-up screen, opened by LoginActivity for a result. A new account's token and email go back
 * as the "token" and "email" extras with RESULT_OK; a failed sign-up shows the server's message.
 */
public class CreateAccountActivity extends Activity {
    /**
     * Null until the component injects it in onCreate, so onFormSubmit must not run before then.
     */
    @Inject
    ApiService apiService;
    EditText emailView, passwordView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_account_tv);
        ((GooseApplication) getApplication()).getApiComponent().inject(this);

        emailView = findViewById(R.id.email_text);
        passwordView = findViewById(R.id.password_text);
        // Each tap calls onFormSubmit, which sends a new request.
        findViewById(R.id.create_account_button).setOnClickListener(v -> onFormSubmit());
    }

    void onFormSubmit() {
        LoadingDialog dialog = LoadingDialog.show(this);
        // Read at submit time. The email is kept to return with the token, because the response
        // carries only the token.
        String email = emailView.getText().toString();
        String password = passwordView.getText().toString();

        // Runs the call on a new thread and delivers the result on the main thread, where the
        // dialog and the activity can be touched.
        apiService.signup(new SignupData(email, password))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CallbackWrapper<TokenResponse>() {
                    @Override
                    protected void onResponse(BaseResponse<TokenResponse> response) {
                        // Dismissed before the status is checked, so it closes on success and on
                        // error alike.
                        dialog.dismiss();
                        if (response.getStatus() == BaseResponse.ResponseStatus.SUCCESS) {
                            Intent data = new Intent();
                            data.putExtra("token", response.getResponse().getToken());
                            data.putExtra("email", email);
                            // RESULT_OK with the extras tells the opener that sign-up worked, and
                            // finish returns control to it.
                            setResult(RESULT_OK, data);
                            finish();
                        } else {
                            // The form stays open, so the user can correct it and retry.
                            UiUtils.showAlertDialog(CreateAccountActivity.this, response.getErrorMessage());
                        }
                    }
                });
    }
}
