/*
 * Wraps the item_smarthome_scene layout, exposing an image view, a ShadowLayout and a text view
 * under a ConstraintLayout root. The inflate overloads build the tree, and the second one can also
 * add it to a parent. bind checks the three ids in order and either returns a complete binding or
 * throws with the first missing id's name.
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

public final class ItemSmarthomeSceneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivScene;

  /**
   * The layout must use the app's ShadowLayout class here, since bind assigns the found view to
   * this type.
   */
  @NonNull
  public final ShadowLayout slScene;

  @NonNull
  public final AppCompatTextView tvScene;

  private ItemSmarthomeSceneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivScene, @NonNull ShadowLayout slScene,
      @NonNull AppCompatTextView tvScene) {
    this.rootView = rootView;
    this.ivScene = ivScene;
    this.slScene = slScene;
    this.tvScene = tvScene;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmarthomeSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmarthomeSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is not passed to the inflater; when it is true, addView below attaches the root,
    // and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.item_smarthome_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmarthomeSceneBinding bind(@NonNull View rootView) {
    // Find each required child view; report the first one that is missing.
    int id;
    missingId: {
      id = R.id.iv_scene;
      AppCompatImageView ivScene = ViewBindings.findChildViewById(rootView, id);
      if (ivScene == null) {
        break missingId;
      }

      // Reached only if iv_scene exists; id is updated first, so a failure here reports sl_scene
      // rather than iv_scene.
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

      return new ItemSmarthomeSceneBinding((ConstraintLayout) rootView, ivScene, slScene, tvScene);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
