/*
 * Builds Retrofit service clients for the API host. Each createService call makes a new Retrofit
 * and OkHttp client carrying a fixed token. Every request gets a JSON Accept header and, when the
 * token is non-empty, the token header. When OkHttp hands a response to the authenticator, it
 * registers the device again and retries with the new token. JSON dates are read as numbers
 * through the registered adapter.
 */
package com.jalsario.relax.color.api;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {

    /**
     * Reads the same game.server property as AmazonApi's base host, so setting it changes both,
     * though the defaults differ.
     */
    private static final String API_URL = System.getProperty("game.server", "https://api-host.example:9643/");
    private static final String TOKEN_HEADER = "X-Auth-Token";

    /**
     * The token is fixed into the interceptor at creation, so a new token needs a new service
     * instance.
     */
    public static <S> S createService(Class<S> serviceClass, String token) {
        Retrofit.Builder builder =
                new Retrofit.Builder()
                        .baseUrl(API_URL)
                        .addConverterFactory(createGson())
                        .client(createHttpClient(token));
        Retrofit retrofit = builder.build();
        return retrofit.create(serviceClass);
    }

    private static GsonConverterFactory createGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Dates arrive as numbers and are read as epoch milliseconds; 0 becomes the Unix epoch.
        gsonBuilder.registerTypeAdapter(Date.class, (JsonDeserializer<Date>) ServiceGenerator::parseDate);
        return GsonConverterFactory.create(gsonBuilder.create());
    }

    private static OkHttpClient createHttpClient(String token) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        // At level NONE the interceptor logs nothing, though it stays in the chain.
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // Read and write timeouts are 120 seconds each; the connect timeout keeps the OkHttp
        // default.
        clientBuilder
                .authenticator(new TokenAuthenticator())
                .addInterceptor(new TokenInterceptor(token))
                .addInterceptor(logInterceptor)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS);

        return clientBuilder.build();
    }

    /**
     * A JSON value that is not a primitive makes getAsJsonPrimitive throw, which fails the whole
     * response parse.
     */
    private static Date parseDate(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return new Date(json.getAsJsonPrimitive().getAsLong());
    }

    private static final class TokenInterceptor implements Interceptor {
        private final String token;

        TokenInterceptor(String token) {
            this.token = token;
        }

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request original = chain.request();

            Request.Builder builder = original.newBuilder()
                    .header("Accept", "application/json")
                    .method(original.method(), original.body());
            // A null or empty token sends the request without the header; header() replaces any
            // existing value under that name.
            if (!TextUtils.isEmpty(token)) {
                builder.header(TOKEN_HEADER, token);
            }
            Request request = builder.build();
            return chain.proceed(request);
        }
    }

    private static class TokenAuthenticator implements Authenticator {
        @Override
        public Request authenticate(Route route, Response response) {
            // Registration runs synchronously on the OkHttp thread handling the response.
            // Returning null tells OkHttp to give up and deliver the response as is.
            String newToken = SyncDataAsyncTask.registerDevice();
            if (newToken == null) {
                return null;
            } else {
                return response.request().newBuilder()
                        .header(TOKEN_HEADER, newToken)
                        .build();
            }
        }
    }

}
