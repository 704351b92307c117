/*
 * Draws a 3x3 dot grid and turns a finger drag into an ordered list of distinct cells.
 * onTouchEvent clears the state on ACTION_DOWN. It then passes each historical and current MOVE
 * point to detectAndAdd, and on ACTION_UP it hands a copy of the list to the OnPatternListener.
 * mPattern keeps the drawing order and mDrawn marks which cells are taken, so a cell enters at
 * most once. onDraw reads both, plus the last touch point, to paint the path and the dots.
 */
package com.calvetec.applocker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3x3 grid of dots on which the user draws a pattern by dragging from dot to dot. The drawn
 * cells are reported to the {@link OnPatternListener} when the finger lifts.
 */
public class LockPatternView extends View {

    /**
     * One dot of the grid. There is one instance per row and column, so cells compare by identity.
     */
    public static final class Cell {
        /**
         * Shared table filled once by the static block. of() returns entries from it, and the
         * constructor is private, so no other Cell is created.
         */
        private static final Cell[][] CELLS = new Cell[3][3];

        static {
            for (int r = 0; r < 3; r++) {
                for (int c = 0; c < 3; c++) {
                    CELLS[r][c] = new Cell(r, c);
                }
            }
        }

        final int row;
        final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        /**
         * Hands out the shared instance, so Cell.of(1, 1) == Cell.of(1, 1). Indices outside 0..2
         * throw instead of reading past the table.
         */
        public static Cell of(int row, int column) {
            if (row < 0 || row > 2 || column < 0 || column > 2) {
                throw new IllegalArgumentException("row and column must be in 0..2");
            }
            return CELLS[row][column];
        }

        @Override
        public String toString() {
            return "(row=" + row + ",col=" + column + ")";
        }
    }

    /**
     * Correct draws the pattern in the line colour, Wrong in red, Animate like Correct.
     */
    public enum DisplayMode {
        Correct, Animate, Wrong
    }

    public interface OnPatternListener {
        void onPatternStart();

        void onPatternCleared();

        void onPatternCellAdded(List<Cell> pattern);

        void onPatternDetected(List<Cell> pattern);
    }

