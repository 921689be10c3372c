/*
 * Wraps the activity_deregister_step1 layout in one object whose fields hold its root
 * ConstraintLayout, a button, a RecyclerView and a text view. Both inflate overloads end in bind.
 * bind fetches the three children by id in a fixed order. It then either builds the object through
 * the private constructor or throws naming the first view it could not find.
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
import androidx.recyclerview.widget.RecyclerView;

import com.telnevio.aihome.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityDeregisterStep1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final RecyclerView rvPermission;

  @NonNull
  public final AppCompatTextView tvCondition;

  private ActivityDeregisterStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull RecyclerView rvPermission,
      @NonNull AppCompatTextView tvCondition) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.rvPermission = rvPermission;
    this.tvCondition = tvCondition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeregisterStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's own layout attributes have no container to resolve
    // against, and the view stays detached until the caller places getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeregisterStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so parent only supplies layout params and attaching is
    // done by hand below. A true flag with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_deregister_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeregisterStep1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding that view's id, so the return
    // inside runs only when all three are found. With btn_next present but rv_permission absent,
    // id is R.id.rv_permission at the break, tv_condition is never checked, and the message names
    // rv_permission.
    missingId: {
      id = R.id.btn_next;
      AppCompatButton btnNext = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.rv_permission;
      RecyclerView rvPermission = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvPermission == null) {
        break missingId;
      }

      id = R.id.tv_condition;
      AppCompatTextView tvCondition = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout; any other root
      // raises ClassCastException here instead of the missing-view error.
      return new ActivityDeregisterStep1Binding((ConstraintLayout) rootView, btnNext, rvPermission,
          tvCondition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
