/*
 * Coordinates the app's VPN. On construction it loads the native bridge library, binds to the
 * strongSwan VpnStateService, imports bundled CA certificates and makes sure an active server is
 * chosen. Server choices live in SecureStorage. startVpnConnection can first ask the API for the
 * best server matching the simplified filters and store it, then builds a profile bundle and
 * starts CharonVpnService. State changes from the bound service are republished through a
 * PublishSubject, and getters fall back to DISABLED or NO_ERROR until the binding completes.
 */
package com.melsalia.gooseandroid.api.vpn;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.VpnService;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.getkeepsafe.relinker.ReLinker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.melsalia.gooseandroid.api.ApiService;
import com.melsalia.gooseandroid.api.CallbackWrapper;
import com.melsalia.gooseandroid.api.SecureStorage;
import com.melsalia.gooseandroid.api.Server;
import com.melsalia.gooseandroid.api.SimplifiedServer;
import com.melsalia.gooseandroid.api.response.BaseResponse;
import com.melsalia.gooseandroid.data.VpnProfile;
import com.melsalia.gooseandroid.ui.task.LoadCertificatesTask;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.List;

import org.strongswan.android.logic.CharonVpnService;
import org.strongswan.android.logic.TrustedCertificateManager;
import org.strongswan.android.logic.VpnStateService;
import org.strongswan.android.logic.VpnStateService.ErrorState;
import org.strongswan.android.logic.VpnStateService.LocalBinder;
import org.strongswan.android.logic.VpnStateService.State;

public class VpnManager implements VpnStateService.VpnStateListener {
    private final static String TAG = "VpnManager";

    /**
     * The Application context is kept so the manager can start services and log analytics without
     * holding an Activity.
     */
    private Application context;

    private ApiService apiService;

    private SecureStorage secureStorage;

    /**
     * Set only while bound through serviceConnection; it is null before binding completes and
     * after a disconnect, so every use checks it.
     */
    private VpnStateService vpnStateService;

    /**
     * Sends ReLinker's loading messages to logcat under TAG.
     */
    private ReLinker.Logger logger = new ReLinker.Logger() {
        @Override public void log(String message) {
            Log.d(TAG,message);
        }
    };

    /**
     * Outcome of prepareVpnService; RESULT_REQUESTING means the system consent dialog was launched
     * and the caller must wait for its activity result before connecting.
     */
    public enum PrepareResult {
        RESULT_REQUESTING,
        RESULT_OK,
        RESULT_FAILED,
        VPN_NOT_SUPPORTED
    }

    public VpnManager(Application context, SecureStorage secureStorage, ApiService apiService) {
        // The native library is loaded before anything else; a failure is only logged, so
        // construction continues.
        linkLibraries(context);
        this.context = context;
        this.secureStorage = secureStorage;
        this.apiService = apiService;

        Intent serviceIntent = new Intent(context, VpnStateService.class);
        // Binding is asynchronous, so vpnStateService stays null until onServiceConnected runs.
        context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);

