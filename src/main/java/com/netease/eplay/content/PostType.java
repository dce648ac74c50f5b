package com.netease.eplay.content;

/**
 * Game id, name and icon URL held as plain fields.
 */
public class PostType {
    public int gameId;
    public String gameName;
    public String iconUrl;
}
