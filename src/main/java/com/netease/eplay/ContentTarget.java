package com.netease.eplay;

/**
 * The host's title bar, handed to every content view.
 */
public interface ContentTarget {
	/** Shows the title of the page with the given id (tab * 10 + n) when that page is on top. */
	void setTitle(int pageId, String title);
	
	/** Turns the title bar's action button on or off. */
	void setActive(boolean active);
}
