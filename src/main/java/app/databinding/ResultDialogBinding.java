/*
 * Binds result_dialog, whose FrameLayout root holds two FrameLayouts, an ImageView and a
 * TickerView from the app's reward widgets. inflate builds the tree and forwards it to bind. bind
 * checks contentView, continueButton, countdown and scaleLayer in that order and throws a
 * NullPointerException naming the first one that is absent. The private constructor is reached
 * only when all four are found, so every field of a returned binding holds a view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.reward.widget.TickerView;

import com.app.mobile.ui.core.R;

public final class ResultDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final ImageView continueButton;

  @NonNull
  public final TickerView countdown;

  @NonNull
  public final FrameLayout scaleLayer;

  private ResultDialogBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentView, @NonNull ImageView continueButton, @NonNull TickerView countdown, @NonNull FrameLayout scaleLayer) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.continueButton = continueButton;
    this.countdown = countdown;
    this.scaleLayer = scaleLayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, and attaching is left to the next step. A true
    // attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.result_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultDialogBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below at the first view that is missing.
    int id;
    missingId: {
      id = R.id.contentView;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.continueButton;
      ImageView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.countdown;
      // The assignment casts the found view to TickerView. A view with this id but another class
      // therefore throws ClassCastException rather than the missing-view error.
      TickerView countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.scaleLayer;
      FrameLayout scaleLayer = ViewBindings.findChildViewById(rootView, id);
      if (scaleLayer == null) {
        break missingId;
      }

      // The root is cast last, only after every child lookup has succeeded.
      return new ResultDialogBinding((FrameLayout) rootView, contentView, continueButton, countdown, scaleLayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
