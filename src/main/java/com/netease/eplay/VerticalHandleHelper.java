package com.netease.eplay;

import android.graphics.Rect;

import com.edmodo.cropper.cropwindow.edge.Edge;
import com.edmodo.cropper.util.AspectRatioUtil;

/**
 * Moves the given boundary edge, then sets the height from AspectRatioUtil using the left and
 * right coordinates and focusY. Edge coordinates are shared state read and written directly.
 */
class VerticalHandleHelper extends BoundsAnchor {
    private Edge boundary;

    VerticalHandleHelper(Edge boundary) {
        super(null, boundary);
        this.boundary = boundary;
    }

    @Override
    void applyTo(float scaleFactor, float focusX, float focusY, Rect viewportRect,
            float targetScaleFactor) {
        boundary.adjustCoordinate(scaleFactor, focusX, viewportRect, targetScaleFactor,
                focusY);

        float left = Edge.LEFT.getCoordinate();
        float top = Edge.TOP.getCoordinate();
        float right = Edge.RIGHT.getCoordinate();
        float bottom = Edge.BOTTOM.getCoordinate();

        // Resize the height evenly around its current center.
        float halfDiff = (AspectRatioUtil.calculateHeight(left, right, focusY) - (bottom - top)) / 2.0F;
        // Example: top 100, bottom 300 and a computed height of 240 give halfDiff 20, so top
        // becomes 80 and bottom 320. A negative halfDiff shrinks the height.
        Edge.TOP.setCoordinate(top - halfDiff);
        Edge.BOTTOM.setCoordinate(halfDiff + bottom);

        // Snapping happens only when the edge is past the margin and the boundary reports the move
        // as in bounds. Top is handled before bottom.
        if (Edge.TOP.isOutsideMargin(viewportRect, targetScaleFactor)) {
            if (!boundary.isNewRectangleOutOfBounds(Edge.TOP, viewportRect,
                    focusY)) {
                float topDiff = Edge.TOP.snapToRect(viewportRect);

                // Shift the opposite edge by the same amount to keep the height.
                Edge.BOTTOM.offset(-topDiff);

                boundary.adjustCoordinate(focusY);
            }
        }

        if (Edge.BOTTOM.isOutsideMargin(viewportRect, targetScaleFactor)) {
            if (!boundary.isNewRectangleOutOfBounds(Edge.BOTTOM, viewportRect,
                    focusY)) {
                float bottomDiff = Edge.BOTTOM.snapToRect(viewportRect);

                // Shift the opposite edge by the same amount to keep the height.
                Edge.TOP.offset(-bottomDiff);

                boundary.adjustCoordinate(focusY);
            }
        }
    }
}
