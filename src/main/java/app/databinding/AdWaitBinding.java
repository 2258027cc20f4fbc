/*
 * Binds the ad_wait layout: a FrameLayout root plus eleven required children, two of them the
 * AdLoadingContainer and TickerView classes. Callers create it through inflate or bind. inflate
 * only produces the root view and delegates, so bind is the one place that decides whether the
 * layout is complete. A missing child aborts with a NullPointerException naming that id, and no
 * partial binding is ever returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.reward.widget.AdLoadingContainer;
import app.reward.widget.TickerView;

import com.app.mobile.ui.core.R;

public final class AdWaitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView actionButton;

  @NonNull
  public final AdLoadingContainer adContainer;

  @NonNull
  public final FrameLayout adDialog;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final FrameLayout fadeView;

  @NonNull
  public final ImageView hideView;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final ImageView pulseView;

  @NonNull
  public final ImageView skipButton;

  @NonNull
  public final TickerView titleView;

  /**
   * Same-typed parameters, five ImageViews and three FrameLayouts besides the root, are matched
   * only by position, so the argument order in bind must mirror this list.
   */
  private AdWaitBinding(@NonNull FrameLayout rootView, @NonNull ImageView actionButton, @NonNull AdLoadingContainer adContainer, @NonNull FrameLayout adDialog, @NonNull ImageView adImage, @NonNull TextView countdownText, @NonNull FrameLayout fadeView, @NonNull ImageView hideView, @NonNull FrameLayout layout, @NonNull ImageView pulseView, @NonNull ImageView skipButton, @NonNull TickerView titleView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.adContainer = adContainer;
    this.adDialog = adDialog;
    this.adImage = adImage;
    this.countdownText = countdownText;
    this.fadeView = fadeView;
    this.hideView = hideView;
    this.layout = layout;
    this.pulseView = pulseView;
    this.skipButton = skipButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes from the XML are not turned into LayoutParams
   * until some container adds the view.
   */
  @NonNull
  public static AdWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams suited to that
    // parent, and addView then attaches it. With attachToParent true and a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.ad_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdWaitBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below at the first view that is missing.
    int id;
    missingId: {
      id = R.id.actionButton;
      ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.adContainer;
      // The declared type fixes the cast, so a view with this id that is not an AdLoadingContainer
      // throws ClassCastException rather than the missing-view exception.
      AdLoadingContainer adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.adDialog;
      FrameLayout adDialog = ViewBindings.findChildViewById(rootView, id);
      if (adDialog == null) {
        break missingId;
      }

      id = R.id.adImage;
      ImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.countdownText;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.fadeView;
      FrameLayout fadeView = ViewBindings.findChildViewById(rootView, id);
      if (fadeView == null) {
        break missingId;
      }

      id = R.id.hideView;
      ImageView hideView = ViewBindings.findChildViewById(rootView, id);
      if (hideView == null) {
        break missingId;
      }

      id = R.id.layout;
      FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.pulseView;
      ImageView pulseView = ViewBindings.findChildViewById(rootView, id);
      if (pulseView == null) {
        break missingId;
      }

      id = R.id.skipButton;
      ImageView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.titleView;
      TickerView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups succeed, so a wrong root type surfaces as
      // ClassCastException only when every child has been found.
      return new AdWaitBinding((FrameLayout) rootView, actionButton, adContainer, adDialog, adImage, countdownText, fadeView, hideView, layout, pulseView, skipButton, titleView);
    }
    // id here is the last value assigned before the break. For example, with titleView absent it
    // is R.id.titleView, and the message ends in id/titleView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
