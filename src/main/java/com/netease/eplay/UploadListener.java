package com.netease.eplay;

import java.util.ArrayList;

/**
 * Told by ImageUploader, on the main thread, how an upload ended.
 */
interface UploadListener {
	void onUploadSuccess(ArrayList images);

	void onUploadFailed(UploadError error);
}
