/*
 * Binds the app_info layout to a back image, an icon image and name and version texts. Callers get
 * an instance from inflate or bind. inflate inflates the layout, attaches it by hand when asked,
 * and delegates to bind. bind resolves the four views in the order they are declared, keeping the
 * id of the current lookup so the error can name it, and constructs the binding only once all four
 * are found.
 */
package IxsaNix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.mobile.ui.core.R;

/** View binding of layout/app_info.xml (about), written by hand as the binding plugin would generate it. */
public final class AppInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView versionText;

  private AppInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull ImageView iconView, @NonNull TextView nameText, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.iconView = iconView;
    this.nameText = nameText;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params while the check below
    // decides whether to attach. The one-argument overload passes a null parent, so the root's own
    // layout_ attributes yield no params.
    View root = inflater.inflate(R.layout.app_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppInfoBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below at the first view that is missing.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.versionText;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // Example: if nameText is absent, the break leaves id at R.id.nameText, and versionText is
      // never looked up.
      return new AppInfoBinding((LinearLayout) rootView, backButton, iconView, nameText, versionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
