/*
 * Finds the first offset at which target occurs in array by trying every start position, returning
 * -1 when there is none.
 */
package util;

import base.Preconditions;

public final class ByteArrays {

  public static int indexOf(byte[] array, byte[] target) {
    Preconditions.checkNotNull(array, "array");
    Preconditions.checkNotNull(target, "target");
    // An empty target matches at 0, even in an empty array.
    if (target.length == 0) {
      return 0;
    }

    outer:
    for (int i = 0; i < array.length - target.length + 1; i++) {
      for (int j = 0; j < target.length; j++) {
        if (array[i + j] != target[j]) {
          continue outer;
        }
      }
      return i;
    }
    return -1;
  }
}
