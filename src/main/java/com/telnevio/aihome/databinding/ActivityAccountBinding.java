/*
 * Holds typed references to the seven child views of layout activity_account, including a
 * CircleImageView from a third-party library. inflate builds the tree and defers to bind. bind
 * resolves every ID in declaration order and constructs the object only when none is missing;
 * otherwise it throws, naming the first absent ID. Fields are assigned once and are final.
 */
package com.telnevio.aihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnevio.aihome.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the layout's root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvSetting;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AppCompatTextView tvAvatar;

  @NonNull
  public final AppCompatTextView tvMobilePhone;

  @NonNull
  public final AppCompatTextView tvMobilePhoneContent;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvNicknameContent;

  private ActivityAccountBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvSetting,
      @NonNull CircleImageView ivAvatar, @NonNull AppCompatTextView tvAvatar,
      @NonNull AppCompatTextView tvMobilePhone, @NonNull AppCompatTextView tvMobilePhoneContent,
      @NonNull AppCompatTextView tvNickname, @NonNull AppCompatTextView tvNicknameContent) {
    this.rootView = rootView;
    this.cvSetting = cvSetting;
    this.ivAvatar = ivAvatar;
    this.tvAvatar = tvAvatar;
    this.tvMobilePhone = tvMobilePhone;
    this.tvMobilePhoneContent = tvMobilePhoneContent;
    this.tvNickname = tvNickname;
    this.tvNicknameContent = tvNicknameContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the inflated root. Attaching
    // happens below only when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported.
    int id;
    // Example: if every view through tv_mobile_phone exists but tv_mobile_phone_content does not,
    // id is R.id.tv_mobile_phone_content when the break runs, and the last two lookups never
    // happen.
    missingId: {
      id = R.id.cv_setting;
      CardView cvSetting = ViewBindings.findChildViewById(rootView, id);
      if (cvSetting == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // findChildViewById is generic, so the result is cast to CircleImageView here. A view of
      // another class under iv_avatar would throw ClassCastException.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_avatar;
      AppCompatTextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_mobile_phone;
      AppCompatTextView tvMobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvMobilePhone == null) {
        break missingId;
      }

      id = R.id.tv_mobile_phone_content;
      AppCompatTextView tvMobilePhoneContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMobilePhoneContent == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_nickname_content;
      AppCompatTextView tvNicknameContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameContent == null) {
        break missingId;
      }

      // Five arguments share AppCompatTextView, so their order must match the constructor's. A
      // swap compiles but binds the wrong view to a field.
      return new ActivityAccountBinding((ConstraintLayout) rootView, cvSetting, ivAvatar, tvAvatar,
          tvMobilePhone, tvMobilePhoneContent, tvNickname, tvNicknameContent);
    }
    // The message uses the resource name of the failing ID rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
