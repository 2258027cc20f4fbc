/*
 * Inflates base_dialog without attaching it, optionally adds it to a parent, and wraps the
 * FrameLayout root. There are no children to look up.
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

/** Binding of base_dialog.xml: ads.coin.dialog.BaseBindingDialog reads no view of it but its root. */
public final class BaseDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private BaseDialogBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params, so inflate returns the layout's root.
    View root = inflater.inflate(R.layout.base_dialog, parent, false);
    if (attachToParent) {
      // If parent is null and attachToParent is true, this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so this guard stops a binding with a null root from being
    // built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new BaseDialogBinding((FrameLayout) rootView);
  }
}
