// Stand-in for ExoPlayer: plays nothing and reports that playback ended.
package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer's player interface: the members the promo screens call.
 */
public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    void setMediaItem(MediaItem mediaItem);

    void prepare();

    void play();

    void pause();

    boolean isPlaying();

    int getPlaybackState();

    void seekTo(long positionMs);

    long getCurrentPosition();

    long getDuration();

    void setVolume(float volume);

    float getVolume();

    int getDeviceVolume();

    boolean isDeviceMuted();

    void release();
}
