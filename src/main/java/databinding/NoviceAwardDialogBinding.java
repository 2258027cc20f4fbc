/*
 * Holds typed references to the root FrameLayout and the three required children of the
 * novice_award_dialog layout, so callers reach them without repeated findViewById calls. Either
 * inflate overload creates the views and hands the root to bind, which resolves every child and
 * constructs the holder. bind can also be called on a view tree inflated elsewhere. A missing
 * child makes bind throw instead of returning a partly filled holder, so every public field is
 * non-null once construction succeeds.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.mobile.ui.core.R;

/** View binding of layout/novice_award_dialog.xml, the plan picker (com.app.mob.ui.noviceaward.NoviceAwardDialog). */
public final class NoviceAwardDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView nicknameView;

  @NonNull
  public final RecyclerView recyclerView;

  private NoviceAwardDialogBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentView, @NonNull TextView nicknameView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.nicknameView = nicknameView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoviceAwardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoviceAwardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params for root from
    // parent while still returning root itself. Attaching is then done by hand below, so the
    // holder's root is never the parent.
    View root = inflater.inflate(R.layout.novice_award_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoviceAwardDialogBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below at the first view that is missing.
    int id;
    // id always holds the last id tried, so the message names exactly the first absent child. If
    // both nicknameView and recyclerView are absent, the error names nicknameView because it is
    // checked first.
    missingId: {
      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.nicknameView;
      TextView nicknameView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast comes after the child lookups, so a tree missing a child reports that child
      // before a non-FrameLayout root would fail with ClassCastException.
      return new NoviceAwardDialogBinding((FrameLayout) rootView, contentView, nicknameView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
