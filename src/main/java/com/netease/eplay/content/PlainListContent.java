/*
 * Concrete list content that keeps only the items and title, adding no fields.
 */
package com.netease.eplay.content;

import java.util.ArrayList;

public class PlainListContent extends ListContent {
    public PlainListContent(ArrayList items, String title) {
        super(items, title);
    }
}
