// Replacement for PRDownloader (com.mindorks.android:prdownloader, not served): a small working downloader.
package com.downloader;

import android.content.Context;

/**
 * PRDownloader replacement (the library is not served): a small working downloader. A request
 * fetches the URL with HttpURLConnection on a background thread into dirPath/fileName and calls
 * its listeners on the main looper.
 */
public final class PRDownloader {
    private static Context context;

    private PRDownloader() {
    }

    public static void initialize(Context context) {
        PRDownloader.context = context.getApplicationContext();
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
