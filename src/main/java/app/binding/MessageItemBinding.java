/*
 * View binding for one chat message row (layout chat_message_item). inflate creates the row, and
 * bind looks up five child views by id and wraps them with the root, throwing if any is missing.
 * Callers write the name, text and images through the public fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.mobile.ui.core.R;

public final class MessageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView descImageView;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView npcFaceView;

  @NonNull
  public final ImageView rpIconView;

  /**
   * Private, so instances come only from bind, which guarantees that every field is non-null.
   */
  private MessageItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView descImageView, @NonNull TextView descTextView, @NonNull TextView nameView, @NonNull ImageView npcFaceView, @NonNull ImageView rpIconView) {
    this.rootView = rootView;
    this.descImageView = descImageView;
    this.descTextView = descTextView;
    this.nameView = nameView;
    this.npcFaceView = npcFaceView;
    this.rpIconView = rpIconView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params from the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. Attaching here would make inflate return the parent instead of the
    // row.
    View root = inflater.inflate(R.layout.chat_message_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below at the first view that is missing.
    int id;
    missingId: {
      id = R.id.descImageView;
      ImageView descImageView = ViewBindings.findChildViewById(rootView, id);
      if (descImageView == null) {
        break missingId;
      }

      id = R.id.descTextView;
      TextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.npcFaceView;
      ImageView npcFaceView = ViewBindings.findChildViewById(rootView, id);
      if (npcFaceView == null) {
        break missingId;
      }

      id = R.id.rpIconView;
      ImageView rpIconView = ViewBindings.findChildViewById(rootView, id);
      if (rpIconView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new MessageItemBinding((LinearLayout) rootView, descImageView, descTextView, nameView, npcFaceView, rpIconView);
    }
    // id still holds the last id tried, so the message names the first missing view as a full
    // resource name ending in id/ and its entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
