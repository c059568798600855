package events;

/**
 * Posted by the game board when all edge pieces are placed and the edges-only mode switches itself off.
 */
public class BordersPlacedEvent {
}
