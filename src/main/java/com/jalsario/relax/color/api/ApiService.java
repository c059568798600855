package com.jalsario.relax.color.api;

import com.jalsario.relax.color.api.body.FinishedLevelsBody;
import com.jalsario.relax.color.api.body.RegistrationBody;
import com.jalsario.relax.color.api.body.RegistrationResult;
import com.jalsario.relax.color.api.body.SynchronizationResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The game server's JSON API, built by ServiceGenerator: register a device for a token, and
 * synchronize progress under that token.
 */
public interface ApiService {

    @POST("register")
    Call<RegistrationResult> register(@Body RegistrationBody body);

    @POST("synchronize")
    Call<SynchronizationResult> synchronize(@Body FinishedLevelsBody body);
}
