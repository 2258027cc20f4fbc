/*
 * Binds the close button, search field and search button, the result block with phone, city and
 * card type texts, and the clear button of the activity_lookup layout. Instances come from inflate
 * or bind, and bind throws a NullPointerException naming the first required id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.mobile.ui.core.R;

/** View binding of layout/activity_lookup.xml, written by hand as the binding plugin would generate it. */
public final class ActivityLookupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView searchButton;

  /**
   * phoneText, cityText and cardTypeText are found by searching from rootView, not from
   * resultLayout, so any descendant with those ids matches.
   */
  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView cardTypeText;

  @NonNull
  public final TextView clearButton;

  /**
   * Private; bind is the only caller and passes views it has checked for null.
   */
  private ActivityLookupBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull EditText searchInput, @NonNull TextView searchButton, @NonNull LinearLayout resultLayout, @NonNull TextView phoneText, @NonNull TextView cityText, @NonNull TextView cardTypeText, @NonNull TextView clearButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.searchInput = searchInput;
    this.searchButton = searchButton;
    this.resultLayout = resultLayout;
    this.phoneText = phoneText;
    this.cityText = cityText;
    this.cardTypeText = cardTypeText;
    this.clearButton = clearButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLookupBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no container for layout parameters and no
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout parameters only; the root is added below just when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_lookup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLookupBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below at the first view that is missing.
    int id;
    missingId: {
      // The first of eight lookups; each stores its id in id before searching, so the failure path
      // can name it.
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.searchButton;
      TextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      // The generic result is cast to LinearLayout at this assignment, so a view of another class
      // with this id fails with ClassCastException.
      id = R.id.resultLayout;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.phoneText;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.cityText;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.cardTypeText;
      TextView cardTypeText = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeText == null) {
        break missingId;
      }

      id = R.id.clearButton;
      TextView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout; the other
      // eight arguments keep the lookup order.
      return new ActivityLookupBinding((LinearLayout) rootView, closeButton, searchInput, searchButton, resultLayout, phoneText, cityText, cardTypeText, clearButton);
    }
    // Reached only by a break, with id set to the view that was missing, for example cityText when
    // the five before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
