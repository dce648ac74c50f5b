package com.netease.eplay;

import android.graphics.Rect;

import com.edmodo.cropper.cropwindow.edge.Edge;
import com.edmodo.cropper.util.AspectRatioUtil;

/**
 * This handler works only with edges (left and right edges)
 */
class HorizontalHandleHelper extends BoundsAnchor {
	private Edge callback;
	
	HorizontalHandleHelper(Edge callback) {
		super(callback, null);
		this.callback = callback;
	}
	
	@Override
	void applyTo(float newScale, float dx, float dy,
			Rect screenBounds, float paddingLeft) {
		// After the callback moves the edges, left and right are widened or narrowed equally to
		// the width computed from top, bottom and dy. For example, left 100, right 300 and a
		// computed width of 260 give a margin of 30, so the edges become 70 and 330.
		callback.adjustCoordinate(newScale, dx, screenBounds,
				paddingLeft, dy);
		float left = Edge.LEFT.getCoordinate();
		float top = Edge.TOP.getCoordinate();
		float right = Edge.RIGHT.getCoordinate();
		float bottom = Edge.BOTTOM.getCoordinate();
		float width = right - left;
		float horizontalMargin = (AspectRatioUtil.calculateWidth(top, bottom, dy) - width) / 2;
		Edge.LEFT.setCoordinate(left-horizontalMargin);
		Edge.RIGHT.setCoordinate(right+horizontalMargin);
		// An edge near the screen bounds is snapped only if the callback says this will not push
		// it out. The opposite edge is offset by the negative of the snap, and then the ratio is
		// refitted. Left is handled before right.
		if (Edge.LEFT.isOutsideMargin(screenBounds, paddingLeft)) {
			if (callback.isNewRectangleOutOfBounds(Edge.LEFT, screenBounds, dy) == false) {
				float movement = Edge.LEFT.snapToRect(screenBounds);
				Edge.RIGHT.offset(-movement);
				callback.adjustCoordinate(dy);
			}
		}
		if (Edge.RIGHT.isOutsideMargin(screenBounds, paddingLeft)) {
			if (callback.isNewRectangleOutOfBounds(Edge.RIGHT, screenBounds, dy) == false) {
				float movement = Edge.RIGHT.snapToRect(screenBounds);
				Edge.LEFT.offset(-movement);
				callback.adjustCoordinate(dy);
			}
		}
	}
}
