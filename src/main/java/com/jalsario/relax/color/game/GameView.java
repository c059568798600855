/*
 * Draws a puzzle board with a scrollable tray of tiles below it and turns touch gestures into tile
 * moves between the two. loadLevel must run first: it takes the tray list, builds one region per
 * grid position and sets the tray scale. The first onDraw then calls layoutBoard, which restores
 * saved placements and stages the remaining tiles to drop into the tray over at most about a
 * second. onTouchEvent handles pinch zoom itself and passes other touches to a GestureDetector,
 * whose onDown and onScroll start a tray scroll or a drag; dropSelection ends a drag through
 * placeCells, which links neighbours into connectedGroups, animates, flashes and checks
 * completion, while saveState writes board placements to PointStore.
 */
package com.jalsario.relax.color.game;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.view.GestureDetectorCompat;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.FlingAnimation;

import com.jalsario.relax.color.model.Level;

import events.BordersPlacedEvent;
import events.FixedFrameChangedEvent;

import puzzle.GameCell;
import puzzle.PointStore;
import puzzle.PuzzleBoard;

import app.AppPrefs;
import app.RectEvaluator;
import app.RemoteConfig;
import app.SoundManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GameView extends View implements GestureDetector.OnGestureListener {
    /**
     * Sets of board tiles joined through matching neighbours, kept sorted largest first by
     * connectCells. A drag can select one of these very set objects, so selectedCells may be the
     * same instance as an entry here.
     */
    private List<Set<GameCell>> connectedGroups = new ArrayList<>();
    /**
     * Darkens a tile bitmap for the shadow pass drawn under each tile at its clip bounds.
     */
    private Paint dimPaint = new Paint();
    private Paint highlightPaint = new Paint();
    private Paint boardShadowPaint = new Paint();
    private Paint bottomPanelPaint = new Paint();
    /**
     * Tiles shown in the tray, in slot order; drawTray lays them out left to right using this
     * order.
     */
    private List<GameCell> trayCells;
    /**
     * Copy taken in loadLevel, used by layoutBoard to rebuild the tray whenever the view size
     * changes.
     */
    private List<GameCell> initialTrayCells;
    /**
     * Tiles being dragged, or null when nothing is dragged; onDraw paints them last so they sit
     * above the board and tray.
     */
    private Set<GameCell> selectedCells;
    /**
     * Tile of the selection whose grid position sets the offset of every other selected tile when
     * placeCells computes targets.
     */
    private GameCell selectionAnchor;
    private GameListener listener;

    /**
     * Pixels per board unit, not per grid cell: bitmap sizes and region centers are multiplied by
     * it. Pinch zoom changes it within minCellSize and maxCellSize.
     */
    private float cellSize;
    private float minCellSize;
    private float maxCellSize;

    /**
     * Board extent in the same units as tile bitmaps and region centers, unlike rowCount and
     * columnCount, which count grid positions.
     */
    private int boardWidth;
    private int boardHeight;
    /**
     * Width of one tray slot in pixels, set to 70.4dp in loadLevel.
     */
    private float traySlotWidth;
    /**
     * Factor that fits the largest tile bitmap side into one tray slot.
     */
    private float trayScale;
    /**
     * Horizontal tray scroll in pixels, always zero or negative after clampOffsetX; getX and setX
     * expose it to the fling animation.
     */
    private float scrollX;
    /**
     * Pan of the board from its centered position, changed only by pinch gestures and clamped
     * there to half the board size.
     */
    private float boardOffsetX = 0;
    private float boardOffsetY = 0;
    private float outlineWidth;
    /**
     * Cleared on view size change so the next onDraw recomputes the board geometry and restages
     * the tray.
     */
    private boolean layoutValid = false;
    // Maps GameCell -> System.currentTimeMillis() when its connect flash started
    private Map<GameCell, Long> flashTimes = new HashMap<>();

    // Cells currently animating to their board position
    private Set<GameCell> animatingCells = new HashSet<>();

    // Cells waiting to move from the board into the tray, with the time they should appear there
    private Map<GameCell, Long> appearTimes = new HashMap<>();

    /**
     * Pixel rectangle of the board, used for its shade and for the fixed-frame corner test in
     * onDown.
     */
    private RectF boardRect;
    private RectF bottomRect;
    /**
     * When set, onDown refuses to lift any group that holds a corner tile sitting exactly at the
     * matching board corner.
     */
    private boolean fixedFrame;

    private float completionRatio;
    /**
     * Counts drops onto the board from drags and from autoPlaceNext; once it reaches the ratio
     * share of all cells, levelComplete is set.
     */
    private int moveCount;
    private boolean levelComplete;

    /**
     * Finger distance at the last pinch event, or null when no pinch is running; being non-null
     * routes ACTION_MOVE events to the zoom code.
     */
    private Float pinchStartDistance;
    private PointF pinchCenter;

    /**
     * One region per grid position, keyed "x_y" from column and row, built in loadLevel from each
     * tile's home position.
     */
    private Map<String, PuzzleRegion> cellsByPosition;
    FlingAnimation flingAnimation;
    private PointF touchDownPoint;
    /**
     * Null while undecided, true while the tray scrolls, false while tiles are dragged;
     * dropSelection acts only on false.
     */
    private Boolean scrollDirection;

    /**
     * Set by findHintAnimation; while set, the tray cannot scroll sideways and only the hinted
     * tile can be pulled out of it.
     */
    private boolean highlighted;
    private GameCell highlightedCell;

    private boolean loaded;
    private int columnCount;
    private int rowCount;
    private Level level;
    private GestureDetectorCompat gestureDetector;
    private Paint strokePaint;

    private int visibleCellCount;

    private boolean showOnlyBorders;

    /**
     * Keeps checkCompletion from notifying the listener more than once per view.
     */
    private boolean completionHandled;

    /**
     * Last seen view size; layoutBoard compares against it to detect a resize.
     */
    private int lastWidth;
    private int lastHeight;

    public GameView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initPaints();
    }

    /**
     * Builds the board layout lazily from onDraw, since only then are the view size and the loaded
     * tiles both known. On the first run or after a resize it computes cellSize, the tray panel
     * and the board rectangle, moves tiles with a saved point onto the board and puts every other
     * tile at its home position so onDraw can later move it into the tray at its staged time.
     */
    private void layoutBoard() {
        // A resize resets the tray to the level's initial tiles so all of them are placed again
        // from saved points.
        if (lastWidth != getWidth() || lastHeight != getHeight()) {
            lastWidth = getWidth();
            lastHeight = getHeight();
            layoutValid = false;
            // The view size changed: rebuild the tray from the initial cells
            trayCells.clear();
            trayCells.addAll(initialTrayCells);
        }

        if (layoutValid) {
            return;
        }

        // Board fills 90 percent of the width: a 1080px view with boardWidth 10 gives 97.2px per
        // unit, a 77.76 minimum and a 291.6 maximum zoom.
        cellSize = getWidth() / (float) boardWidth * 0.9f;
        minCellSize = cellSize * 0.8f;
        maxCellSize = cellSize * 3f;

        // The tray panel spans from 104dp above the bottom to 16dp above it; onDown and
        // dropSelection use the same 104dp line to tell tray touches from board touches.
        float y = getHeight() - dpToPx(104);

        bottomRect = new RectF(0, y, getWidth(), getHeight() - dpToPx(16));

        // Board is centered in the view and shifted by the pinch pan offsets; the same formula is
        // repeated wherever board units become pixels.
        float left = boardOffsetX + (getWidth() - boardWidth * cellSize) / 2;
        float top = boardOffsetY + (getHeight() - boardHeight * cellSize) / 2;
        float right = left + boardWidth * cellSize;
        float bottom = top + boardHeight * cellSize;

        boardRect = new RectF(left, top, right, bottom);

        List<GameCell> unplaced = new ArrayList<>();
        // Saved points are keyed by tile id and hold the region start (column, row) where the tile
        // last lay on the board.
        HashMap<Short, Point> savedPoints = PointStore.getInstance().loadPoints(level);
        Iterator<GameCell> iterator = trayCells.iterator();
        while (iterator.hasNext()) {
            GameCell gameCell = iterator.next();
            Point point = savedPoints.get(gameCell.getId());

            Set<GameCell> single = Collections.singleton(gameCell);
            // A saved tile goes straight to its stored region without animation and leaves the
            // tray list.
            if (point != null) {
                placeCells(single, gameCell, point.x, point.y, false);
                iterator.remove();
            } else {
                // An unsaved tile first lands at its own home position, which also links it to
                // neighbours; onDraw takes it out of its group and into the tray at its appear
                // time.
                placeCells(single, gameCell, gameCell.getPositionX(), gameCell.getPositionY(), false);
                unplaced.add(gameCell);
            }
        }

        // Emptied because every unsaved tile returns to the tray one by one through appearTimes in
        // onDraw.
        trayCells.clear();

        appearTimes.clear();
        // Shuffling sets the order in which tiles reach the tray and therefore their slot order.
        Collections.shuffle(unplaced);
        long startTime = System.currentTimeMillis();
        double totalAppearDuration = 1000.0;
        // Each tile waits at most 50ms after the previous one and the whole run fits in a second:
        // 10 tiles gives 50ms steps, 40 tiles gives 25ms. With no tiles the division gives
        // infinity, the minimum picks 50 and the loop does nothing.
        double eachCellDuration = Math.min(totalAppearDuration / unplaced.size(), 50);
        for (int i = 0; i < unplaced.size(); i++) {
            GameCell gameCell = unplaced.get(i);
            appearTimes.put(gameCell, startTime + (long) (i * eachCellDuration));
        }

        layoutValid = true;
    }

    /**
     * Stores, for every tile on the board, the grid start of the region it occupies, plus how many
     * tiles sit in their own home region, so layoutBoard can restore the board later.
     */
    private void saveState() {
        HashMap<Short, Point> points = new HashMap<>();
        int closeCount = 0;
        for (PuzzleRegion puzzleRegion : cellsByPosition.values()) {
            for (GameCell gameCell : puzzleRegion.getItems()) {
                points.put(gameCell.getId(), new Point(puzzleRegion.getStartX(), puzzleRegion.getStartY()));
                if (puzzleRegion.getStartX() == gameCell.getPositionX() && puzzleRegion.getStartY() == gameCell.getPositionY()) {
                    closeCount++;
                }
            }
        }
        PointStore.getInstance().savePoints(level, points, closeCount);
    }

    /**
     * Must be called before the view draws or takes touches, since onDraw and onTouchEvent return
     * early while trayCells is null. The first draw after this runs layoutBoard.
     */
    public void loadLevel(PuzzleBoard puzzle, GameListener listener) {
        this.listener = listener;
        this.trayCells = puzzle.getTrayCells();
        this.initialTrayCells = new ArrayList<>(this.trayCells);
        // Starts as the full tray; updateVisibleCount narrows it while only edge tiles are shown.
        this.visibleCellCount = trayCells.size();
        this.boardWidth = puzzle.getBoardWidth();
        this.boardHeight = puzzle.getBoardHeight();
        this.rowCount = puzzle.getRowCount();
        this.columnCount = puzzle.getColumnCount();
        this.level = puzzle.getLevel();
        cellsByPosition = new HashMap<>();
        loaded = true;


        traySlotWidth = dpToPx(70.4f);

        int maxWidth = 0;
        int maxHeight = 0;
        for (GameCell gameCell : this.trayCells) {
            // One region is created per tile's home position, so the board has exactly as many
            // regions as loaded tiles; a position with no tile has no region and placeCells skips
            // targets there.
            cellsByPosition.put(gameCell.getPositionX() + "_" + gameCell.getPositionY(), new PuzzleRegion(gameCell.getPositionX(), gameCell.getPositionY(), gameCell.getSlotCenterX(), gameCell.getSlotCenterY()));
            if (gameCell.getBitmap().getWidth() > maxWidth) {
                maxWidth = gameCell.getBitmap().getWidth();
            }
            if (gameCell.getBitmap().getHeight() > maxHeight) {
                maxHeight = gameCell.getBitmap().getHeight();
            }
        }
        int max = Math.max(maxWidth, maxHeight);

        // Example: a 70.4dp slot at density 2 is 140.8px; with a largest bitmap side of 64 the
        // scale is 2.2.
        trayScale = traySlotWidth / max;

        redraw();
    }

    /**
     * Adds gameCell to the group holding neighbour, or to a new group. gameCell may already sit in
     * another group from an earlier neighbour check in the same placement, so every group now
     * holding it is merged into one. The list is then kept sorted largest first; onDown and
     * checkCompletion depend on that order.
     */
    private void connectCells(GameCell neighbour, GameCell gameCell) {
        boolean connected = false;
        if (neighbour != null) {
            for (Set<GameCell> lGroup : connectedGroups) {
                if (lGroup.contains(neighbour)) {
                    lGroup.add(gameCell);
                    connected = true;
                    break;
                }
            }
        }
        if (!connected) {
            Set<GameCell> group = new HashSet<>();
            if (neighbour != null) {
                group.add(neighbour);
            }
            group.add(gameCell);
            connectedGroups.add(group);
        }

        // Example: a tile whose top neighbour is in group A joins A; a later call for its left
        // neighbour in group B adds it to B, and this step merges A and B.
        List<Set<GameCell>> toMerge = new ArrayList<>();
        for (Set<GameCell> lGroup : connectedGroups) {
            if (lGroup.contains(gameCell)) {
                toMerge.add(lGroup);
            }
        }
        if (toMerge.size() > 1) {
            connectedGroups.removeAll(toMerge);
            Set<GameCell> newGroup = new HashSet<>();
            for (Set<GameCell> group : toMerge) {
                newGroup.addAll(group);
            }
            connectedGroups.add(newGroup);
        }

        Collections.sort(connectedGroups, (o1, o2) -> compareBySizeDesc(o1, o2));
    }

    /**
     * Picks the tiles to flash after a drop. If the anchor's group grew beyond the selection,
     * every selected tile linked to a neighbour in that group flashes with that neighbour; when
     * the whole selection landed on its home positions, all selected tiles flash too. A non-empty
     * result plays the connect sound once and stamps each tile's flash start for onDraw.
     */
    private void flashConnected(Set<GameCell> selectedCells, GameCell anchor, boolean flashAllSelected) {
        Set<GameCell> connectedCells = new HashSet<>();
        for (Set<GameCell> lGroup : connectedGroups) {
            if (lGroup.contains(anchor)) {
                // A group the same size as the selection means the drop joined nothing new, so no
                // neighbour pair is collected.
                if (lGroup.size() != selectedCells.size()) {
                    for (GameCell gameCell : selectedCells) {
                        if (gameCell.getLeft() != null && lGroup.contains(gameCell.getLeft())) {
                            connectedCells.add(gameCell);
                            connectedCells.add(gameCell.getLeft());
                        }
                        if (gameCell.getBottom() != null && lGroup.contains(gameCell.getBottom())) {
                            connectedCells.add(gameCell);
                            connectedCells.add(gameCell.getBottom());
                        }
                        if (gameCell.getTop() != null && lGroup.contains(gameCell.getTop())) {
                            connectedCells.add(gameCell);
                            connectedCells.add(gameCell.getTop());
                        }
                        if (gameCell.getRight() != null && lGroup.contains(gameCell.getRight())) {
                            connectedCells.add(gameCell);
                            connectedCells.add(gameCell.getRight());
                        }
                    }
                }
                break;
            }
        }
        if (flashAllSelected) {
            connectedCells.addAll(selectedCells);
        }
        if (!connectedCells.isEmpty()) {
            long now = System.currentTimeMillis();
            SoundManager.playSound(SoundManager.SoundEffect.TILE_CONNECT);
            for (GameCell gc : connectedCells) {
                flashTimes.put(gc, now);
            }
        }
    }

    /**
     * Recomputes the pixel bounds of every board tile from its region after a zoom or pan, using
     * the same slot-center math as placeCells, and moves boardRect to match.
     */
    private void updateCellRects() {
        float left = boardOffsetX + (getWidth() - boardWidth * cellSize) / 2;
        float top = boardOffsetY + (getHeight() - boardHeight * cellSize) / 2;

        for (PuzzleRegion gameRegion : cellsByPosition.values()) {
            for (GameCell gameCell : gameRegion.getItems()) {
                // dx is the offset from the bitmap origin to the tile's slot center; subtracting
                // it from the region center gives the bitmap origin that puts the slot center on
                // the region center.
                int dx = gameCell.getSlotCenterX() - gameCell.getImageX();
                int dy = gameCell.getSlotCenterY() - gameCell.getImageY();
                dx = gameRegion.getCenterX() - dx;
                dy = gameRegion.getCenterY() - dy;
                gameCell.getBounds().set(left + dx * cellSize, top + dy * cellSize, left + (dx + gameCell.getBitmap().getWidth()) * cellSize, top + (dy + gameCell.getBitmap().getHeight()) * cellSize);
                // The clip rect is the bounds shifted by outlineWidth right and down, which is
                // where the dimmed shadow copy is drawn.
                gameCell.getClipBounds().set(gameCell.getBounds().left + outlineWidth, gameCell.getBounds().top + outlineWidth, gameCell.getBounds().right + outlineWidth, gameCell.getBounds().bottom + outlineWidth);
            }
        }
        if (boardRect != null) {
            boardRect.set(left, top, left + boardWidth * cellSize, top + boardHeight * cellSize);
        }
    }

    /**
     * Keeps scrollX between zero and the point where the last visible slot meets the right edge.
     * Example: 20 slots of 140px in a 1080px view give a 2800px strip, so scrollX stays within
     * -1720 and 0; a strip narrower than the view is pinned at 0.
     */
    private void clampOffsetX() {
        if (scrollX > 0 || traySlotWidth * visibleCellCount < getWidth()) {
            scrollX = 0;
        } else if (scrollX < -traySlotWidth * visibleCellCount + getWidth()) {
            scrollX = -traySlotWidth * visibleCellCount + getWidth();
        }
    }

    /**
     * The board counts as finished only when a single group holds every grid cell. It also clears
     * loaded so isReady turns false.
     */
    private void checkCompletion() {
        if (!completionHandled && connectedGroups.size() == 1 && connectedGroups.get(0).size() == rowCount * columnCount) {
            completionHandled = true;
            levelComplete = true;
            loaded = false;
            listener.onLevelCompleted();
        }
    }

    private static int compareBySizeDesc(Set lhs, Set rhs) {
        return Integer.compare(rhs.size(), lhs.size());
    }

    /**
     * End listener of the tray fling; dropping the reference tells onDown there is nothing left to
     * cancel.
     */
    private void clearFlingAnimation(DynamicAnimation animation, boolean canceled, float value, float velocity) {
        flingAnimation = null;
    }

    /**
     * Called on every frame of a move animation to keep the shadow rect in step with the bounds,
     * which is the same rect object handed to the RectEvaluator.
     */
    private void updateClipBounds(GameCell gameCell, ValueAnimator valueAnimator) {
        gameCell.getClipBounds().set(gameCell.getBounds().left + outlineWidth, gameCell.getBounds().top + outlineWidth, gameCell.getBounds().right + outlineWidth, gameCell.getBounds().bottom + outlineWidth);
    }

    private void drawTray(Canvas canvas) {
        canvas.save();

        // The visible count must be current before clamping, because clampOffsetX measures the
        // strip from it.
        updateVisibleCount();
        clampOffsetX();

        float trayCenterAboveBottom = dpToPx(60);
        float verticalCenter = getHeight() - trayCenterAboveBottom;

        int visibleIndex = 0;

        for (int i = 0; i < trayCells.size(); i++) {
            GameCell gameCell = trayCells.get(i);
            if (!showOnlyBorders || gameCell.isEdge()) {
                float originalWidth = gameCell.getBitmap().getWidth();
                float originalHeight = gameCell.getBitmap().getHeight();

                float scaledWidth = originalWidth * trayScale;
                float scaledHeight = originalHeight * trayScale;

                float offsetX = (traySlotWidth - scaledWidth) / 2;
                float left = scrollX + visibleIndex * traySlotWidth + offsetX;
                float top = verticalCenter - scaledHeight / 2;

                // The slot index advances even for tiles skipped off-screen, so tiles keep their
                // slot positions while scrolling.
                visibleIndex++;

                if (left > getWidth()) {
                    gameCell.getBounds().setEmpty();
                    gameCell.getClipBounds().setEmpty();
                    continue;
                }

                float right = left + scaledWidth;
                float bottom = top + scaledHeight;


                if (right < 0) {
                    gameCell.getBounds().setEmpty();
                    gameCell.getClipBounds().setEmpty();
                    continue;
                }

                gameCell.getBounds().set(left, top, right, bottom);
                gameCell.getClipBounds().set(gameCell.getBounds().left + outlineWidth, gameCell.getBounds().top + outlineWidth, gameCell.getBounds().right + outlineWidth, gameCell.getBounds().bottom + outlineWidth);

                canvas.drawBitmap(gameCell.getBitmap(), null, gameCell.getClipBounds(), dimPaint);
                canvas.drawBitmap(gameCell.getBitmap(), null, gameCell.getBounds(), null);
            } else {
                gameCell.getBounds().setEmpty();
                gameCell.getClipBounds().setEmpty();
            }
        }

        canvas.restore();
    }

    /**
     * Sets visibleCellCount for the tray. When the edge-only mode has no edge tiles left, it
     * switches the mode off, shows the whole tray and posts BordersPlacedEvent, which happens
     * during a draw.
     */
    private void updateVisibleCount() {
        if (showOnlyBorders) {
            int count = 0;
            for (int i = 0; i < trayCells.size(); i++) {
                if (trayCells.get(i).isEdge()) {
                    count++;
                }
            }
            if (count == 0) {
                showOnlyBorders = false;
                visibleCellCount = trayCells.size();
                EventBus.getDefault().post(new BordersPlacedEvent());
            } else {
                visibleCellCount = count;
            }
        } else {
            visibleCellCount = trayCells.size();
        }
    }

    /**
     * Midpoint of the first two pointers, or null with fewer than two.
     */
    private PointF midpoint(MotionEvent event) {
        if (event.getPointerCount() < 2) {
            return null;
        }
        float x = (event.getX(0) + event.getX(1)) / 2;
        float y = (event.getY(0) + event.getY(1)) / 2;
        return new PointF(x, y);
    }

    /**
     * Distance between the first two pointers, or 0 with fewer than two; the pinch code skips
     * scaling on 0, which also avoids scaling the board down to nothing.
     */
    private float pointerDistance(MotionEvent event) {
        if (event.getPointerCount() < 2) {
            return 0f;
        }
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    private float dpToPx(float dp) {
        return dp * getContext().getResources().getDisplayMetrics().density;
    }

    private void initPaints() {
        dimPaint.setAntiAlias(false);
        dimPaint.setFilterBitmap(false);
        dimPaint.setAlpha(200);
        // SRC_ATOP keeps the bitmap's alpha and paints dark gray inside it, which with alpha 200
        // gives the tile-shaped shadow.
        dimPaint.setColorFilter(new PorterDuffColorFilter(Color.parseColor("#333333"), PorterDuff.Mode.SRC_ATOP));

        highlightPaint.setAntiAlias(false);
        highlightPaint.setFilterBitmap(false);
        // White tint drawn over a tile during its connect flash; onDraw sets its alpha per frame.
        highlightPaint.setColorFilter(new PorterDuffColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_ATOP));

        boardShadowPaint.setAntiAlias(true);
        boardShadowPaint.setColor(Color.BLACK);
        boardShadowPaint.setAlpha(32);
        boardShadowPaint.setStyle(Paint.Style.FILL);

        bottomPanelPaint.setAntiAlias(true);
        bottomPanelPaint.setColor(Color.WHITE);
        bottomPanelPaint.setStyle(Paint.Style.FILL);

        outlineWidth = dpToPx(1.5f);

        fixedFrame = AppPrefs.isFixedFrame();
        // The value is a percentage, so 10 becomes 0.1.
        completionRatio = RemoteConfig.getInstance().getCompletionMovesPercent() / 100f;

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(Color.RED);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(1);
        // The check avoids registering twice, since EventBus rejects a second registration of the
        // same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Ends a drag when a finger lifts or a second finger lands. A single tile released over the
     * tray panel goes back into the tray next to the nearest tray tile; any other selection snaps
     * to the nearest board region where the whole selection still fits in the grid, then the state
     * is saved and the move counted. Tray scrolling and undecided gestures are left untouched.
     */
    private void dropSelection(MotionEvent event) {
        if (scrollDirection != null && !scrollDirection) {
            if (selectedCells.size() == 1 && event.getY() > getHeight() - dpToPx(104)) {
                double minDistance = Float.MAX_VALUE;
                int nearestGameCellPosition = 0;
                for (int i = 0; i < trayCells.size(); i++) {
                    GameCell gameCell = trayCells.get(i);
                    double distance = Math.sqrt((event.getX() - gameCell.getBounds().centerX()) * (event.getX() - gameCell.getBounds().centerX()) + (event.getY() - gameCell.getBounds().centerY()) * (event.getY() - gameCell.getBounds().centerY()));
                    if (distance < minDistance) {
                        minDistance = distance;
                        nearestGameCellPosition = i;
                        System.err.println("distance = " + distance + ", nearestGameCellPosition = " + nearestGameCellPosition + ", event = " + event + ", gameCell.getRectF() = " + gameCell.getBounds());
                    }
                }
                // Nearest being the last tray tile means the tile is appended after it instead of
                // inserted before it.
                if (trayCells.size() == nearestGameCellPosition + 1) {
                    nearestGameCellPosition++;
                }
                // Removes a single-tile group equal to the selection if the tile came from the
                // board, so it is no longer drawn as a board group.
                connectedGroups.remove(selectedCells);
                trayCells.add(nearestGameCellPosition, selectedCells.iterator().next());
                saveState();
            } else {
                // Starts the min values at the grid maximum and the max values at zero so the loop
                // finds the grid box the selection covers.
                int minX = columnCount - 1;
                int minY = rowCount - 1;
                int maxX = 0;
                int maxY = 0;
                for (GameCell gc : selectedCells) {
                    if (gc.getPositionX() < minX) {
                        minX = gc.getPositionX();
                    }
                    if (gc.getPositionX() > maxX) {
                        maxX = gc.getPositionX();
                    }
                    if (gc.getPositionY() < minY) {
                        minY = gc.getPositionY();
                    }
                    if (gc.getPositionY() > maxY) {
                        maxY = gc.getPositionY();
                    }
                }
                // Allowed anchor region range that keeps every selected tile inside the grid.
                // Example: a group over columns 2 to 4 with the anchor at 3 on a 10-column grid
                // lets the anchor land on columns 1 to 8.
                int minPuzzleRegionY = selectionAnchor.getPositionY() - minY;
                int maxPuzzleRegionY = rowCount - 1 - (maxY - selectionAnchor.getPositionY());
                int minPuzzleRegionX = selectionAnchor.getPositionX() - minX;
                int maxPuzzleRegionX = columnCount - 1 - (maxX - selectionAnchor.getPositionX());
                PuzzleRegion nearestPuzzleRegion = null;
                double minDistance = Float.MAX_VALUE;

                float left = boardOffsetX + (getWidth() - boardWidth * cellSize) / 2;
                float top = boardOffsetY + (getHeight() - boardHeight * cellSize) / 2;

                for (PuzzleRegion gameRegion : cellsByPosition.values()) {
                    int startX = gameRegion.getStartX();
                    int startY = gameRegion.getStartY();
                    if (startX >= minPuzzleRegionX && startX <= maxPuzzleRegionX && startY >= minPuzzleRegionY && startY <= maxPuzzleRegionY) {
                        // Distance from the release point to the region center in board units, so
                        // pixels are converted through the board origin and cellSize first.
                        double distance = Math.sqrt((((event.getX() - left) / cellSize - gameRegion.getCenterX()) * ((event.getX() - left) / cellSize - gameRegion.getCenterX()) + ((event.getY() - top) / cellSize - gameRegion.getCenterY()) * ((event.getY() - top) / cellSize - gameRegion.getCenterY())));

                        if (nearestPuzzleRegion == null || distance < minDistance) {
                            nearestPuzzleRegion = gameRegion;
                            minDistance = distance;
                        }
                    }
                }

                int startX = nearestPuzzleRegion.getStartX();
                int startY = nearestPuzzleRegion.getStartY();


                placeCells(selectedCells, selectionAnchor, startX, startY, true);
                saveState();

                // Example: a 6 by 8 grid with a ratio of 0.25 sets levelComplete after the 12th
                // move.
                if (++moveCount >= rowCount * columnCount * completionRatio) {
                    levelComplete = true;
                }
            }
            // Clearing the selection and direction ends the gesture so a later release does not
            // drop again.
            selectedCells = null;
            selectionAnchor = null;
            scrollDirection = null;

            redraw();
        }
    }

    /**
     * Moves each tile of the set to the region offset from startX, startY by its grid offset from
     * the anchor, adds it to that region and links it to matching neighbours. Animated moves share
     * one duration and schedule the connect flash for when they finish; the unanimated path used
     * by layoutBoard jumps the bounds and never flashes.
     */
    private void placeCells(Set<GameCell> selectedCells, GameCell anchor, int startX, int startY, boolean withAnimation) {
        float left = boardOffsetX + (getWidth() - boardWidth * cellSize) / 2;
        float top = boardOffsetY + (getHeight() - boardHeight * cellSize) / 2;

        boolean onTheRightPlace = true;
        long duration = 0;
        for (GameCell gameCell : selectedCells) {
            // Placing the hinted tile ends the hint, which unlocks tray scrolling and tells the
            // listener.
            if (highlighted && gameCell == highlightedCell) {
                highlighted = false;
                highlightedCell = null;
                if (listener != null) {
                    listener.onHighlightCleared();
                }
            }
            int relativeX = gameCell.getPositionX() - anchor.getPositionX();
            int relativeY = gameCell.getPositionY() - anchor.getPositionY();
            int newX = startX + relativeX;
            int newY = startY + relativeY;

            PuzzleRegion nearestGameRegion = cellsByPosition.get(newX + "_" + newY);
            // A target outside the grid has no region; that tile is skipped and keeps its old
            // bounds.
            if (nearestGameRegion == null) {
                continue;
            }
            nearestGameRegion.addItem(gameCell);

            // One tile away from its home position is enough to stop the final flash of the whole
            // selection.
            if (!(nearestGameRegion.getStartX() == gameCell.getPositionX() && nearestGameRegion.getStartY() == gameCell.getPositionY())) {
                onTheRightPlace = false;
            }

            int dx = gameCell.getSlotCenterX() - gameCell.getImageX();
            int dy = gameCell.getSlotCenterY() - gameCell.getImageY();
            dx = nearestGameRegion.getCenterX() - dx;
            dy = nearestGameRegion.getCenterY() - dy;


            if (withAnimation) {
                RectF startRect = new RectF(gameCell.getBounds());
                RectF endRect = new RectF(left + dx * cellSize, top + dy * cellSize, left + (dx + gameCell.getBitmap().getWidth()) * cellSize, top + (dy + gameCell.getBitmap().getHeight()) * cellSize);
                RectEvaluator rectEvaluator = new RectEvaluator(gameCell.getBounds());
                ValueAnimator moveAnimator = ValueAnimator.ofObject(rectEvaluator, startRect, endRect);
                moveAnimator.setInterpolator(new LinearInterpolator());
                moveAnimator.addUpdateListener(animation -> updateClipBounds(gameCell, animation));
                moveAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        animatingCells.add(gameCell);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animatingCells.remove(gameCell);
                        // Completion is checked only when a move ends, so the finish callback
                        // comes after the last tile visibly lands.
                        checkCompletion();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        animatingCells.remove(gameCell);
                        checkCompletion();
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
                // Duration comes from the first tile only, so the whole selection moves in step.
                // It is the travel as a share of the view width times 300ms, kept between 150 and
                // 300: in a 1080px view 540px gives 150ms and 1080px gives 300ms.
                if (duration == 0) {
                    double dist = Math.sqrt(
                            (startRect.centerX() - endRect.centerX()) * (startRect.centerX() - endRect.centerX())
                                    + (startRect.centerY() - endRect.centerY()) * (startRect.centerY() - endRect.centerY())
                    );
                    duration = (long) (dist / getWidth() * 300);
                    if (duration < 150) {
                        duration = 150;
                    }
                    if (duration > 300) {
                        duration = 300;
                    }
                }
                moveAnimator.setDuration(duration);
                moveAnimator.start();
            } else {
                gameCell.getBounds().set(left + dx * cellSize, top + dy * cellSize, left + (dx + gameCell.getBitmap().getWidth()) * cellSize, top + (dy + gameCell.getBitmap().getHeight()) * cellSize);
                gameCell.getClipBounds().set(gameCell.getBounds().left + outlineWidth, gameCell.getBounds().top + outlineWidth, gameCell.getBounds().right + outlineWidth, gameCell.getBounds().bottom + outlineWidth);
            }

            int regionX = nearestGameRegion.getStartX();
            int regionY = nearestGameRegion.getStartY();

            // Neighbour pairing: the region one row up is matched against getTop, one row down
            // against getBottom, one column left against getLeft, and one column right
            // against getRight. A neighbour counts only if it is that very linked object.
            nearestGameRegion = cellsByPosition.get(regionX + "_" + (regionY - 1));
            boolean connected = false;
            if (nearestGameRegion != null && !nearestGameRegion.getItems().isEmpty()) {
                for (GameCell gc : nearestGameRegion.getItems()) {
                    if (gc == gameCell.getTop()) {
                        connectCells(gc, gameCell);
                        connected = true;
                    }
                }
            }

            nearestGameRegion = cellsByPosition.get(regionX + "_" + (regionY + 1));
            if (nearestGameRegion != null && !nearestGameRegion.getItems().isEmpty()) {
                for (GameCell gc : nearestGameRegion.getItems()) {
                    if (gc == gameCell.getBottom()) {
                        connectCells(gc, gameCell);
                        connected = true;
                    }
                }
            }

            nearestGameRegion = cellsByPosition.get(regionX - 1 + "_" + regionY);
            if (nearestGameRegion != null && !nearestGameRegion.getItems().isEmpty()) {
                for (GameCell gc : nearestGameRegion.getItems()) {
                    if (gc == gameCell.getLeft()) {
                        connectCells(gc, gameCell);
                        connected = true;
                    }
                }
            }

            nearestGameRegion = cellsByPosition.get(regionX + 1 + "_" + regionY);
            if (nearestGameRegion != null && !nearestGameRegion.getItems().isEmpty()) {
                for (GameCell gc : nearestGameRegion.getItems()) {
                    if (gc == gameCell.getRight()) {
                        connectCells(gc, gameCell);
                        connected = true;
                    }
                }
            }

            // A tile with no linked neighbour still gets its own one-tile group, so every board
            // tile belongs to some group and gets drawn.
            if (!connected) {
                connectCells(null, gameCell);
            }
        }
        // Captured into an effectively final local because the Runnable needs it after the loop.
        if (withAnimation) {
            boolean fOnTheRightPlace = onTheRightPlace;
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    flashConnected(selectedCells, anchor, fOnTheRightPlace);
                }
            }, duration);
        }
    }

    /**
     * Returns start and end pixel rects for a hint that moves the first eligible tray tile to its
     * home position, and marks that tile as highlighted. Returns null when the tray has no
     * eligible tile or the tile's home region is missing.
     */
    public Pair<RectF, RectF> findHintAnimation() {
        for (int i = 0; i < trayCells.size(); i++) {
            GameCell cell = trayCells.get(i);
            // In edge-only mode a hidden tray tile is never hinted, matching what drawTray shows.
            if (showOnlyBorders && !cell.isEdge()) {
                continue;
            }

            PuzzleRegion target = cellsByPosition.get(cell.getPositionX() + "_" + cell.getPositionY());
            if (target == null) {
                return null;
            }

            float left = boardOffsetX + (getWidth() - boardWidth * cellSize) / 2;
            float top = boardOffsetY + (getHeight() - boardHeight * cellSize) / 2;

            int dx = cell.getSlotCenterX() - cell.getImageX();
            int dy = cell.getSlotCenterY() - cell.getImageY();
            dx = target.getCenterX() - dx;
            dy = target.getCenterY() - dy;

            RectF startRect = new RectF(cell.getBounds());
            RectF endRect = new RectF(left + dx * cellSize, top + dy * cellSize, left + (dx + cell.getBitmap().getWidth()) * cellSize, top + (dy + cell.getBitmap().getHeight()) * cellSize);

            highlighted = true;
            highlightedCell = cell;

            return Pair.create(startRect, endRect);
        }
        return null;
    }

    /**
     * Redraws while a connect flash, a move animation or a tray appearance is pending.
     */
    public void refreshIfAnimating() {
        if (!flashTimes.isEmpty() || !animatingCells.isEmpty() || !appearTimes.isEmpty()) {
            redraw();
        }
    }

    /**
     * Places the first tray tile (only edge tiles while showOnlyBorders is set) at its own position,
     * or else a connected group that is not yet at its own position.
     * Returns false if there is nothing to place.
     */
    public boolean autoPlaceNext() {
        Set<GameCell> selectedCells = null;
        // Take the first tray tile that may be shown
        for (int i = 0; i < trayCells.size(); i++) {
            GameCell cell = trayCells.get(i);
            if (showOnlyBorders && !cell.isEdge()) continue;
            // The tile leaves the tray here, before placement, so clampOffsetX below sees the
            // shorter tray.
            trayCells.remove(i);
            selectedCells = Collections.singleton(cell);
            break;
        }
        // Otherwise take a group with a cell outside its own region
        if (selectedCells == null) {
            for (Set<GameCell> connectedGroup : connectedGroups) {
                for (GameCell cell : connectedGroup) {
                    PuzzleRegion puzzleRegion = cellsByPosition.get(cell.getPositionX() + "_" + cell.getPositionY());
                    if (puzzleRegion != null && !puzzleRegion.getItems().contains(cell)) {
                        // A group qualifies if any tile lies outside its home region.
                        selectedCells = connectedGroup;
                        break;
                    }
                }
                if (selectedCells != null) break;
            }
        }

        if (selectedCells == null) return false;

        // A board group leaves the slots it occupies before it moves home, as a drag does in onDown.
        for (PuzzleRegion region : cellsByPosition.values()) {
            region.getItems().removeAll(selectedCells);
        }

        // Any tile works as anchor: with startX and startY set to its own home, each tile's target
        // becomes its own home, so the whole group goes home together.
        GameCell anchor = selectedCells.iterator().next();
        placeCells(selectedCells, anchor, anchor.getPositionX(), anchor.getPositionY(), true);
        clampOffsetX();
        redraw();
        saveState();

        if (++moveCount >= rowCount * columnCount * completionRatio) {
            levelComplete = true;
        }
        this.selectedCells = null;
        selectionAnchor = null;
        scrollDirection = null;
        redraw();

        return true;
    }

    private void redraw() {
        invalidate();
    }

    public Level getLevel() {
        return level;
    }

    public void setShowOnlyBorders(boolean showOnlyBorders) {
        this.showOnlyBorders = showOnlyBorders;
    }

    public boolean isShowOnlyBorders() {
        return showOnlyBorders;
    }

    public boolean isCompleted() {
        return levelComplete;
    }

    /**
     * False until loadLevel runs, while tiles are still dropping into the tray, and again once the
     * level is completed.
     */
    public boolean isReady() {
        return loaded && appearTimes.isEmpty();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pairs with the registration in initPaints so the bus keeps no reference to a detached
        // view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDetachedFromWindow();
    }

    @Subscribe
    public void onFixedFrameChangedEvent(FixedFrameChangedEvent event) {
        // Re-reads the preference so the corner lock in onDown follows setting changes while the
        // view is shown.
        fixedFrame = AppPrefs.isFixedFrame();
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        // A new touch stops any running tray fling at its current scroll.
        if (flingAnimation != null) {
            flingAnimation.cancel();
        }
        scrollDirection = null;
        if (motionEvent.getY() > getHeight() - dpToPx(104)) {
            touchDownPoint = new PointF(motionEvent.getX(), motionEvent.getY());
        } else {
            // A tray tap that never scrolled leaves its point behind; it must not steer this drag.
            touchDownPoint = null;
            PuzzleRegion nearestPuzzleRegion = null;
            double minDistance = Float.MAX_VALUE;

            float left = boardOffsetX + (getWidth() - boardWidth * cellSize) / 2;
            float top = boardOffsetY + (getHeight() - boardHeight * cellSize) / 2;

            for (PuzzleRegion gameRegion : cellsByPosition.values()) {
                if (gameRegion.getItems().isEmpty()) {
                    continue;
                }
                double distance = Math.sqrt((((motionEvent.getX() - left) / cellSize - gameRegion.getCenterX()) * ((motionEvent.getX() - left) / cellSize - gameRegion.getCenterX()) + ((motionEvent.getY() - top) / cellSize - gameRegion.getCenterY()) * ((motionEvent.getY() - top) / cellSize - gameRegion.getCenterY())));

                if (nearestPuzzleRegion == null || distance < minDistance) {
                    nearestPuzzleRegion = gameRegion;
                    minDistance = distance;
                }
            }

            // boardWidth / columnCount is one column's width in board units; touches farther from
            // every occupied region center lift nothing.
            if (nearestPuzzleRegion == null || minDistance >= boardWidth / columnCount) {
                return true;
            }

            // Walking from the end visits the smallest groups first, so a region shared by several
            // groups yields the smaller one.
            for (int i = connectedGroups.size() - 1; i >= 0; i--) {
                Set<GameCell> connectedGroup = connectedGroups.get(i);
                boolean found = false;
                for (GameCell gameCell : nearestPuzzleRegion.getItems()) {
                    // A tile sitting in its own home region never lifts its group through that
                    // region.
                    if (connectedGroup.contains(gameCell) && (gameCell.getPositionX() != nearestPuzzleRegion.getStartX() || gameCell.getPositionY() != nearestPuzzleRegion.getStartY())) {
                        if (fixedFrame) {
                            // A group holding a corner tile at the board corner stays fixed
                            for (GameCell gc : connectedGroup) {
                                if (gc.getLeft() == null && gc.getTop() == null && gc.getBounds().left == boardRect.left && gc.getBounds().top == boardRect.top) {
                                    // Returning false refuses the whole gesture, so no drag starts
                                    // for that group.
                                    return false;
                                }
                                if (gc.getTop() == null && gc.getRight() == null && gc.getBounds().right == boardRect.right && gc.getBounds().top == boardRect.top) {
                                    return false;
                                }
                                if (gc.getBottom() == null && gc.getLeft() == null && gc.getBounds().left == boardRect.left && gc.getBounds().bottom == boardRect.bottom) {
                                    return false;
                                }
                                if (gc.getBottom() == null && gc.getRight() == null && gc.getBounds().right == boardRect.right && gc.getBounds().bottom == boardRect.bottom) {
                                    return false;
                                }
                            }
                        }
                        selectedCells = connectedGroup;
                        selectionAnchor = gameCell;

                        // Clearing the group from every region frees those positions for the drop
                        // and keeps onDown from finding it again mid-drag.
                        for (PuzzleRegion gr : cellsByPosition.values()) {
                            if (!gr.getItems().isEmpty()) {
                                gr.getItems().removeAll(connectedGroup);
                            }
                        }

                        found = true;
                        break;
                    }
                }
                if (found) {
                    scrollDirection = false;
                    redraw();
                    break;
                }
            }
        }

        return true;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent1, MotionEvent motionEvent2, float distanceX, float distanceY) {
        if (touchDownPoint != null && scrollDirection == null) {
            float horizontalShift = Math.abs(motionEvent2.getX() - touchDownPoint.x);
            float verticalShift = Math.abs(motionEvent2.getY() - touchDownPoint.y) * 3;
            if (horizontalShift > verticalShift && horizontalShift > dpToPx(8) && !highlighted) {
                scrollDirection = true;
            } else if (verticalShift > horizontalShift && verticalShift > dpToPx(8)) {
                for (int i = 0; i < trayCells.size(); i++) {
                    GameCell gameCell = trayCells.get(i);
                    // With a hint active only the hinted tile can be pulled from the tray.
                    if (highlighted && gameCell != highlightedCell) {
                        continue;
                    }
                    if (gameCell.getBounds().contains(touchDownPoint.x, touchDownPoint.y)) {
                        scrollDirection = false;

                        trayCells.remove(i);
                        selectedCells = new HashSet<>();
                        selectedCells.add(gameCell);
                        selectionAnchor = gameCell;

                        // Clamped again because the tray just lost a tile.
                        clampOffsetX();
                        redraw();
                        break;
                    }
                }
            } else {
                scrollDirection = null;
            }
            touchDownPoint = null;
        }
        if (scrollDirection != null) {
            if (scrollDirection) {
                // distanceX and distanceY from GestureDetector are positive when the finger moves
                // left or up, so they are subtracted.
                scrollX -= distanceX;
                clampOffsetX();
            } else {
                for (GameCell gameCell : selectedCells) {
                    // Dragged tiles follow the finger; GestureDetector distances are positive
                    // toward the left and up, so they are negated.
                    gameCell.getBounds().offset(-distanceX, -distanceY);
                    gameCell.getClipBounds().set(gameCell.getBounds().left + outlineWidth, gameCell.getBounds().top + outlineWidth, gameCell.getBounds().right + outlineWidth, gameCell.getBounds().bottom + outlineWidth);
                }
            }
            redraw();
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onFling(MotionEvent motionEvent1, MotionEvent motionEvent2, float velocityX, float velocityY) {
        if (scrollDirection != null && scrollDirection) {
            // The tray scrolls sideways, so only a tray wider than the view can be flung.
            float windowWidth = getWidth();
            if (trayCells.size() * traySlotWidth > windowWidth) {
                flingAnimation = new FlingAnimation(this, DynamicAnimation.X);
                flingAnimation.setStartVelocity(velocityX).setMinValue(-trayCells.size() * traySlotWidth + getWidth()).setMaxValue(0.0f).addEndListener((animation, canceled, value, velocity) -> clearFlingAnimation(animation, canceled, value, velocity)).start();
            }
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Input is ignored before loadLevel and while tiles are still dropping into the tray, but
        // the event is still consumed.
        if (trayCells == null || !appearTimes.isEmpty()) {
            return true;
        }

        // A second finger ends any drag and starts a pinch from the current finger distance and
        // midpoint.
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
            dropSelection(motionEvent);

            pinchStartDistance = pointerDistance(motionEvent);
            pinchCenter = midpoint(motionEvent);
            return true;
        } else if (motionEvent.getActionMasked() == MotionEvent.ACTION_MOVE && pinchStartDistance != null) {
            float currentDistance = pointerDistance(motionEvent);

            if (currentDistance != 0) {
                // The ratio is taken against the previous event's distance, which is stored again
                // below, so zoom is applied step by step.
                float scaleFactor = currentDistance / pinchStartDistance;

                float oldLeft = boardOffsetX + (getWidth() - boardWidth * cellSize) / 2;
                float oldTop = boardOffsetY + (getHeight() - boardHeight * cellSize) / 2;
                // Board point under the old midpoint, in board units, so it can be held under the
                // new midpoint after scaling.
                float focusInCellsX = (pinchCenter.x - oldLeft) / cellSize;
                float focusInCellsY = (pinchCenter.y - oldTop) / cellSize;

                cellSize = cellSize * scaleFactor;
                if (cellSize < minCellSize) {
                    cellSize = minCellSize;
                } else if (cellSize > maxCellSize) {
                    cellSize = maxCellSize;
                }

                PointF pinchCenter = midpoint(motionEvent);
                if (pinchCenter != null) {
                    // Example: a focus 4 units from the board's left edge with cellSize rising to
                    // 120 and the midpoint at x 500 puts the board's left edge at 20px.
                    float fixedLeft = pinchCenter.x - cellSize * focusInCellsX;
                    boardOffsetX = fixedLeft - (getWidth() - boardWidth * cellSize) / 2;
                    // The offset from the centered position is limited to half the board's pixel
                    // size in each direction, so part of the board stays in view.
                    if (boardOffsetX < -cellSize * 0.5f * boardWidth) {
                        boardOffsetX = -cellSize * 0.5f * boardWidth;
                    } else if (boardOffsetX > cellSize * 0.5f * boardWidth) {
                        boardOffsetX = cellSize * 0.5f * boardWidth;
                    }

                    float fixedTop = pinchCenter.y - cellSize * focusInCellsY;
                    boardOffsetY = fixedTop - (getHeight() - boardHeight * cellSize) / 2;
                    if (boardOffsetY < -cellSize * 0.5f * boardHeight) {
                        boardOffsetY = -cellSize * 0.5f * boardHeight;
                    } else if (boardOffsetY > cellSize * 0.5f * boardHeight) {
                        boardOffsetY = cellSize * 0.5f * boardHeight;
                    }

                    this.pinchCenter = pinchCenter;
                }
            }

            // Board tiles are re-laid from their regions at the new scale; tray tiles are
            // recomputed in drawTray anyway.
            updateCellRects();
            redraw();
            pinchStartDistance = currentDistance;

            return true;
        } else if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP && pinchStartDistance != null) {
            pinchStartDistance = null;
            redraw();
            return true;
        }

        if (gestureDetector == null) {
            gestureDetector = new GestureDetectorCompat(getContext(), this);
        }

        boolean value = gestureDetector.onTouchEvent(motionEvent);
        // The drop runs after the detector so onScroll and onFling see this event with the drag
        // state still intact.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            dropSelection(motionEvent);
        }

        return value;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getWidth() == 0 || getHeight() == 0 || trayCells == null) {
            return;
        }

        layoutBoard();

        canvas.drawRect(boardRect, boardShadowPaint);
        canvas.drawRect(bottomRect, bottomPanelPaint);

        if (!appearTimes.isEmpty()) {
            long time = System.currentTimeMillis();
            for (Set<GameCell> connectedGroup : connectedGroups) {
                Iterator<GameCell> iterator = connectedGroup.iterator();
                while (iterator.hasNext()) {
                    GameCell gameCell = iterator.next();
                    Long appearTime = appearTimes.get(gameCell);
                    if (appearTime != null && time >= appearTime) {
                        // A due tile leaves its group and home region and joins the end of the
                        // tray, so tray order follows the shuffled staging order.
                        iterator.remove();
                        trayCells.add(gameCell);
                        appearTimes.remove(gameCell);
                        PuzzleRegion puzzleRegion = cellsByPosition.get(gameCell.getPositionX() + "_" + gameCell.getPositionY());
                        if (puzzleRegion != null) {
                            puzzleRegion.getItems().remove(gameCell);
                        }
                    }
                }
            }
            // Empty groups are pruned only once staging is done, so the group list is not changed
            // in size while it is being walked.
            if (appearTimes.isEmpty()) {
                for (int i = connectedGroups.size() - 1; i >= 0; i--) {
                    if (connectedGroups.get(i).isEmpty()) {
                        connectedGroups.remove(i);
                    }
                }
            }
        }

        for (Set<GameCell> connectedGroup : connectedGroups) {
            for (GameCell gameCell : connectedGroup) {
                canvas.drawBitmap(gameCell.getBitmap(), null, gameCell.getClipBounds(), dimPaint);
            }
            for (GameCell gameCell : connectedGroup) {
                canvas.drawBitmap(gameCell.getBitmap(), null, gameCell.getBounds(), null);

                Long flashStart = flashTimes.get(gameCell);
                if (flashStart != null) {
                    long elapsed = System.currentTimeMillis() - flashStart;
                    final long FLASH_DURATION = 400;
                    if (elapsed > FLASH_DURATION) {
                        flashTimes.remove(gameCell);
                    } else {
                        // Alpha fades linearly from 192 to 0 over the 400ms flash: at 200ms it is
                        // 96.
                        int alpha = 192 - (int) (elapsed * 192L * 0.0025f);
                        highlightPaint.setAlpha(alpha);
                        canvas.drawBitmap(gameCell.getBitmap(), null, gameCell.getBounds(), highlightPaint);
                    }
                }
            }
        }

        drawTray(canvas);
        if (selectedCells != null) {
            for (GameCell gameCell : selectedCells) {
                canvas.drawBitmap(gameCell.getBitmap(), null, gameCell.getClipBounds(), dimPaint);
            }
            for (GameCell gameCell : selectedCells) {
                canvas.drawBitmap(gameCell.getBitmap(), null, gameCell.getBounds(), null);
            }
        }
    }

    @Override
    public float getX() {
        return scrollX;
    }

    @Override
    public void setX(float value) {
        scrollX = value;
        clampOffsetX();
        redraw();
    }

    /**
     * Callbacks to the host: onLevelCompleted comes once from checkCompletion, and
     * onHighlightCleared comes when the hinted tile is placed.
     */
    public interface GameListener {
        void onLevelCompleted();
        void onHighlightCleared();
    }
}
