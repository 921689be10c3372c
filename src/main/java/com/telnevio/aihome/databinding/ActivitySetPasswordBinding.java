/*
 * Binds the password-setting screen from activity_set_password: a save button, a CustomEditText
 * and four AppCompatTextView fields. inflate creates the layout and hands the root to bind. bind
 * checks six required children in order and, at the first one that is absent, throws a
 * NullPointerException that names it. Every field is final and set once in the private
 * constructor, so a binding always holds all six views.
 */
package com.telnevio.aihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnevio.aihome.R;
import com.telnevio.aihome.ui.widget.CustomEditText;

public final class ActivitySetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final CustomEditText cetPassword;

  /**
   * Typed as AppCompatTextView, so only TextView methods are available on it through this field.
   */
  @NonNull
  public final AppCompatTextView etMobilePhone;

  @NonNull
  public final AppCompatTextView tvMobilePhone;

  @NonNull
  public final AppCompatTextView tvPassword;

  @NonNull
  public final AppCompatTextView tvPasswordRule;

  private ActivitySetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull CustomEditText cetPassword,
      @NonNull AppCompatTextView etMobilePhone, @NonNull AppCompatTextView tvMobilePhone,
      @NonNull AppCompatTextView tvPassword, @NonNull AppCompatTextView tvPasswordRule) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cetPassword = cetPassword;
    this.etMobilePhone = etMobilePhone;
    this.tvMobilePhone = tvMobilePhone;
    this.tvPassword = tvPassword;
    this.tvPasswordRule = tvPasswordRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach give a detached root without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root; attaching is done by hand
    // when asked for.
    View root = inflater.inflate(R.layout.activity_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPasswordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it.
    int id;
    // With six lookups, a layout that lacks both cet_password and tv_password reports only
    // cet_password, because it is checked second and the break ends the search there.
    missingId: {
      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cet_password;
      // The generic lookup's result is cast to CustomEditText by this assignment, so a view with
      // this ID of another type throws ClassCastException.
      CustomEditText cetPassword = ViewBindings.findChildViewById(rootView, id);
      if (cetPassword == null) {
        break missingId;
      }

      id = R.id.et_mobile_phone;
      AppCompatTextView etMobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (etMobilePhone == null) {
        break missingId;
      }

      id = R.id.tv_mobile_phone;
      AppCompatTextView tvMobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvMobilePhone == null) {
        break missingId;
      }

      id = R.id.tv_password;
      AppCompatTextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_password_rule;
      AppCompatTextView tvPasswordRule = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordRule == null) {
        break missingId;
      }

      // Reached only when no lookup returned null. The root must be a ConstraintLayout for the
      // cast to succeed.
      return new ActivitySetPasswordBinding((ConstraintLayout) rootView, btnSave, cetPassword,
          etMobilePhone, tvMobilePhone, tvPassword, tvPasswordRule);
    }
    // Only reached by a break, with id naming the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
