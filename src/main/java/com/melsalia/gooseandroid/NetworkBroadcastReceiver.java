/*
 * Reports whether a remote check endpoint answers, each time a broadcast arrives, to one listener
 * held in a static field. onReceive starts checkServerReachable with a first delay of 100 ms. Each
 * check asks ConnectivityManager whether a network is connected and, if so, sends an uncached
 * Volley GET. A body starting with "ok" reports true; any other body, or an error, reports false
 * and schedules another check that doubles the delay. Starting a check clears pending retries, so
 * one instance never runs two retry chains.
 */
package com.melsalia.gooseandroid;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

public class NetworkBroadcastReceiver extends BroadcastReceiver {

    /**
     * Created on the first check from the application context and reused for every later probe by
     * this instance.
     */
    private RequestQueue queue;
    /**
     * Created with no Looper argument, so it is bound to the thread that constructs the receiver,
     * and retries run there.
     */
    private Handler handler = new Handler();

    /**
     * Static, so the listener set through any instance receives results from every instance; null
     * stops checks and drops late responses.
     */
    static ConnectivityReceiverListener connectivityReceiverListener;

    public NetworkBroadcastReceiver() {
        super();
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {

        if (connectivityReceiverListener != null) {
            // 100 ms is only the first retry interval: failures wait 100, then 200, then 400 ms,
            // and so on.
            checkServerReachable(context, 100);
        }
    }

    private boolean isNetworkConnected(Context context){
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnected = false;

        if (connectivityManager != null) {
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            isConnected = activeNetwork != null && activeNetwork.isConnected();
        }
        return isConnected;
    }

    private void checkServerReachable(final Context context, long delay) {
        if (connectivityReceiverListener == null) return;
        if(queue == null){
            queue = Volley.newRequestQueue(GooseApplication.getContext());
        }
        Log.d("NetworkBroadcast", "Check with delay " + delay);
        // Dropping every pending callback lets a new broadcast replace an older backoff chain
        // instead of running alongside it.
        handler.removeCallbacksAndMessages(null);
        if (isNetworkConnected(context)) {
            StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.GET, "http://check10.melsalia.com",
                    response -> {
                        // The listener may be cleared while the request is in flight; returning
                        // here reports nothing and schedules nothing, which ends the chain.
                        if (connectivityReceiverListener == null) return;
                        // A prefix match, so "ok" and "okay" both count as reachable, while an
                        // empty body does not.
                        if(response.startsWith("ok")){
                            connectivityReceiverListener.onNetworkConnectionChanged(true);
                        }else{
                            connectivityReceiverListener.onNetworkConnectionChanged(false);
                            // Example: delay 100 fails, waits 100 ms and checks with 200; that
                            // fails, waits 200 ms and checks with 400.
                            handler.postDelayed(() -> checkServerReachable(context, delay * 2), delay);
                        }
                    },
                    error -> {
                        if (connectivityReceiverListener == null) return;
                        connectivityReceiverListener.onNetworkConnectionChanged(false);
                        handler.postDelayed(() -> checkServerReachable(context, delay * 2), delay);

                    });
            // With caching off, each probe reaches the server instead of returning an earlier
            // stored answer.
            stringRequest.setShouldCache(false);
            queue.add(stringRequest);

        }
        else {
            // With no network no request is sent and no retry is scheduled; only the next
            // broadcast restarts checking.
            connectivityReceiverListener.onNetworkConnectionChanged(false);
        }

    }

    public void setConnectivityReceiverListener(ConnectivityReceiverListener listener) {
        // Writes the static field, so the change applies to all instances at once.
        NetworkBroadcastReceiver.connectivityReceiverListener = listener;
    }

    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(Boolean isConnected);
    }
}
