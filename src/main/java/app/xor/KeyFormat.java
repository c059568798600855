package app.xor;

/**
 * How preference keys are turned into stored file names and back. PLAIN keeps them as they are.
 */
public interface KeyFormat {

    KeyFormat PLAIN = new KeyFormat() {
        @Override
        public String encrypt(String key) {
            return key;
        }

        @Override
        public String decrypt(String name) {
            return name;
        }
    };

    String encrypt(String key);

    String decrypt(String name);
}
