package com.netease.eplay.content;

/**
 * A forum's post type: its id, name and icon URL held as plain fields.
 */
public class PostType {
    public int id;
    public String name;
    public String iconUrl;
}
