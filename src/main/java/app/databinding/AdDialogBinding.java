/*
 * Binds the seven views of the ad_dialog layout (an ad card, an amount text, content, fade and
 * hand frames, and two image buttons) to typed fields; bind throws a NullPointerException naming
 * the first required id that is missing.
 */
package app.databinding;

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

public final class AdDialogBinding implements ViewBinding {
  /**
   * The FrameLayout that bind was handed; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adCard;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final FrameLayout fadeView;

  @NonNull
  public final FrameLayout handLayer;

  @NonNull
  public final ImageView redeemButton;

  @NonNull
  public final ImageView watchAdButton;

  private AdDialogBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adCard, @NonNull TextView amountText, @NonNull FrameLayout contentLayout, @NonNull FrameLayout fadeView, @NonNull FrameLayout handLayer, @NonNull ImageView redeemButton, @NonNull ImageView watchAdButton) {
    this.rootView = rootView;
    this.adCard = adCard;
    this.amountText = amountText;
    this.contentLayout = contentLayout;
    this.fadeView = fadeView;
    this.handLayer = handLayer;
    this.redeemButton = redeemButton;
    this.watchAdButton = watchAdButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result is detached and has no
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attachToRoot false, which uses parent only for layout
    // parameters; the add below runs only when attachToParent is true, and then it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.ad_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdDialogBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below at the first view that is missing.
    int id;
    missingId: {
      id = R.id.adCard;
      // The generic result is cast to FrameLayout at this assignment, so a view of another class
      // under this id throws ClassCastException.
      FrameLayout adCard = ViewBindings.findChildViewById(rootView, id);
      if (adCard == null) {
        break missingId;
      }

      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.fadeView;
      FrameLayout fadeView = ViewBindings.findChildViewById(rootView, id);
      if (fadeView == null) {
        break missingId;
      }

      id = R.id.handLayer;
      FrameLayout handLayer = ViewBindings.findChildViewById(rootView, id);
      if (handLayer == null) {
        break missingId;
      }

      id = R.id.redeemButton;
      ImageView redeemButton = ViewBindings.findChildViewById(rootView, id);
      if (redeemButton == null) {
        break missingId;
      }

      // Last of seven lookups; each one overwrote id first, so when only watchAdButton is missing
      // the message names it.
      id = R.id.watchAdButton;
      ImageView watchAdButton = ViewBindings.findChildViewById(rootView, id);
      if (watchAdButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a FrameLayout.
      return new AdDialogBinding((FrameLayout) rootView, adCard, amountText, contentLayout, fadeView, handLayer, redeemButton, watchAdButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
