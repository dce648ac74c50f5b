/*
 * Holds one content item's author, body, time and title as plain public string fields.
 */
package com.netease.eplay.content;

public class ContentDetail {
    public String author;
    public String body;
    public String time;
    public String title;
}
