/*
 * Binds the views of the ping result layout to typed fields. inflate creates the layout, attaches
 * it if asked, and then calls bind. bind looks up the eight required views by id in a fixed order
 * and builds the binding only when all of them are found. A missing view ends bind with a
 * NullPointerException that names the resource of the first missing id. The root is cast to
 * LinearLayout, so a layout with a different root type fails with ClassCastException.
 */
package app.result;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.mobile.ui.core.R;

/** View binding of layout/ping_result.xml, written by hand as the binding plugin would generate it. */
public final class ResultBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the layout's top view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView successText;

  @NonNull
  public final TextView failedText;

  @NonNull
  public final TextView scoreText;

  private ResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull ImageView closeButton, @NonNull TextView statusText, @NonNull ProgressBar progressView, @NonNull TextView totalText, @NonNull TextView successText, @NonNull TextView failedText, @NonNull TextView scoreText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.statusText = statusText;
    this.progressView = progressView;
    this.totalText = totalText;
    this.successText = successText;
    this.failedText = failedText;
    this.scoreText = scoreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, but with attach false so
    // inflate returns the root itself rather than the parent.
    View root = inflater.inflate(R.layout.ping_result, parent, false);
    if (attachToParent) {
      // attachToParent requires a non-null parent; a null parent with true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below at the first view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id of the view that was
      // missing.
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.totalText;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.successText;
      TextView successText = ViewBindings.findChildViewById(rootView, id);
      if (successText == null) {
        break missingId;
      }

      id = R.id.failedText;
      TextView failedText = ViewBindings.findChildViewById(rootView, id);
      if (failedText == null) {
        break missingId;
      }

      id = R.id.scoreText;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      // Reached only when all eight views were found.
      return new ResultBinding((LinearLayout) rootView, backButton, closeButton, statusText, progressView, totalText, successText, failedText, scoreText);
    }
    // getResourceName returns the full package:type/name form, which makes the message point at
    // the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
