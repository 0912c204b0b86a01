/*
 * Runs the TV login screen, which checks that the username and password fields are not empty and
 * then sends them through the injected API service. The call runs on a new thread and its reply is
 * handled on the main thread. A successful reply stores the token and the typed username (as the
 * email) in secure storage, opens the TV activity and finishes this one; an error or unauthorized
 * status shows an alert instead. The account-creation screen is offered only when the affiliate
 * flag is true, and it can return a token and email through its result, which leads to the same
 * store-and-open path. Injection in onCreate must happen before any click, since both handlers use
 * the injected fields.
 */
package com.melsalia.gooseandroid.tv;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.melsalia.gooseandroid.GooseApplication;
import com.melsalia.gooseandroid.R;
import com.melsalia.gooseandroid.api.ApiService;
import com.melsalia.gooseandroid.api.CallbackWrapper;
import com.melsalia.gooseandroid.api.SecureStorage;
import com.melsalia.gooseandroid.api.request.LoginData;
import com.melsalia.gooseandroid.api.response.BaseResponse;
import com.melsalia.gooseandroid.api.response.TokenResponse;
import com.melsalia.gooseandroid.ui.util.UiUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LoginActivity extends Activity {
    @Inject
    ApiService apiService;
    @Inject
    SecureStorage secureStorage;
    /**
     * Request code passed to startActivityForResult and checked in onActivityResult; results with
     * any other request code are ignored there.
     */
    static final int CREATE_ACCOUNT_RESULT = 11;
    EditText usernameView, passwordView;
    View createAccountButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_tv);
        ((GooseApplication) getApplication()).getApiComponent().inject(this);

        // Runs after setContentView so findViewById can find the layout's views, and before the
        // branch below, which needs createAccountButton to be set.
        initViews();
        // GONE removes the button from the layout entirely, so non-affiliate builds leave no empty
        // gap where it would sit.
        if (getResources().getBoolean(R.bool.is_affiliate)) {
            createAccountButton.setVisibility(View.VISIBLE);
        } else {
            createAccountButton.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        usernameView = findViewById(R.id.username_text);
        passwordView = findViewById(R.id.pasword_text);
        createAccountButton = findViewById(R.id.create_account_button);
        findViewById(R.id.login_button).setOnClickListener(v -> onLoginClick());
        createAccountButton.setOnClickListener(v -> onCreateAccountClick());
    }

    void onLoginClick() {
        onFormSubmit();
    }

    void onCreateAccountClick() {
        // The account screen's reply comes back to onActivityResult under CREATE_ACCOUNT_RESULT.
        startActivityForResult(new Intent(this, CreateAccountActivity.class), CREATE_ACCOUNT_RESULT);
    }

    /**
     * Checks the username first, so with both fields empty only the username field gets the error.
     * Text made only of spaces passes, because only isEmpty is tested.
     */
    public boolean validateCredentials() {
        String username = usernameView.getText().toString();
        String password = passwordView.getText().toString();
        if (username.isEmpty()) {
            usernameView.setError(getString(R.string.required_field));
            return false;
        } else if (password.isEmpty()) {
            passwordView.setError(getString(R.string.required_field));
            return false;
        }
        return true;
    }

    public void onFormSubmit() {
        // Returns before the progress dialog is created, so a failed check leaves no dialog on
        // screen.
        if (!validateCredentials()) {
            return;
        }

        // Indeterminate and not cancelable, so the user cannot close it; onResponse dismisses it
        // before acting on any status.
        ProgressDialog dialog = ProgressDialog.show(this, null, getString(R.string.login_progress), true, false);

        // The username captured here is used by the callback and saved as the email on success.
        String username = usernameView.getText().toString();
        String password = passwordView.getText().toString();

        // Schedulers.newThread runs the network call on a fresh thread; observeOn moves the
        // callback to the main thread, where dialogs and views may be touched.
        apiService.login(new LoginData(username, password))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CallbackWrapper<TokenResponse>() {
                    @Override
                    protected void onResponse(BaseResponse<TokenResponse> tokenResponseBaseResponse) {
                        dialog.dismiss();
                        // A status not listed in this switch gets no action beyond the progress
                        // dialog being closed.
                        switch (tokenResponseBaseResponse.getStatus()) {
                            case ERROR:
                                UiUtils.showAlertDialog(LoginActivity.this, R.string.login_invalid_account_error);
                                break;
                            case UN_AUTHORIZED:
                                // showAlertDialog has already shown the dialog. The listener is
                                // attached afterwards but still fires on dismissal, and it returns
                                // focus and the soft keyboard to the username field.
                                showAlertDialog(getString(R.string.invalid_login)).setOnDismissListener(
                                        new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(DialogInterface dialog) {
                                                usernameView.requestFocus();
                                                InputMethodManager inputMethodManager =
                                                        (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                                                inputMethodManager.showSoftInput(usernameView, InputMethodManager.SHOW_IMPLICIT);
                                            }
                                        }
                                );
                                break;
                            case SUCCESS:
                                // The token comes from the response body, while the email saved is
                                // the username typed into the form.
                                secureStorage.setToken(tokenResponseBaseResponse.getResponse().getToken());
                                secureStorage.setEmail(username);
                                Intent intent = new Intent(LoginActivity.this, TvActivity.class);
                                startActivity(intent);
                                // Finishing removes the login screen from the back stack, so Back
                                // from the TV activity does not return here.
                                finish();
                                break;
                        }
                    }
                });
    }

    /**
     * Builds, shows and returns the dialog so callers can attach listeners. Because it is
     * cancelable, Back also closes it and fires any dismiss listener.
     */
    public AlertDialog showAlertDialog(String message) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(null)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(R.string.alert_ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }).create();
        dialog.show();
        return dialog;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK reply from the account screen is acted on; a cancelled one leaves the
        // login form in place.
        if (requestCode == CREATE_ACCOUNT_RESULT && resultCode == Activity.RESULT_OK) {
            String token = data.getStringExtra("token");
            String email = data.getStringExtra("email");
            // Both extras must be present. If either is missing, nothing is stored and the user
            // stays on the login form.
            if (token != null && email != null) {
                secureStorage.setToken(token);
                secureStorage.setEmail(email);

                Intent intent = new Intent(LoginActivity.this, TvActivity.class);
                startActivity(intent);
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
