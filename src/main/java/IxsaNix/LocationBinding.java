/*
 * Gives typed access to twelve views of the location_page layout: a close image, gaugeLayout,
 * titleView, valueView and progressBar, ping and download sets of value, unit and ProgressBar, and
 * a loadingView LinearLayout. inflate inflates the layout, attaches it when asked, and hands the
 * root to bind. bind looks up the twelve ids one after another under the root and stops at the
 * first that returns null, throwing a NullPointerException that names it. The constructor
 * therefore only ever sees found views, and the cast at the end requires the root to be a
 * LinearLayout.
 */
package IxsaNix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.mobile.ui.core.R;

/** View binding of layout/location_page.xml (the speed test), written by hand as the binding plugin would generate it. */
public final class LocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FrameLayout gaugeLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView pingValue;

  @NonNull
  public final TextView pingUnit;

  @NonNull
  public final ProgressBar pingProgress;

  @NonNull
  public final TextView downloadValue;

  @NonNull
  public final TextView downloadUnit;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final LinearLayout loadingView;

  /**
   * Only bind calls this. The argument order must match the field list, because several parameters
   * share a type and a swap would still compile.
   */
  private LocationBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull FrameLayout gaugeLayout, @NonNull TextView titleView, @NonNull TextView valueView, @NonNull ProgressBar progressBar, @NonNull TextView pingValue, @NonNull TextView pingUnit, @NonNull ProgressBar pingProgress, @NonNull TextView downloadValue, @NonNull TextView downloadUnit, @NonNull ProgressBar downloadProgress, @NonNull LinearLayout loadingView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.gaugeLayout = gaugeLayout;
    this.titleView = titleView;
    this.valueView = valueView;
    this.progressBar = progressBar;
    this.pingValue = pingValue;
    this.pingUnit = pingUnit;
    this.pingProgress = pingProgress;
    this.downloadValue = downloadValue;
    this.downloadUnit = downloadUnit;
    this.downloadProgress = downloadProgress;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding below keeps a single path for both cases; when parent
    // is not null, it still decides the root's layout params.
    View root = inflater.inflate(R.layout.location_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below at the first view that is missing.
    int id;
    // The lookups run in declaration order, so the reported id is the first missing one in that
    // order. If both pingUnit and downloadUnit are absent, for instance, the message names only
    // pingUnit.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.gaugeLayout;
      FrameLayout gaugeLayout = ViewBindings.findChildViewById(rootView, id);
      if (gaugeLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.valueView;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      // progressBar, pingProgress and downloadProgress are separate ProgressBar ids, each found on
      // its own, so if one is absent bind fails even when the others exist.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.pingValue;
      TextView pingValue = ViewBindings.findChildViewById(rootView, id);
      if (pingValue == null) {
        break missingId;
      }

      id = R.id.pingUnit;
      TextView pingUnit = ViewBindings.findChildViewById(rootView, id);
      if (pingUnit == null) {
        break missingId;
      }

      id = R.id.pingProgress;
      ProgressBar pingProgress = ViewBindings.findChildViewById(rootView, id);
      if (pingProgress == null) {
        break missingId;
      }

      id = R.id.downloadValue;
      TextView downloadValue = ViewBindings.findChildViewById(rootView, id);
      if (downloadValue == null) {
        break missingId;
      }

      id = R.id.downloadUnit;
      TextView downloadUnit = ViewBindings.findChildViewById(rootView, id);
      if (downloadUnit == null) {
        break missingId;
      }

      id = R.id.downloadProgress;
      ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      // loadingView is the last lookup, so it is checked only after all eleven earlier views have
      // been found.
      id = R.id.loadingView;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // All twelve views are non-null here. The cast throws ClassCastException if the root is some
      // other view type, even though its children matched.
      return new LocationBinding((LinearLayout) rootView, closeButton, gaugeLayout, titleView, valueView, progressBar, pingValue, pingUnit, pingProgress, downloadValue, downloadUnit, downloadProgress, loadingView);
    }
    // getResourceName gives the full package:type/entry name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
