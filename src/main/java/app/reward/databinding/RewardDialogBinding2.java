/*
 * Binds the views of the reward dialog layout. bind looks up eleven child views by id in a fixed
 * order and fails with a NullPointerException that names the first missing one; the root is cast
 * to FrameLayout. Four more fields are not looked up at all but reuse views already found:
 * btnClose and clickArea are the same object as confirmButton, pulseIcon is rewardIcon, and
 * revealView is scaleLayer. Anything set through an alias therefore changes the original view.
 * Because a view keeps only one click listener, a listener set through clickArea replaces one set
 * through confirmButton or btnClose.
 */
package app.reward.databinding;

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

/** Layout of RewardDialogFragment. The confirm button is also read as btnClose and clickArea, the reward icon as pulseIcon and the scale layer as revealView. */
public final class RewardDialogBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView bonusView;

  @NonNull
  public final ImageView confirmButton;

  @NonNull
  public final TickerView countdownLabel;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final ImageView rewardIcon;

  @NonNull
  public final FrameLayout rewardView;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout scaleLayer;

  /**
   * Not a separate view: it is filled from confirmButton in the constructor.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView clickArea;

  @NonNull
  public final ImageView pulseIcon;

  @NonNull
  public final FrameLayout revealView;

  /**
   * Takes only the looked-up views; the four alias fields are filled from these same arguments.
   */
  private RewardDialogBinding2(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainer, @NonNull LottieAnimationView animationView, @NonNull ImageView bonusView, @NonNull ImageView confirmButton, @NonNull TickerView countdownLabel, @NonNull TextView countdownText, @NonNull TextView progressText, @NonNull ImageView rewardIcon, @NonNull FrameLayout rewardView, @NonNull FrameLayout rootLayout, @NonNull FrameLayout scaleLayer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.animationView = animationView;
    this.bonusView = bonusView;
    this.confirmButton = confirmButton;
    this.countdownLabel = countdownLabel;
    this.countdownText = countdownText;
    this.progressText = progressText;
    this.rewardIcon = rewardIcon;
    this.rewardView = rewardView;
    this.rootLayout = rootLayout;
    this.scaleLayer = scaleLayer;
    // The aliases are assigned from the parameters, so they always point at the same objects as
    // confirmButton, rewardIcon and scaleLayer.
    this.btnClose = confirmButton;
    this.clickArea = confirmButton;
    this.pulseIcon = rewardIcon;
    this.revealView = scaleLayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardDialogBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardDialogBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; attaching is done by
    // hand below so that inflate returns the root.
    View root = inflater.inflate(R.layout.reward_dialog2, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardDialogBinding2 bind(@NonNull View rootView) {
    // Breaks out to the exception below at the first view that is missing.
    int id;
    missingId: {
      // id is updated before every lookup so the exception can name the view that was missing.
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.bonusView;
      ImageView bonusView = ViewBindings.findChildViewById(rootView, id);
      if (bonusView == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      ImageView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.countdownLabel;
      // The layout must declare this view as TickerView; a plain TextView under this id makes the
      // assignment fail with ClassCastException.
      TickerView countdownLabel = ViewBindings.findChildViewById(rootView, id);
      if (countdownLabel == null) {
        break missingId;
      }

      id = R.id.countdownText;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.rewardIcon;
      ImageView rewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardIcon == null) {
        break missingId;
      }

      id = R.id.rewardView;
      FrameLayout rewardView = ViewBindings.findChildViewById(rootView, id);
      if (rewardView == null) {
        break missingId;
      }

      // The lookup searches below the root, so rootLayout has to be a nested FrameLayout rather
      // than the root itself.
      id = R.id.rootLayout;
      FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.scaleLayer;
      FrameLayout scaleLayer = ViewBindings.findChildViewById(rootView, id);
      if (scaleLayer == null) {
        break missingId;
      }

      // Reached only when all eleven views were found; the root must be a FrameLayout.
      return new RewardDialogBinding2((FrameLayout) rootView, adContainer, animationView, bonusView, confirmButton, countdownLabel, countdownText, progressText, rewardIcon, rewardView, rootLayout, scaleLayer);
    }
    // getResourceName gives the full package:type/name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
