package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in (see {@link PictureSelector}): one pick of media of a chosen kind, set up through {@link #config}.
 */
public final class PictureSelectionModel {
    private static final AtomicInteger REQUESTS = new AtomicInteger();

    public final PictureSelectionConfig config = new PictureSelectionConfig();
    private final PictureSelector selector;

    public PictureSelectionModel(PictureSelector selector, int chooseMode) {
        this.selector = selector;
        config.chooseMode = chooseMode;
    }

    public PictureSelectionModel maxSelectNum(int count) {
        config.maxSelectNum = count;
        return this;
    }

    /**
     * Opens the platform's content picker for images; the listener gets the picked ones (at most maxSelectNum),
     * or onCancel() when the user leaves the picker without one.
     */
    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        // Always asks for images and ignores config.chooseMode, where the real library also offers
        // video or audio when that mode is chosen.
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.maxSelectNum > 1);
        String key = "picture-selector-" + REQUESTS.incrementAndGet();
        ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = selector.activity.getActivityResultRegistry().register(key,
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher[0].unregister();
                    ArrayList<LocalMedia> picked = new ArrayList<>();
                    Intent data = result.getData();
                    if (result.getResultCode() == Activity.RESULT_OK && data != null) {
                        if (data.getClipData() != null) {
                            // Items beyond maxSelectNum are dropped silently, because the platform
                            // picker has no cap on the count, unlike the library's own gallery,
                            // which stops selection at the cap.
                            for (int i = 0; i < data.getClipData().getItemCount() && picked.size() < config.maxSelectNum; i++) {
                                picked.add(new LocalMedia(data.getClipData().getItemAt(i).getUri().toString()));
                            }
                        } else if (data.getData() != null) {
                            Uri uri = data.getData();
                            picked.add(new LocalMedia(uri.toString()));
                        }
                    }
                    if (picked.isEmpty()) {
                        listener.onCancel();
                    } else {
                        listener.onResult(picked);
                    }
                });
        launcher[0].launch(pick);
    }
}
