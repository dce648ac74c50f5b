/*
 * Builds a two-button confirmation dialog whose text depends on kind. It calls the confirm
 * listener only when the OK button is tapped, and either button closes it.
 */
package com.netease.eplay;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.netease.eplay.util.IdResources;
import com.netease.eplay.util.LayoutResources;
import com.netease.eplay.util.StringResources;

/**
 * A yes/no prompt (layout eplay_dialog_confirm: textView message, ok_button confirm, button1
 * cancel). Kind 5 asks whether to download the other game, kind 3 whether to report.
 */
public class PromptDialog extends Dialog implements View.OnClickListener {
	private DialogConfirmListener confirmListener;
	
	public PromptDialog(Context context, int theme, int kind) {
		super(context, theme);
		setContentView(LayoutResources.eplay_dialog_confirm);
		TextView okButton = (TextView)findViewById(IdResources.ok_button);
		// Kind 5 replaces both the message and the OK label, and kind 3 only the message. Any
		// other kind keeps the layout's own texts.
		if (kind == 5) {
			((TextView)findViewById(IdResources.textView)).setText(StringResources.etext_confirm_download_game);
			okButton.setText(StringResources.etext_confirm_download_game_ok);
		} else if (kind == 3) {
			((TextView)findViewById(IdResources.textView)).setText(StringResources.etext_confirm_report);
		}
		okButton.setOnClickListener(this);
		findViewById(IdResources.button1).setOnClickListener(this);
	}
	
	public void setConfirmListener(DialogConfirmListener listener) {
		confirmListener = listener;
	}
	
	@Override
	public void onClick(View v) {
		// The dialog is dismissed before the listener runs, for either button. With no listener
		// set, OK only closes it.
		dismiss();
		if (v.getId() == IdResources.ok_button && confirmListener != null) {
			confirmListener.onConfirm();
		}
	}
}
