/*
 * Binds the browser layout: a ConstraintLayout root with an AdContainerView, a FrameLayout and a
 * TitleBar. inflate creates the tree without attaching it, adds it to the parent when asked, and
 * calls bind. bind looks up the three children by id in that order, so the first missing one
 * decides the NullPointerException's message.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ads.container.AdContainerView;
import app.browser.TitleBar;

import com.app.mobile.ui.core.R;

public final class BrowserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdContainerView adContainer;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The constructor is private; bind builds every instance, and only after all three lookups
   * succeed.
   */
  private BrowserBinding(@NonNull ConstraintLayout rootView, @NonNull AdContainerView adContainer, @NonNull FrameLayout layout, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.layout = layout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, so inflate returns the browser root itself.
    View root = inflater.inflate(R.layout.browser, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below at the first view that is missing.
    int id;
    missingId: {
      id = R.id.adContainer;
      // Searches the root's descendants, not the root itself; a root that is not a ViewGroup finds
      // nothing.
      AdContainerView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.layout;
      FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new BrowserBinding((ConstraintLayout) rootView, adContainer, layout, titleBar);
    }
    // id is the last id tried, which is the missing view's id; for example, the message ends in
    // id/titleBar when only the title bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
