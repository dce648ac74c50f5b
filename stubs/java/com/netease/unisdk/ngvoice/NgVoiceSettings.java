/*
 * Stand-in for the NG voice SDK's settings: longest recording (ms), voice service address, user agent
 * and the player's id.
 */
package com.netease.unisdk.ngvoice;

public class NgVoiceSettings {
    public int maxDuration;
    public String url;
    public String useragent;
    public String uid;
}
