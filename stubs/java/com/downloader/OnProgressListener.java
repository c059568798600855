// Replacement for PRDownloader (com.mindorks.android:prdownloader, not served): a small working downloader.
package com.downloader;

/**
 * PRDownloader replacement (the library is not served): listener for progress reports.
 */
public interface OnProgressListener {
    void onProgress(Progress progress);
}
