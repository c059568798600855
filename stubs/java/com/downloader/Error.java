// Replacement for PRDownloader (com.mindorks.android:prdownloader, not served): a small working downloader.
package com.downloader;

/**
 * PRDownloader replacement (the library is not served): why a download failed, an HTTP error
 * status (server error) or an I/O failure (connection error).
 */
public class Error {
    private final boolean serverError;
    private final int responseCode;
    private final Exception connectionException;

    Error(int responseCode) {
        this.serverError = true;
        this.responseCode = responseCode;
        this.connectionException = null;
    }

    Error(Exception connectionException) {
        this.serverError = false;
        this.responseCode = 0;
        this.connectionException = connectionException;
    }

    @Override
    public String toString() {
        return serverError ? "HTTP " + responseCode : "connection error: " + connectionException;
    }
}
