/*
 * Holds every view of the countdown ad dialog layout as a typed final field: twenty-one children
 * found by id, the FrameLayout root, and closeView, which bind never looks up. inflate creates the
 * tree from R.layout.dialog_countdown_ad and passes it to bind. bind checks the children one by
 * one, exits to a single throw at the first missing one, and calls the private constructor only
 * when all are present. Lookups search only views under the root, so a root that is not a
 * ViewGroup fails on actionButton.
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

import app.reward.widget.ProgressWidget;
import app.reward.widget.SpinnerImageView;
import com.airbnb.lottie.LottieAnimationView;

import com.app.mobile.ui.core.R;

/** Layout of CountdownAdDialog; closeView is the action button, which the ad listener turns back on after a failed ad. */
public final class DialogBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; the field named layout is a child, not this root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView actionButton;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView backgroundView;

  @NonNull
  public final FrameLayout bottomPanel;

  @NonNull
  public final FrameLayout bottomView;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final SpinnerImageView effectView;

  @NonNull
  public final FrameLayout footerView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final LottieAnimationView introAnimView;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final ProgressWidget progressWidget;

  @NonNull
  public final ImageView pubgImage;

  @NonNull
  public final TextView ratioText;

  @NonNull
  public final FrameLayout scrollContainer;

  @NonNull
  public final ImageView scrollView;

  @NonNull
  public final ImageView shopIcon;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final TextView titleView;

  /**
   * Not passed in and not found by id; the constructor fills it from actionButton.
   */
  @NonNull
  public final ImageView closeView;

  /**
   * Takes the root and then the twenty-one children in bind's lookup order; closeView gets no
   * parameter of its own.
   */
  private DialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView actionButton, @NonNull FrameLayout adContainer, @NonNull ImageView backgroundView, @NonNull FrameLayout bottomPanel, @NonNull FrameLayout bottomView, @NonNull FrameLayout contentView, @NonNull TextView countdownText, @NonNull SpinnerImageView effectView, @NonNull FrameLayout footerView, @NonNull TextView hintView, @NonNull LottieAnimationView introAnimView, @NonNull FrameLayout layout, @NonNull FrameLayout loadingView, @NonNull ProgressWidget progressWidget, @NonNull ImageView pubgImage, @NonNull TextView ratioText, @NonNull FrameLayout scrollContainer, @NonNull ImageView scrollView, @NonNull ImageView shopIcon, @NonNull TextView timerText, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.adContainer = adContainer;
    this.backgroundView = backgroundView;
    this.bottomPanel = bottomPanel;
    this.bottomView = bottomView;
    this.contentView = contentView;
    this.countdownText = countdownText;
    this.effectView = effectView;
    this.footerView = footerView;
    this.hintView = hintView;
    this.introAnimView = introAnimView;
    this.layout = layout;
    this.loadingView = loadingView;
    this.progressWidget = progressWidget;
    this.pubgImage = pubgImage;
    this.ratioText = ratioText;
    this.scrollContainer = scrollContainer;
    this.scrollView = scrollView;
    this.shopIcon = shopIcon;
    this.timerText = timerText;
    this.titleView = titleView;
    // Copies the actionButton reference, so closeView == actionButton always holds. A click
    // listener, visibility or enabled change set through either field applies to the one
    // ImageView, and the layout needs no separate id for it.
    this.closeView = actionButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters for the root; attaching happens separately below.
    View root = inflater.inflate(R.layout.dialog_countdown_ad, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent throws NullPointerException here
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below at the first view that is missing.
    int id;
    // id is overwritten before each of the twenty-one lookups, so after a break it names the view
    // that failed. With actionButton present and adContainer absent, the block exits after two
    // lookups with id = R.id.adContainer, and the nineteen later views are never searched.
    missingId: {
      id = R.id.actionButton;
      ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.backgroundView;
      ImageView backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.bottomPanel;
      FrameLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.bottomView;
      FrameLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.contentView;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.countdownText;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.effectView;
      // Assigning to SpinnerImageView inserts a cast, so a view of another class under this id
      // throws ClassCastException here instead of the missing-view exception. progressWidget and
      // introAnimView behave the same way.
      SpinnerImageView effectView = ViewBindings.findChildViewById(rootView, id);
      if (effectView == null) {
        break missingId;
      }

      id = R.id.footerView;
      FrameLayout footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.hintView;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.introAnimView;
      LottieAnimationView introAnimView = ViewBindings.findChildViewById(rootView, id);
      if (introAnimView == null) {
        break missingId;
      }

      id = R.id.layout;
      // R.id.layout is looked up among the root's descendants, so this field is a child
      // FrameLayout and never the root itself.
      FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.loadingView;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.progressWidget;
      ProgressWidget progressWidget = ViewBindings.findChildViewById(rootView, id);
      if (progressWidget == null) {
        break missingId;
      }

      id = R.id.pubgImage;
      ImageView pubgImage = ViewBindings.findChildViewById(rootView, id);
      if (pubgImage == null) {
        break missingId;
      }

      id = R.id.ratioText;
      TextView ratioText = ViewBindings.findChildViewById(rootView, id);
      if (ratioText == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      FrameLayout scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ImageView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shopIcon;
      ImageView shopIcon = ViewBindings.findChildViewById(rootView, id);
      if (shopIcon == null) {
        break missingId;
      }

      id = R.id.timerText;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root and throws ClassCastException otherwise, even after
      // all twenty-one lookups succeed.
      return new DialogBinding((FrameLayout) rootView, actionButton, adContainer, backgroundView, bottomPanel, bottomView, contentView, countdownText, effectView, footerView, hintView, introAnimView, layout, loadingView, progressWidget, pubgImage, ratioText, scrollContainer, scrollView, shopIcon, timerText, titleView);
    }
    // getResourceName gives package:type/entry, so the message carries the exact id that stopped
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
