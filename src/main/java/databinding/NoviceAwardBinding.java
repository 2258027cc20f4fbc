/*
 * Binds layout novice_award: a FrameLayout root with eleven required children. These include two
 * RecyclerViews, an AdapterViewFlipper, a ProgressBar, image and text views, and a nested
 * FrameLayout. Both inflate overloads produce the tree and pass it to bind, which checks each
 * child by id in turn and builds the binding only when all eleven exist. Callers read the children
 * through public final fields, set once by the private constructor, and the root through getRoot.
 */
package databinding;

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

/** View binding of layout/novice_award.xml: the novice award page (com.app.mob.ui.noviceaward.NoviceAwardActivity) and the award box dialog (app.ads.tracking.NoviceAwardDialog), which share the name. */
public final class NoviceAwardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView actionButton;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView bannerList;

  @NonNull
  public final TextView countText;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final AdapterViewFlipper messageFlipper;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView rotatingImage;

  @NonNull
  public final RecyclerView taskList;

  /**
   * Stores the views as given. The only caller is bind, which has already made sure none of them
   * is null.
   */
  private NoviceAwardBinding(@NonNull FrameLayout rootView, @NonNull ImageView actionButton, @NonNull ImageView avatar, @NonNull ImageView backButton, @NonNull RecyclerView bannerList, @NonNull TextView countText, @NonNull FrameLayout layout, @NonNull AdapterViewFlipper messageFlipper, @NonNull TextView nicknameText, @NonNull ProgressBar progressBar, @NonNull ImageView rotatingImage, @NonNull RecyclerView taskList) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.avatar = avatar;
    this.backButton = backButton;
    this.bannerList = bannerList;
    this.countText = countText;
    this.layout = layout;
    this.messageFlipper = messageFlipper;
    this.nicknameText = nicknameText;
    this.progressBar = progressBar;
    this.rotatingImage = rotatingImage;
    this.taskList = taskList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoviceAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoviceAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the page root rather than parent, and bind needs
    // that root to search and cast.
    View root = inflater.inflate(R.layout.novice_award, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoviceAwardBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below at the first view that is missing.
    int id;
    // Lookups follow the alphabetical order of the field names, and id is set before each one, so
    // the exception names the first missing view in that order. For example, a layout lacking both
    // progressBar and taskList reports progressBar.
    missingId: {
      id = R.id.actionButton;
      ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bannerList;
      // A view with this id that is not a RecyclerView passes the null check but fails the
      // assignment with ClassCastException, not the missing-view exception.
      RecyclerView bannerList = ViewBindings.findChildViewById(rootView, id);
      if (bannerList == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.layout;
      FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.messageFlipper;
      AdapterViewFlipper messageFlipper = ViewBindings.findChildViewById(rootView, id);
      if (messageFlipper == null) {
        break missingId;
      }

      id = R.id.nicknameText;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rotatingImage;
      ImageView rotatingImage = ViewBindings.findChildViewById(rootView, id);
      if (rotatingImage == null) {
        break missingId;
      }

      id = R.id.taskList;
      RecyclerView taskList = ViewBindings.findChildViewById(rootView, id);
      if (taskList == null) {
        break missingId;
      }

      // All eleven lookups have succeeded by this point. The root is cast last, so a root that is
      // not a FrameLayout is detected only after every child was found.
      return new NoviceAwardBinding((FrameLayout) rootView, actionButton, avatar, backButton, bannerList, countText, layout, messageFlipper, nicknameText, progressBar, rotatingImage, taskList);
    }
    // getResourceName gives the id's full package:type/entry name, so the message identifies the
    // missing entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
