/*
 * Binds fragment_large_dialog_reward, whose FrameLayout root holds a TextView named rewardText and
 * an ImageView named rotateView. Both inflate overloads route through bind, which resolves the two
 * views in that order and stops at the first absent one.
 */
package app.databinding;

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

/** View binding of layout/fragment_large_dialog_reward.xml (ads.reward.RewardFragment). */
public final class FragmentLargeDialogRewardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final ImageView rotateView;

  private FragmentLargeDialogRewardBinding(@NonNull FrameLayout rootView, @NonNull TextView rewardText, @NonNull ImageView rotateView) {
    this.rootView = rootView;
    this.rewardText = rewardText;
    this.rotateView = rotateView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLargeDialogRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from the inflater and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLargeDialogRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_large_dialog_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLargeDialogRewardBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below at the first view that is missing.
    int id;
    missingId: {
      // rewardText is checked first, so if both views are absent the exception names rewardText
      // and rotateView is never searched.
      id = R.id.rewardText;
      TextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      id = R.id.rotateView;
      ImageView rotateView = ViewBindings.findChildViewById(rootView, id);
      if (rotateView == null) {
        break missingId;
      }

      // This cast is the only check that the root is a FrameLayout. A root that is not a ViewGroup
      // at all would already have failed the lookups, since they search only its children.
      return new FragmentLargeDialogRewardBinding((FrameLayout) rootView, rewardText, rotateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
