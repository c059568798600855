package app.xor;

/**
 * How stored preference bytes are encoded on disk and back. PLAIN keeps them as they are.
 */
public interface ValueFormat {

    ValueFormat PLAIN = new ValueFormat() {
        @Override
        public byte[] encode(byte[] value) {
            return value;
        }

        @Override
        public byte[] decode(byte[] value) {
            return value;
        }
    };

    byte[] encode(byte[] value);

    byte[] decode(byte[] value);
}
