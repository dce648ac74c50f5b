/*
 * Turns error dispatcher results into toasts on a content view: a given message is shown as is,
 * otherwise a generic unknown-error text with the code.
 */
package com.netease.eplay;

import com.netease.eplay.util.StringResources;

class ToastingCallback implements ErrorCallback
{
	final BaseContentView contentView;
	
	ToastingCallback(BaseContentView contentView)
	{
		this.contentView = contentView;
	}
	
	@Override
	public void onError(int errorCode, String errorMessage){
		contentView.showToast(errorMessage);
	}
	
	@Override
	public void onError(int errorCode)
	{
		String message = contentView.getString(StringResources.etoast_unknown_error);
		// Example: code 42 shows the unknown-error text followed by a colon and 42.
		message += ": " + String.valueOf(errorCode);
		contentView.showToast(message);
	}
}
