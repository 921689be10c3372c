/*
 * Binds the refresh-header layout, a ConstraintLayout holding a Lottie animation view and a tip
 * text view, to typed fields. Both inflate overloads build the view tree and hand it to bind. bind
 * looks up each child by id and builds the binding only when every child is found. A missing child
 * ends in a NullPointerException that names its resource id.
 */
package com.telnevio.aihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.telnevio.aihome.R;

public final class LayoutRefreshHeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LottieAnimationView ltvLogo;

  public final AppCompatTextView tvTip;

  private LayoutRefreshHeaderBinding(ConstraintLayout rootView,
      LottieAnimationView ltvLogo, AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.ltvLogo = ltvLogo;
    this.tvTip = tvTip;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutRefreshHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutRefreshHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only supplies layout parameters. Attaching is done by
    // hand below, so bind always receives the layout's own root. With attachToParent true, parent
    // must be non-null or addView fails.
    View root = inflater.inflate(R.layout.layout_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutRefreshHeaderBinding bind(View rootView) {
    // Every child is required; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ltv_logo;
      LottieAnimationView ltvLogo = ViewBindings.findChildViewById(rootView, id);
      if (ltvLogo == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other view type throws
      // ClassCastException.
      return new LayoutRefreshHeaderBinding((ConstraintLayout) rootView, ltvLogo, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
