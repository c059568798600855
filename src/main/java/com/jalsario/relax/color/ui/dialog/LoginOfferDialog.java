/*
 * Offers the user a Facebook or Google login in a dimmed full-screen dialog. On success it saves
 * the account through AppPrefs, logs an analytics event, swaps the buttons for a success icon and
 * dismisses. Both logins start from a button click, but their results arrive in the host Activity.
 * They reach onActivityResult here only when that Activity passes them on: code 7531 is handled as
 * the Google result, and any other code goes to the Facebook CallbackManager. The Facebook path
 * makes one more asynchronous Graph request for name and email before anything is saved. Each
 * event comes in a Purchase or GamesCount variant, chosen by AppPrefs.isLoginOfferRequested().
 */
package com.jalsario.relax.color.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.Analytics;
import app.AppPrefs;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.App;

import base.BaseDialog;

import java.util.Collections;

import org.json.JSONException;

public class LoginOfferDialog extends BaseDialog {

    /**
     * These bound fields are filled in by ButterKnife.bind in the constructor, so they are null
     * before that call and again after the binding is unbound.
     */
    @BindView(R.id.button_facebook)
    TextView facebookButton;
    @BindView(R.id.button_google)
    TextView googleButton;
    @BindView(R.id.image_login_complete)
    ImageView loginCompleteIcon;
    @BindView(R.id.social_text)
    TextView socialText;
    @BindView(R.id.social_buttons_container)
    View socialButtonsContainer;
    /**
     * Used to start both sign-in flows for a result and to show error toasts, so the results come
     * back to this Activity rather than to the dialog.
     */
    private final Activity activity;

    /**
     * Receives the Facebook results that onActivityResult forwards, and hands them to the callback
     * registered in loginWithFacebook.
     */
    private final CallbackManager callbackManager;
    /**
     * Built once in the constructor with the email scope, and reused for every Google button
     * click.
     */
    private final GoogleSignInClient googleSignInClient;

    public LoginOfferDialog(Activity context) {
        super(context, R.style.AppTheme);
        activity = context;
        setContentView(R.layout.dialog_login_offer);
        setCancelable(true);
        // This must run after setContentView, because the binding looks up each required view in
        // the inflated layout and throws if one is missing.
        ButterKnife.bind(this);

        // The event is logged when the dialog is constructed, not when it is shown.
        Analytics.logSimpleEvent(AppPrefs.isLoginOfferRequested() ?
                                Analytics.Event.LoginDialogShownPurchase :
                                Analytics.Event.LoginDialogShownGamesCount);

        // Together with FLAG_DIM_BEHIND, this darkens whatever is behind the dialog by 80%. The
        // transparent window background leaves only the layout's own drawing visible.
        getWindow().getAttributes().dimAmount = 0.8f;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        callbackManager = CallbackManager.Factory.create();

        // requestEmail is what lets account.getEmail() return an address in onActivityResult.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(activity, gso);
    }

    /**
     * Swaps the button row for the success text and icon. Both callers run it right after saving
     * the login, then dismiss the dialog.
     */
    private void showLoginComplete() {
        socialButtonsContainer.setVisibility(View.GONE);
        socialText.setText(R.string.social_login_success_text);

        loginCompleteIcon.setVisibility(View.VISIBLE);
        // icon depends on which social network was used to log in
        loginCompleteIcon.setImageResource(AppPrefs.isFacebookLogin() ?
                                                   R.drawable.login_complete_facebook :
                                                   R.drawable.login_complete_google);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 7531 is the request code of the Google sign-in intent
        if (requestCode == 7531) {
            // Any other result code, such as a cancel, does nothing and the dialog stays open.
            if (resultCode == Activity.RESULT_OK) {
                try {
                    // getResult throws ApiException when sign-in failed. The catch logs it and, as
                    // after a cancel, leaves the dialog open so the user can try again.
                    GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
                    // The Google account is saved through saveFacebookLogin as well, with false as
                    // the last argument where the Facebook path passes true.
                    AppPrefs.saveFacebookLogin(
                            account.getId(),
                            account.getEmail(),
                            account.getDisplayName(),
                            false);
                    Analytics.logSimpleEvent(AppPrefs.isLoginOfferRequested() ?
                                        Analytics.Event.GoogleLoginDialogPurchase :
                                        Analytics.Event.GoogleLoginDialogGamesCount);

                    showLoginComplete();
                    dismiss();
                } catch (ApiException e) {
                    Log.w("GOOGLE_LOGIN", "signInResult:failed code=" + e.getStatusCode());
                    e.printStackTrace();
                }
            }
        } else {
            if (callbackManager != null) {
                // Hands every non-Google request code to the Facebook SDK, which delivers it to
                // the callback registered in loginWithFacebook.
                callbackManager.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @OnClick(R.id.close)
    void onCloseClick() {
        dismiss();
    }

    @OnClick(R.id.button_facebook)
    public void loginWithFacebook() {
        if (App.getInstance().isNetworkConnected()) {
            LoginManager loginManager = LoginManager.getInstance();

            // The callback is registered on the shared LoginManager before login starts, so the
            // result that later comes through callbackManager reaches it.
            loginManager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    // Buttons are hidden at once. If the Graph response object is null, nothing is
                    // saved, the dialog stays and the buttons come back for another try.
                    socialButtonsContainer.setVisibility(View.GONE);

                    // The Graph call runs asynchronously; the fields bundle set below limits the
                    // response to name and email, and it must be set before executeAsync.
                    GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), (object, response) -> {
                        if (object != null) {
                            // The email and name stay null when the response object has no such
                            // key, and the login is still saved with whatever was found.
                            String email = null;
                            try {
                                email = object.getString("email");
                            } catch (JSONException ignore) {
                            }

                            String name = null;
                            try {
                                name = object.getString("name");
                            } catch (JSONException ignore) {
                            }

                            AppPrefs.saveFacebookLogin(
                                    loginResult.getAccessToken().getUserId(),
                                    email,
                                    name,
                                    true);
                            Analytics.logSimpleEvent(AppPrefs.isLoginOfferRequested() ?
                                                Analytics.Event.FacebookLoginDialogPurchase :
                                                Analytics.Event.FacebookLoginDialogGamesCount);

                            showLoginComplete();
                            dismiss();
                        } else {
                            socialButtonsContainer.setVisibility(View.VISIBLE);
                        }
                    });
                    Bundle bundle = new Bundle();
                    bundle.putString("fields", "name,email");
                    request.setParameters(bundle);
                    request.executeAsync();
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onError(FacebookException errorResponse) {
                    // The toast is skipped once the Activity is finishing, so no toast is shown
                    // from an Activity that is going away.
                    if (!activity.isFinishing()) {
                        Toast.makeText(activity, errorResponse.getMessage(), Toast.LENGTH_LONG).show();
                    }
                    errorResponse.printStackTrace();
                }
            });
            // Asks only for the email read permission. The outcome returns through the host
            // Activity to onActivityResult.
            loginManager.logInWithReadPermissions(activity, Collections.singletonList("email"));
        } else {
            // Uses the application context, so the toast does not depend on the dialog's Activity.
            Toast.makeText(App.getInstance(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.button_google)
    public void loginWithGoogle() {
        if (App.getInstance().isNetworkConnected()) {
            // The intent is started on the Activity with code 7531, the same value
            // onActivityResult checks to recognise the Google result.
            Intent signInIntent = googleSignInClient.getSignInIntent();
            activity.startActivityForResult(signInIntent, 7531);
        } else {
            Toast.makeText(App.getInstance(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        }
    }
}
