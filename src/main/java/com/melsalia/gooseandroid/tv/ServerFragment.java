/*
 * Shows the server list page inside the browse screen. It loads servers from the API and displays
 * them in a RecyclerView, as a linear list for one column or a grid for more. The request starts
 * in onCreateView with a loading dialog. Its callback closes the dialog and stops if the fragment
 * has no host; otherwise it shows an error alert on failure, or on success filters servers by a
 * secure-storage setting, marks the active server and scrolls to it. onAttach requires the host to
 * implement the click listener interface and onDetach clears it, while onDestroyView disposes a
 * pending request, which also closes the dialog.
 */
package com.melsalia.gooseandroid.tv;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.app.BrowseFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsalia.gooseandroid.GooseApplication;
import com.melsalia.gooseandroid.R;
import com.melsalia.gooseandroid.api.ApiService;
import com.melsalia.gooseandroid.api.CallbackWrapper;
import com.melsalia.gooseandroid.api.SecureStorage;
import com.melsalia.gooseandroid.api.Server;
import com.melsalia.gooseandroid.api.response.BaseResponse;
import com.melsalia.gooseandroid.ui.LoadingDialog;
import com.melsalia.gooseandroid.ui.util.UiUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * A fragment representing a list of servers.
 * <p/>
 * Activities containing this fragment MUST implement the
 * {@link OnListFragmentInteractionListener} interface.
 */
public class ServerFragment extends Fragment implements BrowseFragment.MainFragmentAdapterProvider {

    /**
     * Argument key for the column count; without arguments, the count stays 1 and the list is
     * linear.
     */
    private static final String ARG_COLUMN_COUNT = "column-count";
    @Inject
    ApiService apiService;
    @Inject
    SecureStorage secureStorage;
    private int mColumnCount = 1;
    private OnListFragmentInteractionListener mListener;
    private BrowseFragment.MainFragmentAdapter mainFragmentAdapter;
    RecyclerView recyclerView;
    private Disposable serversRequest;

    /**
     * Used by MainFragment's factory; the adapter is bound to the browse host passed in rather
     * than to this fragment.
     */
    public ServerFragment(Fragment fragmentHost) {
        this.mainFragmentAdapter = new BrowseFragment.MainFragmentAdapter(fragmentHost);
    }

    /**
     * The system uses this form when it restores the page; the browse host only needs an adapter.
     */
    public ServerFragment() {
        this.mainFragmentAdapter = new BrowseFragment.MainFragmentAdapter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((GooseApplication) this.getActivity().getApplication()).getApiComponent().inject(this);

        // If the key is missing, getInt returns 0, which onCreateView treats the same as 1.
        if (getArguments() != null) {
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_server_tv_list, container, false);
        Context context = view.getContext();

        initViews(view);

        // Set the layout manager
        if (mColumnCount <= 1) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(context, mColumnCount));
        }
        // Every onCreateView starts a fresh request and overwrites serversRequest with the new
        // subscription.
        getDataFromServerAndUpdate();
        return view;
    }

    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.server_list_tv);
    }

    public void getDataFromServerAndUpdate() {
        // onResponse dismisses this dialog first, whatever the status; onDestroyView drops a
        // request still running together with its dialog.
        LoadingDialog dialog = LoadingDialog.show(getActivity());
        serversRequest = apiService.getServers()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(dialog::dismiss)
                .subscribeWith(new CallbackWrapper<List<Server>>() {
                    @Override
                    protected void onResponse(BaseResponse<List<Server>> baseResponse) {
                        dialog.dismiss();
                        // Without a host nothing else is touched.
                        if (getActivity() == null) {
                            return;
                        }

                        // Filled only in the SUCCESS branch; on error or unauthorized it stays
                        // null.
                        ArrayList<Server> goodServers = null;
                        switch (baseResponse.getStatus()) {
                            case ERROR:
                            case UN_AUTHORIZED:
                                UiUtils.showAlertDialog(getActivity(), R.string.server_list_error).setOnDismissListener(
                                        new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(DialogInterface dialog) {
                                            }
                                        }
                                );
                                break;
                            case SUCCESS:
                                List<Server> servers = baseResponse.getResponse();
                                goodServers = new ArrayList<>();
                                // The active server name is read from secure storage once per
                                // response and reused for each comparison below.
                                String activeServerName = secureStorage.getActiveServer().getName();
                                Server activeServer = null;
                                for (Server s : servers) {
                                    // Optionally hide servers that are neither P2P nor streaming
                                    if ( !(s.isP2p() || s.isStreaming()) && secureStorage.shouldShowOnlyStreamingServersInTVUi() ) {
                                        continue;
                                    }
                                    goodServers.add(s);
                                    // Matching is by name, so if names repeat, the last matching
                                    // server kept is the one chosen.
                                    if (s.getName().equals(activeServerName)) {
                                        activeServer = s;
                                    }
                                }
                                // A new adapter replaces any earlier one on each response and
                                // receives the listener set in onAttach.
                                recyclerView.setAdapter(new MyServerRecyclerViewAdapter(goodServers, activeServerName, mListener));

                                if (activeServer != null) {
                                    // activeServer was taken from goodServers itself, so indexOf
                                    // finds a position rather than -1.
                                    final int scrollTo = goodServers.indexOf(activeServer);
                                    recyclerView.scrollToPosition(scrollTo);
                                }
                                break;
                        }
                    }
                });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // For an activity host, the framework's onAttach(Context) calls onAttach(Activity), so
        // through super both checks run, and a host without the interface fails at attach time.
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) activity;
        } else {
            throw new RuntimeException(activity.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing triggers doOnDispose, which closes the loading dialog if no response has
        // arrived yet.
        serversRequest.dispose();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the host once detached.
        mListener = null;
    }

    @Override
    public BrowseFragment.MainFragmentAdapter getMainFragmentAdapter() {
        return mainFragmentAdapter;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnListFragmentInteractionListener {
        /**
         * Called from the list adapter with the server of the clicked row.
         */
        void onListFragmentInteraction(Server item);
    }
}
