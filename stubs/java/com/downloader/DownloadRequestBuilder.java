// Replacement for PRDownloader (com.mindorks.android:prdownloader, not served): a small working downloader.
package com.downloader;

/**
 * PRDownloader replacement (the library is not served): builds a download request.
 */
public class DownloadRequestBuilder {
    private final String url;
    private final String dirPath;
    private final String fileName;

    DownloadRequestBuilder(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest build() {
        return new DownloadRequest(url, dirPath, fileName);
    }
}
