/*
 * Binds the ten views of the novice_award_task_item layout, under a ConstraintLayout root, to
 * public final fields. inflate creates the tree and passes the root to bind. bind resolves ids in
 * order inside a labeled block, breaks at the first null and throws with that id's name; otherwise
 * it builds the binding. A binding therefore always holds every view, and the private constructor
 * leaves inflate and bind as the only ways to create one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.mobile.ui.core.R;

/** View binding of layout/novice_award_task_item.xml, a task of a day (com.app.mob.ui.noviceaward.NoviceAwardTaskAdapter). */
public final class TaskItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionButton;

  /**
   * bottomLine, divider and topLine are typed as plain View, so bind accepts any view class under
   * those ids, and callers get only View methods on them.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView doneMark;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View topLine;

  @NonNull
  public final ImageView typeIcon;

  private TaskItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView actionButton, @NonNull View bottomLine, @NonNull View divider, @NonNull ImageView doneMark, @NonNull ProgressBar progressBar, @NonNull TextView progressText, @NonNull TextView rewardText, @NonNull TextView titleText, @NonNull View topLine, @NonNull ImageView typeIcon) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.bottomLine = bottomLine;
    this.divider = divider;
    this.doneMark = doneMark;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.rewardText = rewardText;
    this.titleText = titleText;
    this.topLine = topLine;
    this.typeIcon = typeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent feeds layout params only, and with attachToRoot false the inflater returns the
    // layout's own root. The addView below attaches it when asked, and throws NullPointerException
    // when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.novice_award_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below at the first view that is missing.
    int id;
    // Each step sets id before its lookup, so when the block is left, id names the view that was
    // not found. For example, a layout lacking both topLine and typeIcon fails on topLine, the
    // earlier of the two.
    missingId: {
      id = R.id.actionButton;
      ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.doneMark;
      ImageView doneMark = ViewBindings.findChildViewById(rootView, id);
      if (doneMark == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.rewardText;
      TextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.typeIcon;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      // The ConstraintLayout cast follows the ten lookups, so a root of another ViewGroup type
      // holding every id throws ClassCastException here rather than the missing-view error.
      return new TaskItemBinding((ConstraintLayout) rootView, actionButton, bottomLine, divider, doneMark, progressBar, progressText, rewardText, titleText, topLine, typeIcon);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
