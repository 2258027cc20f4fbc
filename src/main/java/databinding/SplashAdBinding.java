/*
 * Binds the eight views of the splash_ad layout, under a FrameLayout root, to public final fields.
 * inflate creates the tree and gives its root to bind. bind resolves each id inside a labeled
 * block, leaves the block at the first null and throws with that id's name. Only when all eight
 * are found does it build the binding, so no field is ever null, and the private constructor
 * leaves inflate and bind as the only ways to get an instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.app.mobile.ui.core.R;

/** Layout of SplashAdActivity (adContainer) and SplashAdDialog (the other views). */
public final class SplashAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adCardView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dateText;

  /**
   * layout is a child FrameLayout found by its own id, distinct from the root that getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final ImageView openAppButton;

  @NonNull
  public final FrameLayout scaleLayer;

  @NonNull
  public final ImageView showButton;

  private SplashAdBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adCardView, @NonNull FrameLayout adContainer, @NonNull TextView amountText, @NonNull TextView dateText, @NonNull FrameLayout layout, @NonNull ImageView openAppButton, @NonNull FrameLayout scaleLayer, @NonNull ImageView showButton) {
    this.rootView = rootView;
    this.adCardView = adCardView;
    this.adContainer = adContainer;
    this.amountText = amountText;
    this.dateText = dateText;
    this.layout = layout;
    this.openAppButton = openAppButton;
    this.scaleLayer = scaleLayer;
    this.showButton = showButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is left to the addView below, which
    // throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.splash_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashAdBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below at the first view that is missing.
    int id;
    // Lookups run in field order, so when several views are absent the error names the earliest
    // one, e.g. adCardView before showButton, and later ids are never searched.
    missingId: {
      id = R.id.adCardView;
      FrameLayout adCardView = ViewBindings.findChildViewById(rootView, id);
      if (adCardView == null) {
        break missingId;
      }

      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.layout;
      FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.openAppButton;
      ImageView openAppButton = ViewBindings.findChildViewById(rootView, id);
      if (openAppButton == null) {
        break missingId;
      }

      id = R.id.scaleLayer;
      FrameLayout scaleLayer = ViewBindings.findChildViewById(rootView, id);
      if (scaleLayer == null) {
        break missingId;
      }

      id = R.id.showButton;
      ImageView showButton = ViewBindings.findChildViewById(rootView, id);
      if (showButton == null) {
        break missingId;
      }

      // rootView is cast only after all lookups pass, so a non-FrameLayout root holding every id
      // throws ClassCastException here. A root that is not a ViewGroup fails earlier, at
      // adCardView, because findChildViewById finds nothing below it.
      return new SplashAdBinding((FrameLayout) rootView, adCardView, adContainer, amountText, dateText, layout, openAppButton, scaleLayer, showButton);
    }
    // id holds the value assigned just before the break, which is the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
