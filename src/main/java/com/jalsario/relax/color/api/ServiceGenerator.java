package com.jalsario.relax.color.api;

import android.text.TextUtils;

import com.google.gson.e_2;
import com.google.gson.h_2;
import com.google.gson.i_2;
import com.google.gson.j_2;

import dg.u_2;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import nf.a0_2;
import nf.b_2;
import nf.c0_2;
import nf.e0_2;
import nf.x_2;

/**
 * Builds API clients for API_URL. Their requests carry the auth token, and their authenticator
 * fetches a fresh token from registerDevice.
 */
public class ServiceGenerator {

    private static final String API_URL = "https://api-host.example:9643/";
    private static final String TOKEN_HEADER = "X-Auth-Token";

    public static <S> S createService(Class<S> serviceClass, String token) {
        u_2.b_2 builder =
                new u_2.b_2()
                        .b(API_URL)
                        .a(createGson())
                        .f(createHttpClient(token));
        u_2 retrofit = builder.d();
        return retrofit.b(serviceClass);
    }

    private static eg.a_2 createGson() {
        e_2 gsonBuilder = new e_2();
        gsonBuilder.c(Date.class, (i_2<Date>) ServiceGenerator::parseDate);
        return eg.a_2.f(gsonBuilder.b());
    }

    private static x_2 createHttpClient(String token) {
        x_2.b_2 clientBuilder = new x_2.b_2();
        yf.a_2 logInterceptor = new yf.a_2();
        logInterceptor.e(yf.a_2.a_3.NONE);

        clientBuilder
                .b(new TokenAuthenticator())
                .a(new TokenInterceptor(token))
                .a(logInterceptor)
                .f(120, TimeUnit.SECONDS)
                .g(120, TimeUnit.SECONDS);

        return clientBuilder.c();
    }

    private static Date parseDate(j_2 json, Type typeOfT, h_2 context) {
        return new Date(json.g().q());
    }

    /**
     * Adds an Accept: application/json header to every request, plus the token header when a token
     * was given.
     */
    private static final class TokenInterceptor implements nf.u_2 {
        private final String token;

        TokenInterceptor(String token) {
            this.token = token;
        }

        @Override
        public c0_2 a(nf.u_2.a_2 chain) throws IOException {
            a0_2 original = chain.e();

            a0_2.a_2 builder = original.h()
                    .c("Accept", "application/json")
                    .e(original.g(), original.a());
            // TextUtils.isEmpty covers both null and "", so an empty token header is never sent.
            if (!TextUtils.isEmpty(token)) {
                builder.c(TOKEN_HEADER, token);
            }
            a0_2 request = builder.a();
            return chain.c(request);
        }
    }

    /**
     * Gets a fresh token by registering the device again. A null token returns null instead of a
     * rebuilt request.
     */
    private static class TokenAuthenticator implements b_2 {
        @Override
        public a0_2 a(e0_2 route, c0_2 response) {
            // The new token goes only into this rebuilt request; TokenInterceptor keeps adding the
            // token it was built with.
            String newToken = SyncDataAsyncTask.registerDevice();
            if (newToken == null) {
                return null;
            } else {
                return response.t().h()
                        .c(TOKEN_HEADER, newToken)
                        .a();
            }
        }
    }

}
