/*
 * Reads the typed signature into the view's newSignature and sends an update only when it differs
 * from the stored one. An unchanged signature skips the request and just calls retryLater.
 */
package com.netease.eplay;

import android.view.View;
import android.view.View.OnClickListener;

class SignatureSaveClickListener implements OnClickListener {
	SignatureSaveClickListener(SignatureEditView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.newSignature = owner.signatureInput.getText().toString();
		// The comparison is against selfInfo as loaded when the edit view was built.
		if (!owner.newSignature.equals(owner.selfInfo.signature)) {
			SignatureUpdateRequest message = new SignatureUpdateRequest(owner.newSignature);
			owner.sendMessage(message);
		} else
			owner.retryLater();
	}
	
	final SignatureEditView owner;
}
