/*
 * Picks which part of a crop rectangle a touch grabbed and how far the touch sits from that part's
 * anchor point. findTouchHandle tests zones in a fixed priority: corners first, then the edges.
 * The interior is tested before or after the edges, depending on the static guideline flag read
 * from CropOverlayView. getTouchOffset then turns the chosen handle into the x/y gap between the
 * touch and the anchor. Every rectangle is passed as plain left/top/right/bottom floats, so
 * nothing here keeps state between calls.
 */
package com.netease.eplay;

import android.content.Context;
import android.util.Pair;
import android.util.TypedValue;

import com.edmodo.cropper.cropwindow.CropOverlayView;
import com.edmodo.cropper.cropwindow.handle.Handle;

public class CropUtils {

    /**
     * Converts a fixed 24 dp into pixels for the current display; at a density of 2.0 this gives
     * 48 px.
     */
    public static float getHandleSizePx(Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Returns a Pair of boxed Floats computed as anchor minus touch, and returns null for a null
     * handle. Edge handles measure on one axis only, so the other offset stays 0. Example:
     * TOP_LEFT with left=100 and top=50, touched at (105, 58), gives (-5, -8).
     */
    public static Pair getTouchOffset(Handle handle, float x, float y, float left, float top, float right, float bottom) {
        if (handle == null) return null;
        float offsetX = 0;
        float offsetY = 0;
        switch (handle) {
            case TOP_LEFT:
                offsetX = left - x;
                offsetY = top - y;
                break;
            case TOP_RIGHT:
                offsetX = right - x;
                offsetY = top - y;
                break;
            case BOTTOM_LEFT:
                offsetX = left - x;
                offsetY = bottom - y;
                break;
            case BOTTOM_RIGHT:
                offsetX = right - x;
                offsetY = bottom - y;
                break;
            case LEFT:
                offsetX = left - x;
                break;
            case TOP:
                offsetY = top - y;
                break;
            case RIGHT:
                offsetX = right - x;
                break;
            case BOTTOM:
                offsetY = bottom - y;
                break;
            case CENTER:
                // The anchor is the rectangle's midpoint: for 0..200 by 0..100 and a touch at (90,
                // 40) the offset is (10, 10).
                offsetX = ((right + left) / 2) - x;
                offsetY = ((bottom + top) / 2) - y;
                break;
        }
        return new Pair(offsetX, offsetY);
    }

    /**
     * Returns null when the touch hits no zone. Corners are tested first, so a point in both a
     * corner square and an edge strip goes to the corner. Example with rect (0, 0, 200, 100) and
     * radius 20: (10, 10) is TOP_LEFT. (100, 5) is CENTER when guidelines are hidden but TOP when
     * they are shown, because the interior test then runs only after the edges.
     */
    public static Handle findTouchHandle(float x, float y, float left, float top, float right, float bottom, float targetRadius) {
        Handle handle = null;
        // Verify it's a corner collision.
        if (isWithinCorner(x, y, left, top, targetRadius)) {
            handle = Handle.TOP_LEFT;
        } else if (isWithinCorner(x, y, right, top, targetRadius)) {
            handle = Handle.TOP_RIGHT;
        } else if (isWithinCorner(x, y, left, bottom, targetRadius)) {
            handle = Handle.BOTTOM_LEFT;
        } else if (isWithinCorner(x, y, right, bottom, targetRadius)) {
            handle = Handle.BOTTOM_RIGHT;
        } else if (isInsideBounds(x, y, left, top, right, bottom) && isGuidelinesHidden()) {
            handle = Handle.CENTER;
        } else if (isWithinHorizontalEdge(x, y, left, right, top, targetRadius)) {
            handle = Handle.TOP;
        } else if (isWithinHorizontalEdge(x, y, left, right, bottom, targetRadius)) {
            handle = Handle.BOTTOM;
        } else if (isWithinVerticalEdge(x, y, left, top, bottom, targetRadius)) {
            handle = Handle.LEFT;
        } else if (isWithinVerticalEdge(x, y, right, top, bottom, targetRadius)) {
            handle = Handle.RIGHT;
        } else if (isInsideBounds(x, y, left, top, right, bottom) && !isGuidelinesHidden()) {
            handle = Handle.CENTER;
        }
        return handle;
    }

    /**
     * Gets whether the crop overlay is not showing its guidelines.
     *
     * @return true if guidelines are hidden; false otherwise
     */
    private static boolean isGuidelinesHidden() {
        // The flag comes from a static call, so its result does not depend on any one overlay
        // instance.
        return !CropOverlayView.showGuidelines();
    }

    /**
     * Determines if the specified coordinate is in the target touch zone for a
     * corner handle.
     */
    private static boolean isWithinCorner(float actualX, float actualY, float cornerX, float cornerY, float targetRadius) {
        // The zone is a square of side 2 * targetRadius, not a circle, and its border counts. For
        // a corner at (0, 0) with radius 20, a touch at (20, 20) is inside although its
        // straight-line distance is about 28.
        final float distanceFromCornerX = Math.abs(actualX - cornerX);
        final boolean withinCornerX = distanceFromCornerX <= targetRadius;
        final float distanceFromCornerY = Math.abs(actualY - cornerY);
        final boolean withinCornerY = distanceFromCornerY <= targetRadius;

        return withinCornerX && withinCornerY;
    }

    /**
     * Determines if the specified coordinate is in the target touch zone for a
     * horizontal bar handle.
     */
    private static boolean isWithinHorizontalEdge(float actualX, float actualY, float left, float right, float edgeY, float targetRadius) {
        // Comparisons along the edge are strict, so a touch exactly at left or right falls outside
        // the strip and is left to the corner tests.
        final boolean withinHorizontalRange = actualX > left && actualX < right;
        return Math.abs(actualY - edgeY) <= targetRadius && withinHorizontalRange;
    }

    /**
     * Determines if the specified coordinate is in the target touch zone for a
     * vertical bar handle.
     */
    private static boolean isWithinVerticalEdge(float actualX, float actualY, float edgeX, float top, float bottom, float targetRadius) {
        final boolean withinVerticalRange = actualY > top && actualY < bottom;
        return Math.abs(actualX - edgeX) <= targetRadius && withinVerticalRange;
    }

    /**
     * Determines if the specified coordinate falls anywhere inside the cropping
     * area.
     */
    private static boolean isInsideBounds(float actualX, float actualY, float left, float top, float right, float bottom) {
        // All four sides are compared strictly, so a point lying on the border is not inside.
        return actualX > left && actualX < right && (actualY > top && actualY < bottom);
    }
}
