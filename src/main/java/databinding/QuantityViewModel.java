/*
 * Binds the retention_page layout, a ConstraintLayout root with six required children: the
 * closeButton ImageView, the adContainer AdLoadingContainer, the adLayout FrameLayout and three
 * TextViews, shareButton, feedbackButton and settingsButton. Both inflate overloads funnel into
 * bind, which resolves the children in declaration order. It either returns a holder with every
 * field non-null or throws, naming the first absent id. bind can also wrap a tree inflated
 * elsewhere, as long as its root is a ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.reward.widget.AdLoadingContainer;

import com.app.mobile.ui.core.R;

/** View binding of layout/retention_page.xml (the retention page), written by hand as the binding plugin would generate it. */
public final class QuantityViewModel implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final AdLoadingContainer adContainer;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final TextView shareButton;

  @NonNull
  public final TextView feedbackButton;

  @NonNull
  public final TextView settingsButton;

  /**
   * The constructor is private, so holders come only from bind, which ensures none of its
   * arguments is null.
   */
  private QuantityViewModel(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton, @NonNull AdLoadingContainer adContainer, @NonNull FrameLayout adLayout, @NonNull TextView shareButton, @NonNull TextView feedbackButton, @NonNull TextView settingsButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.adContainer = adContainer;
    this.adLayout = adLayout;
    this.shareButton = shareButton;
    this.feedbackButton = feedbackButton;
    this.settingsButton = settingsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuantityViewModel inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuantityViewModel inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.retention_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuantityViewModel bind(@NonNull View rootView) {
    // Breaks out to the exception below at the first view that is missing.
    int id;
    // The checks run in the same order as the fields. If adLayout and shareButton are both
    // missing, id still holds adLayout when the block is left, so the error names adLayout.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.adContainer;
      // AdLoadingContainer must be a View subtype for this lookup to compile. A view with this id
      // but of another class throws ClassCastException at the assignment instead of being reported
      // as missing.
      AdLoadingContainer adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.adLayout;
      FrameLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.shareButton;
      TextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.feedbackButton;
      TextView feedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (feedbackButton == null) {
        break missingId;
      }

      id = R.id.settingsButton;
      TextView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last step, so it fails only once all six children have
      // been found.
      return new QuantityViewModel((ConstraintLayout) rootView, closeButton, adContainer, adLayout, shareButton, feedbackButton, settingsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
