/*
 * Binds the camera edit screen's layout, R.layout.activity_camera_edit, to typed fields. Either
 * inflate overload builds the tree and calls bind. bind looks up fifteen children in declaration
 * order, which are a button, a CardView, three SwitchButton toggles and ten text views, and passes
 * them with the root to the private constructor. The first missing ID aborts the lookup with a
 * NullPointerException naming it, and the root itself must be a ConstraintLayout for its cast to
 * succeed.
 */
package com.telnevio.aihome.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.kyleduo.switchbutton.SwitchButton;
import com.telnevio.aihome.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Unlike the camera screen binding, the root is not exposed as a named field; callers reach it
 * only through getRoot.
 */
public final class ActivityCameraEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final CardView cvSetting;

  /**
   * All three SwitchButton fields share one type, so their constructor positions alone decide
   * which toggle each field holds.
   */
  @NonNull
  public final SwitchButton sbAttention;

  @NonNull
  public final SwitchButton sbMotionTracking;

  @NonNull
  public final SwitchButton sbVideoEncryption;

  @NonNull
  public final AppCompatTextView tvAttention;

  @NonNull
  public final AppCompatTextView tvMotionTracking;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNameContent;

  @NonNull
  public final AppCompatTextView tvResetNetwork;

  @NonNull
  public final AppCompatTextView tvScreenFlip;

  @NonNull
  public final AppCompatTextView tvScreenFlipTip;

  @NonNull
  public final AppCompatTextView tvVideoEncryption;

  @NonNull
  public final AppCompatTextView tvZoneName;

  @NonNull
  public final AppCompatTextView tvZoneNameContent;

  /**
   * Parameter order mirrors field order. Ten of them are AppCompatTextView, so a transposed pair
   * would compile and silently swap labels.
   */
  private ActivityCameraEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDelete, @NonNull CardView cvSetting,
      @NonNull SwitchButton sbAttention, @NonNull SwitchButton sbMotionTracking,
      @NonNull SwitchButton sbVideoEncryption, @NonNull AppCompatTextView tvAttention,
      @NonNull AppCompatTextView tvMotionTracking, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvNameContent, @NonNull AppCompatTextView tvResetNetwork,
      @NonNull AppCompatTextView tvScreenFlip, @NonNull AppCompatTextView tvScreenFlipTip,
      @NonNull AppCompatTextView tvVideoEncryption, @NonNull AppCompatTextView tvZoneName,
      @NonNull AppCompatTextView tvZoneNameContent) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.cvSetting = cvSetting;
    this.sbAttention = sbAttention;
    this.sbMotionTracking = sbMotionTracking;
    this.sbVideoEncryption = sbVideoEncryption;
    this.tvAttention = tvAttention;
    this.tvMotionTracking = tvMotionTracking;
    this.tvName = tvName;
    this.tvNameContent = tvNameContent;
    this.tvResetNetwork = tvResetNetwork;
    this.tvScreenFlip = tvScreenFlip;
    this.tvScreenFlipTip = tvScreenFlipTip;
    this.tvVideoEncryption = tvVideoEncryption;
    this.tvZoneName = tvZoneName;
    this.tvZoneNameContent = tvZoneNameContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root gets no layout params from a container, and the caller
    // adds getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the value handed to bind is the inflated
    // root. When the inflater attaches, it returns the parent instead.
    View root = inflater.inflate(R.layout.activity_camera_edit, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraEditBinding bind(@NonNull View rootView) {
    // Holds the ID being searched. After a failed lookup, the break leaves it pointing at that ID
    // for the error message.
    int id;
    missingId: {
      id = R.id.btn_delete;
      // A null result means no view with this ID exists under the root. A view of a different
      // class makes the cast throw ClassCastException.
      AppCompatButton btnDelete = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.cv_setting;
      CardView cvSetting = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvSetting == null) {
        break missingId;
      }

      id = R.id.sb_attention;
      SwitchButton sbAttention = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (sbAttention == null) {
        break missingId;
      }

      id = R.id.sb_motion_tracking;
      SwitchButton sbMotionTracking = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (sbMotionTracking == null) {
        break missingId;
      }

      id = R.id.sb_video_encryption;
      SwitchButton sbVideoEncryption = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (sbVideoEncryption == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      AppCompatTextView tvAttention = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_motion_tracking;
      AppCompatTextView tvMotionTracking = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMotionTracking == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // tv_name and tv_name_content are distinct IDs checked separately, so a layout holding only
      // one of them still fails.
      id = R.id.tv_name_content;
      AppCompatTextView tvNameContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNameContent == null) {
        break missingId;
      }

      id = R.id.tv_reset_network;
      AppCompatTextView tvResetNetwork = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResetNetwork == null) {
        break missingId;
      }

      id = R.id.tv_screen_flip;
      AppCompatTextView tvScreenFlip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScreenFlip == null) {
        break missingId;
      }

      id = R.id.tv_screen_flip_tip;
      AppCompatTextView tvScreenFlipTip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScreenFlipTip == null) {
        break missingId;
      }

      id = R.id.tv_video_encryption;
      AppCompatTextView tvVideoEncryption = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVideoEncryption == null) {
        break missingId;
      }

      id = R.id.tv_zone_name;
      AppCompatTextView tvZoneName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvZoneName == null) {
        break missingId;
      }

      id = R.id.tv_zone_name_content;
      AppCompatTextView tvZoneNameContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvZoneNameContent == null) {
        break missingId;
      }

      // Runs only if all fifteen lookups succeeded; the root cast assumes the layout's top element
      // is a ConstraintLayout.
      return new ActivityCameraEditBinding((ConstraintLayout) rootView, btnDelete, cvSetting,
          sbAttention, sbMotionTracking, sbVideoEncryption, tvAttention, tvMotionTracking, tvName,
          tvNameContent, tvResetNetwork, tvScreenFlip, tvScreenFlipTip, tvVideoEncryption,
          tvZoneName, tvZoneNameContent);
    }
    // Example: with tv_screen_flip_tip absent, the first eleven lookups succeed and id is
    // R.id.tv_screen_flip_tip at the break. The message then ends with
    // package:id/tv_screen_flip_tip, and the last three IDs are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
