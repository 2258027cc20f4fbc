package com.binioter.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the GuideView library's builder (see {@link Component}). The app calls some of its setters under
 * obfuscated names; those names are kept next to the library's own.
 */
public class GuideBuilder {

    /** Told when the guide is shown and when it is gone. */
    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }

    final List<View> targets = new ArrayList<>();
    final List<Component> components = new ArrayList<>();
    int alpha = 150;
    int corner = 0;
    int padding = 0;
    boolean overlayTarget = false;
    OnVisibilityChangedListener listener;

    public GuideBuilder setTargetView(View view) {
        targets.clear();
        targets.add(view);
        return this;
    }

    /** Highlights several views at once (null ones are skipped). */
    public GuideBuilder CaaaaCa6538(View... views) {
        targets.clear();
        targets.addAll(Arrays.asList(views));
        return this;
    }

    /** Alpha (0-255) of the dimmed mask. */
    public GuideBuilder setAlpha(int alpha) {
        this.alpha = Math.max(0, Math.min(255, alpha));
        return this;
    }

    public GuideBuilder C1ffCfff349(int alpha) {
        return setAlpha(alpha);
    }

    /** Corner radius, in dp, of the highlighted area. */
    public GuideBuilder setHighTargetCorner(int cornerDp) {
        this.corner = Math.max(0, cornerDp);
        return this;
    }

    public GuideBuilder C483nCnnnn8(int cornerDp) {
        return setHighTargetCorner(cornerDp);
    }

    /** Padding, in dp, around the highlighted area. */
    public GuideBuilder setHighTargetPadding(int paddingDp) {
        this.padding = Math.max(0, paddingDp);
        return this;
    }

    public GuideBuilder C7368iCiiii(int paddingDp) {
        return setHighTargetPadding(paddingDp);
    }

    /** Whether a tap on the highlighted area reaches the view under it instead of closing the guide. */
    public GuideBuilder setOverlayTarget(boolean overlayTarget) {
        this.overlayTarget = overlayTarget;
        return this;
    }

    public GuideBuilder CCwwww3w408(boolean overlayTarget) {
        return setOverlayTarget(overlayTarget);
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public GuideBuilder CCnnn9738nn(OnVisibilityChangedListener listener) {
        return setOnVisibilityChangedListener(listener);
    }

    public GuideBuilder addComponent(Component component) {
        components.add(component);
        return this;
    }

    public GuideBuilder C158yyyyyC(Component component) {
        return addComponent(component);
    }

    public Guide createGuide() {
        return C192gg1gCgg();
    }

    public C158yyyyyC_2 C192gg1gCgg() {
        return new C158yyyyyC_2(this);
    }
}
