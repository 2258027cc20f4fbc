/*
 * Binds the animated_dialog layout, giving callers its FrameLayout root and seven required
 * children as final public fields. inflate(inflater) passes a null parent to the three-argument
 * inflate, which inflates, attaches when asked, and always ends in bind. bind checks the ids in
 * declaration order and constructs the binding only when every one is found, so no field is ever
 * null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.app.mobile.ui.core.R;

public final class AnimatedDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bounceView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView countText;

  @NonNull
  public final FrameLayout fadeView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView pulseView;

  @NonNull
  public final TextView totalText;

  /**
   * bounceView, closeButton and pulseView are all ImageView, and countText and totalText are both
   * TextView, so the positional call in bind must keep this exact order.
   */
  private AnimatedDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView bounceView, @NonNull ImageView closeButton, @NonNull TextView countText, @NonNull FrameLayout fadeView, @NonNull ProgressBar progressBar, @NonNull ImageView pulseView, @NonNull TextView totalText) {
    this.rootView = rootView;
    this.bounceView = bounceView;
    this.closeButton = closeButton;
    this.countText = countText;
    this.fadeView = fadeView;
    this.progressBar = progressBar;
    this.pulseView = pulseView;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimatedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimatedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams without attaching, and attaching is done separately so that
    // both paths still go through bind. With attachToParent true and parent null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.animated_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the animated_dialog root, because the lookups search only its children. The
   * final FrameLayout cast fails with ClassCastException for any other root class.
   */
  @NonNull
  public static AnimatedDialogBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below at the first view that is missing.
    int id;
    missingId: {
      id = R.id.bounceView;
      ImageView bounceView = ViewBindings.findChildViewById(rootView, id);
      if (bounceView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.fadeView;
      FrameLayout fadeView = ViewBindings.findChildViewById(rootView, id);
      if (fadeView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.pulseView;
      ImageView pulseView = ViewBindings.findChildViewById(rootView, id);
      if (pulseView == null) {
        break missingId;
      }

      id = R.id.totalText;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      return new AnimatedDialogBinding((FrameLayout) rootView, bounceView, closeButton, countText, fadeView, progressBar, pulseView, totalText);
    }
    // For example, if fadeView is absent, the break leaves id at R.id.fadeView. progressBar,
    // pulseView and totalText are then never searched, and the message names fadeView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
