/*
 * Stand-in for com.bigkoo:convenientbanner's OnItemClickListener (not served by Maven Central): a page was tapped.
 */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
