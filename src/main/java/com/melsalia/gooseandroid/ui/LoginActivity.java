/*
 * Runs the email login screen. onCreate injects dependencies; when a session is already stored it
 * forwards to MainActivity, and otherwise it wires the form and, on first launch, opens onboarding
 * over it. Submitting, by button or by the keyboard's Go action, validates both fields, shows a
 * blocking progress dialog and sends the login request off the main thread. On success the token
 * is saved and the plan is fetched, and only an Active plan lets the user into MainActivity. The
 * reset-password and sign-up buttons use ButterKnife @OnClick, while the login button and the
 * editor action are wired by hand in initViews.
 */
package com.melsalia.gooseandroid.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.melsalia.gooseandroid.GooseApplication;
import com.melsalia.gooseandroid.R;
import com.melsalia.gooseandroid.api.ApiService;
import com.melsalia.gooseandroid.api.CallbackWrapper;
import com.melsalia.gooseandroid.api.SecureStorage;
import com.melsalia.gooseandroid.api.log.GooseLogger;
import com.melsalia.gooseandroid.api.log.LogMessage;
import com.melsalia.gooseandroid.api.request.LoginData;
import com.melsalia.gooseandroid.api.response.BaseResponse;
import com.melsalia.gooseandroid.api.response.Plan;
import com.melsalia.gooseandroid.api.response.TokenResponse;
import com.melsalia.gooseandroid.ui.onboarding.OnboardingActivity;
import com.melsalia.gooseandroid.ui.util.UiUtils;
import com.melsalia.gooseandroid.utils.DeviceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LoginActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener {

    private static int RC_SIGN_IN = 23534;
    private EditText mUsername;
    private EditText mPassword;

    @Inject
    ApiService apiService;
    @Inject
    SecureStorage secureStorage;
    @Inject
    GooseLogger gooseLogger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((GooseApplication)getApplication()).getApiComponent().inject(this);

        // The layout must be set before ButterKnife.bind and initViews, because both look up views
        // in it.
        setContentView(R.layout.activity_login);

        // With a stored login the activity hands off and finishes; the return skips binding, form
        // setup and onboarding.
        if (secureStorage.isLoggedIn()){
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        // This binds the @OnClick methods below to the reset-password and no-account buttons.
        ButterKnife.bind(this);
        initViews();

        // The flag is saved before onboarding starts, so later launches of this screen skip
        // onboarding even if the user leaves it early.
        if(!secureStorage.didShowOnboarding()) {
            secureStorage.setDidShowOnboarding();
            Intent intent = new Intent(this, OnboardingActivity.class);
            startActivity(intent);
        }
    }

    /**
     * This finds the form fields that validateCredentials and onFormSubmit read, so it must run
     * before any submit can happen.
     */
    public void initViews(){
        mUsername = findViewById(R.id.username);
        mPassword = findViewById(R.id.password);

        TextView versionText = findViewById(R.id.version_text);
        versionText.setText(DeviceUtils.versionString(this));

        findViewById(R.id.login_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onFormSubmit();
            }
        });
        // Pressing Go on the password keyboard submits the same way the login button does.
        // Returning false marks the action as unhandled, so the default editor behavior still
        // runs.
        mPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if(actionId == EditorInfo.IME_ACTION_GO){
                    onFormSubmit();
                }
                return false;
            }
        });
    }

    @OnClick(R.id.go_to_reset_password_button)
    /*package*/ void resetPasswordButtonClicked() {
        final Intent intent = new Intent(this, ResetPasswordActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.no_account_button)
    /*package*/ void noAccountButtonClicked() {
        // Builds an ACTION_VIEW intent from the sign-up address in string resources, so the system
        // opens it in whatever app handles that address.
        final String signupUrl = getString(R.string.signup_url);
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(signupUrl));
        startActivity(intent);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Username is checked first, and the method stops at the first empty field, so only one error
     * marker appears at a time. Input made only of spaces counts as non-empty.
     */
    public boolean validateCredentials() {
        final String username = mUsername.getText().toString();
        final String password = mPassword.getText().toString();
        if (username.isEmpty()) {
            mUsername.setError(getString(R.string.required_field));
            return false;
        } else if (password.isEmpty()) {
            mPassword.setError(getString(R.string.required_field));
            return false;
        }
        return true;
    }

    public void onFormSubmit() {
        boolean valid = validateCredentials();
        if (!valid) return;

        // The dialog is indeterminate and cannot be cancelled, which blocks a second submit while
        // the request runs; every handled status dismisses it first.
        final ProgressDialog dialog = ProgressDialog.show(this, null, getString(R.string.login_progress), true, false);

        String username = mUsername.getText().toString();
        String password = mPassword.getText().toString();

        LoginData loginData = new LoginData(username, password);

        // The request runs on a new thread and its result is delivered on the main thread, where
        // the dialogs and activity starts below must happen.
        apiService.login(loginData)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackWrapper<TokenResponse>() {
                    @Override
                    public void onResponse(BaseResponse<TokenResponse> response) {
                        dialog.dismiss();
                        // Only SUCCESS, ERROR and UN_AUTHORIZED are handled; any other status
                        // closes the progress dialog and does nothing more.
                        switch (response.getStatus()) {
                            case SUCCESS:
                                gooseLogger.addMessage(LogMessage.loginEmailSuccess());
                                // The token is saved before the plan request, and it is removed
                                // again below if the plan check fails, so a rejected account
                                // leaves no stored token.
                                secureStorage.setToken(response.getResponse().getToken());
                                apiService.getPlan().subscribeOn(Schedulers.newThread())
                                        .observeOn(AndroidSchedulers.mainThread()).subscribeWith((new CallbackWrapper<Plan>() {
                                    @Override
                                    protected void onResponse(BaseResponse<Plan> response) {
                                        final Plan plan = response.getResponse();
                                        // Entry requires a plan whose status string equals
                                        // "Active" exactly and case-sensitively; "active" or a
                                        // null plan both fall to the rejection branch.
                                        if (plan != null && plan.getStatus().equals("Active")) {
                                            final Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                            startActivity(intent);
                                            finish();
                                        }
                                        else {
                                            // On rejection the user stays on the login screen and
                                            // sees an error instead of moving on.
                                            secureStorage.setToken(null);
                                            UiUtils.showAlertDialog(LoginActivity.this, R.string.login_invalid_account_error);
                                        }
                                    }
                                }));
                                break;

                            case ERROR:
                                gooseLogger.addMessage(LogMessage.loginEmailFailed());
                                // ERROR and UN_AUTHORIZED both log a failed email login, but show
                                // different messages: a general error versus invalid credentials.
                                UiUtils.showAlertDialog(LoginActivity.this, R.string.login_error);
                                break;
                            case UN_AUTHORIZED:
                                gooseLogger.addMessage(LogMessage.loginEmailFailed());
                                UiUtils.showAlertDialog(LoginActivity.this, R.string.invalid_login);
                                break;
                        }
                    }
                });
    }

    /**
     * Shows a cancelable message dialog with no title and one OK button that dismisses it, and
     * returns the dialog so the caller can keep a handle on it.
     */
    public AlertDialog showAlertDialog(String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle(null)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(R.string.alert_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        alertDialog.show();
        return alertDialog;
    }

}
