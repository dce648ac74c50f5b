/*
 * Holds a pending edit to the current user's profile and checks each field against the self info
 * cached by CurrentUser. Every isXChanged check is false when that self info is null. A field
 * counts as changed only when its new value is set and differs from the stored value. Set means
 * non-null and non-empty for strings, nonzero for avatarId, and non-null and not unknown for sex.
 * Each check reads CurrentUser afresh, so results follow later updates to self info.
 */
package com.netease.eplay.content;

import android.text.TextUtils;

import com.netease.eplay.CurrentUser;

public class ProfileChange {
    public int avatarId;
    public String avatarUrl;
    public String email;
    public String nickname;
    public String phone;
    public String signature;
    public UserSex sex;
    public String userId;

    /**
     * Signature is not part of this test, so an edit to the signature alone returns false;
     * isSignatureChanged has to be checked separately.
     */
    public boolean hasChanges() {
        return isNameChanged() || isAvatarChanged() || isSexChanged() || isEmailChanged() || isPhoneChanged();
    }

    public boolean isNameChanged() {
        SelfInfo selfInfo = CurrentUser.getSelfInfo();
        return selfInfo != null && this.nickname != null && !this.nickname.isEmpty() && !this.nickname.equals(selfInfo.nickname);
    }

    public boolean isAvatarChanged() {
        SelfInfo selfInfo = CurrentUser.getSelfInfo();
        // An avatarId of 0 counts as unset and never reports a change, even if the stored avatarId
        // differs.
        return (selfInfo == null || this.avatarId == 0 || this.avatarId == selfInfo.avatarId) ? false : true;
    }

    public boolean isSexChanged() {
        SelfInfo selfInfo = CurrentUser.getSelfInfo();
        // Sex uses equals against the stored value, and an unknown sex is treated as not set.
        return (selfInfo == null || this.sex == null || this.sex.isUnknown() || this.sex.equals(selfInfo.sex)) ? false : true;
    }

    public boolean isEmailChanged() {
        SelfInfo selfInfo = CurrentUser.getSelfInfo();
        return selfInfo != null && this.email != null && !this.email.isEmpty() && !this.email.equals(selfInfo.email);
    }

    public boolean isPhoneChanged() {
        SelfInfo selfInfo = CurrentUser.getSelfInfo();
        return selfInfo != null && this.phone != null && !this.phone.isEmpty() && !this.phone.equals(selfInfo.phone);
    }

    /**
     * Compares every edit field except userId and avatarUrl. Strings go through TextUtils.equals,
     * so two nulls match, while sex is compared by reference rather than with equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ProfileChange)) {
            return false;
        }
        ProfileChange profileChange = (ProfileChange) obj;
        return TextUtils.equals(profileChange.nickname, this.nickname) && TextUtils.equals(profileChange.signature, this.signature) && TextUtils.equals(profileChange.email, this.email) && TextUtils.equals(profileChange.phone, this.phone) && profileChange.avatarId == this.avatarId && profileChange.sex == this.sex;
    }

    /**
     * Same rule as the other string fields: a null or empty signature is never a change.
     */
    public boolean isSignatureChanged() {
        SelfInfo selfInfo = CurrentUser.getSelfInfo();
        return selfInfo != null && this.signature != null && !this.signature.isEmpty() && !this.signature.equals(selfInfo.signature);
    }
}
