package com.netease.eplay;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import com.edmodo.cropper.cropwindow.CropOverlayView;
import com.edmodo.cropper.cropwindow.edge.Edge;
import com.edmodo.cropper.util.ImageViewUtil;
import com.netease.eplay.util.IdResources;
import com.netease.eplay.util.LayoutResources;

/**
 * Crops a picked image to a square for the avatar (layout eplay_dialog_image_crop: ImageView_image,
 * CropOverlayView, ok_button). getBitmap gives the crop after OK, or null when the dialog was
 * closed without it.
 */
class ImageCropDialog extends Dialog implements View.OnClickListener, View.OnLayoutChangeListener {
	private final ImageView imageView;
	private final CropOverlayView overlay;
	private Bitmap image;
	private Bitmap cropped;
	
	ImageCropDialog(Context context, int theme) {
		super(context, theme);
		setContentView(LayoutResources.eplay_dialog_image_crop);
		imageView = (ImageView)findViewById(IdResources.ImageView_image);
		overlay = (CropOverlayView)findViewById(IdResources.CropOverlayView);
		overlay.setInitialAttributeValues(1, true, 1, 1);
		imageView.addOnLayoutChangeListener(this);
		findViewById(IdResources.ok_button).setOnClickListener(this);
	}
	
	void setImage(Bitmap bitmap) {
		image = bitmap;
		cropped = null;
		imageView.setImageBitmap(bitmap);
		overlay.resetCropOverlayView();
	}
	
	Bitmap getBitmap() {
		return cropped;
	}
	
	@Override
	public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
			int oldRight, int oldBottom) {
		if (image != null) {
			overlay.setBitmapRect(ImageViewUtil.getBitmapRectCenterInside(image, imageView));
		}
	}
	
	@Override
	public void onClick(View v) {
		// The crop window is in view coordinates; scale it back to the bitmap's pixels.
		Rect shown = ImageViewUtil.getBitmapRectCenterInside(image, imageView);
		float scale = (float)image.getWidth() / shown.width();
		int x = Math.max(0, (int)((Edge.LEFT.getCoordinate() - shown.left) * scale));
		int y = Math.max(0, (int)((Edge.TOP.getCoordinate() - shown.top) * scale));
		int size = Math.min((int)(Edge.getWidth() * scale), Math.min(image.getWidth() - x, image.getHeight() - y));
		cropped = Bitmap.createBitmap(image, x, y, size, size);
		dismiss();
	}
}
