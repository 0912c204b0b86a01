/*
 * Shows the signed-in account's email, the app version and a checkbox that limits the TV server
 * list to streaming servers, and offers a log-off action. Dependencies are injected in
 * onCreateView before the views are bound. Each onResume reloads all three views from
 * SecureStorage, so the screen always reflects stored values. Toggling the filter writes the
 * inverted checkbox state and then reloads the views. Confirming log-off wipes storage and
 * replaces the current activity with LoginActivity. The browse host reaches this page through the
 * adapter returned by getMainFragmentAdapter.
 */
package com.melsalia.gooseandroid.tv;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.leanback.app.BrowseFragment;

import com.melsalia.gooseandroid.GooseApplication;
import com.melsalia.gooseandroid.R;
import com.melsalia.gooseandroid.api.SecureStorage;
import com.melsalia.gooseandroid.utils.DeviceUtils;

import javax.inject.Inject;

public class AccountFragment extends Fragment implements BrowseFragment.MainFragmentAdapterProvider {

    private BrowseFragment.MainFragmentAdapter mainFragmentAdapter;

    @Inject SecureStorage secureStorage;

    TextView emailText;
    TextView versionText;
    CheckBox filterSwitch;

    /**
     * Builds the adapter around the fragment passed in rather than this one, so the adapter handed
     * to the browse host refers to that fragment.
     */
    public AccountFragment(Fragment fragment)
    {
        mainFragmentAdapter = new BrowseFragment.MainFragmentAdapter(fragment);
    }

    /**
     * The system uses this form when it restores the page; the browse host only needs an adapter.
     */
    public AccountFragment()
    {
        mainFragmentAdapter = new BrowseFragment.MainFragmentAdapter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ((GooseApplication)getActivity().getApplication()).getApiComponent().inject(this);

        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_account_tv, container, false);

        initViews(view);

        return view;
    }

    private void initViews(View view)
    {
        emailText = view.findViewById(R.id.email_text);
        versionText = view.findViewById(R.id.version_text);
        filterSwitch = view.findViewById(R.id.streaming_filter_checkbox);

        // The click is taken on the server_filter_switch view, not on the checkbox; the checkbox
        // is only ever set from storage in updateViews.
        view.findViewById(R.id.server_filter_switch).setOnClickListener(v -> filterSwitchAction());
        view.findViewById(R.id.log_off_button).setOnClickListener(v -> logOffButtonAction());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereads storage on every resume, so values changed while this page was hidden show up
        // when it returns.
        updateViews();
    }

    private void updateViews()
    {
        emailText.setText(secureStorage.getEmail());
        versionText.setText(DeviceUtils.versionString(getActivity()));
        filterSwitch.setChecked(secureStorage.shouldShowOnlyStreamingServersInTVUi());
    }

    void filterSwitchAction(){
        // Stores the opposite of what the checkbox shows (checked gives false) and then lets
        // updateViews set the box from storage, so the box only flips through the stored value.
        secureStorage.setShouldShowOnlyStreamingServersInTVUi(!filterSwitch.isChecked());
        updateViews();
    }

    void logOffButtonAction()
    {
        // The negative button has a null listener, so it just dismisses the dialog with nothing
        // changed.
        new AlertDialog.Builder(getActivity())
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setMessage(getString(R.string.settings_logout_confirm))
                .setPositiveButton(getString(R.string.alert_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Storage is cleared before LoginActivity opens, and finish() removes this
                        // activity so going back does not return to the signed-in screen.
                        secureStorage.clearAll();
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        getActivity().startActivity(intent);
                        getActivity().finish();
                    }
                })
                .setNegativeButton(getString(R.string.settings_logout_cancel), null)
                .show();
    }

    @Override
    public BrowseFragment.MainFragmentAdapter getMainFragmentAdapter() {
        return mainFragmentAdapter;
    }
}
