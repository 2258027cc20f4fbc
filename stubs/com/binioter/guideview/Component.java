package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * Stand-in for the GuideView library (com.binioter.guideview), which no registry reachable here serves: the
 * app's guide overlays are built from its builder, guide and component, under the names the app calls them by.
 *
 * A view placed next to the highlighted target: on which side of it (anchor), aligned to which of its edges
 * (fit position), moved by an offset in dp.
 */
public interface Component {
    int ANCHOR_LEFT = 1;
    int ANCHOR_TOP = 2;
    int ANCHOR_RIGHT = 3;
    int ANCHOR_BOTTOM = 4;
    int ANCHOR_OVER = 5;

    int FIT_START = 16;
    int FIT_END = 32;
    int FIT_CENTER = 48;

    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
