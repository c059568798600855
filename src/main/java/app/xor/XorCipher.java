/*
 * Converts strings to encoded text and back by XOR-ing every byte with the key and passing the
 * result through TextCodec. The constructor validates the key once: it must have at least 16
 * bytes, and for even lengths its two halves must not hold the same bytes. encrypt and decrypt
 * share applyKey because XOR-ing with the same value twice restores the original byte.
 */
package app.xor;

import java.util.Arrays;

import app.crypto.CipherException;

public final class XorCipher implements KeyFormat {

    /**
     * The caller's array is stored as given, and the checks run only once in the constructor.
     */
    private final byte[] key;
    private final TextCodec codec;

    public XorCipher(byte[] key) {
        this.key = key;
        this.codec = new TextCodec();

        validateKey();
        checkNotMirrored();
    }

    private void validateKey() {
        // A null key fails here with NullPointerException before any length check.
        if (key.length < 16) {
            throw new CipherException("XOR must be at least 16 bytes");
        }
    }

    private void checkNotMirrored() {
        if (!hasEvenLength()) {
            return;
        }

        // Example: a 16-byte key splits into two 8-byte halves. Sorting both makes byte order
        // irrelevant, so the key is rejected when one half is a rearrangement of the other. Keys
        // of odd length skip this check.
        int mid = key.length / 2;
        byte[] left = Arrays.copyOfRange(key, 0, mid);
        byte[] right = Arrays.copyOfRange(key, mid, key.length);

        Arrays.sort(left);
        Arrays.sort(right);

        if (Arrays.equals(left, right)) {
            throw new CipherException("XOR must not be mirrored");
        }
    }

    private boolean hasEvenLength() {
        return key.length % 2 == 0;
    }

    private byte xorWithKeyByte(byte b) {
        // Every key byte is folded into each data byte in turn. The result equals one XOR with the
        // combined XOR of all key bytes, and it is the same at every position.
        for (byte k : key) {
            b ^= k;
        }
        return b;
    }

    private byte[] applyKey(byte[] data) {
        byte[] res = new byte[data.length];
        for (int i = 0; i < res.length; i++) {
            res[i] = xorWithKeyByte(data[i]);
        }
        return res;
    }

    @Override
    public String encrypt(String str) {
        // Both getBytes here and new String in decrypt use the platform default charset, so a
        // round trip assumes the same charset on both sides.
        byte[] encrypted = applyKey(str.getBytes());
        return codec.encode(encrypted);
    }

    @Override
    public String decrypt(String base64) {
        byte[] data = codec.decode(base64);
        byte[] decrypted = applyKey(data);
        return new String(decrypted);
    }
}
