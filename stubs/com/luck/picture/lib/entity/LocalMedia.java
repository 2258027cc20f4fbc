package com.luck.picture.lib.entity;

/**
 * Stand-in (see {@link com.luck.picture.lib.PictureSelector}): one picked medium.
 */
public final class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    /** Where the medium is (a content URI). */
    public String C3Cqq341qqq() {
        return path;
    }
}
