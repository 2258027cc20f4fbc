/*
 * Binds the novice_award_times layout, whose FrameLayout root must contain a TextView with id
 * timesText. Callers use inflate to create and bind in one step, or bind on an already inflated
 * tree. Both paths end in bind, which either returns a holder with a non-null timesText or throws.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.mobile.ui.core.R;

/** View binding of layout/novice_award_times.xml (com.app.mob.ui.noviceaward.NoviceAwardTimesFragment). */
public final class NoviceAwardTimesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView timesText;

  private NoviceAwardTimesBinding(@NonNull FrameLayout rootView, @NonNull TextView timesText) {
    this.rootView = rootView;
    this.timesText = timesText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoviceAwardTimesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no layout params are generated for the root, and the view stays detached
    // for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoviceAwardTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.novice_award_times, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoviceAwardTimesBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below at the first view that is missing.
    int id;
    missingId: {
      id = R.id.timesText;
      TextView timesText = ViewBindings.findChildViewById(rootView, id);
      if (timesText == null) {
        break missingId;
      }

      return new NoviceAwardTimesBinding((FrameLayout) rootView, timesText);
    }
    // getResourceName formats the id as package:type/entry, so the message ends in id/timesText
    // preceded by the resource package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
