package app.network;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.UnknownServiceException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;
import javax.net.ssl.SSLSocket;

import okhttp3.ConnectionSpec;
import okhttp3.internal.Internal;

/**
 * Selects the TLS version and cipher suite used for an SSLSocket.
 */
public final class ConnectionSpecSelector {
    /**
     * List order is preference order: the first compatible spec at or after nextModeIndex is used.
     */
    private final List<ConnectionSpec> connectionSpecs;
    private boolean isFallback;
    /**
     * This index only grows, so each spec is tried at most once per selector.
     */
    private int            nextModeIndex = 0;
    private       boolean  isFallbackPossible;

    public ConnectionSpecSelector(List<ConnectionSpec> connectionSpecs) {
        this.connectionSpecs = connectionSpecs;
    }

    /**
     * Only specs not yet tried are scanned.
     */
    private boolean hasCompatibleSpecFrom(SSLSocket socket) {
        for (int i = nextModeIndex; i < connectionSpecs.size(); i++) {
            ConnectionSpec spec = connectionSpecs.get(i);
            if (spec.isCompatible(socket)) return true;
        }
        return false;
    }

    /**
     * Configures the supplied SSLSocket using an appropriate cipher suite and TLS versions.
     * <p>
     * Returns the selected connection spec, with which {@link #shouldRetry} may be called to determine
     * whether the configuration should be retried.
     *
     * @throws UnknownServiceException if the SSL connection cannot be configured.
     */
    public ConnectionSpec configureSecureSocket(SSLSocket socket) throws UnknownServiceException {
        ConnectionSpec connectionSpec = null;
        for (int i = nextModeIndex, size = connectionSpecs.size(); i < size; i++) {
            ConnectionSpec spec = connectionSpecs.get(i);
            if (spec.isCompatible(socket)) {
                connectionSpec = spec;
                // The next call resumes after this spec, so a retry never repeats it.
                nextModeIndex = i + 1;
                break;
            }
        }

        if (connectionSpec == null) {
            // None of the remaining specs is compatible with the socket.
            throw new UnknownServiceException("Unable to find acceptable protocols. isFallback=" + isFallback + ", modes=" + connectionSpecs + ", supported protocols=" + Arrays.toString(socket.getEnabledProtocols()));
        }

        // Computed before the socket is configured, so shouldRetry knows whether any later spec
        // could still match.
        isFallbackPossible = hasCompatibleSpecFrom(socket);

        Internal.instance.apply(connectionSpec, socket, isFallback);

        return connectionSpec;
    }

    /**
     * Reports an SSL handshake failure to this connection specification so that it can determine
     * whether further retries should be made. Returns true if an immediate retry should be made.
     */
    public boolean shouldRetry(IOException e) {
        // This is set even when no retry follows, so any later configuration is made with
        // isFallback true.
        isFallback = true;
        // Give up if no compatible spec is left to fall back to.
        if (!isFallbackPossible) {
            return false;
        }

        // A ProtocolException is not retried with another spec.
        if (e instanceof ProtocolException) {
            return false;
        }

        // If there was an interruption don't go on.
        if (e instanceof InterruptedIOException) {
            return false;
        }

        // Look for known client-side or negotiation errors that are unlikely to be fixed by trying again
        // with a different connection spec. Otherwise, continue trying.
        if (e instanceof SSLHandshakeException) {
            // If the problem was a CertificateException from the X509TrustManager,
            // do not retry, we didn't have an abrupt server-initiated exception.
            if (e.getCause() instanceof CertificateException) {
                return false;
            }
        }
        // e.g. a certificate pinning error.
        if (e instanceof SSLPeerUnverifiedException) {
            return false;
        }

        // SSLHandshakeException and SSLProtocolException are both SSLException subtypes, so any
        // SSLException not excluded above is retried and any other IOException is not.
        return e instanceof SSLHandshakeException || e instanceof SSLProtocolException || e instanceof SSLException;
    }
}
