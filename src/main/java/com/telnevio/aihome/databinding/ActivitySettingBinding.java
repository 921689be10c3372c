/*
 * Binds the settings screen from activity_setting to typed fields: a logout button, two CardView
 * containers, a SwitchButton and six text views. inflate creates the layout and passes the root to
 * bind. bind checks ten children one after another, in the order the fields are declared, and
 * builds the binding only if none is missing. The first absent view ends the search, and its
 * resource name goes into the NullPointerException message.
 */
package com.telnevio.aihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.telnevio.aihome.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLogout;

  /**
   * Held as a CardView; bind finds it by ID from the root like every other child.
   */
  @NonNull
  public final CardView cvSetting1;

  @NonNull
  public final CardView cvSetting2;

  /**
   * Typed as the library's SwitchButton, so switch state is handled through that class rather than
   * a platform Switch.
   */
  @NonNull
  public final SwitchButton sbSoundVibration;

  @NonNull
  public final AppCompatTextView tvAbout;

  @NonNull
  public final AppCompatTextView tvChangePassword;

  @NonNull
  public final AppCompatTextView tvFeedbackHotline;

  @NonNull
  public final AppCompatTextView tvLogoff;

  @NonNull
  public final AppCompatTextView tvPrivacyPermissions;

  @NonNull
  public final AppCompatTextView tvSoundVibration;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLogout, @NonNull CardView cvSetting1, @NonNull CardView cvSetting2,
      @NonNull SwitchButton sbSoundVibration, @NonNull AppCompatTextView tvAbout,
      @NonNull AppCompatTextView tvChangePassword, @NonNull AppCompatTextView tvFeedbackHotline,
      @NonNull AppCompatTextView tvLogoff, @NonNull AppCompatTextView tvPrivacyPermissions,
      @NonNull AppCompatTextView tvSoundVibration) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.cvSetting1 = cvSetting1;
    this.cvSetting2 = cvSetting2;
    this.sbSoundVibration = sbSoundVibration;
    this.tvAbout = tvAbout;
    this.tvChangePassword = tvChangePassword;
    this.tvFeedbackHotline = tvFeedbackHotline;
    this.tvLogoff = tvLogoff;
    this.tvPrivacyPermissions = tvPrivacyPermissions;
    this.tvSoundVibration = tvSoundVibration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. With a true flag, the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it.
    int id;
    // Ten lookups run in field order. If btn_logout and cv_setting1 exist but cv_setting2 does
    // not, id holds R.id.cv_setting2 when the break fires, and the message names that view.
    missingId: {
      id = R.id.btn_logout;
      AppCompatButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.cv_setting1;
      CardView cvSetting1 = ViewBindings.findChildViewById(rootView, id);
      if (cvSetting1 == null) {
        break missingId;
      }

      id = R.id.cv_setting2;
      CardView cvSetting2 = ViewBindings.findChildViewById(rootView, id);
      if (cvSetting2 == null) {
        break missingId;
      }

      id = R.id.sb_sound_vibration;
      // The generic lookup's result is cast to SwitchButton by this assignment, so a view with
      // this ID but another type throws ClassCastException here rather than returning null.
      SwitchButton sbSoundVibration = ViewBindings.findChildViewById(rootView, id);
      if (sbSoundVibration == null) {
        break missingId;
      }

      id = R.id.tv_about;
      AppCompatTextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_change_password;
      AppCompatTextView tvChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePassword == null) {
        break missingId;
      }

      id = R.id.tv_feedback_hotline;
      AppCompatTextView tvFeedbackHotline = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackHotline == null) {
        break missingId;
      }

      id = R.id.tv_logoff;
      AppCompatTextView tvLogoff = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoff == null) {
        break missingId;
      }

      id = R.id.tv_privacy_permissions;
      AppCompatTextView tvPrivacyPermissions = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPermissions == null) {
        break missingId;
      }

      id = R.id.tv_sound_vibration;
      AppCompatTextView tvSoundVibration = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundVibration == null) {
        break missingId;
      }

      // Built only after all ten checks pass. The cast requires the root to be a ConstraintLayout.
      return new ActivitySettingBinding((ConstraintLayout) rootView, btnLogout, cvSetting1,
          cvSetting2, sbSoundVibration, tvAbout, tvChangePassword, tvFeedbackHotline, tvLogoff,
          tvPrivacyPermissions, tvSoundVibration);
    }
    // Reached only through a break; getResourceName gives the readable name of the view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
