/*
 * Builds a type 11 request that carries only the profile fields the ProfileChange reports as
 * changed, leaving every unchanged field out of the body.
 */
package com.netease.eplay;

import com.netease.eplay.content.ProfileChange;

/**
 * Saves my edited profile (11): the changed fields only.
 */
public class SaveUserInfoRequest extends PendingMessage {
    public SaveUserInfoRequest(ProfileChange change) {
        super(11);
        if (change.isNameChanged()) {
            put("Name", change.nickname);
        }
        if (change.isAvatarChanged()) {
            put("AvatarID", change.avatarId);
        }
        // The photo URL is sent whenever it is non-null, with no changed check, unlike the other
        // fields.
        if (change.avatarUrl != null) {
            put("UserPhoto", change.avatarUrl);
        }
        if (change.isSexChanged()) {
            // Sex is sent as its toCode() value rather than as the object itself.
            put("Sex", change.sex.toCode());
        }
        if (change.isEmailChanged()) {
            put("Email", change.email);
        }
        if (change.isPhoneChanged()) {
            put("Phone", change.phone);
        }
    }
}
