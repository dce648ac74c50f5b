/*
 * Checks a send tap before the editor sends: first a rate check, separate for posts and replies,
 * then a content check, and only then hides the keyboard and calls sendContent. Each failed check
 * shows a toast and returns without sending.
 */
package com.netease.eplay;

import android.view.View;

import com.netease.eplay.util.StringResources;

class SendClickListener implements View.OnClickListener
{
	final PostEditorLayout editor;
	
	SendClickListener(PostEditorLayout editor)
	{
		this.editor = editor;
	}
	
	@Override
	public void onClick(View v)
	{
		// Check send frequency
		if (editor.isPostMode())
		{
			if (!SendRateLimiter.tryAcquire())
			{
				editor.showToastRes(StringResources.etoast_send_post_send_too_fast);
				return;
			}
		}
		else
		{
			if (!PendingReplyStore.tryAcquire())
			{
				editor.showToastRes(StringResources.etoast_send_reply_send_too_fast);
				return;
			}
		}
		
		String inputContent = editor.getViewContent();
		
		// Check minimum content size
		if (!editor.hasContent())
		{
			// With no image attached the trimmed text must be non-empty and at least
			// getMinContentSize() long; any image skips both checks.
			if (inputContent.length() == 0)
			{
				if (editor.isPostMode())
				{
					editor.showToastRes(StringResources.etoast_send_post_no_content);
				}
				else
				{
					editor.showToastRes(StringResources.etoast_send_reply_no_content);
				}
				return;
			}
			
			// Example: a minimum of 5 and the text abc give 3 < 5, so the insufficient-content
			// toast shows.
			if (inputContent.length() < editor.getMinContentSize())
			{
				if (editor.isPostMode())
				{
					editor.showToastRes(StringResources.etoast_send_post_or_reply_insufficient_content);
				}
				else
				{
					editor.showToastRes(
							StringResources.etoast_send_post_or_reply_insufficient_content);
				}
				return;
			}
		}
		
		// Send the content
		editor.hideSoftInput();
		
		// The keyboard is hidden before sendContent runs.
		editor.sendContent();
	}
}
