package app.xor;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Turns bytes into file-name-safe text and back (URL-safe Base64), for key formats that produce
 * arbitrary bytes.
 */
public final class TextCodec {

    public String encode(byte[] bytes) {
        return new String(Base64.getUrlEncoder().encode(bytes), StandardCharsets.US_ASCII);
    }

    public byte[] decode(String text) {
        return Base64.getUrlDecoder().decode(text);
    }
}
