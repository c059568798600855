package app.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.StreamAllocation;
import okhttp3.internal.http.RealInterceptorChain;

/**
 * Opens a stream for the request and hands it, together with its connection, to the next
 * interceptor in the chain.
 */
public final class BridgeInterceptor implements Interceptor {
    public final OkHttpClient client;

    public BridgeInterceptor(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request request = realChain.request();
        StreamAllocation streamAllocation = realChain.streamAllocation();

        // This is true for every value other than exactly "GET", because the comparison is
        // case-sensitive.
        boolean doExtensiveHealthChecks = !request.method().equals("GET");

        return realChain.proceed(request, streamAllocation, streamAllocation.newStream(client, chain, doExtensiveHealthChecks), streamAllocation.connection());
    }
}