    /**
     * Drawn cells in drawing order. A capacity of 9 is enough because mDrawn lets each cell in
     * only once.
     */
    private final ArrayList<Cell> mPattern = new ArrayList<>(9);
    /**
     * mDrawn[row][column] is true exactly when the cell is in mPattern. It gives a quick
     * membership check for detectAndAdd and picks the dot style in onDraw.
     */
    private final boolean[][] mDrawn = new boolean[3][3];
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private OnPatternListener mListener;
    private DisplayMode mDisplayMode = DisplayMode.Correct;
    private boolean mInputEnabled = true;
    private boolean mInProgress = false;
    private boolean mTactileFeedback = false;
    /**
     * Last touch point. onDraw uses it only while mInProgress, to draw the trailing segment from
     * the last cell to the finger.
     */
    private float mTouchX = -1, mTouchY = -1;
    private int mPointColor = Color.GRAY;
    private int mLineColorRight = Color.parseColor("#006053");
    private int mLineColorWrong = Color.parseColor("#E53935");

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Marks the view clickable. onTouchEvent handles the touches itself and calls performClick
        // when a pattern finishes.
        setClickable(true);
        // Round caps and joins smooth the corners where segments meet at the dot centres.
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mLinePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        mListener = listener;
    }

    public void setTactileFeedbackEnabled(boolean enabled) {
        mTactileFeedback = enabled;
    }

    public void enableInput() {
        mInputEnabled = true;
    }

    /**
     * Only blocks new touches. A pattern already drawn stays on screen until clearPattern.
     */
    public void disableInput() {
        mInputEnabled = false;
    }

    public void setPointColor(int color) {
        mPointColor = color;
        invalidate();
    }

    public void setLineColorRight(int color) {
        mLineColorRight = color;
        invalidate();
    }

    public void setDisplayMode(DisplayMode displayMode) {
        mDisplayMode = displayMode;
        invalidate();
    }

    /**
     * Resets mPattern and mDrawn together, which detectAndAdd relies on. It does not notify the
     * listener; onTouchEvent does that after calling it.
     */
    public void clearPattern() {
        mPattern.clear();
        for (boolean[] row : mDrawn) {
            java.util.Arrays.fill(row, false);
        }
        mDisplayMode = DisplayMode.Correct;
        mInProgress = false;
        invalidate();
    }

    /**
     * One third of the padded width. For example, width 300 with 30 px padding on each side gives
     * 80 px per column.
     */
    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    /**
     * Centre of a column. With the numbers above, column 2 sits at 30 + 160 + 40 = 230.
     */
    private float centerX(int column) {
        return getPaddingLeft() + column * cellWidth() + cellWidth() / 2f;
    }

    private float centerY(int row) {
        return getPaddingTop() + row * cellHeight() + cellHeight() / 2f;
    }

    /**
     * The cell whose dot is under the point, or null. A touch counts within 40% of a cell's size
     * from its centre.
     */
    private Cell hitCell(float x, float y) {
        // Truncation picks the cell. A point 10 px into the left padding gives -0.125, which (int)
        // turns into 0, so the distance check below is what rejects it.
        int column = (int) ((x - getPaddingLeft()) / cellWidth());
        int row = (int) ((y - getPaddingTop()) / cellHeight());
        if (row < 0 || row > 2 || column < 0 || column > 2) return null;
        // With 80 px cells the hit radius is 32 px. Squared distances are compared so no square
        // root is needed.
        float radius = Math.min(cellWidth(), cellHeight()) * 0.4f;
        float dx = x - centerX(column), dy = y - centerY(row);
        return dx * dx + dy * dy <= radius * radius ? Cell.of(row, column) : null;
    }

    /**
     * Adds the cell under the point. A dot jumped over on the way (for example the middle one
     * between two corners) is added first, as it has been crossed.
     */
    private boolean detectAndAdd(float x, float y) {
        Cell cell = hitCell(x, y);
        // Cells already drawn are ignored, so passing back over a dot adds nothing.
        if (cell == null || mDrawn[cell.row][cell.column]) return false;
        if (!mPattern.isEmpty()) {
            Cell last = mPattern.get(mPattern.size() - 1);
            int dr = cell.row - last.row, dc = cell.column - last.column;
            // Both differences are even only when the cells are two apart along a row, a column or
            // a diagonal. For example, (0,0) to (2,2) gives dr = dc = 2 and a middle of (1,1), and
            // (2,1) to (0,1) gives a middle of (1,1). A knight-like step such as dr = 1 skips
            // this.
            if (dr % 2 == 0 && dc % 2 == 0) {
                Cell middle = Cell.of(last.row + dr / 2, last.column + dc / 2);
                if (!mDrawn[middle.row][middle.column]) addCell(middle);
            }
        }
        addCell(cell);
        return true;
    }

    /**
     * The listener gets a new list, so later additions to mPattern do not show up in a list it
     * keeps.
     */
    private void addCell(Cell cell) {
        mDrawn[cell.row][cell.column] = true;
        mPattern.add(cell);
        if (mTactileFeedback) {
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
        if (mListener != null) mListener.onPatternCellAdded(new ArrayList<>(mPattern));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while disabled leaves the touch unhandled by this view.
        if (!mInputEnabled || !isEnabled()) return false;
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Every new touch starts from an empty grid, reporting cleared and then start
                // before the first cell.
                clearPattern();
                if (mListener != null) mListener.onPatternCleared();
                mInProgress = true;
                if (mListener != null) mListener.onPatternStart();
                detectAndAdd(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // A move with no DOWN before it, for example after a CANCEL, is consumed but adds
                // and draws nothing.
                if (!mInProgress) return true;
                // Batched historical points are checked in order first. A fast swipe across
                // several dots therefore adds each one, not only the last position.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    detectAndAdd(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                detectAndAdd(x, y);
                break;
            case MotionEvent.ACTION_UP:
                if (!mInProgress) return true;
                mInProgress = false;
                // A lift with no cell hit reports nothing and does not click.
                if (!mPattern.isEmpty()) {
                    if (mListener != null) mListener.onPatternDetected(new ArrayList<>(mPattern));
                    performClick();
                }
                break;
            // Cancel drops the pattern and returns without storing the touch point; clearPattern
            // has already requested a redraw.
            case MotionEvent.ACTION_CANCEL:
                clearPattern();
                if (mListener != null) mListener.onPatternCleared();
                return true;
            default:
                return true;
        }
        // Stored for the trailing segment in onDraw.
        mTouchX = x;
        mTouchY = y;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Line width and dot sizes scale with the smaller cell side. At 80 px the line is 4.8 px
        // wide, and a dot has radius 6.4 px, or 9.6 px once drawn.
        float size = Math.min(cellWidth(), cellHeight());
        int lineColor = mDisplayMode == DisplayMode.Wrong ? mLineColorWrong : mLineColorRight;
        if (!mPattern.isEmpty()) {
            // The path is rebuilt from the cells on every draw.
            mPath.rewind();
            for (int i = 0; i < mPattern.size(); i++) {
                Cell c = mPattern.get(i);
                if (i == 0) mPath.moveTo(centerX(c.column), centerY(c.row));
                else mPath.lineTo(centerX(c.column), centerY(c.row));
            }
            // The path reaches the finger only while the drag is in progress. After UP it ends at
            // the last cell.
            if (mInProgress) mPath.lineTo(mTouchX, mTouchY);
            mLinePaint.setColor(lineColor);
            mLinePaint.setStrokeWidth(size * 0.06f);
            canvas.drawPath(mPath, mLinePaint);
        }
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                mDotPaint.setColor(mDrawn[r][c] ? lineColor : mPointColor);
                canvas.drawCircle(centerX(c), centerY(r), size * (mDrawn[r][c] ? 0.12f : 0.08f), mDotPaint);
            }
        }
    }
}
