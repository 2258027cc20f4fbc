/*
 * Inflates layout dialog_reward_fragment2 and binds ten required children, including a
 * LottieAnimationView from the Lottie library and a TickerView from app.reward.widget. Both
 * inflate overloads end in bind, which looks up IDs in constructor order inside a labeled block.
 * It breaks out at the first miss, leaving id set to that ID for the exception. The constructor
 * also copies the root into layoutRoot, so layoutRoot and getRoot return the same FrameLayout,
 * while rootLayout is a child found by ID.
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

import app.reward.widget.TickerView;
import com.airbnb.lottie.LottieAnimationView;

import com.app.mobile.ui.core.R;

public final class DialogRewardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ImageView btReward;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView countdownTimeText;

  @NonNull
  public final LottieAnimationView diamondAnimation;

  @NonNull
  public final ImageView diamondButton;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView scaleImage;

  @NonNull
  public final FrameLayout scaleLayer;

  @NonNull
  public final TickerView secondsCountDown;

  @NonNull
  public final FrameLayout layoutRoot;

  private DialogRewardBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bannerContainer, @NonNull ImageView btReward, @NonNull ImageView closeButton, @NonNull TextView countdownTimeText, @NonNull LottieAnimationView diamondAnimation, @NonNull ImageView diamondButton, @NonNull FrameLayout rootLayout, @NonNull ImageView scaleImage, @NonNull FrameLayout scaleLayer, @NonNull TickerView secondsCountDown) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.btReward = btReward;
    this.closeButton = closeButton;
    this.countdownTimeText = countdownTimeText;
    this.diamondAnimation = diamondAnimation;
    this.diamondButton = diamondButton;
    this.rootLayout = rootLayout;
    this.scaleImage = scaleImage;
    this.scaleLayer = scaleLayer;
    this.secondsCountDown = secondsCountDown;
    // layoutRoot is not a lookup: it aliases rootView, so it can never fail in bind and always
    // equals getRoot().
    this.layoutRoot = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is dialog_reward_fragment2. Attaching is deferred so the inflater
    // returns the root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_reward_fragment2, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below at the first view that is missing.
    int id;
    missingId: {
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.btReward;
      ImageView btReward = ViewBindings.findChildViewById(rootView, id);
      if (btReward == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.countdownTimeText;
      TextView countdownTimeText = ViewBindings.findChildViewById(rootView, id);
      if (countdownTimeText == null) {
        break missingId;
      }

      // diamondAnimation must be a LottieAnimationView in the layout, or assigning the lookup
      // result throws ClassCastException.
      id = R.id.diamondAnimation;
      LottieAnimationView diamondAnimation = ViewBindings.findChildViewById(rootView, id);
      if (diamondAnimation == null) {
        break missingId;
      }

      id = R.id.diamondButton;
      ImageView diamondButton = ViewBindings.findChildViewById(rootView, id);
      if (diamondButton == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.scaleImage;
      ImageView scaleImage = ViewBindings.findChildViewById(rootView, id);
      if (scaleImage == null) {
        break missingId;
      }

      id = R.id.scaleLayer;
      FrameLayout scaleLayer = ViewBindings.findChildViewById(rootView, id);
      if (scaleLayer == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all ten IDs resolved.
      id = R.id.secondsCountDown;
      TickerView secondsCountDown = ViewBindings.findChildViewById(rootView, id);
      if (secondsCountDown == null) {
        break missingId;
      }

      // layoutRoot is not passed in, because the constructor fills it from the root. Throws
      // ClassCastException if the root is not a FrameLayout.
      return new DialogRewardBinding((FrameLayout) rootView, bannerContainer, btReward, closeButton, countdownTimeText, diamondAnimation, diamondButton, rootLayout, scaleImage, scaleLayer, secondsCountDown);
    }
    // For example, if scaleImage is absent, id is R.id.scaleImage, bind never searches scaleLayer
    // or secondsCountDown, and the message names scaleImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
