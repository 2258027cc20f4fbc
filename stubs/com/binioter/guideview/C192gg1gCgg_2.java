package com.binioter.guideview;

/** Stand-in (see {@link Component}): the guide builder under the obfuscated name the app uses. */
public class C192gg1gCgg_2 extends GuideBuilder {

    /** The builder's visibility listener under the obfuscated name the app uses. */
    public interface C192gg1gCgg_3 extends OnVisibilityChangedListener {
    }
}
