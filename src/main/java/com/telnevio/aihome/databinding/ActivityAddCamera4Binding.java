/*
 * Binds layout activity_add_camera4: three plain View fields, an image view, a Lottie animation
 * view and a text view. inflate builds the tree and calls bind. bind resolves the six IDs in order
 * and constructs the binding only when every one is found; otherwise it throws with the first
 * missing ID's name.
 */
package com.telnevio.aihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.telnevio.aihome.R;

public final class ActivityAddCamera4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so callers get only View methods without casting.
   */
  @NonNull
  public final View block1;

  @NonNull
  public final View block2;

  @NonNull
  public final View block3;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final LottieAnimationView ltvWave;

  @NonNull
  public final AppCompatTextView tvTip;

  /**
   * Private; only bind calls it, after all six lookups have succeeded.
   */
  private ActivityAddCamera4Binding(@NonNull ConstraintLayout rootView, @NonNull View block1,
      @NonNull View block2, @NonNull View block3, @NonNull AppCompatImageView ivStatus,
      @NonNull LottieAnimationView ltvWave, @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.block1 = block1;
    this.block2 = block2;
    this.block3 = block3;
    this.ivStatus = ivStatus;
    this.ltvWave = ltvWave;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCamera4Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCamera4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value. Attaching is handled separately and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_camera4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCamera4Binding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported.
    int id;
    // Example: if block1 and block2 exist but block3 does not, id is R.id.block3 at the break, and
    // iv_status, ltv_wave and tv_tip are skipped.
    missingId: {
      id = R.id.block1;
      View block1 = ViewBindings.findChildViewById(rootView, id);
      if (block1 == null) {
        break missingId;
      }

      id = R.id.block2;
      View block2 = ViewBindings.findChildViewById(rootView, id);
      if (block2 == null) {
        break missingId;
      }

      id = R.id.block3;
      View block3 = ViewBindings.findChildViewById(rootView, id);
      if (block3 == null) {
        break missingId;
      }

      id = R.id.iv_status;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ltv_wave;
      // Declared as LottieAnimationView, so the found view must be that class or a subclass for
      // the implicit cast to succeed.
      LottieAnimationView ltvWave = ViewBindings.findChildViewById(rootView, id);
      if (ltvWave == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ActivityAddCamera4Binding((ConstraintLayout) rootView, block1, block2, block3,
          ivStatus, ltvWave, tvTip);
    }
    // Turns the failing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
