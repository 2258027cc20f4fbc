/*
 * Binds a LinearLayout row with three required TextViews: an action, a hint and a title. inflate
 * creates the row from layout novice_award_plan_item, and bind fills the fields, so the class
 * works both for new rows and for views that already exist. Every public field is final and set
 * once in the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.mobile.ui.core.R;

/** View binding of layout/novice_award_plan_item.xml, a plan row of the plan picker (com.app.mob.ui.noviceaward.NoviceAwardDialog). */
public final class LoadingDialog implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView titleView;

  private LoadingDialog(@NonNull LinearLayout rootView, @NonNull TextView actionView, @NonNull TextView hintView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.hintView = hintView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialog inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialog inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so root is the row itself. With attachToParent true, a null parent throws
    // NullPointerException on addView.
    View root = inflater.inflate(R.layout.novice_award_plan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialog bind(@NonNull View rootView) {
    // Breaks out to the exception below at the first view that is missing.
    int id;
    // id always names the view being looked up, so the break carries the failing one out. For
    // example, a row missing both hintView and titleView reports hintView, since actionView
    // succeeded and hintView is checked next.
    missingId: {
      id = R.id.actionView;
      TextView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.hintView;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Only reached once all three views are found; a root that is not a LinearLayout throws
      // ClassCastException.
      return new LoadingDialog((LinearLayout) rootView, actionView, hintView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
