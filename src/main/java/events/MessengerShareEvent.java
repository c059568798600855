package events;

import com.facebook.messenger.ShareToMessengerParams;

/**
 * Asks the main screen to share a picture to Messenger.
 */
public class MessengerShareEvent {
    private final ShareToMessengerParams params;

    public MessengerShareEvent(ShareToMessengerParams params) {
        this.params = params;
    }

    public ShareToMessengerParams getParams() {
        return params;
    }
}
