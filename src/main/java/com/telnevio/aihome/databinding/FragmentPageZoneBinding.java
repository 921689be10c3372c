/*
 * Binds the fragment_page_zone layout, whose root is a NestedScrollView, to typed fields for an
 * edit button, an expand image and two RecyclerViews. inflate creates the tree and passes its root
 * to bind. bind looks up the child views in order, fails on the first one missing, and otherwise
 * builds the binding, using the root itself as nsvPage.
 */
package com.telnevio.aihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.telnevio.aihome.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPageZoneBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnEdit;

  @NonNull
  public final AppCompatImageView ivSceneExpand;

  /**
   * Same object as rootView and getRoot(); it is taken from the root rather than looked up.
   */
  @NonNull
  public final NestedScrollView nsvPage;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final RecyclerView rvScene;

  private FragmentPageZoneBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnEdit, @NonNull AppCompatImageView ivSceneExpand,
      @NonNull NestedScrollView nsvPage, @NonNull RecyclerView rvDevice,
      @NonNull RecyclerView rvScene) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.ivSceneExpand = ivSceneExpand;
    this.nsvPage = nsvPage;
    this.rvDevice = rvDevice;
    this.rvScene = rvScene;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; parent only supplies layout params for the root, and attaching
    // happens through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_page_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageZoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_edit;
      AppCompatButton btnEdit = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.iv_scene_expand;
      AppCompatImageView ivSceneExpand = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSceneExpand == null) {
        break missingId;
      }

      // The root itself serves as nsvPage because findChildViewById searches only below it. This
      // step has no null check and cannot break the block, but a root of another type throws
      // ClassCastException here, after btn_edit and iv_scene_expand have already been found.
      NestedScrollView nsvPage = (NestedScrollView) rootView;

      id = R.id.rv_device;
      RecyclerView rvDevice = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvDevice == null) {
        break missingId;
      }

      id = R.id.rv_scene;
      RecyclerView rvScene = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvScene == null) {
        break missingId;
      }

      return new FragmentPageZoneBinding((NestedScrollView) rootView, btnEdit, ivSceneExpand,
          nsvPage, rvDevice, rvScene);
    }
    // id still holds the id whose lookup returned null; for example, it is R.id.rv_device when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
