/*
 * Adapts TLS setup, trust checking, ECH retry and leak detection to the running Android SDK level.
 * The constructor builds a priority-ordered list of socket adapters and keeps only those that
 * report support. configureTls and selectProtocol both hand a socket to the first adapter whose
 * matchesSocket accepts it, and do nothing or return null when none does. buildTrustRootIndex
 * prefers the platform trust-manager extensions and falls back to a copy of the accepted issuers,
 * while createCloseGuard and warnIfLeaked must be used as a pair on the same SDK level.
 */
package unnamed;

import android.content.Context;
import android.net.http.X509TrustManagerExtensions;
import android.net.ssl.EchConfigList;
import android.util.CloseGuard;

import java.io.EOFException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

public final class AndroidPlatform extends BasePlatform implements TlsPlatformDelegate {
    public static final boolean isApi29OrLater = android.os.Build.VERSION.SDK_INT >= 29;

    public final ArrayList adapters;
    public Context context;

    public AndroidPlatform() {
        int sdkInt = android.os.Build.VERSION.SDK_INT;

        // Order sets priority: the API 37 and API 29 adapters come before the reflection-based
        // providers, and an entry whose SDK threshold is not met is null.
        ArrayList socketAdapters = ComposablesKt.nonNullListOf(
                new SocketAdapter[]{
                        sdkInt >= 37 ? new ApiLevelAdapter((byte) 1) : null,
                        sdkInt >= 29 ? new ApiLevelAdapter((byte) 0) : null,
                        new ReflectionSocketAdapter(ConscryptProvider.factory),
                        new ReflectionSocketAdapter(Jdk9Provider.factory),
                        new ReflectionSocketAdapter(BouncyCastleProvider.factory)
                }
        );

        List availableAdapters = new ArrayList();
        // Each remaining entry is cast and asked isSupported, so this loop needs the list to hold
        // no nulls; unsupported adapters are dropped once here rather than checked for every
        // socket.
        for (Object adapter : socketAdapters) {
            if (((SocketAdapter) adapter).isSupported()) {
                availableAdapters.add(adapter);
            }
        }

        this.adapters = (ArrayList) availableAdapters;
    }

    @Override
    public final void setContext(Context context) {
        this.context = context;
    }

    @Override
    public final Context getContext() {
        return this.context;
    }

    @Override
    public final TrustChainVerifier buildTrustRootIndex(X509TrustManager x509TrustManager) {
        X509TrustManagerExtensions x509TrustManagerExtensions = null;

        // The platform constructor throws IllegalArgumentException for trust managers it cannot
        // wrap; that case leaves the extensions null and falls through to the issuer-based index.
        try {
            x509TrustManagerExtensions = new X509TrustManagerExtensions(x509TrustManager);
        } catch (IllegalArgumentException e) {
        }

        AndroidTrustRootIndex androidTrustRootIndex = null;
        if (x509TrustManagerExtensions != null) {
            androidTrustRootIndex = new AndroidTrustRootIndex(x509TrustManager, x509TrustManagerExtensions);
        }

        if (androidTrustRootIndex != null) {
            return androidTrustRootIndex;
        }

        android.os.StrictMode.noteSlowCall("buildTrustRootIndex");

        X509Certificate[] acceptedIssuers = x509TrustManager.getAcceptedIssuers();
        Object copiedArray = Arrays.copyOf(acceptedIssuers, acceptedIssuers.length);

        CertificateArray certificateArray = new CertificateArray((java.security.cert.X509Certificate[]) copiedArray);
        return new BasicTrustRootIndex(certificateArray);
    }

    @Override
    public final void configureTls(SSLSocket sslSocket, String sniHostName, List protocols, ByteString ech) throws EOFException, NoSuchMethodException {
        SocketAdapter targetAdapter = null;
        // The first matching adapter wins, so a newer-API adapter earlier in the list shadows
        // later ones for the same socket; with no match the socket is left unconfigured.
        for (Object adapter : this.adapters) {
            if (((SocketAdapter) adapter).matchesSocket(sslSocket)) {
                targetAdapter = (SocketAdapter) adapter;
                break;
            }
        }

        if (targetAdapter != null) {
            targetAdapter.configureTlsExtensions(sslSocket, sniHostName, protocols, ech);
        }
    }

    @Override
    public final EchRetryConfig buildEchRetry(SSLException sslException) {
        // Each guard below returns null, meaning no retry: SDK below 37, an exception that is not
        // an ECH rejection, no public hostname, no registrable domain, or a domain matched by the
        // exclusion or blocked-host patterns.
        if (android.os.Build.VERSION.SDK_INT < 37) {
            return null;
        }

        if (!EchHelper.isEchRejection(sslException)) {
            return null;
        }

        String hostname = EchHelper.asEchRejection(sslException).getPublicHostname();
        if (hostname == null) {
            return null;
        }

        AdultPattern filter = EchRetryConfig.blockedHosts;

        EchConfigList retryConfigList = EchHelper.asEchRejection(sslException).getRetryConfigList();
        // A missing retry config list gives a null ByteString, yet a retry config is still
        // returned if the hostname passes the checks below.
        byte[] bytes = retryConfigList != null ? retryConfigList.toBytes() : null;
        ByteString bs = bytes != null ? ArrangementSpec.wrap(bytes) : null;

        String eTLDMinusOne = PublicSuffixes.registrableDomain(hostname);
        if (eTLDMinusOne == null) {
            return null;
        }

        if (PublicSuffixes.exclusions.matches(eTLDMinusOne) || EchRetryConfig.blockedHosts.matches(eTLDMinusOne)) {
            return null;
        }

        return new EchRetryConfig(bs, hostname);
    }

    @Override
    public final String selectProtocol(SSLSocket sslSocket) throws NoSuchMethodException {
        SocketAdapter targetAdapter = null;
        for (Object adapter : this.adapters) {
            if (((SocketAdapter) adapter).matchesSocket(sslSocket)) {
                targetAdapter = (SocketAdapter) adapter;
                break;
            }
        }

        if (targetAdapter != null) {
            return targetAdapter.getSelectedProtocol(sslSocket);
        }

        return null;
    }

    @Override
    public final Object createCloseGuard() {
        // On API 30 and later the platform CloseGuard is opened with a hint naming the call that
        // should close it; older levels use the base implementation.
        if (android.os.Build.VERSION.SDK_INT >= 30) {
            CloseGuard obj = new CloseGuard();
            obj.open("response.body().close()");
            return obj;
        }
        return super.createCloseGuard();
    }

    @Override
    public final void warnIfLeaked(Object obj, String message) {
        // The cast requires obj to be the guard createCloseGuard returned on this same SDK level;
        // message is ignored here and only passed on for older levels.
        if (android.os.Build.VERSION.SDK_INT >= 30) {
            android.util.CloseGuard obj2 = (android.util.CloseGuard) obj;
            obj2.warnIfOpen();
            return;
        }
        super.warnIfLeaked(obj, message);
    }
}
