/*
 * Builds File paths under App's internal files directory; none of these methods creates or checks
 * a file.
 */
package app;

import com.jalsario.relax.color.App;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileLocations {

	public static String createImageFileName() {
		// Seconds resolution with Locale.US digits, so two names made within one second are
		// identical.
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
		return "image_" + timeStamp + ".png";
	}

	public static File trackFile(int trackId) {
		// Id 100 maps to a fixed file name; any other id follows the pattern, so 7 gives
		// track_7.mp3.
		if (trackId == 100) {
			return new File(App.getInstance().getFilesDir(), "audio_2020.06.15_11.06.57.726.mp3");
		}

		return new File(App.getInstance().getFilesDir(), "track_" + trackId +".mp3");
	}

	public static File fileIn(String filename) {
		return new File(App.getInstance().getFilesDir(), filename);
	}

	public static File filesDir() {
		// Returns a "files" subfolder inside the files directory, not the directory itself.
		return new File(App.getInstance().getFilesDir(), "files");
	}
}
