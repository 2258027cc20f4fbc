/*
 * Binding for layout dialog_splash that holds only its FrameLayout root. inflate builds the view
 * tree, optionally adds it to a parent, and passes it to bind, which wraps the tree without
 * looking up any child views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.mobile.ui.core.R;

/** The panel of ads.coin.dialog.SplashDialog (layout dialog_splash); its users read only the root. */
public final class DialogSplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DialogSplashBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the layout's root and not parent. Here parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.dialog_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSplashBinding bind(@NonNull View rootView) {
    // This check is needed because casting null to FrameLayout succeeds in Java. Without it, a
    // null argument would produce a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new DialogSplashBinding((FrameLayout) rootView);
  }
}
