/*
 * Gives typed access to the battery_page layout's back image and six text views, all found once at
 * bind time. inflate produces the root view and passes it to bind. bind walks the seven ids in a
 * fixed order inside a labelled block, and any lookup that returns null jumps past the constructor
 * call to a NullPointerException naming that id. Callers can therefore read every public field
 * without null checks, and getRoot returns the same LinearLayout that was bound.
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

/** View binding of layout/battery_page.xml, written by hand as the binding plugin would generate it. */
public final class BatteryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView healthText;

  @NonNull
  public final TextView temperatureText;

  @NonNull
  public final TextView voltageText;

  @NonNull
  public final TextView capacityText;

  /**
   * Stores the views without checks, because bind has already made sure each one is non-null.
   */
  private BatteryBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull TextView levelText, @NonNull TextView statusText, @NonNull TextView healthText, @NonNull TextView temperatureText, @NonNull TextView voltageText, @NonNull TextView capacityText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.levelText = levelText;
    this.statusText = statusText;
    this.healthText = healthText;
    this.temperatureText = temperatureText;
    this.voltageText = voltageText;
    this.capacityText = capacityText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to compute layout params for the root. Attaching
    // happens below, and with a null parent the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.battery_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatteryBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below at the first view that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it holds exactly the id that failed.
    // For example, with temperatureText missing the message names temperatureText, and the
    // remaining two lookups never run.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.levelText;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.healthText;
      TextView healthText = ViewBindings.findChildViewById(rootView, id);
      if (healthText == null) {
        break missingId;
      }

      id = R.id.temperatureText;
      TextView temperatureText = ViewBindings.findChildViewById(rootView, id);
      if (temperatureText == null) {
        break missingId;
      }

      id = R.id.voltageText;
      TextView voltageText = ViewBindings.findChildViewById(rootView, id);
      if (voltageText == null) {
        break missingId;
      }

      id = R.id.capacityText;
      TextView capacityText = ViewBindings.findChildViewById(rootView, id);
      if (capacityText == null) {
        break missingId;
      }

      // The cast comes after all the lookups, so a root that is not a LinearLayout but has every
      // child present fails with ClassCastException instead.
      return new BatteryBinding((LinearLayout) rootView, backButton, levelText, statusText, healthText, temperatureText, voltageText, capacityText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
