/*
 * Imports each file in the assets "certificates" folder as an X.509 certificate into strongSwan's
 * LocalCertificateStore keystore. loadCertificatesFromAssets parses every file and passes it to
 * storeCertificate. The first certificate that fails to store ends the run with a
 * CertificateException.
 */
package com.melsalia.gooseandroid.ui.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.strongswan.android.logic.TrustedCertificateManager;

public class VpnUtils {

    public static int loadCertificatesFromAssets(Context context) throws IOException, CertificateException {
        String[] files = context.getAssets().list("certificates");
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        for (String file : files) {
            try (InputStream stream = context.getAssets().open("certificates/" + file)) {
                X509Certificate crt = (X509Certificate)cf.generateCertificate(stream);
                if (!storeCertificate(crt))
                    throw new CertificateException("Failed to store certificate file " + file);
            }
        }
        // Reached only when every file was stored, so the count equals the number of files
        // imported.
        return files.length;
    }

    private static boolean storeCertificate(X509Certificate cert) {
        try {
            KeyStore ks = KeyStore.getInstance("LocalCertificateStore");
            // The store is loaded again for each certificate and given a null alias. Any exception
            // is caught and turned into false, which the caller reports as a CertificateException.
            ks.load(null, null);
            ks.setCertificateEntry(null, cert);
            // Runs after each added certificate, so importing n files resets the
            // trusted-certificate manager n times.
            TrustedCertificateManager.getInstance().reset();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
