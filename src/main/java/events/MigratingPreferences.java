package events;

import android.content.Context;
import android.content.SharedPreferences;

import app.store.MapKeyValueStore;
import app.xor.ValueFormat;
import convert.ValueConverter;
import directory.PreferenceFile;
import keyset.StringSetStore;
import serial.ConverterFactory;

import java.util.List;
import java.util.Map;

/**
 * The listener bridge for encrypted preferences. The app runs in one process, so there is no
 * other process to tell, and it notifies like DefaultPreferences.
 */
public final class MigratingPreferences extends DefaultPreferences {

    public MigratingPreferences(Context context, String name, StringSetStore keys, MapKeyValueStore cache,
                                ValueConverter converter, ConverterFactory serializer, ValueFormat valueFormat,
                                PreferenceFile preferenceFile,
                                Map<String, List<SharedPreferences.OnSharedPreferenceChangeListener>> allListeners) {
        super(name, allListeners);
    }
}
