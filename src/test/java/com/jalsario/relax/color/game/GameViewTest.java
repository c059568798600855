/*
 * Drives GameView directly at 1080x1920 with 3x3 boards cut by PuzzleBoardTest.cut. start() loads
 * a level and waits for the pieces to reach the tray, touch() sends single motion events, and
 * autoPlaceNext() places one piece per call. The tests read private state (trayCells,
 * connectedGroups, cellsByPosition) through field() and saved positions through PointStore. A
 * later view of the same level sees the progress an earlier one saved.
 */
package com.jalsario.relax.color.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import puzzle.BorderGenerator;
import puzzle.GameCell;
import puzzle.PointStore;
import puzzle.PuzzleBoard;
import puzzle.PuzzleBoardTest;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameViewTest {
    private static final int W = 1080;
    private static final int H = 1920;

    /**
     * Every draw goes to this one 1080x1920 bitmap; its pixels are never checked.
     */
    private final Canvas canvas = new Canvas(Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888));
    /**
     * Counts onLevelCompleted calls from every view a test starts, since they all share this test
     * instance.
     */
    private int completions;

    /** A laid-out GameView with every piece already flown into the tray. */
    private GameView start(PuzzleBoard board) {
        // Laid out at full size before loadLevel and the first draw.
        GameView view = new GameView(RuntimeEnvironment.getApplication(), null);
        view.layout(0, 0, W, H);
        view.loadLevel(board, new GameView.GameListener() {
            @Override
            public void onLevelCompleted() {
                completions++;
            }

            @Override
            public void onHighlightCleared() {
            }
        });
        view.draw(canvas);
        // The tray arrival is timed by the wall clock, which Robolectric does not move.
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        settle(view);
        return view;
    }

    /**
     * Used after each placement or gesture: two seconds of looper time run the posted work, then a
     * draw follows.
     */
    private void settle(GameView view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view.draw(canvas);
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(GameView view, String name) throws Exception {
        Field field = GameView.class.getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(view);
    }

    private static void touch(GameView view, int action, float x, float y, long downTime) {
        // Every event repeats the gesture's downTime so the view sees one gesture; meta state is
        // 0.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        view.onTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    @Test
    public void pieceDroppedNearItsSlotSnapsAndJoinsPlacedNeighbour() throws Exception {
        BorderGenerator generator = PuzzleBoardTest.cut("drag", 200, 160, 3);
        PuzzleBoard board = new PuzzleBoard(generator);
        GameView view = start(board);
        List<GameCell> tray = field(view, "trayCells");
        GameCell placed = tray.get(0);
        // The test takes the tray's first piece to be the one autoPlaceNext places.
        assertTrue(view.autoPlaceNext());
        settle(view);
        // On a board three columns wide, each piece has a left or a right neighbour.
        GameCell piece = placed.getRight() != null ? placed.getRight() : placed.getLeft();

        // Lift the neighbour out of the tray and let go a little off its own slot.
        float cellSize = W / 200f * 0.9f;
        // With cellSize = 1080 / 200 * 0.9 = 4.86 px per unit, the 972 x 777.6 px board is centred
        // at left = 54 and top = 571.2.
        float left = (W - 200 * cellSize) / 2;
        float top = (H - 160 * cellSize) / 2;
        // The drop point is 10 px right of and 10 px above the piece's slot centre.
        float x = left + piece.getSlotCenterX() * cellSize + 10;
        float y = top + piece.getSlotCenterY() * cellSize - 10;
        long downTime = SystemClock.uptimeMillis();
        float startX = piece.getBounds().centerX();
        float startY = piece.getBounds().centerY();
        touch(view, MotionEvent.ACTION_DOWN, startX, startY, downTime);
        touch(view, MotionEvent.ACTION_MOVE, startX, startY - 100, downTime);
        touch(view, MotionEvent.ACTION_MOVE, x, y, downTime);
        touch(view, MotionEvent.ACTION_UP, x, y, downTime);
        settle(view);

        // The position saved for the dropped piece equals its grid position, so it snapped home
        // and was saved.
        Point point = PointStore.getInstance().loadPoints(board.getLevel()).get(piece.getId());
        assertEquals(new Point(piece.getPositionX(), piece.getPositionY()), point);
        List<Set<GameCell>> groups = field(view, "connectedGroups");
        assertTrue(groups.get(0).contains(placed) && groups.get(0).contains(piece));
    }

    @Test
    public void placingEveryPieceCompletesOnceAndProgressIsRestored() throws Exception {
        BorderGenerator generator = PuzzleBoardTest.cut("win", 200, 160, 3);
        GameView view = start(new PuzzleBoard(generator));
        assertTrue(view.autoPlaceNext());
        settle(view);

        // A new view of the same level puts the saved piece back on the board, not in the tray.
        PuzzleBoard restoredBoard = new PuzzleBoard(generator);
        GameView restored = start(restoredBoard);
        // Nine pieces, less the one restored from the first view's save.
        assertEquals(8, ((List<GameCell>) field(restored, "trayCells")).size());

        while (restored.autoPlaceNext()) {
            settle(restored);
        }
        settle(restored);
        // The first view placed one piece and never completed, so exactly one call means the
        // restored view reported completion once.
        assertEquals(1, completions);
        assertFalse(restored.autoPlaceNext());
    }

    @Test
    public void aPieceRestoredOffItsSlotLeavesThatSlotWhenPlacedHome() throws Exception {
        PuzzleBoard board = new PuzzleBoard(PuzzleBoardTest.cut("misplaced", 200, 160, 3));
        GameCell corner = null;
        for (GameCell cell : board.getTrayCells()) {
            if (cell.getPositionX() == 0 && cell.getPositionY() == 0) {
                corner = cell;
            }
        }
        // Saved progress left the top-left piece on the opposite corner's slot.
        HashMap<Short, Point> saved = new HashMap<>();
        // (2, 2) is the opposite corner's slot on the 3x3 grid.
        saved.put(corner.getId(), new Point(2, 2));
        PointStore.getInstance().savePoints(board.getLevel(), saved, 0);
        GameView view = start(board);

        while (view.autoPlaceNext()) {
            settle(view);
        }
        // Each region must end with exactly one piece, the one whose home is that region's start,
        // so the corner piece left (2, 2) for its own slot.
        Map<String, PuzzleRegion> regions = field(view, "cellsByPosition");
        for (PuzzleRegion region : regions.values()) {
            assertEquals(1, region.getItems().size());
            GameCell cell = region.getItems().get(0);
            assertEquals(new Point(region.getStartX(), region.getStartY()), new Point(cell.getPositionX(), cell.getPositionY()));
        }
    }

    @Test
    public void edgesOnlyModeShowsAndPlacesEdgePiecesOnly() throws Exception {
        GameView view = start(new PuzzleBoard(PuzzleBoardTest.cut("edges", 200, 160, 3)));
        view.setShowOnlyBorders(true);
        view.draw(canvas);
        for (GameCell cell : (List<GameCell>) field(view, "trayCells")) {
            // Edge pieces get bounds and the rest get empty bounds, which the test reads as shown
            // and hidden.
            assertEquals(cell.isEdge(), !cell.getBounds().isEmpty());
        }
        // A 3x3 board has eight edge pieces, all but the middle one.
        for (int i = 0; i < 8; i++) {
            assertTrue(view.autoPlaceNext());
        }
        settle(view);
        // Only the middle piece is left, and the mode has switched itself off.
        List<GameCell> tray = field(view, "trayCells");
        assertEquals(1, tray.size());
        assertFalse(tray.get(0).isEdge());
        assertFalse(view.isShowOnlyBorders());
    }
}
