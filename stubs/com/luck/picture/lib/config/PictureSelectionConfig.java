package com.luck.picture.lib.config;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * Stand-in (see {@link com.luck.picture.lib.PictureSelector}): the settings of one pick.
 */
public final class PictureSelectionConfig {
    /** The engine that draws the picker's images (the platform picker of this stand-in draws its own). */
    public static ImageEngine DoDooo6544o;

    /** The library's option that the app turns off for its single-image pick; the platform picker has no such tile. */
    public boolean Ci8Ciiii382 = true;

    public int chooseMode;
    public int maxSelectNum = 9;
}
