/*
 * Wraps one inflated day cell of the check-in grid and hands out its seven child views as typed
 * final fields. Both inflate overloads build the view tree and end in bind. bind finds each child
 * by id under the root, casts the root to FrameLayout and calls the private constructor, so bind
 * is the only path to an instance and no field is ever null.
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

/** View binding of layout/check_in_item.xml, a day of the 7-day check-in grid (ads.reward.CheckInAdapter). */
public final class CheckInItemBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bonusIcon;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final TextView dayLabel;

  @NonNull
  public final FrameLayout dayRoot;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final ImageView signedMark;

  private CheckInItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView bonusIcon, @NonNull ImageView checkIcon, @NonNull TextView dayLabel, @NonNull FrameLayout dayRoot, @NonNull ImageView giftIcon, @NonNull TextView moneyText, @NonNull ImageView signedMark) {
    this.rootView = rootView;
    this.bonusIcon = bonusIcon;
    this.checkIcon = checkIcon;
    this.dayLabel = dayLabel;
    this.dayRoot = dayRoot;
    this.giftIcon = giftIcon;
    this.moneyText = moneyText;
    this.signedMark = signedMark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckInItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckInItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters for the root here, and attaching is a separate step
    // below. With attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.check_in_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckInItemBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below at the first view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it holding the id that failed. For example,
    // a cell layout without dayLabel exits after two successful lookups with id = R.id.dayLabel,
    // and the four later views are never searched.
    missingId: {
      id = R.id.bonusIcon;
      ImageView bonusIcon = ViewBindings.findChildViewById(rootView, id);
      if (bonusIcon == null) {
        break missingId;
      }

      id = R.id.checkIcon;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.dayLabel;
      TextView dayLabel = ViewBindings.findChildViewById(rootView, id);
      if (dayLabel == null) {
        break missingId;
      }

      id = R.id.dayRoot;
      FrameLayout dayRoot = ViewBindings.findChildViewById(rootView, id);
      if (dayRoot == null) {
        break missingId;
      }

      id = R.id.giftIcon;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.moneyText;
      TextView moneyText = ViewBindings.findChildViewById(rootView, id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.signedMark;
      ImageView signedMark = ViewBindings.findChildViewById(rootView, id);
      if (signedMark == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here even after all seven lookups succeed.
      return new CheckInItemBinding((FrameLayout) rootView, bonusIcon, checkIcon, dayLabel, dayRoot, giftIcon, moneyText, signedMark);
    }
    // getResourceName returns the full package:type/entry name, so the message ends in id/
    // followed by the missing view's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
