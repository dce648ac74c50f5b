/*
 * List content that adds a long timestamp to the items and title held by ListContent.
 */
package com.netease.eplay.content;

import java.util.ArrayList;

public class TimedListContent extends ListContent {
    public long timestamp;

    public TimedListContent(long timestamp, ArrayList items, String title) {
        super(items, title);
        this.timestamp = timestamp;
    }
}
