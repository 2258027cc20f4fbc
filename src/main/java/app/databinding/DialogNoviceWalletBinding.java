/*
 * Inflates layout dialog_novice_wallet and binds six required children: close and confirm
 * ImageViews, a content FrameLayout, two ImageViews named lightOff and lightOn, and a
 * RecyclerView. Both inflate overloads end in bind, which checks the IDs in constructor order
 * inside a labeled block. The local id always names the view being tried, so when a lookup fails
 * the code after the block can report that exact ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.app.mobile.ui.core.R;

public final class DialogNoviceWalletBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView confirmButton;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ImageView lightOff;

  @NonNull
  public final ImageView lightOn;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogNoviceWalletBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeButton, @NonNull ImageView confirmButton, @NonNull FrameLayout contentContainer, @NonNull ImageView lightOff, @NonNull ImageView lightOn, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.contentContainer = contentContainer;
    this.lightOff = lightOff;
    this.lightOn = lightOn;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoviceWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoviceWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root that bind needs; the
    // parent, if any, just supplies layout params.
    View root = inflater.inflate(R.layout.dialog_novice_wallet, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoviceWalletBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below at the first view that is missing.
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      ImageView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // lightOff and lightOn are separate required views, and bind sets no visibility or image on
      // either; any switching between them is up to callers.
      id = R.id.lightOff;
      ImageView lightOff = ViewBindings.findChildViewById(rootView, id);
      if (lightOff == null) {
        break missingId;
      }

      id = R.id.lightOn;
      ImageView lightOn = ViewBindings.findChildViewById(rootView, id);
      if (lightOn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // All six views are non-null here; the root must be a FrameLayout or the cast throws.
      return new DialogNoviceWalletBinding((FrameLayout) rootView, closeButton, confirmButton, contentContainer, lightOff, lightOn, recyclerView);
    }
    // id still holds the ID that failed. For example, a missing recyclerView leaves id as
    // R.id.recyclerView after the five earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
