package com.luck.picture.lib.interfaces;

import java.util.ArrayList;

/**
 * Stand-in (see {@link com.luck.picture.lib.PictureSelector}): hears how a pick ended.
 */
public interface OnResultCallbackListener<T> {
    void onResult(ArrayList<T> result);

    void onCancel();
}
