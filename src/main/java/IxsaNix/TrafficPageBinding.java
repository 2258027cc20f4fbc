/*
 * Holds the views of the traffic_page layout: inflate builds the tree and passes its root to bind.
 * bind fetches totalText, quotaButton and recyclerView by id, in that order, and keeps them in
 * final fields next to the LinearLayout root. A layout missing any of them fails at bind time,
 * with the resource name in the message, rather than later at first use.
 */
package IxsaNix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.mobile.ui.core.R;

/** View binding of layout/traffic_page.xml (data usage), written by hand as the binding plugin would generate it. */
public final class TrafficPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView quotaButton;

  @NonNull
  public final RecyclerView recyclerView;

  private TrafficPageBinding(@NonNull LinearLayout rootView, @NonNull TextView totalText, @NonNull TextView quotaButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.totalText = totalText;
    this.quotaButton = quotaButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrafficPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrafficPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params; the root is attached below by hand, so bind always receives
    // the inflated root.
    View root = inflater.inflate(R.layout.traffic_page, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrafficPageBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below at the first view that is missing.
    int id;
    missingId: {
      id = R.id.totalText;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.quotaButton;
      TextView quotaButton = ViewBindings.findChildViewById(rootView, id);
      if (quotaButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed; a layout whose top
      // view is another type throws ClassCastException here.
      return new TrafficPageBinding((LinearLayout) rootView, totalText, quotaButton, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
