/*
 * Static long helpers: a three-way compare, a hash folding the high half into the low half, and
 * the maximum of a non-empty array.
 */
package util;

import base.Preconditions;

public final class Longs {

  public static int compare(long a, long b) {
    return (a < b) ? -1 : ((a > b) ? 1 : 0);
  }

  public static int hash(long value) {
    return (int) (value ^ (value >>> 32));
  }

  public static long max(long... array) {
    // An empty array fails here instead of at array[0].
    Preconditions.checkArgument(array.length > 0);
    long max = array[0];
    for (int i = 1; i < array.length; i++) {
      if (array[i] > max) {
        max = array[i];
      }
    }
    return max;
  }
}
