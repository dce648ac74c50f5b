/*
 * Factory the top banner calls for page holders; each call returns a new TopBannerHolder tied to
 * the same home page.
 */
package com.netease.eplay;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

class TopBannerHolderCreator implements CBViewHolderCreator {
    final HomePageView homePage;

    TopBannerHolderCreator(HomePageView homePage) {
        this.homePage = homePage;
    }

    public TopBannerHolder newTopBannerHolder() {
        return new TopBannerHolder(homePage);
    }

    @Override
    public Object createHolder() {
        return newTopBannerHolder();
    }
}
