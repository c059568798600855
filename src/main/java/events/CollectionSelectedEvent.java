/*
 * Carries the tapped collection to subscribers as a final reference; the getter returns the same
 * object that was passed in.
 */
package events;

import com.jalsario.relax.color.model.JigsawCollection;

/**
 * Posted when a collection tile is tapped.
 */
public class CollectionSelectedEvent {
    private final JigsawCollection collection;

    public CollectionSelectedEvent(JigsawCollection collection) {
        this.collection = collection;
    }

    public JigsawCollection getCollection() {
        return collection;
    }
}
