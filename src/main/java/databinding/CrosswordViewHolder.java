/*
 * Implements ViewBinding for the crossword item layout, holding its FrameLayout root with
 * rewardText, levelText, rewardIcon and statusIcon. inflate builds the item tree and calls bind,
 * which must find all four children under the root before the private constructor stores them; if
 * one is missing, bind throws instead. Passing a parent with attachToParent false gives the root
 * that parent's layout parameters without adding it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.mobile.ui.core.R;

public final class CrosswordViewHolder implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final ImageView rewardIcon;

  @NonNull
  public final ImageView statusIcon;

  private CrosswordViewHolder(@NonNull FrameLayout rootLayout, @NonNull TextView rewardText, @NonNull TextView levelText, @NonNull ImageView rewardIcon, @NonNull ImageView statusIcon) {
    this.rootLayout = rootLayout;
    this.rewardText = rewardText;
    this.levelText = levelText;
    this.rewardIcon = rewardIcon;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CrosswordViewHolder inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrosswordViewHolder inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. addView below does that only when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.crossword_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrosswordViewHolder bind(@NonNull View rootView) {
    // Breaks out to the exception below at the first view that is missing.
    int id;
    // With rewardText found and levelText absent, the block exits with id = R.id.levelText and
    // both icons are never searched; the exception then names levelText.
    missingId: {
      id = R.id.rewardText;
      TextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      id = R.id.levelText;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.rewardIcon;
      ImageView rewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardIcon == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root and throws ClassCastException for any other type.
      return new CrosswordViewHolder((FrameLayout) rootView, rewardText, levelText, rewardIcon, statusIcon);
    }
    // The full resource name, in package:type/entry form, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
