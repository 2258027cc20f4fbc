/*
 * Turns the ad_loading layout into one object with typed references to its root FrameLayout and
 * fourteen named children, so callers reach views through fields instead of repeated id lookups.
 * Both inflate overloads end in bind. bind searches beneath the given root for every child id,
 * stops with a NullPointerException at the first one absent, and only then calls the private
 * constructor. Each public field is therefore set once and is never null.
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

import app.reward.widget.SpinnerImageView;

import com.app.mobile.ui.core.R;

/** Layout of the ad task page: app.reward.dialog.AdLoadingActivity and app.reward2.AdLoadingDialog. */
public final class AdLoadingBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which returns this same instance every time.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout adRoot;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView countdownButton;

  @NonNull
  public final ImageView doneIcon;

  @NonNull
  public final SpinnerImageView loadingIndicator;

  @NonNull
  public final SpinnerImageView loadingView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView skipButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView valueText;

  /**
   * Arguments are positional and many share a type, such as the four ImageViews and the four
   * TextViews. Swapping two of one type still compiles but binds a field to the wrong view, so
   * bind must pass them in exactly this order.
   */
  private AdLoadingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainer, @NonNull FrameLayout adRoot, @NonNull FrameLayout bannerContainer, @NonNull ImageView closeButton, @NonNull TextView countText, @NonNull ImageView countdownButton, @NonNull ImageView doneIcon, @NonNull SpinnerImageView loadingIndicator, @NonNull SpinnerImageView loadingView, @NonNull ProgressBar progressBar, @NonNull ImageView skipButton, @NonNull TextView statusText, @NonNull TextView totalText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adRoot = adRoot;
    this.bannerContainer = bannerContainer;
    this.closeButton = closeButton;
    this.countText = countText;
    this.countdownButton = countdownButton;
    this.doneIcon = doneIcon;
    this.loadingIndicator = loadingIndicator;
    this.loadingView = loadingView;
    this.progressBar = progressBar;
    this.skipButton = skipButton;
    this.statusText = statusText;
    this.totalText = totalText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's LayoutParams from the parent's
    // type without attaching it, and addView then attaches it by hand. With attachToParent true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.ad_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the ad_loading root, because lookups search only beneath rootView. The FrameLayout
   * cast runs after all fourteen lookups succeed and throws ClassCastException for any other root
   * class.
   */
  @NonNull
  public static AdLoadingBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below at the first view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that it still holds the failing id at a break. For
      // example, if adContainer is found but adRoot is not, the message names adRoot and the other
      // twelve views are never searched.
      id = R.id.adContainer;
      // A view with this id but of another class never reaches the null check, because the
      // assignment's implicit cast throws ClassCastException first.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.adRoot;
      FrameLayout adRoot = ViewBindings.findChildViewById(rootView, id);
      if (adRoot == null) {
        break missingId;
      }

      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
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

      id = R.id.countdownButton;
      ImageView countdownButton = ViewBindings.findChildViewById(rootView, id);
      if (countdownButton == null) {
        break missingId;
      }

      id = R.id.doneIcon;
      ImageView doneIcon = ViewBindings.findChildViewById(rootView, id);
      if (doneIcon == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      SpinnerImageView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.loadingView;
      SpinnerImageView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.skipButton;
      ImageView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.totalText;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new AdLoadingBinding((FrameLayout) rootView, adContainer, adRoot, bannerContainer, closeButton, countText, countdownButton, doneIcon, loadingIndicator, loadingView, progressBar, skipButton, statusText, totalText, valueText);
    }
    // Reached only through a break. getResourceName yields the full package:id/name form, so the
    // message shows the exact entry the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
