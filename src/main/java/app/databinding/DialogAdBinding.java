/*
 * Inflates layout dialog_ad and binds a close button, content and root FrameLayouts, a scale layer
 * and two countdown views, one of them a TickerView from app.reward.widget. Both inflate overloads
 * end in bind, which walks the IDs in a fixed order inside a labeled block and leaves the block at
 * the first missing view. Because id always holds the ID being tried, the code after the block can
 * name exactly which view was absent.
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

import com.app.mobile.ui.core.R;

public final class DialogAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FrameLayout contentView;

  /**
   * Typed as TickerView, so the view with this ID in dialog_ad must be that class or a subclass;
   * any other type throws ClassCastException when bind assigns it.
   */
  @NonNull
  public final TickerView countdownLabel;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout scaleLayer;

  private DialogAdBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeButton, @NonNull FrameLayout contentView, @NonNull TickerView countdownLabel, @NonNull TextView countdownText, @NonNull FrameLayout rootLayout, @NonNull FrameLayout scaleLayer) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentView = contentView;
    this.countdownLabel = countdownLabel;
    this.countdownText = countdownText;
    this.rootLayout = rootLayout;
    this.scaleLayer = scaleLayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so inflate returns the dialog_ad root rather than the parent;
    // the parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_ad, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException, even though
      // parent is annotated Nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below at the first view that is missing.
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contentView;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.countdownLabel;
      TickerView countdownLabel = ViewBindings.findChildViewById(rootView, id);
      if (countdownLabel == null) {
        break missingId;
      }

      id = R.id.countdownText;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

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

      // Reached only if all six lookups succeeded; the cast throws ClassCastException when the
      // root element is not a FrameLayout.
      return new DialogAdBinding((FrameLayout) rootView, closeButton, contentView, countdownLabel, countdownText, rootLayout, scaleLayer);
    }
    // Uses the last value written to id, which is the ID whose lookup returned null. For example,
    // if contentView is absent, id is R.id.contentView and countdownLabel is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
