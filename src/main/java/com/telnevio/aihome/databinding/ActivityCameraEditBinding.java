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
import com.telnevio.aihome.databinding.viewid.R;

import r2.a_2;
import r2.b_2;

/**
 * Holds the fifteen child views of activity_camera_edit, plus the root. bind must find every one
 * of them, or no instance is made.
 */
public final class ActivityCameraEditBinding implements a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final CardView cvSetting;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. parent, if given, only shapes layout
    // params. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_camera_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraEditBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup. When a lookup yields null, the break leaves it on that
    // ID, and the message below names it. Later IDs are never tried.
    int id;
    missingId: {
      id = R.ViewId.btn_delete;
      // A view of a different class under one of these IDs throws ClassCastException at its cast.
      // That escapes before the missing-ID message is built.
      AppCompatButton btnDelete = (AppCompatButton) b_2.a(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.ViewId.cv_setting;
      CardView cvSetting = (CardView) b_2.a(rootView, id);
      if (cvSetting == null) {
        break missingId;
      }

      id = R.ViewId.sb_attention;
      SwitchButton sbAttention = (SwitchButton) b_2.a(rootView, id);
      if (sbAttention == null) {
        break missingId;
      }

      id = R.ViewId.sb_motion_tracking;
      SwitchButton sbMotionTracking = (SwitchButton) b_2.a(rootView, id);
      if (sbMotionTracking == null) {
        break missingId;
      }

      id = R.ViewId.sb_video_encryption;
      SwitchButton sbVideoEncryption = (SwitchButton) b_2.a(rootView, id);
      if (sbVideoEncryption == null) {
        break missingId;
      }

      id = R.ViewId.tv_attention;
      AppCompatTextView tvAttention = (AppCompatTextView) b_2.a(rootView, id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.ViewId.tv_motion_tracking;
      AppCompatTextView tvMotionTracking = (AppCompatTextView) b_2.a(rootView, id);
      if (tvMotionTracking == null) {
        break missingId;
      }

      id = R.ViewId.tv_name;
      AppCompatTextView tvName = (AppCompatTextView) b_2.a(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewId.tv_name_content;
      AppCompatTextView tvNameContent = (AppCompatTextView) b_2.a(rootView, id);
      if (tvNameContent == null) {
        break missingId;
      }

      id = R.ViewId.tv_reset_network;
      AppCompatTextView tvResetNetwork = (AppCompatTextView) b_2.a(rootView, id);
      if (tvResetNetwork == null) {
        break missingId;
      }

      id = R.ViewId.tv_screen_flip;
      AppCompatTextView tvScreenFlip = (AppCompatTextView) b_2.a(rootView, id);
      if (tvScreenFlip == null) {
        break missingId;
      }

      id = R.ViewId.tv_screen_flip_tip;
      AppCompatTextView tvScreenFlipTip = (AppCompatTextView) b_2.a(rootView, id);
      if (tvScreenFlipTip == null) {
        break missingId;
      }

      id = R.ViewId.tv_video_encryption;
      AppCompatTextView tvVideoEncryption = (AppCompatTextView) b_2.a(rootView, id);
      if (tvVideoEncryption == null) {
        break missingId;
      }

      id = R.ViewId.tv_zone_name;
      AppCompatTextView tvZoneName = (AppCompatTextView) b_2.a(rootView, id);
      if (tvZoneName == null) {
        break missingId;
      }

      id = R.ViewId.tv_zone_name_content;
      AppCompatTextView tvZoneNameContent = (AppCompatTextView) b_2.a(rootView, id);
      if (tvZoneNameContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws even after every child lookup
      // succeeded.
      return new ActivityCameraEditBinding((ConstraintLayout) rootView, btnDelete, cvSetting,
          sbAttention, sbMotionTracking, sbVideoEncryption, tvAttention, tvMotionTracking, tvName,
          tvNameContent, tvResetNetwork, tvScreenFlip, tvScreenFlipTip, tvVideoEncryption,
          tvZoneName, tvZoneNameContent);
    }
    // Resources.getResourceName throws Resources.NotFoundException for an ID these resources do
    // not know. That replaces the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
