package com.netease.eplay;

/**
 * Why an image upload failed; the detail is shown after the failure message.
 */
public class UploadError extends ServerError {
	private final String detail;

	UploadError(String detail) {
		this.detail = detail;
	}

	@Override
	public String getDetail() {
		return detail;
	}
}
