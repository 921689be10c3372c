/*
 * Binds the camera screen's layout to typed fields. inflate builds the tree from
 * R.layout.activity_camera and hands it to bind, which looks up twenty-one child views by ID in a
 * fixed order and stops at the first one missing. If all are found, bind calls the private
 * constructor, so instances come only from bind, directly or through inflate. The root is reused
 * as clRoot rather than searched for, and a missing child ends in a NullPointerException naming
 * its resource.
 */
package com.telnevio.aihome.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telnevio.aihome.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Fields are public and final, set once by the private constructor, so each binding holds the
 * views of exactly one inflated tree.
 */
public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbScene;

  @NonNull
  public final AppCompatCheckBox cbSound;

  @NonNull
  public final AppCompatCheckBox cbVideo;

  /**
   * Same object as rootView: bind assigns the root itself here instead of looking it up, so it is
   * never null and never a separate child.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clTip;

  @NonNull
  public final ImageView ivDownClick;

  @NonNull
  public final AppCompatImageView ivFullScreen;

  @NonNull
  public final ImageView ivLeftClick;

  @NonNull
  public final AppCompatImageView ivPtzDown;

  @NonNull
  public final AppCompatImageView ivPtzLeft;

  @NonNull
  public final AppCompatImageView ivPtzRight;

  @NonNull
  public final AppCompatImageView ivPtzUp;

  @NonNull
  public final ImageView ivRightClick;

  @NonNull
  public final AppCompatImageView ivSnap;

  @NonNull
  public final ImageView ivUpClick;

  @NonNull
  public final ConstraintLayout layoutControl;

  @NonNull
  public final ProgressBar pbStream;

  @NonNull
  public final SurfaceView svCamera;

  @NonNull
  public final AppCompatTextView tvDefinition;

  @NonNull
  public final AppCompatTextView tvTalk;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvZone;

  /**
   * Arguments must come in field order. Many share a type, such as the four ivPtz views, so
   * swapping two of them still compiles but wires the wrong views.
   */
  private ActivityCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbScene, @NonNull AppCompatCheckBox cbSound,
      @NonNull AppCompatCheckBox cbVideo, @NonNull ConstraintLayout clRoot,
      @NonNull ConstraintLayout clTip, @NonNull ImageView ivDownClick,
      @NonNull AppCompatImageView ivFullScreen, @NonNull ImageView ivLeftClick,
      @NonNull AppCompatImageView ivPtzDown, @NonNull AppCompatImageView ivPtzLeft,
      @NonNull AppCompatImageView ivPtzRight, @NonNull AppCompatImageView ivPtzUp,
      @NonNull ImageView ivRightClick, @NonNull AppCompatImageView ivSnap,
      @NonNull ImageView ivUpClick, @NonNull ConstraintLayout layoutControl,
      @NonNull ProgressBar pbStream, @NonNull SurfaceView svCamera,
      @NonNull AppCompatTextView tvDefinition, @NonNull AppCompatTextView tvTalk,
      @NonNull TextView tvTip, @NonNull TextView tvZone) {
    this.rootView = rootView;
    this.cbScene = cbScene;
    this.cbSound = cbSound;
    this.cbVideo = cbVideo;
    this.clRoot = clRoot;
    this.clTip = clTip;
    this.ivDownClick = ivDownClick;
    this.ivFullScreen = ivFullScreen;
    this.ivLeftClick = ivLeftClick;
    this.ivPtzDown = ivPtzDown;
    this.ivPtzLeft = ivPtzLeft;
    this.ivPtzRight = ivPtzRight;
    this.ivPtzUp = ivPtzUp;
    this.ivRightClick = ivRightClick;
    this.ivSnap = ivSnap;
    this.ivUpClick = ivUpClick;
    this.layoutControl = layoutControl;
    this.pbStream = pbStream;
    this.svCamera = svCamera;
    this.tvDefinition = tvDefinition;
    this.tvTalk = tvTalk;
    this.tvTip = tvTip;
    this.tvZone = tvZone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout params from, so the root's
    // layout_ attributes are not turned into params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; passing parent only lets the root get params that match
    // that container.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null or addView
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Declared outside the block so that, after a break, it still holds the ID whose lookup came
    // back null.
    int id;
    // Each failed check breaks out of this labelled block and skips the return inside it. The code
    // after the block runs only on that path.
    missingId: {
      id = R.id.cb_scene;
      // findChildViewById searches below the root for the ID. If a view of another class matches,
      // the cast throws ClassCastException instead of breaking out.
      AppCompatCheckBox cbScene = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbScene == null) {
        break missingId;
      }

      id = R.id.cb_sound;
      AppCompatCheckBox cbSound = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbSound == null) {
        break missingId;
      }

      id = R.id.cb_video;
      AppCompatCheckBox cbVideo = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbVideo == null) {
        break missingId;
      }

      // This is not a lookup: the root is cast directly, so no null check applies. A root that is
      // not a ConstraintLayout fails with ClassCastException.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.cl_tip;
      ConstraintLayout clTip = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTip == null) {
        break missingId;
      }

      id = R.id.iv_down_click;
      ImageView ivDownClick = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDownClick == null) {
        break missingId;
      }

      id = R.id.iv_full_screen;
      AppCompatImageView ivFullScreen = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.iv_left_click;
      ImageView ivLeftClick = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLeftClick == null) {
        break missingId;
      }

      id = R.id.iv_ptz_down;
      AppCompatImageView ivPtzDown = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPtzDown == null) {
        break missingId;
      }

      id = R.id.iv_ptz_left;
      AppCompatImageView ivPtzLeft = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPtzLeft == null) {
        break missingId;
      }

      id = R.id.iv_ptz_right;
      AppCompatImageView ivPtzRight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPtzRight == null) {
        break missingId;
      }

      id = R.id.iv_ptz_up;
      AppCompatImageView ivPtzUp = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPtzUp == null) {
        break missingId;
      }

      id = R.id.iv_right_click;
      ImageView ivRightClick = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRightClick == null) {
        break missingId;
      }

      id = R.id.iv_snap;
      AppCompatImageView ivSnap = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSnap == null) {
        break missingId;
      }

      id = R.id.iv_up_click;
      ImageView ivUpClick = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUpClick == null) {
        break missingId;
      }

      id = R.id.layout_control;
      ConstraintLayout layoutControl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutControl == null) {
        break missingId;
      }

      id = R.id.pb_stream;
      ProgressBar pbStream = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbStream == null) {
        break missingId;
      }

      id = R.id.sv_camera;
      SurfaceView svCamera = (SurfaceView) ViewBindings.findChildViewById(rootView, id);
      if (svCamera == null) {
        break missingId;
      }

      id = R.id.tv_definition;
      AppCompatTextView tvDefinition = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDefinition == null) {
        break missingId;
      }

      id = R.id.tv_talk;
      AppCompatTextView tvTalk = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTalk == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_zone;
      TextView tvZone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvZone == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is passed both as the root and, through
      // clRoot, as a field, so both refer to one view.
      return new ActivityCameraBinding((ConstraintLayout) rootView, cbScene, cbSound, cbVideo,
          clRoot, clTip, ivDownClick, ivFullScreen, ivLeftClick, ivPtzDown, ivPtzLeft, ivPtzRight,
          ivPtzUp, ivRightClick, ivSnap, ivUpClick, layoutControl, pbStream, svCamera, tvDefinition,
          tvTalk, tvTip, tvZone);
    }
    // Example: if everything through layout_control is found but pb_stream is not, id still equals
    // R.id.pb_stream, so the message ends with its full resource name, package:id/pb_stream. Later
    // IDs are never checked, so only the first gap is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
