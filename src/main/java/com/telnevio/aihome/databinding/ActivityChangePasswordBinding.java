/*
 * Binds the password change layout to typed fields. inflate builds the tree from
 * R.layout.activity_change_password, and bind looks up a save button, three CustomEditText inputs
 * and three text labels, then hands them with the root to the private constructor. The first ID
 * not found stops the lookup and is reported in a NullPointerException.
 */
package com.telnevio.aihome.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telnevio.aihome.R;
import com.telnevio.aihome.ui.widget.CustomEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  /**
   * The cast in bind requires the layout to declare CustomEditText, or a subclass of it, for each
   * of the three inputs.
   */
  @NonNull
  public final CustomEditText etNewPassword;

  @NonNull
  public final CustomEditText etNewPassword2;

  @NonNull
  public final CustomEditText etOldPassword;

  @NonNull
  public final AppCompatTextView tvNewPassword;

  @NonNull
  public final AppCompatTextView tvNewPassword2;

  @NonNull
  public final AppCompatTextView tvOldPassword;

  /**
   * Three CustomEditText and three AppCompatTextView parameters share types, so their positions
   * alone decide which field gets which view.
   */
  private ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull CustomEditText etNewPassword,
      @NonNull CustomEditText etNewPassword2, @NonNull CustomEditText etOldPassword,
      @NonNull AppCompatTextView tvNewPassword, @NonNull AppCompatTextView tvNewPassword2,
      @NonNull AppCompatTextView tvOldPassword) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etNewPassword = etNewPassword;
    this.etNewPassword2 = etNewPassword2;
    this.etOldPassword = etOldPassword;
    this.tvNewPassword = tvNewPassword;
    this.tvNewPassword2 = tvNewPassword2;
    this.tvOldPassword = tvOldPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attachment happens in addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field declaration order, which is also the order in which missing IDs are
      // detected.
      id = R.id.btn_save;
      AppCompatButton btnSave = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      CustomEditText etNewPassword = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      // et_new_password2 is a separate ID from et_new_password, and both must be present.
      id = R.id.et_new_password2;
      CustomEditText etNewPassword2 = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword2 == null) {
        break missingId;
      }

      id = R.id.et_old_password;
      CustomEditText etOldPassword = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.tv_new_password;
      AppCompatTextView tvNewPassword = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNewPassword == null) {
        break missingId;
      }

      id = R.id.tv_new_password2;
      AppCompatTextView tvNewPassword2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNewPassword2 == null) {
        break missingId;
      }

      id = R.id.tv_old_password;
      AppCompatTextView tvOldPassword = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOldPassword == null) {
        break missingId;
      }

      return new ActivityChangePasswordBinding((ConstraintLayout) rootView, btnSave, etNewPassword,
          etNewPassword2, etOldPassword, tvNewPassword, tvNewPassword2, tvOldPassword);
    }
    // Example: if et_old_password is absent, btn_save and both new-password inputs were already
    // found and id holds R.id.et_old_password. The message then ends in
    // package:id/et_old_password, and the three text labels are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