        // An unreadable asset stops the import of the remaining certificates, but construction
        // still continues.
        try {
            loadCertificatesFromAssets(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LoadCertificatesTask certTask = new LoadCertificatesTask();
        certTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        checkForSelectedServer();
        // The subject already exists here because field initializers run before the constructor
        // body.
        vpnStateObservable.onNext(getVpnState());
    }


    /**
     * Hot subject: subscribers receive only states emitted after they subscribe, so callers that
     * need the current state should also read getVpnState.
     */
    private PublishSubject<State> vpnStateObservable = PublishSubject.create();

    public PrepareResult prepareVpnService(Activity activity, int common_request_code) {
        Intent prepare;
        try {
            // prepare returns null when the app already holds VPN consent, and otherwise an Intent
            // for the system dialog.
            prepare = VpnService.prepare(activity);
        }

        catch (IllegalStateException ex) {
            return PrepareResult.VPN_NOT_SUPPORTED;
        }

        if (prepare != null) {
            /*
             * There is no VPN profile created yet, ask the user for permission
             * to create one.
             */
            try {
                // The user's answer comes back to the activity's onActivityResult under
                // common_request_code.
                activity.startActivityForResult(prepare, common_request_code);
            } catch (ActivityNotFoundException ex) {
                // It's possible that the activity does not exist
                return PrepareResult.VPN_NOT_SUPPORTED;
            }
            return PrepareResult.RESULT_REQUESTING;
        }
        else {
            return PrepareResult.RESULT_OK;
        }
    }

    public Observable<State> getVpnStateObservable() {
        return vpnStateObservable;
    }

    public State getVpnState() {
        return vpnStateService != null ? vpnStateService.getState() : State.DISABLED;
    }

    public ErrorState getVpnErrorState() {
        return vpnStateService != null ? vpnStateService.getErrorState() : ErrorState.NO_ERROR;
    }

    public void startVpnConnection() {
        // In simplified mode the API picks a concrete server from the stored filters; otherwise
        // the stored active server is used as it is.
        if (secureStorage.useSimplifiedServer() && secureStorage.getSelectedSimplifiedServer() != null) {
            SimplifiedServer server = secureStorage.getSelectedSimplifiedServer();
            // Each feature flag becomes "true" when set and null rather than "false" when not.
            String p2p = server.isP2p() ? "true" : null;
            String streaming = server.isStreaming() ? "true" : null;
            String alarms = server.isAlarms() ? "true" : null;

            apiService.getBestServer(server.getCountryCode(), p2p, streaming, alarms)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CallbackWrapper<Server>() {
                        @Override
                        protected void onResponse(BaseResponse<Server> baseResponse) {
                            // On a non-success response the active server is left unchanged and no
                            // connection starts.
                            if (baseResponse.getStatus() == BaseResponse.ResponseStatus.SUCCESS) {
                                Server serverResponse = baseResponse.getResponse();
                                secureStorage.setActiveServer(serverResponse);
                                _startVpnConnection();
                            }
                        }
                    });

        } else {
            _startVpnConnection();
        }
    }

    private void _startVpnConnection() {
        // An existing session is disconnected before the new profile is started.
        if (getVpnState() == State.CONNECTED) {
            stopVpnConnection();
        }

        VpnProfile vpnProfile = secureStorage.getVpnProfile(context);

        Bundle profileBundle = new Bundle();

        Server server = secureStorage.getActiveServer();
        // With no active server, nothing is logged or started.
        if (server == null) return;

        profileBundle.putString("serverType", server.getFeaturesText());
        profileBundle.putString("serverCountry", server.getCountryName());

        FirebaseAnalytics.getInstance(context).logEvent("vpnsession_start", profileBundle);

        // The analytics bundle is replaced by the profile's settings plus id, UUID and password,
        // which go to CharonVpnService as extras; with no stored profile only the analytics event
        // fires.
        if (vpnProfile != null) {
            profileBundle = secureStorage.getBundleFromVpnProfile(vpnProfile);
            profileBundle.putLong("_id", vpnProfile.getId());
            profileBundle.putString("_uuid", vpnProfile.getUUID().toString());
            profileBundle.putString("password", vpnProfile.getPassword());

            Intent connectionIntent = new Intent(context, CharonVpnService.class);
            connectionIntent.putExtras(profileBundle);
            context.startService(connectionIntent);
        }
    }

    public void stopVpnConnection() {
        if (vpnStateService != null) {
            vpnStateService.disconnect();
        }
    }

    public void setUseSimplifiedServer(boolean useSimplifiedServer) {
        secureStorage.setUseSimplifiedServer(useSimplifiedServer);
    }

    public boolean useSimplifiedServer() {
        return secureStorage.useSimplifiedServer();
    }

