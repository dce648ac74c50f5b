package com.netease.eplay;

import java.util.ArrayList;

/**
 * UploadResultListener is used to listen the result of image upload.
 */
public interface UploadResultListener
{
	/**
	 * This method is invoked after the image upload finishes.
	 * @param images the uploaded images
	 */
	public void onUploaded(ArrayList images);
}
