/*
 * Inflates the ad_prompt layout and hands back its FrameLayout root with five required children as
 * final public fields. The one-argument inflate delegates with a null parent, while the
 * three-argument one inflates, optionally attaches, and then always passes the root to bind. bind
 * searches the ids in the order btnOpenApp, cardAd, ivButton, scaleLayer, tvCountdown and builds
 * the binding only once all five are present.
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

public final class AdPromptBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnOpenApp;

  @NonNull
  public final FrameLayout cardAd;

  @NonNull
  public final ImageView ivButton;

  @NonNull
  public final FrameLayout scaleLayer;

  @NonNull
  public final TextView tvCountdown;

  /**
   * cardAd and scaleLayer are both FrameLayout, and btnOpenApp and ivButton are both ImageView, so
   * the compiler does not check their order in the call from bind.
   */
  private AdPromptBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnOpenApp, @NonNull FrameLayout cardAd, @NonNull ImageView ivButton, @NonNull FrameLayout scaleLayer, @NonNull TextView tvCountdown) {
    this.rootView = rootView;
    this.btnOpenApp = btnOpenApp;
    this.cardAd = cardAd;
    this.ivButton = ivButton;
    this.scaleLayer = scaleLayer;
    this.tvCountdown = tvCountdown;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.ad_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdPromptBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below at the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnOpenApp;
      ImageView btnOpenApp = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenApp == null) {
        break missingId;
      }

      id = R.id.cardAd;
      FrameLayout cardAd = ViewBindings.findChildViewById(rootView, id);
      if (cardAd == null) {
        break missingId;
      }

      id = R.id.ivButton;
      ImageView ivButton = ViewBindings.findChildViewById(rootView, id);
      if (ivButton == null) {
        break missingId;
      }

      id = R.id.scaleLayer;
      FrameLayout scaleLayer = ViewBindings.findChildViewById(rootView, id);
      if (scaleLayer == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      return new AdPromptBinding((FrameLayout) rootView, btnOpenApp, cardAd, ivButton, scaleLayer, tvCountdown);
    }
    // If, say, scaleLayer is missing, id still holds R.id.scaleLayer at the break and the
    // exception names it, while tvCountdown is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
