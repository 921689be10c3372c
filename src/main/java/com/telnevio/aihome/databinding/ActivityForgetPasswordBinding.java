/*
 * Holds typed references to the activity_forget_password layout: a ConstraintLayout root, a next
 * button, two CustomEditText inputs for code and mobile phone, and their two label text views.
 * inflate produces the view tree and passes it to bind. bind finds the five children by id in a
 * fixed order and constructs the object only when every one is present. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id.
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

import com.telnevio.aihome.R;
import com.telnevio.aihome.ui.widget.CustomEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final CustomEditText cetCode;

  @NonNull
  public final CustomEditText cetMobilePhone;

  @NonNull
  public final AppCompatTextView tvCode;

  @NonNull
  public final AppCompatTextView tvMobilePhone;

  private ActivityForgetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull CustomEditText cetCode,
      @NonNull CustomEditText cetMobilePhone, @NonNull AppCompatTextView tvCode,
      @NonNull AppCompatTextView tvMobilePhone) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cetCode = cetCode;
    this.cetMobilePhone = cetMobilePhone;
    this.tvCode = tvCode;
    this.tvMobilePhone = tvMobilePhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not applied against any container, and the
    // root is returned unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. parent contributes layout params only, and the explicit
    // addView afterwards performs attachment, failing with NullPointerException when
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Checks run btn_next, cet_code, cet_mobile_phone, tv_code, tv_mobile_phone, and any null
    // breaks out with id left on the failed view. For example, with the first three present and
    // tv_code absent, the break leaves id at R.id.tv_code and tv_mobile_phone is never searched.
    missingId: {
      id = R.id.btn_next;
      AppCompatButton btnNext = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cet_code;
      // The cast assumes the view under cet_code is a CustomEditText or a subclass; a plain
      // EditText there would throw ClassCastException, not the missing-view error.
      CustomEditText cetCode = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (cetCode == null) {
        break missingId;
      }

      id = R.id.cet_mobile_phone;
      CustomEditText cetMobilePhone = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (cetMobilePhone == null) {
        break missingId;
      }

      id = R.id.tv_code;
      AppCompatTextView tvCode = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_mobile_phone;
      AppCompatTextView tvMobilePhone = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMobilePhone == null) {
        break missingId;
      }

      // Runs only when all five views were found; the root must be a ConstraintLayout or this cast
      // throws ClassCastException.
      return new ActivityForgetPasswordBinding((ConstraintLayout) rootView, btnNext, cetCode,
          cetMobilePhone, tvCode, tvMobilePhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields the full package:id/entry form of the id recorded at the break, so
    // the message identifies the exact missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
