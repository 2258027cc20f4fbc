/*
 * Binds the crossword screen under a FrameLayout root: five texts, the wordGrid and answerList
 * RecyclerViews, the CrosswordView board, a Lottie animation view, and adButton with adContainer.
 * inflate builds the layout and passes it to bind. bind finds all eleven children under the root,
 * stops at the first absent one with an exception that names it, and only then constructs the
 * binding. Every field is final and set once, so a binding stays tied to the one tree it was made
 * from; inflating again yields a new tree and a new binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.app.mobile.ui.crossword.CrosswordView;

import com.app.mobile.ui.core.R;

public final class CrosswordBinding implements ViewBinding {
  /**
   * Public here and also what getRoot returns, so both give the same FrameLayout.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView timesValue;

  @NonNull
  public final TextView timesLabel;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView endView;

  @NonNull
  public final RecyclerView wordGrid;

  @NonNull
  public final RecyclerView answerList;

  @NonNull
  public final CrosswordView crossView;

  @NonNull
  public final LottieAnimationView rewardAnimView;

  @NonNull
  public final TextView adButton;

  @NonNull
  public final FrameLayout adContainer;

  private CrosswordBinding(@NonNull FrameLayout rootLayout, @NonNull TextView timesValue, @NonNull TextView timesLabel, @NonNull TextView countdownText, @NonNull TextView scoreText, @NonNull TextView endView, @NonNull RecyclerView wordGrid, @NonNull RecyclerView answerList, @NonNull CrosswordView crossView, @NonNull LottieAnimationView rewardAnimView, @NonNull TextView adButton, @NonNull FrameLayout adContainer) {
    this.rootLayout = rootLayout;
    this.timesValue = timesValue;
    this.timesLabel = timesLabel;
    this.countdownText = countdownText;
    this.scoreText = scoreText;
    this.endView = endView;
    this.wordGrid = wordGrid;
    this.answerList = answerList;
    this.crossView = crossView;
    this.rewardAnimView = rewardAnimView;
    this.adButton = adButton;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CrosswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrosswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, only sets the root's layout parameters, and the root is attached separately
    // below. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.crossword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrosswordBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below at the first view that is missing.
    int id;
    // id tracks the lookup in progress. If wordGrid is absent, the block exits with id =
    // R.id.wordGrid after the five TextView lookups succeed; the views found so far are dropped,
    // and the thrown message names wordGrid.
    missingId: {
      id = R.id.timesValue;
      TextView timesValue = ViewBindings.findChildViewById(rootView, id);
      if (timesValue == null) {
        break missingId;
      }

      id = R.id.timesLabel;
      TextView timesLabel = ViewBindings.findChildViewById(rootView, id);
      if (timesLabel == null) {
        break missingId;
      }

      id = R.id.countdownText;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.scoreText;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.endView;
      TextView endView = ViewBindings.findChildViewById(rootView, id);
      if (endView == null) {
        break missingId;
      }

      id = R.id.wordGrid;
      RecyclerView wordGrid = ViewBindings.findChildViewById(rootView, id);
      if (wordGrid == null) {
        break missingId;
      }

      id = R.id.answerList;
      RecyclerView answerList = ViewBindings.findChildViewById(rootView, id);
      if (answerList == null) {
        break missingId;
      }

      id = R.id.crossView;
      // Assigning to CrosswordView inserts a cast, so a view of another class under this id throws
      // ClassCastException here rather than the missing-view exception.
      CrosswordView crossView = ViewBindings.findChildViewById(rootView, id);
      if (crossView == null) {
        break missingId;
      }

      id = R.id.rewardAnimView;
      LottieAnimationView rewardAnimView = ViewBindings.findChildViewById(rootView, id);
      if (rewardAnimView == null) {
        break missingId;
      }

      id = R.id.adButton;
      TextView adButton = ViewBindings.findChildViewById(rootView, id);
      if (adButton == null) {
        break missingId;
      }

      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout; otherwise the cast throws ClassCastException
      // after all eleven lookups.
      return new CrosswordBinding((FrameLayout) rootView, timesValue, timesLabel, countdownText, scoreText, endView, wordGrid, answerList, crossView, rewardAnimView, adButton, adContainer);
    }
    // getResourceName gives the package:type/entry form, which pins the message to one id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
