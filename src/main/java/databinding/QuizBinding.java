/*
 * Binds the quiz layout, a LinearLayout root holding scoreText and task TextViews and two Buttons,
 * cau1 and cau2. inflate creates the tree and passes it to bind. bind resolves the four children
 * in order, throwing at the first absent one, and returns a holder whose fields are all non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.mobile.ui.core.R;

public final class QuizBinding implements ViewBinding {
  /**
   * The root is a public field here, so callers may read rootLayout directly; getRoot returns the
   * same object.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView task;

  @NonNull
  public final Button cau1;

  @NonNull
  public final Button cau2;

  private QuizBinding(@NonNull LinearLayout rootLayout, @NonNull TextView scoreText, @NonNull TextView task, @NonNull Button cau1, @NonNull Button cau2) {
    this.rootLayout = rootLayout;
    this.scoreText = scoreText;
    this.task = task;
    this.cau1 = cau1;
    this.cau2 = cau2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static QuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching waits for the check below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below at the first view that is missing.
    int id;
    missingId: {
      id = R.id.scoreText;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.task;
      TextView task = ViewBindings.findChildViewById(rootView, id);
      if (task == null) {
        break missingId;
      }

      id = R.id.cau1;
      // Button extends TextView, but this lookup still requires the view itself to be a Button, or
      // the assignment throws ClassCastException.
      Button cau1 = ViewBindings.findChildViewById(rootView, id);
      if (cau1 == null) {
        break missingId;
      }

      id = R.id.cau2;
      Button cau2 = ViewBindings.findChildViewById(rootView, id);
      if (cau2 == null) {
        break missingId;
      }

      return new QuizBinding((LinearLayout) rootView, scoreText, task, cau1, cau2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
