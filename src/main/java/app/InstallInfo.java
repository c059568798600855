/*
 * Reads installation facts from the package manager: the first install time, the whole days
 * elapsed since then, that same time reused as the privacy-policy key, and the directory for
 * full-size images under the app's files dir.
 */
package app;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.jalsario.relax.color.App;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class InstallInfo {
    public static long getFirstInstallTime() {
        PackageInfo packageInfo;
        // Stays 0 when the package lookup throws, so callers get 0 rather than an exception.
        long firstInstallTime = 0;
        try {
            String packageName = App.getInstance().getPackageName();
            packageInfo = App.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            firstInstallTime = packageInfo.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return firstInstallTime;
    }

    public static int getDaysSinceInstall() {
        long installTime = InstallInfo.getFirstInstallTime();
        long usageTime = System.currentTimeMillis() - installTime;
        // Integer division rounds down, so 36 hours after install gives 1. With an install time of
        // 0, the result counts days since the epoch.
        return (int) (usageTime / TimeUnit.DAYS.toMillis(1));
    }

    /**
     * The key the privacy policy acceptance is saved under: one acceptance per installation.
     */
    public static long getPrivacyKey() {
        return getFirstInstallTime();
    }

    public static File getFullImagesDir() {
        // Builds the path only; the directory is not created here.
        return new File(App.getInstance().getFilesDir(), "full_images");

    }
}
