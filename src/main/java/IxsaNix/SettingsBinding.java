/*
 * Gives typed access to the settings_page layout: three SwitchCompat toggles and three
 * LinearLayout rows. inflate inflates the root without attaching, attaches it by hand if asked,
 * and delegates to bind. bind resolves the six ids in declaration order inside a labelled block,
 * leaving id at the one being looked up. At the first null it throws a NullPointerException with
 * that id's resource name; otherwise it builds the binding. Callers can use every public field
 * without null checks.
 */
package IxsaNix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.mobile.ui.core.R;

/** View binding of layout/settings_page.xml, written by hand as the binding plugin would generate it. */
public final class SettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat notificationSwitch;

  @NonNull
  public final SwitchCompat bulletScreensSwitch;

  @NonNull
  public final SwitchCompat vibrateSwitch;

  @NonNull
  public final LinearLayout aboutLayout;

  @NonNull
  public final LinearLayout versionLayout;

  @NonNull
  public final LinearLayout webpageLayout;

  /**
   * Three SwitchCompat and three LinearLayout parameters sit side by side, so a swapped argument
   * in bind would still compile; keep the order in step with the fields.
   */
  private SettingsBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat notificationSwitch, @NonNull SwitchCompat bulletScreensSwitch, @NonNull SwitchCompat vibrateSwitch, @NonNull LinearLayout aboutLayout, @NonNull LinearLayout versionLayout, @NonNull LinearLayout webpageLayout) {
    this.rootView = rootView;
    this.notificationSwitch = notificationSwitch;
    this.bulletScreensSwitch = bulletScreensSwitch;
    this.vibrateSwitch = vibrateSwitch;
    this.aboutLayout = aboutLayout;
    this.versionLayout = versionLayout;
    this.webpageLayout = webpageLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate passes a null parent, so the root's layout_ attributes produce no
    // params until the root is added somewhere.
    View root = inflater.inflate(R.layout.settings_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below at the first view that is missing.
    int id;
    missingId: {
      id = R.id.notificationSwitch;
      SwitchCompat notificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitch == null) {
        break missingId;
      }

      id = R.id.bulletScreensSwitch;
      SwitchCompat bulletScreensSwitch = ViewBindings.findChildViewById(rootView, id);
      if (bulletScreensSwitch == null) {
        break missingId;
      }

      id = R.id.vibrateSwitch;
      SwitchCompat vibrateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vibrateSwitch == null) {
        break missingId;
      }

      // The switches are all resolved before the rows, so a missing row is reported only when all
      // three switches exist.
      id = R.id.aboutLayout;
      LinearLayout aboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayout == null) {
        break missingId;
      }

      id = R.id.versionLayout;
      LinearLayout versionLayout = ViewBindings.findChildViewById(rootView, id);
      if (versionLayout == null) {
        break missingId;
      }

      id = R.id.webpageLayout;
      LinearLayout webpageLayout = ViewBindings.findChildViewById(rootView, id);
      if (webpageLayout == null) {
        break missingId;
      }

      // Because the cast comes after the lookups, a root that is not a LinearLayout throws
      // ClassCastException only when all six views were found.
      return new SettingsBinding((LinearLayout) rootView, notificationSwitch, bulletScreensSwitch, vibrateSwitch, aboutLayout, versionLayout, webpageLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
