/*
 * Holds a fixed list of backgrounds, each an image, an icon and a color, and stores the user's
 * choice as a list index in App's shared preferences. getCurrent reads that index and falls back
 * to the first entry when it is out of range. setCurrent finds the entry by value equality and
 * writes its index back. The singleton is created lazily on first access.
 */
package app;

import android.content.SharedPreferences;
import android.graphics.Color;

import com.jalsario.relax.color.App;
import com.jalsario.jigsaw.puzzle.relax.R;

import java.util.ArrayList;
import java.util.List;

public class Backgrounds {
	private static Backgrounds instance;
	private final List<Background> backgrounds = new ArrayList<>();

	public static Backgrounds getInstance() {
		if (instance == null) {
			instance = new Backgrounds();
		}

		return instance;
	}

	private Backgrounds() {
		// List position is the index stored in prefs, so reordering or inserting entries shifts a
		// saved choice.
		backgrounds.add(new Background(R.drawable.bg_winter, R.drawable.bg_icon_winter, Color.WHITE));
		backgrounds.add(new Background(R.drawable.bg_spring, R.drawable.bg_icon_spring, Color.parseColor("#E1E1E1")));
		backgrounds.add(new Background(R.drawable.bg_summer, R.drawable.bg_icon_summer, Color.parseColor("#DAC09B")));
		backgrounds.add(new Background(R.drawable.bg_autumn, R.drawable.bg_icon_autumn, Color.parseColor("#CCD6DA")));
		backgrounds.add(new Background(R.drawable.bg_night, R.drawable.bg_icon_night, Color.parseColor("#C3B6A6")));
		backgrounds.add(new Background(R.drawable.bg_space, R.drawable.bg_icon_space, Color.parseColor("#1A1F1F")));
	}

	public Background getCurrent() {
		int index = App.getInstance().getPrefs().getInt("currentBackground434", 0);
		// A negative index, or one past the end such as 9 with six entries, falls back to entry 0.
		if (index < 0 || index >= backgrounds.size()) {
			index = 0;
		}

		return backgrounds.get(index);
	}

	public List<Background> getAll() {
		// The internal list itself is returned, so a caller that changes it changes what
		// getCurrent and setCurrent index into.
		return backgrounds;
	}

	public void setCurrent(Background current) {
		SharedPreferences prefs = App.getInstance().getPrefs();
		// An argument not found in the list leaves index at 0, so the first background is saved
		// instead of an error.
		int index = 0;
		for (int i = 0; i < backgrounds.size(); i++) {
			if (backgrounds.get(i).equals(current)) {
				index = i;
				break;
			}
		}

		// apply writes to disk asynchronously, but the in-memory prefs update at once, so a
		// following getCurrent sees the new index.
		prefs.edit().putInt("currentBackground434", index).apply();
	}

	public static class Background {
		private final int image;
		private final int icon;
		private final int color;

		public Background(int image, int icon, int color) {
			this.image = image;
			this.icon = icon;
			this.color = color;
		}

		public int getIconRes() {
			return icon;
		}

		public int getColor() {
			return color;
		}

		public int getImageRes() {
			return image;
		}

		/**
		 * All three fields are compared, so a Background built elsewhere with the same resources
		 * and color still matches in setCurrent.
		 */
		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (o == null || getClass() != o.getClass()) return false;

			Background that = (Background) o;

			if (image != that.image) return false;
			if (icon != that.icon) return false;
			return color == that.color;
		}

		@Override
		public int hashCode() {
			// Uses the same three fields as equals, keeping equal objects' hashes equal.
			int result = image;
			result = 31 * result + icon;
			result = 31 * result + color;
			return result;
		}
	}
}
