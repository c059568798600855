/*
 * Static helpers for the promo screens and LanviTecManager: density-matched image URLs, the promo
 * directory, opening a store listing, and the installed check that rules out promo candidates.
 * They keep no state and work only from the arguments passed in.
 */
package lanvitec.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.jalsario.lanvitec.model.LanviTecApp;

import java.io.File;
import java.util.List;

public class PromoUtils {

    /**
     * Builds "<icon>.<suffix>.webp" under the image base. The banner URL differs only by using the
     * banner image name.
     */
    public static String getIconUrl(Context context, LanviTecApp selectedApp) {
        return LanviTecManager.imageUrl() + selectedApp.getIcon() + "."
                + getDensitySuffix(context) + ".webp";
    }

    /**
     * Each bucket is chosen by upper bound. Example: density 2.625 is not below 2.1 but is below
     * 3.1, so it gives "3.0"; any density of 3.1 or more gives "4.0".
     */
    private static String getDensitySuffix(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        return (density < 1.1F) ? "1.0" : (density < 1.6F) ? "1.5" : (density < 2.1F) ? "2.0" : (density < 3.1F) ? "3.0" : "4.0";
    }

    public static String getBannerUrl(Context context, LanviTecApp selectedApp) {
        return LanviTecManager.imageUrl() + selectedApp.getIntImage() + "."
                + getDensitySuffix(context) + ".webp";
    }

    /**
     * LanviTecManager's existence checks and downloads both use this directory, so file names
     * must match. It is not created here.
     */
    public static File getPromoDir(Context context) {
        return new File(context.getFilesDir(), "promo");
    }

    /**
     * The market: link is tried first, then the web listing when no activity handles it; if
     * neither resolves, nothing happens. NEW_TASK lets a non-Activity context start it.
     */
    public static void openStore(Context context, LanviTecApp selectedApp) {
        try {
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                    "market://details?id=" + selectedApp.getPackageName()
                            + "&referrer=utm_source%3D" + selectedApp.getPackageName()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            try {
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "https://play.google.com/store/apps/details?id=" + selectedApp.getPackageName()
                                + "&referrer=utm_source%3D" + selectedApp.getPackageName()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (ActivityNotFoundException e2) {
            }
        }
    }

    /**
     * Returns true when the package has an activity for the promo scheme or is known to the
     * package manager. Any lookup error gives false.
     */
    static boolean isAppInstalled(Context context, String packageName) {
        try {
            // an app that handles the promo scheme counts as installed
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("pixignpromo://"));
            final List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo aResInfo : resInfo) {
                final String pname = aResInfo.activityInfo.packageName;
                if (pname.equals(packageName)) {
                    return true;
                }
            }

            // getApplicationInfo throws for an unknown package instead of returning null, so the
            // catch below is what produces false.
            final ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            return info != null;
        } catch (Exception e) {
            return false;
        }
    }
}
