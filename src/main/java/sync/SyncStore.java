/*
 * Contract for a keyed entry store with bulk writes, listing, reads and explicit lock and unlock
 * calls.
 */
package sync;

import java.util.List;
import java.util.Set;

public interface SyncStore {

  SyncEntry get(String key);

  Set<String> keys();

  void put(List<SyncEntry> entries);

  List<SyncEntry> getAll();

  void lock();

  void unlock();

}