    public void setSelectedServer(Server server) {
        secureStorage.setActiveServer(server);
    }

    public Server getSelectedServer() {
        return secureStorage.getActiveServer();
    }

    public void setSelectedSimplifiedServer(SimplifiedServer server) {
        secureStorage.setSelectedSimplifiedServer(server);
    }

    public SimplifiedServer getSelectedSimplifiedServer() {
        return secureStorage.getSelectedSimplifiedServer();
    }

    @Override
    public void stateChanged() {
        stateChanged(true);
    }

    /**
     * promiseNext allows exactly one retry. A callback that arrives with no service posts
     * stateChanged(false) after 100 ms, and if the service is still missing then, the change is
     * dropped.
     */
    private void stateChanged(boolean promiseNext) {
        if (vpnStateService == null) {
            // this happens if the state changes while the service is disconnected
            if (promiseNext) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        stateChanged(false);
                    }
                }, 100);
            }
            return;
        }

        vpnStateObservable.onNext(vpnStateService.getState());
    }

    public void checkForSelectedServer() {
        if (secureStorage.getActiveServer() == null) {
            apiService.getServers()
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CallbackWrapper<List<Server>>() {
                        @Override
                        protected void onResponse(BaseResponse<List<Server>> baseResponse) {
                            if (baseResponse.getStatus() == BaseResponse.ResponseStatus.SUCCESS) {
                                Server nearest = null;

                                // Only the first server flagged nearest is taken.
                                for (Server server : baseResponse.getResponse()) {
                                    if (server.isNearest()) {
                                        nearest = server;
                                        break;
                                    }
                                }

                                if (nearest != null) {
                                    SimplifiedServer simpleServer = nearest.asSimplifiedServer();
                                    secureStorage.setSelectedSimplifiedServer(simpleServer);
                                }

                                // This is stored even when null, so the active server stays unset
                                // if no server was flagged nearest.
                                secureStorage.setActiveServer(nearest);
                            }
                        }
                    });
        }
    }


    /**
     * Once bound, this manager registers itself as the state listener; on disconnect the reference
     * is cleared so the getters fall back to their defaults.
     */
    private final ServiceConnection serviceConnection  = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            vpnStateService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            vpnStateService = ((LocalBinder)service).getService();
            vpnStateService.registerListener(VpnManager.this);

        }
    };

    private void loadCertificatesFromAssets(Context context)
            throws Exception {
        // Each file under assets/certificates is parsed as one X.509 certificate; any parse or I/O
        // error ends the loop and propagates.
        String[] files = context.getAssets().list("certificates");
        CertificateFactory factory = CertificateFactory.getInstance("X.509");
        for (String file : files) {
            try (InputStream stream = context.getAssets().open("certificates/" + file)) {
                X509Certificate cert = (X509Certificate) factory.generateCertificate(stream);
                storeCertificate(cert);
            }
        }
    }

    /**
     * Adds the certificate to strongSwan's local store, then resets TrustedCertificateManager once
     * for each certificate imported.
     */
    private void storeCertificate(X509Certificate cert) throws Exception {
        KeyStore store = KeyStore.getInstance("LocalCertificateStore");
        // A KeyStore must be loaded before its entries can be set; null arguments suffice for this
        // provider-backed store.
        store.load(null, null);
        store.setCertificateEntry(null, cert);
        TrustedCertificateManager.getInstance().reset();
    }

    private void linkLibraries(Context context){
        try {
            // force makes ReLinker extract the library again even if a copy exists, and
            // recursively loads its dependent libraries first.
            ReLinker
                    .log(logger)
                    .force()
                    .recursively()
                    .loadLibrary(context, "androidbridge");
        } catch (Error | RuntimeException e) {
            // Catching Error also covers UnsatisfiedLinkError, so a missing native library does
            // not abort construction.
            Log.e(TAG, "Failed to load native libraries", e);
        }
    }

}
