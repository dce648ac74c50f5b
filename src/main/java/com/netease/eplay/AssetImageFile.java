/*
 * Each decodeBitmap call opens the photo's asset path and decodes it anew. The stream is closed in
 * finally even when decoding throws, and BitmapFactory returns null for data it cannot decode.
 */
package com.netease.eplay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * A bundled photo, by its name in AssetPhotos.
 */
class AssetImageFile implements ImageSource {
	private final Context context;
	private final String name;

	AssetImageFile(Context context, String name) {
		this.context = context;
		this.name = name;
	}

	@Override
	public Bitmap decodeBitmap() throws IOException {
		InputStream in = context.getAssets().open(AssetPhotos.toAssetPath(name));
		try {
			return BitmapFactory.decodeStream(in);
		} finally {
			in.close();
		}
	}
}
