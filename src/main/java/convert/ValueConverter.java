/*
 * Encodes one preference value as a type tag byte followed by its payload, and decodes such bytes
 * back into a boxed value. serialize picks the tag by the value's runtime type, and deserialize
 * switches on that tag. Both share the length-prefixed UTF-8 string helpers, so each tag's payload
 * layout must match on both sides. Stream errors come out as IllegalStateException.
 */
package convert;

import hub.ListenerHub;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

/**
 * Turns the SharedPreferences value types into bytes for the disk and back. The first byte tells
 * the type.
 */
public final class ValueConverter {

    /**
     * These tag values are written to disk, so changing one makes saved values of that type
     * unreadable or misread.
     */
    private static final byte BOOLEAN = 1;
    private static final byte INT = 2;
    private static final byte LONG = 3;
    private static final byte FLOAT = 4;
    private static final byte STRING = 5;
    private static final byte STRING_SET = 6;

    public ValueConverter(ListenerHub listenerHub) {
    }

    /**
     * For example, Integer 5 gives 5 bytes: tag 2, then 00 00 00 05. String "ab" gives 7 bytes:
     * tag 5, length 2, then the two UTF-8 bytes. A null value reaches the final else and throws
     * IllegalArgumentException.
     */
    public byte[] serialize(Object value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            if (value instanceof Boolean) {
                out.writeByte(BOOLEAN);
                out.writeBoolean((Boolean) value);
            } else if (value instanceof Integer) {
                out.writeByte(INT);
                out.writeInt((Integer) value);
            } else if (value instanceof Long) {
                out.writeByte(LONG);
                out.writeLong((Long) value);
            } else if (value instanceof Float) {
                out.writeByte(FLOAT);
                out.writeFloat((Float) value);
            } else if (value instanceof String) {
                out.writeByte(STRING);
                writeString(out, (String) value);
            } else if (value instanceof Set) {
                out.writeByte(STRING_SET);
                Set<?> set = (Set<?>) value;
                // The count goes first so reading knows how many strings follow. A non-String
                // element fails the cast with ClassCastException.
                out.writeInt(set.size());
                for (Object item : set) {
                    writeString(out, (String) item);
                }
            } else {
                throw new IllegalArgumentException("Unsupported preference value " + value);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    public Object deserialize(byte[] bytes) {
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes))) {
            // An empty array throws EOFException here, and a truncated payload does the same;
            // either surfaces as IllegalStateException.
            switch (in.readByte()) {
                case BOOLEAN:
                    return in.readBoolean();
                case INT:
                    return in.readInt();
                case LONG:
                    return in.readLong();
                case FLOAT:
                    return in.readFloat();
                case STRING:
                    return readString(in);
                case STRING_SET:
                    int size = in.readInt();
                    // Sets come back as a HashSet, so the order they were written in is not kept.
                    Set<String> set = new HashSet<>();
                    for (int i = 0; i < size; i++) {
                        set.add(readString(in));
                    }
                    return set;
                default:
                    throw new IllegalStateException("Unknown preference type");
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Length and UTF-8 bytes, since writeUTF stops at 64 KB and step histories can be longer.
     */
    private static void writeString(DataOutputStream out, String value) throws IOException {
        byte[] utf8 = value.getBytes(StandardCharsets.UTF_8);
        out.writeInt(utf8.length);
        out.write(utf8);
    }

    private static String readString(DataInputStream in) throws IOException {
        // The length read first sizes the buffer, and readFully then needs exactly that many bytes
        // or throws EOFException.
        byte[] utf8 = new byte[in.readInt()];
        in.readFully(utf8);
        return new String(utf8, StandardCharsets.UTF_8);
    }
}
