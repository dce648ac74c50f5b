package com.netease.eplay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * A picked local image. Once a bitmap is set (for example the cropped one), it is used instead of
 * the file.
 */
class ImageFile implements ImageSource {
	private final Context context;
	private final Uri uri;
	private Bitmap bitmap;

	ImageFile(Context context, Uri uri) {
		this.context = context;
		this.uri = uri;
	}

	@Override
	public Bitmap decodeBitmap() throws IOException {
		if (bitmap != null)
			return bitmap;
		InputStream in = context.getContentResolver().openInputStream(uri);
		try {
			return BitmapFactory.decodeStream(in);
		} finally {
			in.close();
		}
	}

	void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
}
