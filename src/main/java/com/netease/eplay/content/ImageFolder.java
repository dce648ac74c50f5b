/*
 * Describes an image folder by display name, image count and path, and defines a sort order with
 * the largest folders first.
 */
package com.netease.eplay.content;

import com.netease.eplay.util.AppUtils;
import com.netease.eplay.util.StringResources;

public class ImageFolder implements Comparable {
    public int count;
    public String name;
    public String path;
    public ImageFolder(String name, int count, String path) {
        this.name = name;
        this.count = count;
        this.path = path;
    }

    /**
     * Orders by count descending. On equal counts, the folder named with the localized all-images
     * string goes first, then names ascend. For example, counts 5 and 3 give -1, so the 5-image
     * folder sorts first. A null name throws NullPointerException once counts tie.
     */
    public int compareFolders(ImageFolder imageFolder) {
        if (this.count > imageFolder.count) {
            return -1;
        }
        if (this.count < imageFolder.count) {
            return 1;
        }
        if (this.name.equals(imageFolder.name)) {
            return 0;
        }
        if (this.name.equals(AppUtils.getString(StringResources.etext_image_preview_all_image))) {
            return -1;
        }
        return imageFolder.name.equals(AppUtils.getString(StringResources.etext_image_preview_all_image)) ? 1 : this.name.compareTo(imageFolder.name);
    }

    @Override
    public int compareTo(Object obj) {
        return compareFolders((ImageFolder) obj);
    }
}
