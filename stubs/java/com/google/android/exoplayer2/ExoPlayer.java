// Stand-in for ExoPlayer: plays nothing and reports that playback ended.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.AudioManager;

/**
 * Stand-in for ExoPlayer (no video decoding here): a prepared player plays nothing and reports at
 * once that playback has ended, so the promo screens go straight to their end state. Volumes are
 * real: the device's music stream volume and mute state are read from the AudioManager.
 */
public interface ExoPlayer extends Player {

    final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public ExoPlayer build() {
            return new SilentPlayer(context);
        }
    }

    /** The player the Builder makes. */
    final class SilentPlayer implements ExoPlayer {
        private final AudioManager audioManager;
        private MediaItem mediaItem;
        private int state = STATE_IDLE;
        private float volume = 1f;

        SilentPlayer(Context context) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }

        @Override
        public void setMediaItem(MediaItem mediaItem) {
            this.mediaItem = mediaItem;
        }

        /** With nothing to decode, a prepared item has ended straight away. */
        @Override
        public void prepare() {
            if (mediaItem != null) {
                state = STATE_ENDED;
            }
        }

        @Override
        public void play() {
        }

        @Override
        public void pause() {
        }

        @Override
        public boolean isPlaying() {
            return false;
        }

        @Override
        public int getPlaybackState() {
            return state;
        }

        @Override
        public void seekTo(long positionMs) {
        }

        @Override
        public long getCurrentPosition() {
            return 0L;
        }

        @Override
        public long getDuration() {
            return 0L;
        }

        @Override
        public void setVolume(float volume) {
            this.volume = volume;
        }

        @Override
        public float getVolume() {
            return volume;
        }

        @Override
        public int getDeviceVolume() {
            return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }

        @Override
        public boolean isDeviceMuted() {
            return audioManager.isStreamMute(AudioManager.STREAM_MUSIC);
        }

        @Override
        public void release() {
            mediaItem = null;
            state = STATE_IDLE;
        }
    }
}
