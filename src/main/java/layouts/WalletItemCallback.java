/*
 * Binds the wallet_item_callback layout, finding each required child once in bind and holding it
 * in a final field for the binding's life. inflate inflates without attaching, adds the root to
 * the parent when asked, then binds; bind alone wraps a view inflated elsewhere.
 */
package layouts;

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

import com.airbnb.lottie.LottieAnimationView;

import com.app.mobile.ui.core.R;

/** Layout of app.reward.dialog.AdDialogFragment. */
public final class WalletItemCallback implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView amountText;

  /**
   * The layout's element must be a LottieAnimationView or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final ImageView handIcon;

  @NonNull
  public final ImageView leftView;

  @NonNull
  public final ImageView rightView;

  @NonNull
  public final FrameLayout waveLayer;

  /**
   * Private, so instances come only from bind, which passes each view only after finding it.
   */
  private WalletItemCallback(@NonNull FrameLayout rootView, @NonNull TextView amountText, @NonNull LottieAnimationView animationView, @NonNull ImageView closeButton, @NonNull TextView countdownText, @NonNull ImageView handIcon, @NonNull ImageView leftView, @NonNull ImageView rightView, @NonNull FrameLayout waveLayer) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.animationView = animationView;
    this.closeButton = closeButton;
    this.countdownText = countdownText;
    this.handIcon = handIcon;
    this.leftView = leftView;
    this.rightView = rightView;
    this.waveLayer = waveLayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletItemCallback inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletItemCallback inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching by hand afterwards keeps root
    // as the layout's own view, which bind needs.
    View root = inflater.inflate(R.layout.wallet_item_callback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletItemCallback bind(@NonNull View rootView) {
    // Breaks out to the exception below at the first view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the view not found; for
      // example, with no close button, amountText and animationView are found, the break leaves id
      // at R.id.closeButton and the later views are never looked up.
      id = R.id.amountText;
      // findChildViewById searches the root's descendants, not the root itself.
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.countdownText;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.handIcon;
      ImageView handIcon = ViewBindings.findChildViewById(rootView, id);
      if (handIcon == null) {
        break missingId;
      }

      id = R.id.leftView;
      ImageView leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.rightView;
      ImageView rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.waveLayer;
      FrameLayout waveLayer = ViewBindings.findChildViewById(rootView, id);
      if (waveLayer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new WalletItemCallback((FrameLayout) rootView, amountText, animationView, closeButton, countdownText, handIcon, leftView, rightView, waveLayer);
    }
    // getResourceName gives the full package:type/entry name, such as one ending in
    // id/closeButton, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
