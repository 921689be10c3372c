/*
 * Binds layout activity_add_camera3, holding a button, a card view, two edit texts and five text
 * views as typed final fields. inflate creates the view tree and forwards its root to bind. bind
 * walks the nine IDs in order and returns a populated instance when all exist; otherwise it
 * throws, naming the first missing one. Fields are assigned once in the private constructor and
 * never change.
 */
package com.telnevio.aihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnevio.aihome.R;

public final class ActivityAddCamera3Binding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated root to ConstraintLayout before passing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final CardView cvWifi;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPassword;

  @NonNull
  public final AppCompatTextView tvSwitch;

  @NonNull
  public final AppCompatTextView tvTip1;

  @NonNull
  public final AppCompatTextView tvTip2;

  private ActivityAddCamera3Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull CardView cvWifi, @NonNull AppCompatEditText etName,
      @NonNull AppCompatEditText etPassword, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvPassword, @NonNull AppCompatTextView tvSwitch,
      @NonNull AppCompatTextView tvTip1, @NonNull AppCompatTextView tvTip2) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cvWifi = cvWifi;
    this.etName = etName;
    this.etPassword = etPassword;
    this.tvName = tvName;
    this.tvPassword = tvPassword;
    this.tvSwitch = tvSwitch;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCamera3Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCamera3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed here, the inflater returns the layout's own root even when parent is
    // given. An attachToParent of true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_add_camera3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCamera3Binding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported.
    int id;
    // Example: if tv_tip1 is the only absent view, the first seven lookups succeed and id becomes
    // R.id.tv_tip1. The break then skips tv_tip2, and the message names tv_tip1.
    missingId: {
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cv_wifi;
      CardView cvWifi = ViewBindings.findChildViewById(rootView, id);
      if (cvWifi == null) {
        break missingId;
      }

      id = R.id.et_name;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_password;
      // Like et_name, this view is cast to AppCompatEditText from the generic result. A view of
      // another class under this ID would throw ClassCastException.
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_password;
      AppCompatTextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      AppCompatTextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      AppCompatTextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      AppCompatTextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      // Five arguments are AppCompatTextView and two are AppCompatEditText, so they must stay in
      // the constructor's order. A mismatch compiles but binds fields to the wrong views.
      return new ActivityAddCamera3Binding((ConstraintLayout) rootView, btnNext, cvWifi, etName,
          etPassword, tvName, tvPassword, tvSwitch, tvTip1, tvTip2);
    }
    // Only reached via a break, so id always holds an ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
