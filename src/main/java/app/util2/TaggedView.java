package app.util2;

import app.text.StringDecoder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TaggedView extends View {
    public final static String VIEW_TAG =
            StringDecoder.decode("", "");

    public TaggedView(Context context) {
        this(context, null);
    }

    public TaggedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTag();
    }

    public final void applyTag() {
        setTag(VIEW_TAG);
    }
}
