package com.netease.eplay;

import android.graphics.Rect;

import com.edmodo.cropper.cropwindow.edge.Edge;
import com.edmodo.cropper.cropwindow.edge.EdgePair;
import com.edmodo.cropper.util.AspectRatioUtil;

/**
 * firstEdge is compared with TOP/BOTTOM and secondEdge with LEFT/RIGHT. A single EdgePair is
 * reused by every pick.
 */
abstract class HandleHelper {
    private Edge firstEdge;
    private Edge secondEdge;
    private EdgePair result;

    abstract void applyTo(float x, float y, float targetAspectRatio, Rect imageRect, float snapRadius);

    HandleHelper(Edge firstEdge, Edge secondEdge) {
        this.firstEdge = firstEdge;
        this.secondEdge = secondEdge;
        this.result = new EdgePair(this.firstEdge, this.secondEdge);
    }

    EdgePair getResult() {
        return this.result;
    }

    private float getAspectRatio(float px, float py) {
        // Takes the current edge values with the two anchored edges moved to (px, py), and passes
        // them to AspectRatioUtil.calculateAspectRatio.
        float left = this.secondEdge == Edge.LEFT ? px : Edge.LEFT.getCoordinate();
        float top = this.firstEdge == Edge.TOP ? py : Edge.TOP.getCoordinate();
        float right = this.secondEdge == Edge.RIGHT ? px : Edge.RIGHT.getCoordinate();
        float bottom = this.firstEdge == Edge.BOTTOM ? py : Edge.BOTTOM.getCoordinate();
        return AspectRatioUtil.calculateAspectRatio(left, top, right, bottom);
    }

    /**
     * Returns the shared result. It is swapped when the aspect ratio exceeds targetAspectRatio and in the
     * original order otherwise. Callers must not keep it across calls.
     */
    EdgePair pickEdge(float px, float py, float targetAspectRatio) {
        float aspectRatio = this.getAspectRatio(px, py);
        if (aspectRatio > targetAspectRatio) {
            this.result.primary = this.secondEdge;
            this.result.secondary = this.firstEdge;
        } else {
            this.result.primary = this.firstEdge;
            this.result.secondary = this.secondEdge;
        }

        return this.result;
    }

    /**
     * Applies the edges the last pick left in result, first then second, skipping null ones.
     */
    void applyToEdges(float px, float py, Rect bounds, float snapRadius) {
        EdgePair result = this.getResult();
        Edge first = result.primary;
        Edge second = result.secondary;
        if (first != null) {
            first.adjustCoordinate(px, py, bounds, snapRadius, 1f);
        }

        if (second != null) {
            second.adjustCoordinate(px, py, bounds, snapRadius, 1f);
        }

    }
}
