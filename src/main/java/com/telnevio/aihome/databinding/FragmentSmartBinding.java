/*
 * Binds the fragment_smart layout to typed fields: images, text views, two RecyclerViews, a
 * SmartRefreshLayout, and a nested binding for the subtree under cl_empty. inflate creates the
 * tree and hands the root to bind. bind looks up each required view below the root in a fixed
 * order, stops at the first one missing, and otherwise passes them all to the private constructor.
 * The nested binding is built during bind from the view found under cl_empty, so it works on part
 * of this same tree rather than on a separate one.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telnevio.aihome.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSmartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgSmarthome;

  /**
   * A binding object rather than a view, made by LayoutEmptySceneBinding.bind from the view found
   * under cl_empty.
   */
  @NonNull
  public final LayoutEmptySceneBinding clEmpty;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivFilter;

  @NonNull
  public final RecyclerView rvAutoScene;

  @NonNull
  public final RecyclerView rvManualScene;

  @NonNull
  public final SmartRefreshLayout slScene;

  @NonNull
  public final AppCompatTextView tvAsset;

  @NonNull
  public final AppCompatTextView tvAutoScene;

  @NonNull
  public final AppCompatTextView tvLocal;

  @NonNull
  public final AppCompatTextView tvManualScene;

  /**
   * Only stores references. Several parameters share the AppCompat image and text types, so the
   * argument order in bind's call must match this list; a swap would still compile but would bind
   * the wrong view.
   */
  private FragmentSmartBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgSmarthome, @NonNull LayoutEmptySceneBinding clEmpty,
      @NonNull AppCompatImageView ivAdd, @NonNull AppCompatImageView ivFilter,
      @NonNull RecyclerView rvAutoScene, @NonNull RecyclerView rvManualScene,
      @NonNull SmartRefreshLayout slScene, @NonNull AppCompatTextView tvAsset,
      @NonNull AppCompatTextView tvAutoScene, @NonNull AppCompatTextView tvLocal,
      @NonNull AppCompatTextView tvManualScene) {
    this.rootView = rootView;
    this.bgSmarthome = bgSmarthome;
    this.clEmpty = clEmpty;
    this.ivAdd = ivAdd;
    this.ivFilter = ivFilter;
    this.rvAutoScene = rvAutoScene;
    this.rvManualScene = rvManualScene;
    this.slScene = slScene;
    this.tvAsset = tvAsset;
    this.tvAutoScene = tvAutoScene;
    this.tvLocal = tvLocal;
    this.tvManualScene = tvManualScene;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, with parent used only for the root's layout params; attaching is
    // done by addView below.
    View root = inflater.inflate(R.layout.fragment_smart, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which requires parent to be non-null; otherwise
      // this throws NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so the error path can name the view that broke the
    // block.
    int id;
    missingId: {
      id = R.id.bg_smarthome;
      // findChildViewById searches only below rootView and returns null if rootView is not a
      // ViewGroup; a wrong view type at this id throws ClassCastException instead of taking the
      // missingId path.
      AppCompatImageView bgSmarthome = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgSmarthome == null) {
        break missingId;
      }

      id = R.id.cl_empty;
      // Kept as a plain View because it is handed to another binding rather than stored directly.
      View clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }
      // Runs only once cl_empty has been found. Any exception from the nested bind leaves this
      // method directly, not through the missingId path, and the lookups from iv_add onward never
      // run.
      LayoutEmptySceneBinding binding_clEmpty = LayoutEmptySceneBinding.bind(clEmpty);

      id = R.id.iv_add;
      AppCompatImageView ivAdd = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      AppCompatImageView ivFilter = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.rv_auto_scene;
      RecyclerView rvAutoScene = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvAutoScene == null) {
        break missingId;
      }

      id = R.id.rv_manual_scene;
      RecyclerView rvManualScene = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvManualScene == null) {
        break missingId;
      }

      id = R.id.sl_scene;
      SmartRefreshLayout slScene = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (slScene == null) {
        break missingId;
      }

      id = R.id.tv_asset;
      AppCompatTextView tvAsset = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAsset == null) {
        break missingId;
      }

      id = R.id.tv_auto_scene;
      AppCompatTextView tvAutoScene = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAutoScene == null) {
        break missingId;
      }

      id = R.id.tv_local;
      AppCompatTextView tvLocal = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLocal == null) {
        break missingId;
      }

      id = R.id.tv_manual_scene;
      AppCompatTextView tvManualScene = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvManualScene == null) {
        break missingId;
      }

      // Stores binding_clEmpty, not the raw cl_empty view, as the clEmpty field; rootView is cast
      // to ConstraintLayout only after every lookup has passed.
      return new FragmentSmartBinding((ConstraintLayout) rootView, bgSmarthome, binding_clEmpty,
          ivAdd, ivFilter, rvAutoScene, rvManualScene, slScene, tvAsset, tvAutoScene, tvLocal,
          tvManualScene);
    }
    // Example: if only sl_scene is absent, the block exits with id = R.id.sl_scene, and the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
