package com.netease.eplay.content;

/**
 * Base of the community's list items that are not posts or replies.
 */
public class BaseContent {
    public BaseContent() {}
}
