/*
 * Plays background music with a MediaPlayer and short effects with a SoundPool, both held in
 * static fields shared by all callers. Music tracks are numbered 0 to 14: track 0 is a bundled raw
 * resource, and any other track counts as available only when its file exists. playRandomMusic
 * starts music only while an activity is visible and music is enabled. The completion listener
 * releases the player and chains into the next random track, so music continues until pause or
 * stopMusic. The effects pool is built on the first playSound call.
 */
package app;

import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;

import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.App;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Random;

public class SoundManager {

    /**
     * Maps each effect to the sample id returned by SoundPool.load; only initSoundPool fills it.
     */
    private static final EnumMap<SoundEffect, Integer> sounds = new EnumMap<>(SoundEffect.class);

    private static MediaPlayer mediaPlayer;
    private static SoundPool soundPool;

    /**
     * Example: if only the files for tracks 3 and 7 exist, the result is [0, 3, 7], since track 0
     * is always included.
     */
    public static List<Integer> getAvailableSoundIds() {
        List<Integer> availableSoundIds = new ArrayList<>();
        for (int i = 0; i <= 14; i++) {
            if (isSoundAvailable(i)) {
                availableSoundIds.add(i);
            }
        }
        return availableSoundIds;
    }

    private static void initSoundPool() {
        // Up to five streams at once on the music stream; every enum value is loaded once.
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        for (SoundEffect soundEffect : SoundEffect.values()) {
            int id = soundPool.load(App.getInstance(), soundEffect.resId, 1);
            sounds.put(soundEffect, id);
        }
    }

    public static boolean isSoundAvailable(int trackId) {
        return trackId == 0 || FileLocations.trackFile(trackId).exists();
    }

    /**
     * Receives the id of the track that just ended and passes it on, so the next random pick
     * avoids repeating it.
     */
    private static void onMusicCompleted(int prevTrack, MediaPlayer mp) {
        mediaPlayer.release();
        mediaPlayer = null;
        playRandomMusic(prevTrack);
    }

    public static void playRandomMusic(int prevTrack) {
        int visibleActivities = ActivityTracker.getInstance().getVisibleCount();
        if (visibleActivities <= 0) {
            return;
        }
        if (!AppPrefs.isMusicEnabled()) {
            return;
        }
        List<Integer> playableTrackIds = AppPrefs.filterPlayableTrackIds(getAvailableSoundIds());
        if (playableTrackIds.isEmpty()) {
            return;
        }
        // With more than one playable track, draws again until the pick differs from prevTrack.
        // Example: list [0, 3] with prevTrack 3 ends on track 0. A single track simply repeats.
        int index = new Random().nextInt(playableTrackIds.size());
        int trackId = playableTrackIds.get(index);
        if (playableTrackIds.size() > 1) {
            while (prevTrack == trackId) {
                index = new Random().nextInt(playableTrackIds.size());
                trackId = playableTrackIds.get(index);
            }
        }
        // If a player already exists, as after pause, the random pick is ignored and that player
        // resumes where it stopped.
        if (isSoundAvailable(trackId)) {
            if (mediaPlayer == null) {
                if (trackId == 0) {
                    try {
                        mediaPlayer = MediaPlayer.create(App.getInstance(), R.raw.coloring_music);
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    // MediaPlayer.create returns null on failure instead of throwing, which the
                    // check below handles.
                    mediaPlayer = MediaPlayer.create(App.getInstance(), Uri.parse(FileLocations.trackFile(trackId).getPath()));
                }
                if (mediaPlayer == null) {
                    return;
                }
                // Copied because the lambda can capture only effectively final locals, and trackId
                // may be reassigned above.
                int finalTrackId = trackId;
                mediaPlayer.setOnCompletionListener(mp -> onMusicCompleted(finalTrackId, mp));
            }
            mediaPlayer.start();
        }
    }

    /**
     * Does nothing while sound is disabled, and the pool is built only on the first enabled call.
     * Each effect plays at 0.6 on both channels with priority 1, no loop and normal rate.
     */
    public static void playSound(SoundEffect soundEffect) {
        if (!AppPrefs.isSoundEnabled()) {
            return;
        }
        if (soundPool == null) {
            initSoundPool();
        }
        float volume = 0.6f;
        soundPool.play(sounds.get(soundEffect), volume, volume, 1, 0, 1f);
    }

    /**
     * Pauses the music while a full-screen ad plays; playRandomMusic resumes the same player.
     */
    public static void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * Releases the player and clears the field, so the next playRandomMusic builds a new player
     * with a new random track; pause instead keeps the player for resuming.
     */
    public static void stopMusic() {
        if (mediaPlayer == null) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.release();
        mediaPlayer = null;
    }

    public enum SoundEffect {
        ACCEPT_TILE(R.raw.accept_tile),
        REJECT_TILE(R.raw.reject_tile),
        WIN_LEVEL(R.raw.win_level),
        WIN_STORY(R.raw.storyslidefinished),
        TAP(R.raw.tap),
        HINT(R.raw.hint2),
        COLOR_DONE(R.raw.colordone),
        BUCKET_USE(R.raw.bucketuse),
        CHOOSE_COLOR(R.raw.choosecolor),
        SHOUT_SUPER(R.raw.shout_super),
        SHOUT_NICE(R.raw.shout_nice),
        SHOUT_GOOD(R.raw.shout_good),
        SHOUT_AWESOME(R.raw.shout_awesome),
        SHOUT_GREAT(R.raw.shout_great),
        TAP_1(R.raw.tap_1),
        TAP_2(R.raw.tap_2),
        TAP_3(R.raw.tap_3),
        TILE_CONNECT(R.raw.connect_puzzles),
        KEY_ADD(R.raw.key_received);

        /**
         * Raw resource id that initSoundPool passes to SoundPool.load.
         */
        int resId;

        SoundEffect(int resId) {
            this.resId = resId;
        }
    }
}
