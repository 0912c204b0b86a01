/*
 * Stand-in for strongSwan's org.strongswan.android.logic.TrustedCertificateManager (not served by
 * any repository). It loads the CA certificates the platform trusts, by alias, and reset() makes
 * the next load() read them again.
 */
package org.strongswan.android.logic;

import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TrustedCertificateManager {
    private static TrustedCertificateManager instance;
    private final Map<String, X509Certificate> certificates = new HashMap<>();
    private boolean loaded;

    public static synchronized TrustedCertificateManager getInstance() {
        if (instance == null) {
            instance = new TrustedCertificateManager();
        }
        return instance;
    }

    public synchronized TrustedCertificateManager load() {
        if (!loaded) {
            certificates.clear();
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        for (X509Certificate cert : ((X509TrustManager) manager).getAcceptedIssuers()) {
                            // Keys are subject names from the platform trust manager, unlike
                            // strongSwan, which keys certificates by their AndroidCAStore aliases.
                            certificates.put(cert.getSubjectX500Principal().getName(), cert);
                        }
                    }
                }
                loaded = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return this;
    }

    public synchronized void reset() {
        loaded = false;
    }
}
