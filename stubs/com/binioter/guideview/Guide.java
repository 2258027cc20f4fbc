package com.binioter.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the GuideView library's guide (see {@link Component}): a dimmed mask over the screen with a hole
 * over the target views and the components placed around it. A tap closes it.
 */
public class Guide {
    private final GuideBuilder builder;
    private MaskView mask;

    Guide(GuideBuilder builder) {
        this.builder = builder;
    }

    public void show(Activity activity) {
        show(activity, null);
    }

    public void show(Activity activity, ViewGroup overlay) {
        if (mask != null || activity == null || activity.isFinishing()) {
            return;
        }
        ViewGroup parent = overlay != null ? overlay : (ViewGroup) activity.getWindow().getDecorView();
        mask = new MaskView(activity, targetArea(parent, activity.getResources().getDisplayMetrics().density));
        parent.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.listener != null) {
            builder.listener.onShown();
        }
    }

    public void dismiss() {
        if (mask == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) mask.getParent();
        if (parent != null) {
            parent.removeView(mask);
        }
        mask = null;
        if (builder.listener != null) {
            builder.listener.onDismiss();
        }
    }

    /** The union of the targets' bounds in the parent's coordinates, widened by the padding. */
    private RectF targetArea(ViewGroup parent, float density) {
        int[] origin = new int[2];
        parent.getLocationInWindow(origin);
        Rect union = new Rect();
        int[] at = new int[2];
        for (View target : builder.targets) {
            if (target == null) {
                continue;
            }
            target.getLocationInWindow(at);
            union.union(at[0] - origin[0], at[1] - origin[1],
                    at[0] - origin[0] + target.getWidth(), at[1] - origin[1] + target.getHeight());
        }
        float pad = builder.padding * density;
        return new RectF(union.left - pad, union.top - pad, union.right + pad, union.bottom + pad);
    }

    private final class MaskView extends FrameLayout {
        private final RectF target;
        private final float radius;
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

        MaskView(Context context, RectF target) {
            super(context);
            this.target = target;
            float density = context.getResources().getDisplayMetrics().density;
            this.radius = builder.corner * density;
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            LayoutInflater inflater = LayoutInflater.from(context);
            for (Component component : builder.components) {
                View view = component.getView(inflater);
                addView(view, place(view, component, density));
            }
        }

        /** Lays a component out beside the target, as its anchor, fit position and offsets say. */
        private LayoutParams place(View view, Component component, float density) {
            view.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            int width = view.getMeasuredWidth();
            int height = view.getMeasuredHeight();
            float x;
            float y;
            switch (component.getAnchor()) {
                case Component.ANCHOR_LEFT:
                    x = target.left - width;
                    y = fit(component.getFitPosition(), target.top, target.bottom, height);
                    break;
                case Component.ANCHOR_TOP:
                    x = fit(component.getFitPosition(), target.left, target.right, width);
                    y = target.top - height;
                    break;
                case Component.ANCHOR_RIGHT:
                    x = target.right;
                    y = fit(component.getFitPosition(), target.top, target.bottom, height);
                    break;
                case Component.ANCHOR_OVER:
                    x = target.centerX() - width / 2f;
                    y = target.centerY() - height / 2f;
                    break;
                default:
                    x = fit(component.getFitPosition(), target.left, target.right, width);
                    y = target.bottom;
                    break;
            }
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.leftMargin = Math.round(x + component.getXOffset() * density);
            params.topMargin = Math.round(y + component.getYOffset() * density);
            return params;
        }

        private float fit(int fitPosition, float start, float end, int size) {
            if (fitPosition == Component.FIT_END) {
                return end - size;
            }
            if (fitPosition == Component.FIT_CENTER) {
                return (start + end - size) / 2f;
            }
            return start;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(Color.argb(builder.alpha, 0, 0, 0));
            canvas.drawRoundRect(target, radius, radius, clear);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (builder.overlayTarget && target.contains(event.getX(), event.getY())) {
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
    }
}
