/*
 * Binds the content_feed_item layout to its FrameLayout root, an inner FrameLayout named
 * adContainer and a title TextView. inflate inflates the row, attaches it by hand when asked and
 * calls bind. bind looks up adContainer and then title, and builds the binding only when both are
 * present.
 */
package IxsaNix;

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

/** One row of app.cymetix.ContentFeedAdapter (layout content_feed_item): a content item's title or a feed ad. */
public final class ContentFeedItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView title;

  private ContentFeedItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFeedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Calling with a parent and attachToParent false gives the root layout params from parent
    // without adding it, so adding is left to whoever owns the parent.
    View root = inflater.inflate(R.layout.content_feed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFeedItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the code after the labelled block can name the
    // missing view; a break jumps straight to that code.
    int id;
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ContentFeedItemBinding((FrameLayout) rootView, adContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
