/*
 * Exposes the views of the activity_login_by_password layout as typed final fields. These are a
 * ConstraintLayout root, a top image, two login-mode buttons, a privacy checkbox, CustomEditText
 * inputs for mobile phone and password, a Space, and five text views. The two inflate overloads
 * produce the tree and hand it to bind. bind looks up each of the twelve children in a fixed order
 * and builds the object only when all are present. The first null lookup stops the sequence and
 * becomes a NullPointerException naming that view's resource.
 */
package com.telnevio.aihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telnevio.aihome.R;
import com.telnevio.aihome.ui.widget.CustomEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLoginByPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgTop;

  @NonNull
  public final AppCompatButton btnCodeLogin;

  @NonNull
  public final AppCompatButton btnPasswordLogin;

  @NonNull
  public final AppCompatCheckBox cbPrivacy;

  @NonNull
  public final CustomEditText cetMobilePhone;

  /**
   * Unlike the code-login variant, this binding carries a password input and its tvPassword label
   * instead of a code input and label, while the other ten child fields share the same ids.
   */
  @NonNull
  public final CustomEditText cetPassword;

  /**
   * Required like every other child, so removing the Space from the layout makes bind throw even
   * though it renders nothing.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatTextView tvForgetPassword;

  @NonNull
  public final AppCompatTextView tvHello;

  @NonNull
  public final AppCompatTextView tvMobilePhone;

  @NonNull
  public final AppCompatTextView tvPassword;

  @NonNull
  public final AppCompatTextView tvSkipLogin;

  private ActivityLoginByPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgTop, @NonNull AppCompatButton btnCodeLogin,
      @NonNull AppCompatButton btnPasswordLogin, @NonNull AppCompatCheckBox cbPrivacy,
      @NonNull CustomEditText cetMobilePhone, @NonNull CustomEditText cetPassword,
      @NonNull Space space, @NonNull AppCompatTextView tvForgetPassword,
      @NonNull AppCompatTextView tvHello, @NonNull AppCompatTextView tvMobilePhone,
      @NonNull AppCompatTextView tvPassword, @NonNull AppCompatTextView tvSkipLogin) {
    this.rootView = rootView;
    this.bgTop = bgTop;
    this.btnCodeLogin = btnCodeLogin;
    this.btnPasswordLogin = btnPasswordLogin;
    this.cbPrivacy = cbPrivacy;
    this.cetMobilePhone = cetMobilePhone;
    this.cetPassword = cetPassword;
    this.space = space;
    this.tvForgetPassword = tvForgetPassword;
    this.tvHello = tvHello;
    this.tvMobilePhone = tvMobilePhone;
    this.tvPassword = tvPassword;
    this.tvSkipLogin = tvSkipLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginByPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent and no attachment; the returned root has no container-resolved layout
    // params and is placed by the caller through getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginByPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent serves only for layout params, and actual
    // attachment is left to the addView below so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_login_by_password, parent, false);
    if (attachToParent) {
      // Runs only when attachment is requested; if parent is null this throws NullPointerException
      // and no binding is returned.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginByPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The twelve checks run in the order written, and each null result breaks out with id left on
    // the missing view. For instance, with everything up to cet_mobile_phone found but
    // cet_password absent, id holds R.id.cet_password. The six later ids are never searched, and
    // the message names cet_password alone.
    missingId: {
      id = R.id.bg_top;
      // Casts accept the declared class or its subclasses; a widget of another type under this id
      // throws ClassCastException instead of the missing-view error.
      AppCompatImageView bgTop = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.btn_code_login;
      AppCompatButton btnCodeLogin = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCodeLogin == null) {
        break missingId;
      }

      id = R.id.btn_password_login;
      AppCompatButton btnPasswordLogin = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPasswordLogin == null) {
        break missingId;
      }

      id = R.id.cb_privacy;
      AppCompatCheckBox cbPrivacy = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbPrivacy == null) {
        break missingId;
      }

      id = R.id.cet_mobile_phone;
      CustomEditText cetMobilePhone = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (cetMobilePhone == null) {
        break missingId;
      }

      id = R.id.cet_password;
      CustomEditText cetPassword = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (cetPassword == null) {
        break missingId;
      }

      id = R.id.space;
      // The element with id space must be an android.widget.Space or a subclass, or this cast
      // throws ClassCastException.
      Space space = (Space) ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      AppCompatTextView tvForgetPassword = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_hello;
      AppCompatTextView tvHello = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHello == null) {
        break missingId;
      }

      id = R.id.tv_mobile_phone;
      AppCompatTextView tvMobilePhone = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMobilePhone == null) {
        break missingId;
      }

      id = R.id.tv_password;
      AppCompatTextView tvPassword = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_skip_login;
      AppCompatTextView tvSkipLogin = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSkipLogin == null) {
        break missingId;
      }

      // Reached only once all twelve children are found; the root cast throws ClassCastException
      // if the layout's top element is not a ConstraintLayout.
      return new ActivityLoginByPasswordBinding((ConstraintLayout) rootView, bgTop, btnCodeLogin,
          btnPasswordLogin, cbPrivacy, cetMobilePhone, cetPassword, space, tvForgetPassword, tvHello,
          tvMobilePhone, tvPassword, tvSkipLogin);
    }
    // Turns the id recorded at the break into its full package:id/entry resource name so the
    // exception shows which view was absent rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // When several views are missing, only the first in lookup order appears here; the next one
    // surfaces only after this one is restored to the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
