package com.netease.eplay;

import android.graphics.Rect;

import com.edmodo.cropper.cropwindow.edge.Edge;
import com.edmodo.cropper.util.AspectRatioUtil;

/**
 * Moves the given edge, then sets the height from AspectRatioUtil using the left and right
 * coordinates and targetAspectRatio. Edge coordinates are shared state read and written directly.
 */
class VerticalHandleHelper extends HandleHelper {
    private Edge edge;

    VerticalHandleHelper(Edge edge) {
        super(null, edge);
        this.edge = edge;
    }

    @Override
    void applyTo(float x, float y, float targetAspectRatio, Rect imageRect,
            float snapRadius) {
        edge.adjustCoordinate(x, y, imageRect, snapRadius,
                targetAspectRatio);

        float left = Edge.LEFT.getCoordinate();
        float top = Edge.TOP.getCoordinate();
        float right = Edge.RIGHT.getCoordinate();
        float bottom = Edge.BOTTOM.getCoordinate();

        // Resize the height evenly around its current center.
        float halfDiff = (AspectRatioUtil.calculateHeight(left, right, targetAspectRatio) - (bottom - top)) / 2.0F;
        // Example: top 100, bottom 300 and a computed height of 240 give halfDiff 20, so top
        // becomes 80 and bottom 320. A negative halfDiff shrinks the height.
        Edge.TOP.setCoordinate(top - halfDiff);
        Edge.BOTTOM.setCoordinate(halfDiff + bottom);

        // Snapping happens only when the edge is past the margin and the handled edge reports the
        // move as in bounds. Top is handled before bottom.
        if (Edge.TOP.isOutsideMargin(imageRect, snapRadius)) {
            if (!edge.isNewRectangleOutOfBounds(Edge.TOP, imageRect,
                    targetAspectRatio)) {
                float topDiff = Edge.TOP.snapToRect(imageRect);

                // Shift the opposite edge by the same amount to keep the height.
                Edge.BOTTOM.offset(-topDiff);

                edge.adjustCoordinate(targetAspectRatio);
            }
        }

        if (Edge.BOTTOM.isOutsideMargin(imageRect, snapRadius)) {
            if (!edge.isNewRectangleOutOfBounds(Edge.BOTTOM, imageRect,
                    targetAspectRatio)) {
                float bottomDiff = Edge.BOTTOM.snapToRect(imageRect);

                // Shift the opposite edge by the same amount to keep the height.
                Edge.TOP.offset(-bottomDiff);

                edge.adjustCoordinate(targetAspectRatio);
            }
        }
    }
}
