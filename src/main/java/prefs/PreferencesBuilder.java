/*
 * Collects options for one named preference file and wires storage, locking, serialization and
 * listener objects into a PreferencesImpl when open() is called. buildPreferences creates the
 * file, a lock manager and a synchronous writer over that file. It then picks the event delegate
 * from the encrypted flag and the value store from the load mode, and passes them all to the new
 * instance. Locks, cached values, string sets, executors and listener lists come from StaticMaps,
 * whose maps are static, so every builder in the process shares them. Setters return the builder
 * so calls can be chained before open().
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import app.store.MapKeyValueStore;
import app.xor.KeyFormat;
import app.xor.ValueFormat;
import keyset.StringSetStore;
import events.DefaultPreferences;
import events.MigratingPreferences;
import events.MigrationMode;
import events.PreferencesDelegate;
import errors.IllegalThreadException;
import valuestore.EagerValueStore;
import valuestore.LazyValueStore;
import valuestore.ValueStore;
import files.FileBackedStore;
import directory.PreferenceFile;
import locking.LockManager;
import prefsregistry.PreferencesRegistry;
import sync.SyncStoreImpl;
import convert.ValueConverter;
import hub.ListenerHub;
import serial.ConverterFactory;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;

/**
 * A fluent builder to create instances of {@link Preferences}.
 */
public final class PreferencesBuilder {
    /**
     * LAZY selects LazyValueStore and EAGER selects EagerValueStore in buildPreferences; LAZY is
     * the default.
     */
    public enum LoadMode {
        LAZY, EAGER
    }

    private final Context context;

    private final StaticMaps staticMaps = new StaticMaps();

    private final Map<String, ReadWriteLock> readWriteLocks = staticMaps.getReadWriteLocks();

    private final Map<String, Lock> locks = staticMaps.getLocks();

    private final Map<String, ExecutorService> executors = staticMaps.getExecutors();

    private final Map<String, Map<String, Object>> valuesByName = staticMaps.getValues();

    private final Map<String, Set<String>> stringSets = staticMaps.getStringSets();

    private final Map<String, List<SharedPreferences.OnSharedPreferenceChangeListener>> listeners = staticMaps.getListeners();

    private final ListenerHub listenerHub = new ListenerHub();

    private final PreferencesRegistry registry = new PreferencesRegistry();

    /**
     * Passed, together with the shared maps, to the lock manager, stores, serializer and delegate,
     * which key their state by it.
     */
    private String name = "default";

    /**
     * When true, MigratingPreferences handles events and receives the stores, converter,
     * serializer and file; otherwise DefaultPreferences gets only the name and the listener map.
     */
    private boolean encrypted = false;

    private boolean allowMainThread = false;

    private LoadMode loadMode = LoadMode.LAZY;

    private KeyFormat keyFormat = KeyFormat.PLAIN;

    private ValueFormat valueFormat = ValueFormat.PLAIN;

    private MigrationMode migrationMode = MigrationMode.NONE;

    /**
     * Taken from the context's files directory; the PreferenceFile is created there.
     */
    private File filesDir;

    public PreferencesBuilder(Context context) {
        this.context = context;
        this.filesDir = context.getFilesDir();
    }

    /**
     * The writer, stores, serializer, converter and lock manager built here are the same objects
     * handed to the delegate, the value store and PreferencesImpl, so all three work on one shared
     * state.
     */
    private PreferencesImpl buildPreferences() {
        PreferenceFile preferenceFile = new PreferenceFile(name, filesDir);

        FileBackedStore fileStore = new FileBackedStore(preferenceFile);

        LockManager lockManager = new LockManager(name, preferenceFile, readWriteLocks, locks);

        SyncStoreImpl writer = new SyncStoreImpl(fileStore, lockManager, keyFormat, valueFormat);

        StringSetStore stringSetStore = new StringSetStore(name, stringSets);

        MapKeyValueStore mapStore = new MapKeyValueStore(name, valuesByName);

        ConverterFactory serializer = new ConverterFactory(name, migrationMode, executors);

        ValueConverter converter = new ValueConverter(listenerHub);

        PreferencesDelegate delegate;

        if (encrypted) {
            delegate = new MigratingPreferences(
                    context,
                    name,
                    stringSetStore,
                    mapStore,
                    converter,
                    serializer,
                    valueFormat,
                    preferenceFile,
                    listeners
            );
        } else {
            delegate = new DefaultPreferences(name, listeners);
        }

        ValueStore values;

        if (loadMode == LoadMode.LAZY) {
            values = new LazyValueStore(lockManager, serializer, stringSetStore, mapStore, writer, converter);
        } else {
            values = new EagerValueStore(lockManager, serializer, stringSetStore, mapStore, writer, converter);
        }

        return new PreferencesImpl(
                writer,
                delegate,
                stringSetStore,
                mapStore,
                serializer,
                converter,
                lockManager,
                values
        );
    }

    public Preferences open() {
        // Throws unless allowMainThread is set or the calling thread's looper is the main looper;
        // a thread with no looper also fails, since myLooper then returns null.
        if (!allowMainThread && Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalThreadException(
                    "Preferences should be instantiated in the main thread."
            );
        }

        PreferencesImpl preferences = buildPreferences();
        // The registry, which holds whatever was passed to setPreferences, is applied to the
        // freshly built instance before it is returned.
        registry.applyTo(preferences);
        return preferences;
    }

    /**
     * Sets the KeyFormat
     */
    public PreferencesBuilder setKeyFormat(KeyFormat keyFormat) {
        this.keyFormat = keyFormat;
        return this;
    }

    /**
     * Can be called more than once; each object is only added to the registry here and takes
     * effect when open() applies the registry.
     */
    public PreferencesBuilder setPreferences(SharedPreferences preferences) {
        registry.add(preferences);
        return this;
    }
}
