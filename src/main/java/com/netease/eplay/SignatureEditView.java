/*
 * Lets the user edit their signature. The input starts with the stored signature, and the save
 * button sends changes. A reply with ret 0 commits newSignature to CurrentUser, shows a toast and
 * calls retryLater.
 */
package com.netease.eplay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.netease.eplay.content.SelfInfo;
import com.netease.eplay.util.IdResources;
import com.netease.eplay.util.LayoutResources;
import com.netease.eplay.util.StringResources;

public class SignatureEditView extends BaseContentView {
	public SignatureEditView(Context context, ContentTarget target) {
		super(context);
		this.target = target;
		initViews(context);
	}
	
	@SuppressLint("InflateParams")
	private void initViews(Context context) {
		View rootView = LayoutInflater.from(context).inflate(LayoutResources.eplay_l_my_info_signature_edit, this);
		signatureInput = (EditText)rootView.findViewById(IdResources.editText1);
		saveButton = (Button)rootView.findViewById(IdResources.button1);
		selfInfo = CurrentUser.getSelfInfo();
		if (selfInfo != null) {
			signatureInput.setText(selfInfo.signature);
			// Without self info the button gets no listener, so saving does nothing.
			saveButton.setOnClickListener(new SignatureSaveClickListener(this));
		}
	}
	
	@Override
	public void OnMessageReceived(int opcode, ProtocolMessage message) {
		super.OnMessageReceived(opcode, message);
		switch (opcode) {
		default:
			break;
		case 38:
			StatusMessage statusMessage = (StatusMessage)message;
			if (statusMessage.ret == 0) {
				// newSignature was set by SignatureSaveClickListener just before the request went
				// out.
				CurrentUser.setSignature(newSignature);
				showToastRes(StringResources.etoast_user_info_signature_revise_success);
				retryLater();
			}
			break;
		}
	}

	@Override
	protected void onAttachedToWindow() {
		String title = getString(StringResources.etext_title_signature_edit);
		target.setTitle(47, title);
		super.onAttachedToWindow();
	}

	SelfInfo selfInfo;
	EditText signatureInput;
	/**
	 * Shared with SignatureSaveClickListener, which sets it on each save click.
	 */
	String newSignature;
	private Button saveButton;
}
