/*
 * Gives typed access to every id-bearing view the activity_login_by_code layout declares. These
 * are a ConstraintLayout root, a top image, code-login and password-login buttons, a privacy
 * checkbox, CustomEditText inputs for code and mobile phone, a Space, and five text views. The
 * inflate overloads create the tree and pass it to bind. bind resolves all twelve children one
 * after another in a fixed order and constructs the object through the private constructor only
 * when none is missing. A single absent view makes the whole bind throw, so every id listed must
 * stay in the layout for this screen to open.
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

public final class ActivityLoginByCodeBinding implements ViewBinding {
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
  public final CustomEditText cetCode;

  @NonNull
  public final CustomEditText cetMobilePhone;

  /**
   * The Space is required like every other field, so deleting it from the layout makes bind throw
   * even though it draws nothing.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatTextView tvCode;

  @NonNull
  public final AppCompatTextView tvForgetPassword;

  @NonNull
  public final AppCompatTextView tvHello;

  @NonNull
  public final AppCompatTextView tvMobilePhone;

  @NonNull
  public final AppCompatTextView tvSkipLogin;

  private ActivityLoginByCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgTop, @NonNull AppCompatButton btnCodeLogin,
      @NonNull AppCompatButton btnPasswordLogin, @NonNull AppCompatCheckBox cbPrivacy,
      @NonNull CustomEditText cetCode, @NonNull CustomEditText cetMobilePhone,
      @NonNull Space space, @NonNull AppCompatTextView tvCode,
      @NonNull AppCompatTextView tvForgetPassword, @NonNull AppCompatTextView tvHello,
      @NonNull AppCompatTextView tvMobilePhone, @NonNull AppCompatTextView tvSkipLogin) {
    this.rootView = rootView;
    this.bgTop = bgTop;
    this.btnCodeLogin = btnCodeLogin;
    this.btnPasswordLogin = btnPasswordLogin;
    this.cbPrivacy = cbPrivacy;
    this.cetCode = cetCode;
    this.cetMobilePhone = cetMobilePhone;
    this.space = space;
    this.tvCode = tvCode;
    this.tvForgetPassword = tvForgetPassword;
    this.tvHello = tvHello;
    this.tvMobilePhone = tvMobilePhone;
    this.tvSkipLogin = tvSkipLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginByCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's own layout attributes have no
    // container to resolve against and the caller must add getRoot() to the screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginByCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. parent is used only to compute layout
    // params for the root, and attachment is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_login_by_code, parent, false);
    if (attachToParent) {
      // Reached only when attachment is requested; a null parent here throws NullPointerException
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginByCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Twelve lookups run in the order written, and each failure breaks out with id left on the
    // view that was not found. If bg_top, both buttons and cb_privacy are found but cet_code is
    // absent, id holds R.id.cet_code at the break. The remaining seven ids are then never searched
    // and only cet_code is reported.
    missingId: {
      id = R.id.bg_top;
      // Each cast expects the view under that id to be of the declared class or a subclass; a
      // mismatched widget throws ClassCastException rather than the missing-view error.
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

      id = R.id.cet_code;
      CustomEditText cetCode = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (cetCode == null) {
        break missingId;
      }

      id = R.id.cet_mobile_phone;
      CustomEditText cetMobilePhone = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (cetMobilePhone == null) {
        break missingId;
      }

      id = R.id.space;
      // android.widget.Space is a plain View subclass, so the layout element with id space must be
      // a Space or a subclass of it for this cast to succeed.
      Space space = (Space) ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_code;
      AppCompatTextView tvCode = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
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

      id = R.id.tv_skip_login;
      AppCompatTextView tvSkipLogin = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSkipLogin == null) {
        break missingId;
      }

      // Only reached after all twelve lookups succeed; the root cast throws ClassCastException if
      // the layout's top element is not a ConstraintLayout.
      return new ActivityLoginByCodeBinding((ConstraintLayout) rootView, bgTop, btnCodeLogin,
          btnPasswordLogin, cbPrivacy, cetCode, cetMobilePhone, space, tvCode, tvForgetPassword,
          tvHello, tvMobilePhone, tvSkipLogin);
    }
    // getResourceName converts the id recorded at the break into its package:id/entry name, so the
    // message shows which of the twelve views was missing rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is named; any others absent at the same time go
    // unreported until this one is restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
