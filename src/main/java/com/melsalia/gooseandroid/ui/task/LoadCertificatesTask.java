package com.melsalia.gooseandroid.ui.task;

import android.os.AsyncTask;

import org.strongswan.android.logic.TrustedCertificateManager;

/**
 * Loads the trusted CA certificates in the background, so the first connection does not wait for
 * them.
 */
public class LoadCertificatesTask extends AsyncTask<Void, Void, TrustedCertificateManager> {
    @Override
    protected TrustedCertificateManager doInBackground(Void... params) {
        return TrustedCertificateManager.getInstance().load();
    }
}
