package com.luck.picture.lib;

import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in for the PictureSelector image picker (com.luck.picture.lib), which no registry reachable here serves:
 * only the members the app calls, under the names it calls them by. Instead of the library's own gallery it lets
 * the user pick images with the platform's content picker (see {@link PictureSelectionModel#forResult}).
 */
public final class PictureSelector {
    final FragmentActivity activity;

    private PictureSelector(FragmentActivity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(FragmentActivity activity) {
        return new PictureSelector(activity);
    }
}
