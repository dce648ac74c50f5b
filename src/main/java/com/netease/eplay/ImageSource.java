package com.netease.eplay;

import android.graphics.Bitmap;

import java.io.IOException;

/**
 * An image picked for upload: a local file or a bundled photo.
 */
interface ImageSource {
	Bitmap decodeBitmap() throws IOException;
}
