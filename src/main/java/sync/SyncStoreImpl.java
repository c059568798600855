/*
 * Adapts a RemoteStore to SyncStore by passing each key through keyFormat and each value through
 * valueFormat. Writes encrypt the key and encode the value; reads decrypt the stored names and
 * decode the values back into entries. lock and unlock use one Lock taken from the provider, and
 * the data methods never take it themselves, so callers must bracket related calls with them.
 */
package sync;

import app.xor.KeyFormat;
import app.xor.ValueFormat;
import storage.RemoteStore;
import locks.LockProvider;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.Lock;

public final class SyncStoreImpl implements SyncStore {

  private final RemoteStore remote;
  private final Lock lock;
  private final KeyFormat keyFormat;
  private final ValueFormat valueFormat;

  public SyncStoreImpl(RemoteStore remote, LockProvider lockProvider, KeyFormat keyFormat,
      ValueFormat valueFormat) {
    this.remote = remote;
    // The lock is fetched once, so lock and unlock always act on the same object.
    this.lock = lockProvider.getLock();
    this.keyFormat = keyFormat;
    this.valueFormat = valueFormat;
  }

  private void push(List<SyncEntry> entries) {
    for (SyncEntry syncEntry : entries) {
      // type 2 writes the entry, type 3 removes it
      int type = syncEntry.getType();
      String key = syncEntry.getKey();
      String valueName = keyFormat.encrypt(key);
      // An entry whose type is neither update nor remove is skipped without error.
      if (type == SyncEntry.TYPE_UPDATE) {
        byte[] value = syncEntry.getValue();
        byte[] encodedValue = valueFormat.encode(value);
        remote.put(valueName, encodedValue);
      }
      if (type == SyncEntry.TYPE_REMOVE) {
        remote.remove(valueName);
      }
    }
  }

  private List<SyncEntry> loadAll() {
    String[] keys = remote.keys();
    // Each key costs its own remote get through load, so getAll does one keys call plus one get
    // per stored name.
    List<SyncEntry> entries = new ArrayList<>(keys.length);
    for (String valueName : keys) {
      // The name is decoded and then re-encoded in load, so encrypt(decrypt(name)) must give back
      // the same name.
      entries.add(load(keyFormat.decrypt(valueName)));
    }
    return entries;
  }

  private Set<String> listKeys() {
    String[] keys = remote.keys();
    // A set is used, so two stored names that decrypt to the same key appear once.
    Set<String> localKeys = new HashSet<>();
    for (String valueName : keys) {
      localKeys.add(keyFormat.decrypt(valueName));
    }
    return localKeys;
  }

  private SyncEntry load(String key) {
    String valueName = keyFormat.encrypt(key);
    byte[] encodedValue = remote.get(valueName);
    byte[] value = valueFormat.decode(encodedValue);
    // The entry keeps the plain key, not the encrypted name used remotely.
    return SyncEntry.of(key, value);
  }

  @Override
  public SyncEntry get(String key) {
    return load(key);
  }

  @Override
  public Set<String> keys() {
    return listKeys();
  }

  @Override
  public void put(List<SyncEntry> entries) {
    push(entries);
  }

  @Override
  public List<SyncEntry> getAll() {
    return loadAll();
  }

  @Override
  public void lock() {
    lock.lock();
  }

  @Override
  public void unlock() {
    lock.unlock();
  }
}
