/*
 * When the signature editor closes, shows the host's signature, or placeholder text when the
 * signature is empty. It reads host.selfInfo, which must be non-null and have a non-null
 * signature.
 */
package com.netease.eplay;

import android.view.View;

import com.netease.eplay.util.StringResources;

class SignatureLoadCallback implements ViewCloseCallback {
	SignatureLoadCallback(SignatureClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onViewClosed(View view) {
		if (parent.host.selfInfo.signature.isEmpty()) 
			parent.host.signatureText.setText(parent.host.getString(StringResources.etext_user_info_signature_none1));
		else
			parent.host.signatureText.setText(parent.host.selfInfo.signature);
	}
	
	final SignatureClickListener parent;
}
