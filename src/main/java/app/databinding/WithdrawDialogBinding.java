/*
 * Binds the withdraw_dialog layout. inflate creates the view tree, attaches it on request and
 * passes the root to bind. bind fetches thirteen required children by id, in field order, before
 * calling the private constructor with all of them. The result has every field set; a layout
 * lacking any of them yields a NullPointerException naming the first missing id, and no binding.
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

/** Layout of WithdrawDialog and WithdrawDialogFragment. */
public final class WithdrawDialogBinding implements ViewBinding {
  /**
   * Private; reached through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView confirmButton;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final ImageView fadeView1;

  @NonNull
  public final ImageView fadeView2;

  @NonNull
  public final ImageView fadeView3;

  @NonNull
  public final ImageView messageImage;

  @NonNull
  public final ImageView pulseView;

  @NonNull
  public final ImageView rotateView;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final ImageView withdrawButton;

  /**
   * Private, so bind is the only caller, and every argument it passes has already been found.
   */
  private WithdrawDialogBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainer, @NonNull TextView amountText, @NonNull ImageView closeButton, @NonNull ImageView confirmButton, @NonNull FrameLayout contentView, @NonNull ImageView fadeView1, @NonNull ImageView fadeView2, @NonNull ImageView fadeView3, @NonNull ImageView messageImage, @NonNull ImageView pulseView, @NonNull ImageView rotateView, @NonNull ImageView titleImage, @NonNull ImageView withdrawButton) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.amountText = amountText;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.contentView = contentView;
    this.fadeView1 = fadeView1;
    this.fadeView2 = fadeView2;
    this.fadeView3 = fadeView3;
    this.messageImage = messageImage;
    this.pulseView = pulseView;
    this.rotateView = rotateView;
    this.titleImage = titleImage;
    this.withdrawButton = withdrawButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the layout params here. Attachment happens by hand below, so
    // root stays the inflated view that bind expects.
    View root = inflater.inflate(R.layout.withdraw_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawDialogBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below at the first view that is missing.
    int id;
    // id is set before each lookup, so on a break it names the view that failed, and none after it
    // is searched. Example: with contentView and titleImage both missing, the first four views are
    // found, contentView fails, and only contentView appears in the message.
    missingId: {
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

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      ImageView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.contentView;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // The three fade views have separate ids and each is required on its own; if any one is
      // absent, the bind fails.
      id = R.id.fadeView1;
      ImageView fadeView1 = ViewBindings.findChildViewById(rootView, id);
      if (fadeView1 == null) {
        break missingId;
      }

      id = R.id.fadeView2;
      ImageView fadeView2 = ViewBindings.findChildViewById(rootView, id);
      if (fadeView2 == null) {
        break missingId;
      }

      id = R.id.fadeView3;
      ImageView fadeView3 = ViewBindings.findChildViewById(rootView, id);
      if (fadeView3 == null) {
        break missingId;
      }

      id = R.id.messageImage;
      ImageView messageImage = ViewBindings.findChildViewById(rootView, id);
      if (messageImage == null) {
        break missingId;
      }

      id = R.id.pulseView;
      ImageView pulseView = ViewBindings.findChildViewById(rootView, id);
      if (pulseView == null) {
        break missingId;
      }

      id = R.id.rotateView;
      ImageView rotateView = ViewBindings.findChildViewById(rootView, id);
      if (rotateView == null) {
        break missingId;
      }

      id = R.id.titleImage;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.withdrawButton;
      ImageView withdrawButton = ViewBindings.findChildViewById(rootView, id);
      if (withdrawButton == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The root is cast here, so a root of
      // another type throws ClassCastException.
      return new WithdrawDialogBinding((FrameLayout) rootView, adContainer, amountText, closeButton, confirmButton, contentView, fadeView1, fadeView2, fadeView3, messageImage, pulseView, rotateView, titleImage, withdrawButton);
    }
    // getResourceName gives the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
