/*
 * Shows the account screen: the user's email, the name of their plan and the app version. In
 * onCreate the activity gets its dependencies from the application's component, sets the layout,
 * finds its views, then fills them through updateViews. The plan name is fetched in the background
 * and written to its view on the main thread. Taps on the version text are counted in
 * versionClickCount, which resets on every resume; once the count is high enough, a tap stores a
 * preference flag and shows a dialog that closes the app's activities.
 */
package com.melsalia.gooseandroid.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melsalia.gooseandroid.GooseApplication;
import com.melsalia.gooseandroid.R;
import com.melsalia.gooseandroid.api.ApiService;
import com.melsalia.gooseandroid.api.CallbackWrapper;
import com.melsalia.gooseandroid.api.SecureStorage;
import com.melsalia.gooseandroid.api.response.BaseResponse;
import com.melsalia.gooseandroid.api.response.Plan;
import com.melsalia.gooseandroid.base.BaseActivity;
import com.melsalia.gooseandroid.utils.DeviceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class AccountActivity extends BaseActivity {

    /**
     * Set by AccountActivity_MembersInjector during the inject call in onCreate, so it is null
     * until then.
     */
    @Inject SecureStorage secureStorage;
    @Inject ApiService apiService;
    TextView usernameText;
    TextView bandwidthUsedText;
    TextView versionText;
    /**
     * Number of version-text taps counted since the last onResume; it stops rising at 5.
     */
    private int versionClickCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((GooseApplication)getApplication()).getApiComponent().inject(this);
        setContentView(R.layout.activity_account);
        initViews();
        // Comes after initViews because updateViews writes into the TextViews that initViews looks
        // up.
        updateViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the screen comes back to the foreground, so taps made during an earlier
        // visit do not count toward the switch.
        versionClickCount = 0;
    }

    private void initViews() {
        findViewById(R.id.back_button).setOnClickListener(view -> AccountActivity.this.finish());
        usernameText = findViewById(R.id.username_text);
        bandwidthUsedText = findViewById(R.id.bandwidth_used);
        versionText = findViewById(R.id.version_text);
        versionText.setOnClickListener((view) -> onVersionTextClick());
    }

    public void updateViews() {
        usernameText.setText(secureStorage.getEmail());
        // The request runs on a new thread and its result is delivered on the main thread, which
        // is where setText must be called.
        apiService
                .getPlan()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackWrapper<Plan>() {

                    @Override
                    protected void onResponse(BaseResponse<Plan> response) {
                        // If the status is anything other than SUCCESS, the bandwidth text keeps
                        // whatever it already showed.
                        if (response.getStatus() == BaseResponse.ResponseStatus.SUCCESS) {
                            // The plan's name is shown in this view.
                            bandwidthUsedText.setText(response.getResponse().getName());
                        }
                    }
                });
        versionText.setText(DeviceUtils.versionString(this));
    }

    // Repeated taps on the version text switch the app to the TV interface
    void onVersionTextClick() {
        // Five taps raise the count from 0 to 5, so the sixth tap is the first to reach the else
        // branch. Later taps also land there, because the count stays at 5 until onResume.
        if (this.versionClickCount < 5) {
            this.versionClickCount++;
        } else {
            // apply() saves the flag asynchronously in the private "LocalUserInformation"
            // preferences.
            GooseApplication.getContext().getSharedPreferences("LocalUserInformation", Context.MODE_PRIVATE)
                    .edit().putBoolean("should_show_tv_interface", true).apply();
            // Pressing OK calls finishAffinity, which finishes this activity and the activities
            // below it in the task with the same affinity.
            new AlertDialog.Builder(this)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setMessage("Switching to TV interface. Warning, GOOSE VPN will now quit! Please open again to start using the TV interface")
                    .setPositiveButton(getString(R.string.alert_ok),  (dialog, which) -> finishAffinity())
                    .show();
        }
    }
}
