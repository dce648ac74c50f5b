/*
 * Shows one picture at a time through ImageLoader with kind 10, and index tracks the position in
 * pictures. A GestureDetector on the image view turns a tap into dismissal and a fling into a step
 * of index, and each step reloads through showPicture.
 */
package com.netease.eplay;

import android.app.Dialog;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.eplay.content.ImageInfo;
import com.netease.eplay.util.IdResources;
import com.netease.eplay.util.LayoutResources;

import java.util.ArrayList;

/**
 * Full-screen preview of a list of pictures (ImageInfo or url String), starting at an index
 * (layout eplay_dialog_image_preview: image, textView "n/total"). A swipe shows the next or
 * previous picture, a tap closes the preview.
 */
public class ImagePreviewDialog extends Dialog implements View.OnTouchListener {
	private final ArrayList pictures;
	private int index;
	private final ImageView imageView;
	private final TextView indexText;
	private final GestureDetector detector;
	
	public ImagePreviewDialog(Context context, int theme, ArrayList pictures, int startIndex) {
		super(context, theme);
		this.pictures = pictures;
		// startIndex is not checked, so it must lie within pictures or the first showPicture call
		// throws.
		this.index = startIndex;
		setContentView(LayoutResources.eplay_dialog_image_preview);
		imageView = (ImageView)findViewById(IdResources.image);
		indexText = (TextView)findViewById(IdResources.textView);
		detector = new GestureDetector(context, new Gestures());
		imageView.setOnTouchListener(this);
		showPicture();
	}
	
	private void showPicture() {
		Object picture = pictures.get(index);
		// Any element that is not an ImageInfo is cast to String, so the list may hold only these
		// two types.
		String url = picture instanceof ImageInfo ? ((ImageInfo)picture).url : (String)picture;
		ImageLoader.load(10, url, imageView);
		indexText.setText((index + 1) + "/" + pictures.size());
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return detector.onTouchEvent(event);
	}
	
	private class Gestures extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onDown(MotionEvent e) {
			// Returning true here makes the detector go on to report the tap or fling of this
			// gesture.
			return true;
		}
		
		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			dismiss();
			return true;
		}
		
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			// A fling to the left (negative velocityX) moves forward. There is no wrap at either
			// end: at index 0, a fling to the right gives -1 and is ignored.
			int next = velocityX < 0 ? index + 1 : index - 1;
			if (next >= 0 && next < pictures.size()) {
				index = next;
				showPicture();
			}
			return true;
		}
	}
}
