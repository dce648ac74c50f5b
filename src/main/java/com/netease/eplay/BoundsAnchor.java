package com.netease.eplay;

import android.graphics.Rect;

/**
 * firstEdge is compared with TOP/BOTTOM and secondEdge with LEFT/RIGHT. A single AnchorResult is
 * reused by every pick.
 */
abstract class BoundsAnchor {
    private Edge firstEdge;
    private Edge secondEdge;
    private AnchorResult result;

    abstract void applyTo(float arg1, float arg2, float arg3, Rect arg4, float arg5);

    BoundsAnchor(Edge firstEdge, Edge secondEdge) {
        this.firstEdge = firstEdge;
        this.secondEdge = secondEdge;
        this.result = new AnchorResult(this.firstEdge, this.secondEdge);
    }

    AnchorResult getResult() {
        return this.result;
    }

    private float computeDistance(float px, float py) {
        // Takes the current edge values with the two anchored edges moved to (px, py), and passes
        // them to EdgeMath.clamp.
        float left = this.secondEdge == Edge.LEFT ? px : Edge.LEFT.getValue();
        float top = this.firstEdge == Edge.TOP ? py : Edge.TOP.getValue();
        float right = this.secondEdge == Edge.RIGHT ? px : Edge.RIGHT.getValue();
        float bottom = this.firstEdge == Edge.BOTTOM ? py : Edge.BOTTOM.getValue();
        return EdgeMath.clamp(left, top, right, bottom);
    }

    /**
     * Returns the shared result. It is swapped when the distance exceeds absorptionDist and in the
     * original order otherwise. Callers must not keep it across calls.
     */
    AnchorResult pickEdge(float px, float py, float absorptionDist) {
        float distance = this.computeDistance(px, py);
        if (distance > absorptionDist) {
            this.result.firstEdge = this.secondEdge;
            this.result.secondEdge = this.firstEdge;
        } else {
            this.result.firstEdge = this.firstEdge;
            this.result.secondEdge = this.secondEdge;
        }

        return this.result;
    }

    /**
     * Applies the edges the last pick left in result, first then second, skipping null ones.
     */
    void applyToEdges(float px, float py, Rect bounds, float absorption) {
        AnchorResult result = this.getResult();
        Edge first = result.firstEdge;
        Edge second = result.secondEdge;
        if (first != null) {
            first.applyTo(px, py, bounds, absorption, 1f);
        }

        if (second != null) {
            second.applyTo(px, py, bounds, absorption, 1f);
        }

    }
}
