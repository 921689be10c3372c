/*
 * Binds the item_auto_scene layout to typed fields under a ConstraintLayout root: four action
 * images, an arrow image, a condition image, a SwitchButton and three text views. inflate creates
 * the tree and passes its root to bind. bind looks up all ten views below the root in a fixed
 * order, stops at the first one missing with a NullPointerException that names it, and otherwise
 * passes them to the private constructor.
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

import com.kyleduo.switchbutton.SwitchButton;
import com.telnevio.aihome.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAutoSceneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ivAction1 to ivAction4 are four separate fields with distinct ids, and each is required; bind
   * fails if any one of them is absent.
   */
  @NonNull
  public final AppCompatImageView ivAction1;

  @NonNull
  public final AppCompatImageView ivAction2;

  @NonNull
  public final AppCompatImageView ivAction3;

  @NonNull
  public final AppCompatImageView ivAction4;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivCondition;

  /**
   * Typed as the library SwitchButton, so the cast in bind throws ClassCastException if a view of
   * another class sits under sb_scene.
   */
  @NonNull
  public final SwitchButton sbScene;

  @NonNull
  public final AppCompatTextView tvActionMore;

  @NonNull
  public final AppCompatTextView tvConditionMore;

  @NonNull
  public final AppCompatTextView tvScene;

  /**
   * Only stores references. Six image parameters of the same type come in a row, so the argument
   * order in bind's call must match this list exactly; a swap would still compile.
   */
  private ItemAutoSceneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAction1, @NonNull AppCompatImageView ivAction2,
      @NonNull AppCompatImageView ivAction3, @NonNull AppCompatImageView ivAction4,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivCondition,
      @NonNull SwitchButton sbScene, @NonNull AppCompatTextView tvActionMore,
      @NonNull AppCompatTextView tvConditionMore, @NonNull AppCompatTextView tvScene) {
    this.rootView = rootView;
    this.ivAction1 = ivAction1;
    this.ivAction2 = ivAction2;
    this.ivAction3 = ivAction3;
    this.ivAction4 = ivAction4;
    this.ivArrow = ivArrow;
    this.ivCondition = ivCondition;
    this.sbScene = sbScene;
    this.tvActionMore = tvActionMore;
    this.tvConditionMore = tvConditionMore;
    this.tvScene = tvScene;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout params from the XML are not applied and the root
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, with parent used only for the root's layout params.
    View root = inflater.inflate(R.layout.item_auto_scene, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoSceneBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.iv_action1;
      // findChildViewById searches only below rootView and returns null when rootView is not a
      // ViewGroup, so a non-group root fails at this first lookup.
      AppCompatImageView ivAction1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAction1 == null) {
        break missingId;
      }

      id = R.id.iv_action2;
      AppCompatImageView ivAction2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAction2 == null) {
        break missingId;
      }

      id = R.id.iv_action3;
      AppCompatImageView ivAction3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAction3 == null) {
        break missingId;
      }

      id = R.id.iv_action4;
      AppCompatImageView ivAction4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAction4 == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_condition;
      AppCompatImageView ivCondition = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCondition == null) {
        break missingId;
      }

      id = R.id.sb_scene;
      SwitchButton sbScene = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (sbScene == null) {
        break missingId;
      }

      id = R.id.tv_action_more;
      AppCompatTextView tvActionMore = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActionMore == null) {
        break missingId;
      }

      id = R.id.tv_condition_more;
      AppCompatTextView tvConditionMore = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConditionMore == null) {
        break missingId;
      }

      id = R.id.tv_scene;
      AppCompatTextView tvScene = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScene == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all ten lookups have passed.
      return new ItemAutoSceneBinding((ConstraintLayout) rootView, ivAction1, ivAction2, ivAction3,
          ivAction4, ivArrow, ivCondition, sbScene, tvActionMore, tvConditionMore, tvScene);
    }
    // Example: if iv_action3 is absent, iv_action1 and iv_action2 have been found, id is
    // R.id.iv_action3, and the seven lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
