/*
 * Binds the flop_fragment layout, whose FrameLayout root holds a RecyclerView, a CheckBox, a
 * TextView named countText and a FrameLayout named adContainer. The inflate overloads funnel into
 * bind, which resolves the four children in order. The binding is built only once all four are
 * found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.mobile.ui.core.R;

/**
 * Unlike the other Java bindings here, the root is a public field, rootLayout, so callers can read
 * it directly as well as through getRoot.
 */
public final class FlopBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CheckBox toggle;

  @NonNull
  public final TextView countText;

  @NonNull
  public final FrameLayout adContainer;

  private FlopBinding(@NonNull FrameLayout rootLayout, @NonNull RecyclerView recyclerView, @NonNull CheckBox toggle, @NonNull TextView countText, @NonNull FrameLayout adContainer) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.toggle = toggle;
    this.countText = countText;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FlopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; attachToParent true with a null parent
    // ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.flop_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlopBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below at the first view that is missing.
    int id;
    missingId: {
      // id is reassigned before every lookup, so when a lookup breaks out it still holds that
      // view's ID. For example, a missing toggle leaves id equal to R.id.toggle, and countText is
      // never looked up.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toggle;
      CheckBox toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; because this return sits inside the labelled
      // block, the code after the block runs solely on a break.
      return new FlopBinding((FrameLayout) rootView, recyclerView, toggle, countText, adContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
