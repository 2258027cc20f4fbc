/*
 * Binds the input, unit labels, swap button and result text of the activity_converter layout to
 * typed fields, failing with a NullPointerException that names the first required id not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.mobile.ui.core.R;

/** View binding of layout/activity_converter.xml, written by hand as the binding plugin would generate it. */
public final class ActivityConverterBinding implements ViewBinding {
  /**
   * Always the LinearLayout that bind was given, as its cast requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText sourceInput;

  @NonNull
  public final TextView sourceUnit;

  @NonNull
  public final ImageView swapButton;

  @NonNull
  public final TextView targetValue;

  @NonNull
  public final TextView targetUnit;

  /**
   * Takes views that bind already found, so no field is ever null.
   */
  private ActivityConverterBinding(@NonNull LinearLayout rootView, @NonNull EditText sourceInput, @NonNull TextView sourceUnit, @NonNull ImageView swapButton, @NonNull TextView targetValue, @NonNull TextView targetUnit) {
    this.rootView = rootView;
    this.sourceInput = sourceInput;
    this.sourceUnit = sourceUnit;
    this.swapButton = swapButton;
    this.targetValue = targetValue;
    this.targetUnit = targetUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConverterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching; the root then has no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConverterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take the parent's layout
    // parameters; the add below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_converter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConverterBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below at the first view that is missing.
    int id;
    missingId: {
      // Ids are tried in the order sourceInput, sourceUnit, swapButton, targetValue, targetUnit,
      // and the first one missing ends the block.
      id = R.id.sourceInput;
      EditText sourceInput = ViewBindings.findChildViewById(rootView, id);
      if (sourceInput == null) {
        break missingId;
      }

      id = R.id.sourceUnit;
      TextView sourceUnit = ViewBindings.findChildViewById(rootView, id);
      if (sourceUnit == null) {
        break missingId;
      }

      id = R.id.swapButton;
      ImageView swapButton = ViewBindings.findChildViewById(rootView, id);
      if (swapButton == null) {
        break missingId;
      }

      id = R.id.targetValue;
      TextView targetValue = ViewBindings.findChildViewById(rootView, id);
      if (targetValue == null) {
        break missingId;
      }

      id = R.id.targetUnit;
      TextView targetUnit = ViewBindings.findChildViewById(rootView, id);
      if (targetUnit == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the layout's root is of
      // another type.
      return new ActivityConverterBinding((LinearLayout) rootView, sourceInput, sourceUnit, swapButton, targetValue, targetUnit);
    }
    // id is the id that just failed; getResourceName turns it into a package:type/entry string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
