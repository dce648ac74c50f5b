/*
 * Abstract base that pairs an untyped list of items with a title; TimedListContent adds a
 * timestamp.
 */
package com.netease.eplay.content;

import java.util.ArrayList;

public abstract class ListContent {
    public ArrayList items;
    public String title;
    public ListContent(ArrayList items, String title) {
        this.items = items;
        this.title = title;
    }
}
