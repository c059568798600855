package events;

import com.facebook.share.model.SharePhotoContent;

/**
 * Asks the screen in front to share a picture on Facebook.
 */
public class FacebookShareEvent {
    private final SharePhotoContent content;

    public FacebookShareEvent(SharePhotoContent content) {
        this.content = content;
    }

    public SharePhotoContent getContent() {
        return content;
    }
}
