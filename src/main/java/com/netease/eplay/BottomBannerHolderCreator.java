/*
 * Factory the bottom banner calls for page holders; each call returns a new BottomBannerHolder
 * tied to the same home page.
 */
package com.netease.eplay;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

class BottomBannerHolderCreator implements CBViewHolderCreator {
    final HomePageView homePage;

    BottomBannerHolderCreator(HomePageView homePage) {
        this.homePage = homePage;
    }

    public BottomBannerHolder newBottomBannerHolder() {
        return new BottomBannerHolder(homePage);
    }

    @Override
    public Object createHolder() {
        return newBottomBannerHolder();
    }
}
