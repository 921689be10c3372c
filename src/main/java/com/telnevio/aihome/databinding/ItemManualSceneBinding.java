/*
 * Gives typed access to the item_manual_scene layout: a ConstraintLayout root with two image
 * views, a ShadowLayout from the app's widget package and two text views. inflate creates the
 * tree, and bind resolves the five children by id. bind returns a binding only when every child
 * exists, and otherwise throws with the name of the first absent id.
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

import com.telnevio.aihome.R;
import com.telnevio.aihome.ui.widget.ShadowLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemManualSceneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivScene;

  @NonNull
  public final AppCompatImageView ivSceneExecute;

  /**
   * Typed as the app's ShadowLayout, so the view with id sl_scene must be that class or a subclass
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final ShadowLayout slScene;

  @NonNull
  public final AppCompatTextView tvScene;

  @NonNull
  public final AppCompatTextView tvZone;

  /**
   * Private, so every instance passes through bind and none of the five fields can be null.
   */
  private ItemManualSceneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivScene, @NonNull AppCompatImageView ivSceneExecute,
      @NonNull ShadowLayout slScene, @NonNull AppCompatTextView tvScene,
      @NonNull AppCompatTextView tvZone) {
    this.rootView = rootView;
    this.ivScene = ivScene;
    this.ivSceneExecute = ivSceneExecute;
    this.slScene = slScene;
    this.tvScene = tvScene;
    this.tvZone = tvZone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManualSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManualSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; attaching, if asked for, happens through
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_manual_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManualSceneBinding bind(@NonNull View rootView) {
    // Find each required child view; report the first one that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order; the first null breaks out of the labeled block with id
      // still naming that view.
      id = R.id.iv_scene;
      AppCompatImageView ivScene = ViewBindings.findChildViewById(rootView, id);
      if (ivScene == null) {
        break missingId;
      }

      id = R.id.iv_scene_execute;
      AppCompatImageView ivSceneExecute = ViewBindings.findChildViewById(rootView, id);
      if (ivSceneExecute == null) {
        break missingId;
      }

      id = R.id.sl_scene;
      ShadowLayout slScene = ViewBindings.findChildViewById(rootView, id);
      if (slScene == null) {
        break missingId;
      }

      id = R.id.tv_scene;
      AppCompatTextView tvScene = ViewBindings.findChildViewById(rootView, id);
      if (tvScene == null) {
        break missingId;
      }

      id = R.id.tv_zone;
      AppCompatTextView tvZone = ViewBindings.findChildViewById(rootView, id);
      if (tvZone == null) {
        break missingId;
      }

      return new ItemManualSceneBinding((ConstraintLayout) rootView, ivScene, ivSceneExecute,
          slScene, tvScene, tvZone);
    }
    // For example, a missing tv_zone leads to a message whose resource name ends in id/tv_zone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
