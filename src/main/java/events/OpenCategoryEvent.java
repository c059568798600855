package events;

/**
 * Asks the gallery to open its categories page.
 */
public class OpenCategoryEvent {
}
