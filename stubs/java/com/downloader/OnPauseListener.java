// Replacement for PRDownloader (com.mindorks.android:prdownloader, not served): a small working downloader.
package com.downloader;

/**
 * PRDownloader replacement (the library is not served): listener for a paused download (this replacement never pauses).
 */
public interface OnPauseListener {
    void onPause();
}
