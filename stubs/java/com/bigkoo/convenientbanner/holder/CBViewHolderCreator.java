/*
 * Stand-in for com.bigkoo:convenientbanner's CBViewHolderCreator (not served by Maven Central): makes one Holder per page.
 */
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator {
    Object createHolder();
}
