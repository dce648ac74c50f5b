package com.netease.eplay;

import android.graphics.Rect;

import com.edmodo.cropper.cropwindow.edge.Edge;
import com.edmodo.cropper.util.AspectRatioUtil;

/**
 * This handler works only with edges (left and right edges)
 */
class HorizontalHandleHelper extends HandleHelper {
	private Edge edge;
	
	HorizontalHandleHelper(Edge edge) {
		super(edge, null);
		this.edge = edge;
	}
	
	@Override
	void applyTo(float x, float y, float targetAspectRatio,
			Rect imageRect, float snapRadius) {
		// After the handled edge moves, left and right are widened or narrowed equally to the
		// width computed from top, bottom and targetAspectRatio. For example, left 100, right 300 and a
		// computed width of 260 give a margin of 30, so the edges become 70 and 330.
		edge.adjustCoordinate(x, y, imageRect,
				snapRadius, targetAspectRatio);
		float left = Edge.LEFT.getCoordinate();
		float top = Edge.TOP.getCoordinate();
		float right = Edge.RIGHT.getCoordinate();
		float bottom = Edge.BOTTOM.getCoordinate();
		float width = right - left;
		float horizontalMargin = (AspectRatioUtil.calculateWidth(top, bottom, targetAspectRatio) - width) / 2;
		Edge.LEFT.setCoordinate(left-horizontalMargin);
		Edge.RIGHT.setCoordinate(right+horizontalMargin);
		// An edge near the screen bounds is snapped only if the handled edge says this will not push
		// it out. The opposite edge is offset by the negative of the snap, and then the ratio is
		// refitted. Left is handled before right.
		if (Edge.LEFT.isOutsideMargin(imageRect, snapRadius)) {
			if (edge.isNewRectangleOutOfBounds(Edge.LEFT, imageRect, targetAspectRatio) == false) {
				float movement = Edge.LEFT.snapToRect(imageRect);
				Edge.RIGHT.offset(-movement);
				edge.adjustCoordinate(targetAspectRatio);
			}
		}
		if (Edge.RIGHT.isOutsideMargin(imageRect, snapRadius)) {
			if (edge.isNewRectangleOutOfBounds(Edge.RIGHT, imageRect, targetAspectRatio) == false) {
				float movement = Edge.RIGHT.snapToRect(imageRect);
				Edge.LEFT.offset(-movement);
				edge.adjustCoordinate(targetAspectRatio);
			}
		}
	}
}
