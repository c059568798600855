// Replacement for PRDownloader (com.mindorks.android:prdownloader, not served): a small working downloader.
package com.downloader;

/**
 * PRDownloader replacement (the library is not served): listener for the result of a download.
 */
public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
