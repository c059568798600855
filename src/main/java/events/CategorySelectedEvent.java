package events;

import com.jalsario.relax.color.model.Category;

/**
 * Posted when a category tile is tapped.
 */
public class CategorySelectedEvent {
    private final Category category;

    public CategorySelectedEvent(Category category) {
        this.category = category;
    }

    public Category getCategory() {
        return category;
    }
}
