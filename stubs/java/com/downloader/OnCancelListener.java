// Replacement for PRDownloader (com.mindorks.android:prdownloader, not served): a small working downloader.
package com.downloader;

/**
 * PRDownloader replacement (the library is not served): listener for a cancelled download (this replacement never cancels).
 */
public interface OnCancelListener {
    void onCancel();
}
