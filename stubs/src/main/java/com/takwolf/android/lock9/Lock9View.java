/*
 * Draws nine circles in a square grid, follows the finger, and reports each linked node and the
 * finished pattern to the GestureCallback.
 */
package com.takwolf.android.lock9;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Lock9View library: a 3x3 pattern lock. It draws nine nodes, links the nodes the
 * finger passes over, and tells its GestureCallback the node numbers entered so far (1 is top left,
 * 9 bottom right, e.g. {1, 4, 7, 8, 9} for an L) each time a node is linked, and the whole pattern
 * on finger up.
 */
public class Lock9View extends View {

    public interface GestureCallback {
        void onNodeConnected(int[] numbers);

        void onGestureFinished(int[] numbers);
    }

    private final Paint nodePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Node numbers (1..9) in the order they were touched. */
    private final List<Integer> selected = new ArrayList<>();

    private GestureCallback gestureCallback;

    /** When true the nodes are drawn but not the lines of the path. */
    private boolean pathHidden;

    private float fingerX;
    private float fingerY;
    private boolean tracking;

    public Lock9View(Context context) {
        this(context, null);
    }

    public Lock9View(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Lock9View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only View receives attrs: no Lock9View XML attribute is read, so line colour and width
        // stay fixed here, while the library takes its node images and line settings from its own
        // attributes.
        float density = getResources().getDisplayMetrics().density;
        nodePaint.setStyle(Paint.Style.FILL);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(4 * density);
        linePaint.setColor(Color.parseColor("#4CAF50"));
    }

    public void setGestureCallback(GestureCallback gestureCallback) {
        this.gestureCallback = gestureCallback;
    }

    public void setPathHidden(boolean pathHidden) {
        this.pathHidden = pathHidden;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Square: the smaller side.
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        if (size == 0) {
            size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        }
        setMeasuredDimension(size, size);
    }

    private float cellSize() {
        return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    private float nodeX(int node) {
        return getPaddingLeft() + cellSize() * ((node - 1) % 3 + 0.5f);
    }

    private float nodeY(int node) {
        return getPaddingTop() + cellSize() * ((node - 1) / 3 + 0.5f);
    }

    private float nodeRadius() {
        return cellSize() / 6f;
    }

    /** The node within touch reach of (x, y), or 0. */
    private int nodeAt(float x, float y) {
        float reach = cellSize() / 3f;
        for (int node = 1; node <= 9; node++) {
            float dx = x - nodeX(node);
            float dy = y - nodeY(node);
            if (dx * dx + dy * dy <= reach * reach) {
                return node;
            }
        }
        return 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 1; !pathHidden && i < selected.size(); i++) {
            int from = selected.get(i - 1);
            int to = selected.get(i);
            canvas.drawLine(nodeX(from), nodeY(from), nodeX(to), nodeY(to), linePaint);
        }
        if (!pathHidden && tracking && !selected.isEmpty()) {
            int last = selected.get(selected.size() - 1);
            canvas.drawLine(nodeX(last), nodeY(last), fingerX, fingerY, linePaint);
        }
        float radius = nodeRadius();
        for (int node = 1; node <= 9; node++) {
            // Nodes are plain filled circles in two fixed colours in this stub; the library draws
            // the node drawables it is given.
            nodePaint.setColor(selected.contains(node) ? Color.parseColor("#4CAF50") : Color.parseColor("#B0BEC5"));
            canvas.drawCircle(nodeX(node), nodeY(node), radius, nodePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        fingerX = event.getX();
        fingerY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                selected.clear();
                tracking = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                addNodeAt(fingerX, fingerY);
                break;
            case MotionEvent.ACTION_MOVE:
                addNodeAt(fingerX, fingerY);
                break;
            case MotionEvent.ACTION_UP:
                tracking = false;
                if (!selected.isEmpty() && gestureCallback != null) {
                    gestureCallback.onGestureFinished(selectedNumbers());
                }
                selected.clear();
                break;
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                selected.clear();
                break;
            default:
                return true;
        }
        invalidate();
        return true;
    }

    private int[] selectedNumbers() {
        int[] numbers = new int[selected.size()];
        for (int i = 0; i < numbers.length; i++) {
            numbers[i] = selected.get(i);
        }
        return numbers;
    }

    private void addNodeAt(float x, float y) {
        int node = nodeAt(x, y);
        if (node == 0 || selected.contains(node)) {
            return;
        }
        if (!selected.isEmpty()) {
            // Passing straight over a node between two others takes it too.
            int last = selected.get(selected.size() - 1);
            int lastRow = (last - 1) / 3;
            int lastCol = (last - 1) % 3;
            int row = (node - 1) / 3;
            int col = (node - 1) % 3;
            if ((lastRow + row) % 2 == 0 && (lastCol + col) % 2 == 0) {
                int middle = (lastRow + row) / 2 * 3 + (lastCol + col) / 2 + 1;
                if (!selected.contains(middle)) {
                    connect(middle);
                }
            }
        }
        connect(node);
    }

    private void connect(int node) {
        selected.add(node);
        if (gestureCallback != null) {
            gestureCallback.onNodeConnected(selectedNumbers());
        }
    }
}
