// Stand-in for ExoPlayer: plays nothing and reports that playback ended.
package com.google.android.exoplayer2;

import android.net.Uri;

/**
 * Stand-in for ExoPlayer's media item: the URI of the video to play.
 */
public final class MediaItem {
    private final Uri uri;

    private MediaItem(Uri uri) {
        this.uri = uri;
    }

    public static MediaItem fromUri(Uri uri) {
        return new MediaItem(uri);
    }
}
