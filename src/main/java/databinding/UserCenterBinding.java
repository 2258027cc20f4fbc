/*
 * Binds the twelve views of the user_center layout, under a ConstraintLayout root, to public final
 * fields. These are TextViews, Buttons, an EditText and a FrameLayout named scrollView. inflate
 * creates the tree and passes the root to bind. bind looks each id up in field order inside a
 * labeled block, leaves the block at the first null and throws with that id's name. Any binding
 * that is returned holds all twelve views, and because the constructor is private, inflate and
 * bind are the only ways to get one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.mobile.ui.core.R;

/**
 * getRoot returns the ConstraintLayout that bind was given, and every other field is a view found
 * below it.
 */
public final class UserCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView tokenView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView balanceView;

  @NonNull
  public final Button refreshButton;

  @NonNull
  public final EditText amountInput;

  @NonNull
  public final Button rateButton;

  @NonNull
  public final TextView withdrawRecordButton;

  @NonNull
  public final TextView agreementView;

  @NonNull
  public final FrameLayout scrollView;

  private UserCenterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarView, @NonNull TextView nameView, @NonNull TextView tokenView, @NonNull TextView countView, @NonNull Button loginButton, @NonNull TextView balanceView, @NonNull Button refreshButton, @NonNull EditText amountInput, @NonNull Button rateButton, @NonNull TextView withdrawRecordButton, @NonNull TextView agreementView, @NonNull FrameLayout scrollView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.nameView = nameView;
    this.tokenView = tokenView;
    this.countView = countView;
    this.loginButton = loginButton;
    this.balanceView = balanceView;
    this.refreshButton = refreshButton;
    this.amountInput = amountInput;
    this.rateButton = rateButton;
    this.withdrawRecordButton = withdrawRecordButton;
    this.agreementView = agreementView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The addView below attaches the root when asked, and
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.user_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCenterBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below at the first view that is missing.
    int id;
    // Lookups follow field order. With avatarView present and nameView absent, the exception names
    // nameView, and the views after it are never searched.
    missingId: {
      id = R.id.avatarView;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.tokenView;
      TextView tokenView = ViewBindings.findChildViewById(rootView, id);
      if (tokenView == null) {
        break missingId;
      }

      id = R.id.countView;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.balanceView;
      TextView balanceView = ViewBindings.findChildViewById(rootView, id);
      if (balanceView == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      Button refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.amountInput;
      // findChildViewById's result is cast to the declared type at assignment. So a view of
      // another class under an id, e.g. a TextView under amountInput, throws ClassCastException
      // rather than the missing-view error.
      EditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.rateButton;
      Button rateButton = ViewBindings.findChildViewById(rootView, id);
      if (rateButton == null) {
        break missingId;
      }

      id = R.id.withdrawRecordButton;
      TextView withdrawRecordButton = ViewBindings.findChildViewById(rootView, id);
      if (withdrawRecordButton == null) {
        break missingId;
      }

      id = R.id.agreementView;
      TextView agreementView = ViewBindings.findChildViewById(rootView, id);
      if (agreementView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      FrameLayout scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root cast runs only after all twelve lookups succeed. A root that is not a ViewGroup
      // never gets here, because findChildViewById returns null for it and the first lookup fails.
      return new UserCenterBinding((ConstraintLayout) rootView, avatarView, nameView, tokenView, countView, loginButton, balanceView, refreshButton, amountInput, rateButton, withdrawRecordButton, agreementView, scrollView);
    }
    // id holds the value assigned just before the break, which is the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
