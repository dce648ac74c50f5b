/*
 * Builds a type 38 request that carries the new signature text under "Signature".
 */
package com.netease.eplay;

/**
 * Saves my signature (38).
 */
public class SignatureUpdateRequest extends PendingMessage {
    public SignatureUpdateRequest(String signature) {
        super(38);
        put("Signature", signature);
    }
}
