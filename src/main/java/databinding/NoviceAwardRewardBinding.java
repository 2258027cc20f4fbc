/*
 * Wraps the novice_award_reward layout, a FrameLayout root holding one required rewardText
 * TextView. inflate creates the view tree and passes its root to bind, which looks up rewardText
 * and returns the holder, or throws if it is absent. getRoot returns the same FrameLayout for the
 * caller to install.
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

/** View binding of layout/novice_award_reward.xml (com.app.mob.ui.noviceaward.NoviceAwardRewardFragment). */
public final class NoviceAwardRewardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView rewardText;

  private NoviceAwardRewardBinding(@NonNull FrameLayout rootView, @NonNull TextView rewardText) {
    this.rootView = rootView;
    this.rewardText = rewardText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoviceAwardRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoviceAwardRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the inflater returns the
    // inflated root rather than parent. The addView below then attaches it, which requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.novice_award_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoviceAwardRewardBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below at the first view that is missing.
    int id;
    missingId: {
      id = R.id.rewardText;
      // The assignment casts the looked-up view to TextView, so a view with this id but of another
      // class throws ClassCastException here rather than the NullPointerException below.
      TextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      return new NoviceAwardRewardBinding((FrameLayout) rootView, rewardText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
