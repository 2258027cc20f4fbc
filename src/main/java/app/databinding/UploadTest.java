/*
 * Binds the activity_sign_in layout. inflate creates the view tree, attaches it on request and
 * passes it to bind. bind fetches eleven required children by id, in field order, and only then
 * calls the private constructor. Callers get either a binding with every field set or a
 * NullPointerException naming the first missing id, so the fields never need null checks.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.mobile.ui.core.R;

/** View binding of layout/activity_sign_in.xml, the check-in page (app.dialog2.SignInActivity). */
public final class UploadTest implements ViewBinding {
  /**
   * Private; reached through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView btnRule;

  @NonNull
  public final ImageView btnSignIn;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AdapterViewFlipper marqueeView;

  @NonNull
  public final ProgressBar progressAmount;

  @NonNull
  public final RecyclerView rvDays;

  @NonNull
  public final TextView tvAchieved;

  @NonNull
  public final TextView tvProtectDays;

  @NonNull
  public final TextView tvRemaining;

  @NonNull
  public final TextView tvStreakDays;

  /**
   * Private so that bind is the only caller, and bind passes only views it has already found.
   */
  private UploadTest(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainer, @NonNull TextView btnRule, @NonNull ImageView btnSignIn, @NonNull ImageView ivBack, @NonNull AdapterViewFlipper marqueeView, @NonNull ProgressBar progressAmount, @NonNull RecyclerView rvDays, @NonNull TextView tvAchieved, @NonNull TextView tvProtectDays, @NonNull TextView tvRemaining, @NonNull TextView tvStreakDays) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnRule = btnRule;
    this.btnSignIn = btnSignIn;
    this.ivBack = ivBack;
    this.marqueeView = marqueeView;
    this.progressAmount = progressAmount;
    this.rvDays = rvDays;
    this.tvAchieved = tvAchieved;
    this.tvProtectDays = tvProtectDays;
    this.tvRemaining = tvRemaining;
    this.tvStreakDays = tvStreakDays;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadTest inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadTest inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attaching happens below, so the returned
    // root is always the inflated view and never the parent.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadTest bind(@NonNull View rootView) {
    // Breaks out to the exception below at the first view that is missing.
    int id;
    // id is assigned before each lookup, so when a break leaves the block, id still holds the view
    // that failed, and later lookups are never made. Example: if btnRule and rvDays are both
    // absent, adContainer is found, btnRule fails, and the message names only btnRule.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btnRule;
      TextView btnRule = ViewBindings.findChildViewById(rootView, id);
      if (btnRule == null) {
        break missingId;
      }

      id = R.id.btnSignIn;
      ImageView btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.marqueeView;
      AdapterViewFlipper marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.progressAmount;
      ProgressBar progressAmount = ViewBindings.findChildViewById(rootView, id);
      if (progressAmount == null) {
        break missingId;
      }

      id = R.id.rvDays;
      RecyclerView rvDays = ViewBindings.findChildViewById(rootView, id);
      if (rvDays == null) {
        break missingId;
      }

      id = R.id.tvAchieved;
      TextView tvAchieved = ViewBindings.findChildViewById(rootView, id);
      if (tvAchieved == null) {
        break missingId;
      }

      id = R.id.tvProtectDays;
      TextView tvProtectDays = ViewBindings.findChildViewById(rootView, id);
      if (tvProtectDays == null) {
        break missingId;
      }

      id = R.id.tvRemaining;
      TextView tvRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvRemaining == null) {
        break missingId;
      }

      id = R.id.tvStreakDays;
      TextView tvStreakDays = ViewBindings.findChildViewById(rootView, id);
      if (tvStreakDays == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root is cast here, so a root that is
      // not a FrameLayout throws ClassCastException.
      return new UploadTest((FrameLayout) rootView, adContainer, btnRule, btnSignIn, ivBack, marqueeView, progressAmount, rvDays, tvAchieved, tvProtectDays, tvRemaining, tvStreakDays);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
