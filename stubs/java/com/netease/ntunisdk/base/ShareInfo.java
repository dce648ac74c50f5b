/*
 * Stand-in for the sign-in SDK's (UniSDK) ShareInfo: what is shared, kept in public fields.
 */
package com.netease.ntunisdk.base;

import android.graphics.Bitmap;

public class ShareInfo {
    public int shareChannel;
    public String title, text, desc, link, image, type;
    public Bitmap shareThumb;

    public void setShareChannel(int shareChannel) { this.shareChannel = shareChannel; }
    public void setTitle(String title) { this.title = title; }
    public void setText(String text) { this.text = text; }
    public void setDesc(String desc) { this.desc = desc; }
    public void setLink(String link) { this.link = link; }
    public void setImage(String image) { this.image = image; }
    public void setType(String type) { this.type = type; }
    public void setShareThumb(Bitmap shareThumb) { this.shareThumb = shareThumb; }
}
