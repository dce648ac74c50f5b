package com.netease.eplay.open;

/**
 * What the game hands to EPlay.init: the profile fields the user may not edit, and where the
 * community server is. A null server setting takes its default from the string resources
 * eplay_server_address ("host:port") and eplay_http_base_url.
 */
public class EPlayConfiguration {
    public boolean disableUserNameModify;
    public boolean disableSexModify;
    public boolean disablePhotoModify;
    public boolean disableEmailModify;
    public boolean disablePhoneModify;
    public boolean disableLocalPhotoSelect;

    public String serverAddress;
    public String httpBaseUrl;
}
