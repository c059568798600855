// Stand-in for the Google Mobile Ads SDK (play-services-ads): loads succeed, ads show nothing.
package com.google.android.gms.ads;

import android.app.Activity;

/**
 * Stand-in for the Google Mobile Ads SDK's full-screen ad activity. Only its type is used: the
 * activity tracker leaves ad screens out of its count. The stand-in never starts it.
 */
public final class AdActivity extends Activity {
}
