/*
 * SSL parameters for the OkHttp client: a socket factory and the X509 trust manager it was built
 * with, both taken from the platform's default trust store.
 */
package app.kit.common.https;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class HttpsHelper {
    /**
     * Both fields are filled together: the socket factory was initialised with this very trust
     * manager, so the pair must be kept and passed on as one.
     */
    public static class SslParams {
        public SSLSocketFactory sslSocketFactory;
        public X509TrustManager trustManager;
    }

    public static SslParams getSslParams() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            X509TrustManager trustManager = null;
            // The loop stops at the first X509TrustManager in the factory's array, and any later
            // ones are not used.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) manager;
                    break;
                }
            }
            // "TLS" asks for a context that supports the TLS versions the platform enables.
            SSLContext context = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is presented, and a null SecureRandom
            // lets the provider choose its default randomness source.
            context.init(null, new TrustManager[]{trustManager}, null);
            SslParams params = new SslParams();
            params.sslSocketFactory = context.getSocketFactory();
            params.trustManager = trustManager;
            return params;
        } catch (GeneralSecurityException e) {
            // Any setup failure, such as a missing algorithm or a key store error, is rethrown
            // unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
