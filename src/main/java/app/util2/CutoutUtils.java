package app.util2;

import android.view.WindowManager;

public final class CutoutUtils {
    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams,
                                                    int mode) {
        layoutParams.layoutInDisplayCutoutMode = mode;
    }
}
