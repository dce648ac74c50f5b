/*
 * Wraps each Uri in an ImageFile, or takes a single ImageSource, and uploads them one after
 * another on a new thread. For each image, send decodes it, compresses it to JPEG at quality 90
 * and PUTs it under a random name. Results are collected in input order, and the first exception
 * stops the loop and is reported as an UploadError carrying its message. The outcome is posted to
 * the main handler, which checks the cancelled flag before calling the listener.
 */
package com.netease.eplay;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.netease.eplay.content.ImageInfo;
import com.netease.eplay.util.Size;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.UUID;

/**
 * Uploads images as JPEG to the image server (the http base URL setting), off the main thread.
 * The listener gets the uploaded ImageInfo list, in the given order, or the first error, on the
 * main thread; after cancel() it gets nothing.
 */
public class ImageUploader {
	private final Context context;
	private final UploadListener listener;
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Volatile because cancel and start write it while the posted runnable reads it. It is checked
	 * only at delivery, so a running upload still sends its images.
	 */
	private volatile boolean cancelled;

	public ImageUploader(Context context, UploadListener listener) {
		this.context = context;
		this.listener = listener;
	}

	public void upload(ArrayList uris) {
		ArrayList<ImageSource> images = new ArrayList<ImageSource>();
		for (Object uri : uris)
			images.add(new ImageFile(context, (Uri) uri));
		start(images);
	}

	public void upload(ImageSource image) {
		ArrayList<ImageSource> images = new ArrayList<ImageSource>();
		images.add(image);
		start(images);
	}

	public void cancel() {
		cancelled = true;
	}

	private void start(final ArrayList<ImageSource> images) {
		// Each start clears the flag, so a cancel made before this call does not silence this
		// batch.
		cancelled = false;
		new Thread(new Runnable() {
			@Override
			public void run() {
				final ArrayList<ImageInfo> uploaded = new ArrayList<ImageInfo>();
				String error = null;
				try {
					// A failure leaves the remaining images unsent, and images already uploaded in
					// this batch are not reported.
					for (ImageSource image : images)
						uploaded.add(send(image));
				} catch (Exception e) {
					ErrorLogger.logException(e);
					// String.valueOf turns a null message into "null", so failure is non-null
					// after any exception and the null test at delivery means success.
					error = String.valueOf(e.getMessage());
				}
				final String failure = error;
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (cancelled)
							return;
						if (failure == null)
							listener.onUploadSuccess(uploaded);
						else
							listener.onUploadFailed(new UploadError(failure));
					}
				});
			}
		}, "eplay-upload").start();
	}

	private ImageInfo send(ImageSource image) throws Exception {
		Bitmap bitmap = image.decodeBitmap();
		if (bitmap == null)
			throw new IllegalArgumentException("not an image");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
		// The returned ImageInfo carries this same URL, so the stored URL is the one the image was
		// PUT to.
		String url = AppSettings.getInstance().getConfig().httpBaseUrl + "/images/" + UUID.randomUUID() + ".jpg";
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setRequestMethod("PUT");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "image/jpeg");
			OutputStream out = connection.getOutputStream();
			out.write(bytes.toByteArray());
			out.close();
			int status = connection.getResponseCode();
			// Only 200 counts as success; for example, 201 or 204 raises an exception.
			if (status != HttpURLConnection.HTTP_OK)
				throw new IllegalStateException("HTTP " + status);
		} finally {
			connection.disconnect();
		}
		// The size comes from the decoded bitmap, which is the size of the uploaded JPEG since
		// compress keeps the dimensions.
		return new ImageInfo(url, new Size(bitmap.getWidth(), bitmap.getHeight()));
	}
}
