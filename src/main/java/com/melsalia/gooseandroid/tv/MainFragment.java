/*
 * Hosts three page rows (VPN connection, server list and account) in a leanback browse screen, and
 * maps each row to a fragment by header id through a factory registered before the rows are set.
 * When the activity is created it attaches the background manager and checks secure storage; if no
 * login is found, it opens the login activity and finishes the host. It also sets the title,
 * header behaviour and colours, builds the rows and calls updateBackground. Page fragments receive
 * this fragment as their host and can call the two select methods to switch rows by position. A
 * one-shot timer task posts background updates to the handler's thread, and onDestroy cancels any
 * timer still set.
 */
package com.melsalia.gooseandroid.tv;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.leanback.app.BackgroundManager;
import androidx.leanback.app.BrowseFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.PageRow;
import androidx.leanback.widget.Row;

import com.bumptech.glide.request.RequestOptions;
import com.melsalia.gooseandroid.GooseApplication;
import com.melsalia.gooseandroid.R;
import com.melsalia.gooseandroid.api.SecureStorage;

import java.net.URI;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class MainFragment extends BrowseFragment {
    private static final String TAG = "MainFragment";

    /**
     * Milliseconds, because Timer.schedule takes its delay in milliseconds; used by
     * startBackgroundTimer.
     */
    private static final int BACKGROUND_UPDATE_DELAY = 300;
    private static final int GRID_ITEM_WIDTH = 200;
    private static final int GRID_ITEM_HEIGHT = 200;
    private static final int NUM_ROWS = 6;
    private static final int NUM_COLS = 15;

    @Inject
    SecureStorage secureStorage;

    /**
     * Bound to the looper of the thread that creates the fragment; UpdateBackgroundTask posts
     * through it so that updateBackground does not run on the timer thread.
     */
    private final Handler mHandler = new Handler();
    private ArrayObjectAdapter mRowsAdapter;
    private DisplayMetrics mMetrics;
    private Drawable mDefaultBackground;
    private BackgroundManager mBackgroundManager;
    private Timer mBackgroundTimer;
    private URI mBackgroundURI;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((GooseApplication) this.getActivity().getApplication()).getApiComponent().inject(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Log.i(TAG, "onCreate");
        super.onActivityCreated(savedInstanceState);

        // Must be registered before loadRows calls setAdapter, so the browse host can build a
        // fragment for each PageRow it shows.
        getMainFragmentRegistry().registerFragment(PageRow.class,
                new PageRowFragmentFactory(mBackgroundManager));
        setBadgeDrawable(getResources().getDrawable(
                R.drawable.goose_tv_logo));

        prepareBackgroundManager();

        // If no login is stored, the host activity is finished, but the rest of this method still
        // runs in this call.
        checkLogin();

        setupUIElements();

        loadRows();

        updateBackground();
    }

    private void checkLogin() {
        if (!secureStorage.isLoggedIn()) {
            jumpToLogin();
        }
    }

    private void jumpToLogin() {
        startActivity(new Intent(getActivity(), LoginActivity.class));
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mBackgroundTimer) {
            Log.d(TAG, "onDestroy: " + mBackgroundTimer.toString());
            mBackgroundTimer.cancel();
        }
    }

    /**
     * Creates the page rows for the connection, server list and account pages.
     */
    private void loadRows() {
        // The header ids 0, 1 and 2 must match the ids tested in createFragment and the positions
        // used by the select methods; a row with any other id makes createFragment throw.
        mRowsAdapter = new ArrayObjectAdapter(new ListRowPresenter());

        HeaderItem vpnConnection = new HeaderItem(0, "VPN Connection");
        PageRow vpnRow = new PageRow(vpnConnection);
        mRowsAdapter.add(vpnRow);

        HeaderItem serverList = new HeaderItem(1, getString(R.string.serverlist_server_title));
        PageRow serverRow = new PageRow(serverList);
        mRowsAdapter.add(serverRow);

        HeaderItem account = new HeaderItem(2, getString(R.string.settingsmyaccount_account));
        PageRow accountRow = new PageRow(account);
        mRowsAdapter.add(accountRow);

        setAdapter(mRowsAdapter);
    }

    private void prepareBackgroundManager() {
        // The manager is obtained for this activity and attached to its window before use. The
        // metrics are then filled with the default display size, which updateBackground reads.
        mBackgroundManager = BackgroundManager.getInstance(getActivity());
        mBackgroundManager.attach(getActivity().getWindow());
        mDefaultBackground = getResources().getDrawable(R.drawable.default_background);
        mMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(mMetrics);
    }

    private class PageRowFragmentFactory extends BrowseFragment.FragmentFactory {

        private final BackgroundManager mBackgroundManager;

        PageRowFragmentFactory(BackgroundManager backgroundManager) {
            mBackgroundManager = backgroundManager;
        }

        @Override
        public Fragment createFragment(Object rowObj) {
            // For example, a row whose header id is 1 gets a ServerFragment. Every page fragment
            // receives this MainFragment, to which its MainFragmentAdapter is bound.
            Row row = (Row) rowObj;
            Fragment frag;
            if (row.getHeaderItem().getId() == 0) {
                frag = new ConnectionFragment(MainFragment.this);
            } else if (row.getHeaderItem().getId() == 1) {
                frag = new ServerFragment(MainFragment.this);
            } else if (row.getHeaderItem().getId() == 2) {
                frag = new AccountFragment(MainFragment.this);
            } else {
                // Any header id other than 0, 1 or 2 fails at once instead of showing an empty
                // page.
                throw new IllegalArgumentException(String.format("Invalid row %s", rowObj));
            }
            return frag;
        }
    }

    private void setupUIElements() {
        setTitle("GOOSE VPN");
        // The header list starts visible.
        setHeadersState(HEADERS_ENABLED);

        // Back pressed inside a page returns to the header list.
        setHeadersTransitionOnBackEnabled(true);

        // set fastLane (or headers) background color
        setBrandColor(getResources().getColor(R.color.background));
        // set search icon color
        setSearchAffordanceColor(getResources().getColor(R.color.search_opaque));

    }

    /**
     * Reads the display size and sets crop options, then only cancels any pending timer. When
     * reached from UpdateBackgroundTask, it cancels the very timer that ran the task, which Timer
     * allows from inside a task.
     */
    protected void updateBackground() {
        int width = mMetrics.widthPixels;
        int height = mMetrics.heightPixels;
        RequestOptions options = new RequestOptions()
                .centerCrop();

        if (null != mBackgroundTimer) {
            mBackgroundTimer.cancel();
        }
    }

    void selectServerListFragment() {
        // Position 1 is the server list row, the second one added in loadRows.
        setSelectedPosition(1, true);
    }

    void selectConnectionFragment() {
        // Position 0 is the VPN connection row, the first one added in loadRows.
        setSelectedPosition(0, true);
    }

    /**
     * Cancels the earlier timer first, so at most one delayed update is pending; each Timer has
     * its own background thread.
     */
    private void startBackgroundTimer() {
        if (null != mBackgroundTimer) {
            mBackgroundTimer.cancel();
        }
        mBackgroundTimer = new Timer();
        mBackgroundTimer.schedule(new UpdateBackgroundTask(), BACKGROUND_UPDATE_DELAY);
    }

    private class UpdateBackgroundTask extends TimerTask {

        @Override
        public void run() {
            // TimerTask.run executes on the timer's thread, so the update is handed to the
            // handler's thread, where views may be changed.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    updateBackground();
                }
            });

        }
    }

}
