/*
 * Binds the unit picker. inflate builds the layout, and bind finds the close button and four
 * option rows, each a FrameLayout paired with its label TextView, in a fixed order. It returns a
 * holder whose fields are final. Code showing the picker sets labels and click handlers through
 * these fields and puts getRoot on screen.
 */
package app.calltraffic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.mobile.ui.core.R;

/** View binding of layout/call_traffic.xml (the unit picker), written by hand as the binding plugin would generate it. */
public final class CallTrafficBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which is typed as LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FrameLayout uploadOption;

  @NonNull
  public final TextView uploadLabel;

  @NonNull
  public final FrameLayout functionOption;

  @NonNull
  public final TextView functionLabel;

  @NonNull
  public final FrameLayout cancelOption;

  @NonNull
  public final TextView cancelLabel;

  @NonNull
  public final FrameLayout extraOption;

  @NonNull
  public final TextView extraLabel;

  /**
   * Private, so instances come only from bind, after all nine views have been found.
   */
  private CallTrafficBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull FrameLayout uploadOption, @NonNull TextView uploadLabel, @NonNull FrameLayout functionOption, @NonNull TextView functionLabel, @NonNull FrameLayout cancelOption, @NonNull TextView cancelLabel, @NonNull FrameLayout extraOption, @NonNull TextView extraLabel) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.uploadOption = uploadOption;
    this.uploadLabel = uploadLabel;
    this.functionOption = functionOption;
    this.functionLabel = functionLabel;
    this.cancelOption = cancelOption;
    this.cancelLabel = cancelLabel;
    this.extraOption = extraOption;
    this.extraLabel = extraLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallTrafficBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params, so those declared on the XML root
    // are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallTrafficBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root. Attaching would return
    // the parent, which bind could not use.
    View root = inflater.inflate(R.layout.call_traffic, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallTrafficBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below at the first view that is missing.
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.uploadOption;
      FrameLayout uploadOption = ViewBindings.findChildViewById(rootView, id);
      if (uploadOption == null) {
        break missingId;
      }

      id = R.id.uploadLabel;
      TextView uploadLabel = ViewBindings.findChildViewById(rootView, id);
      if (uploadLabel == null) {
        break missingId;
      }

      id = R.id.functionOption;
      FrameLayout functionOption = ViewBindings.findChildViewById(rootView, id);
      if (functionOption == null) {
        break missingId;
      }

      id = R.id.functionLabel;
      TextView functionLabel = ViewBindings.findChildViewById(rootView, id);
      if (functionLabel == null) {
        break missingId;
      }

      id = R.id.cancelOption;
      FrameLayout cancelOption = ViewBindings.findChildViewById(rootView, id);
      if (cancelOption == null) {
        break missingId;
      }

      id = R.id.cancelLabel;
      TextView cancelLabel = ViewBindings.findChildViewById(rootView, id);
      if (cancelLabel == null) {
        break missingId;
      }

      id = R.id.extraOption;
      FrameLayout extraOption = ViewBindings.findChildViewById(rootView, id);
      if (extraOption == null) {
        break missingId;
      }

      id = R.id.extraLabel;
      TextView extraLabel = ViewBindings.findChildViewById(rootView, id);
      if (extraLabel == null) {
        break missingId;
      }

      // The cast requires call_traffic.xml to have a LinearLayout at its root; binding any other
      // view throws ClassCastException.
      return new CallTrafficBinding((LinearLayout) rootView, closeButton, uploadOption, uploadLabel, functionOption, functionLabel, cancelOption, cancelLabel, extraOption, extraLabel);
    }
    // getResourceName turns the last id tried into a readable name, which is the first view found
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout that lacks a required id, for example a view renamed in the XML without a
    // matching change in this class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
