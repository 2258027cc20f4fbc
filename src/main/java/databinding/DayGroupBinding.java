/*
 * Binds one day group: a FrameLayout root holding dayTitle, lockMask and the nested taskList
 * RecyclerView. inflate creates the tree from the day-group layout and passes it to bind. bind
 * must find all three children under the root before it builds the object; otherwise it throws,
 * naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.mobile.ui.core.R;

/** View binding of layout/novice_award_day_group.xml, the tasks of one day (com.app.mob.ui.noviceaward.NoviceAwardAdapter). */
public final class DayGroupBinding implements ViewBinding {
  /**
   * Private; getRoot is the only way to reach it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dayTitle;

  @NonNull
  public final ImageView lockMask;

  @NonNull
  public final RecyclerView taskList;

  private DayGroupBinding(@NonNull FrameLayout rootView, @NonNull TextView dayTitle, @NonNull ImageView lockMask, @NonNull RecyclerView taskList) {
    this.rootView = rootView;
    this.dayTitle = dayTitle;
    this.lockMask = lockMask;
    this.taskList = taskList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout parameters; a requested attach follows
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.novice_award_day_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayGroupBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below at the first view that is missing.
    int id;
    // Lookups run in the order dayTitle, lockMask, taskList, so a layout missing lockMask fails
    // with id = R.id.lockMask and taskList is never looked up.
    missingId: {
      id = R.id.dayTitle;
      TextView dayTitle = ViewBindings.findChildViewById(rootView, id);
      if (dayTitle == null) {
        break missingId;
      }

      id = R.id.lockMask;
      ImageView lockMask = ViewBindings.findChildViewById(rootView, id);
      if (lockMask == null) {
        break missingId;
      }

      id = R.id.taskList;
      RecyclerView taskList = ViewBindings.findChildViewById(rootView, id);
      if (taskList == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException after the three
      // lookups pass.
      return new DayGroupBinding((FrameLayout) rootView, dayTitle, lockMask, taskList);
    }
    // getResourceName yields package:type/entry, so the message names the exact id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
