package app.network;

import java.io.IOException;

import nf.a0_2;
import nf.c0_2;
import nf.u_2;
import nf.x_2;
import app.network.g_2;

/**
 * Opens a stream for the request and hands it, together with its connection, to the next
 * interceptor in the chain.
 */
public final class BridgeInterceptor implements u_2 {
    public final x_2 client;

    public BridgeInterceptor(x_2 client) {
        this.client = client;
    }

    @Override
    public c0_2 a(u_2.a_2 chain) throws IOException {
        rf.g_2 realChain = (rf.g_2) chain;
        a0_2 request = realChain.e();
        g_2 streamAllocation = realChain.k();

        // This is true for every value other than exactly "GET", because the comparison is
        // case-sensitive.
        boolean responseSupportWrite = !request.g().equals("GET");

        return realChain.j(request, streamAllocation, streamAllocation.i(client, chain, responseSupportWrite), streamAllocation.d());
    }
}
