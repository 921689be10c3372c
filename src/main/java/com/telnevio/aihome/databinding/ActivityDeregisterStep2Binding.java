/*
 * Binds the activity_deregister_step2 layout: a ConstraintLayout root plus a next button, a
 * privacy checkbox, a RecyclerView and a condition text view, held in public final fields. Each of
 * the two inflate overloads funnels into bind, which resolves the four children in order. bind
 * then calls the private constructor, so an instance only exists once every field has a non-null
 * view.
 */
package com.telnevio.aihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telnevio.aihome.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityDeregisterStep2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatCheckBox cbPrivacy;

  @NonNull
  public final RecyclerView rvPermission;

  @NonNull
  public final AppCompatTextView tvCondition;

  private ActivityDeregisterStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull AppCompatCheckBox cbPrivacy,
      @NonNull RecyclerView rvPermission, @NonNull AppCompatTextView tvCondition) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cbPrivacy = cbPrivacy;
    this.rvPermission = rvPermission;
    this.tvCondition = tvCondition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeregisterStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the returned root is free-standing and must be
    // added to a window or container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeregisterStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, even when attachToParent is true. The parent is used only for
    // layout params, and addView below does the attaching, throwing NullPointerException if parent
    // is null.
    View root = inflater.inflate(R.layout.activity_deregister_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeregisterStep2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run btn_next, cb_privacy, rv_permission, tv_condition; the first null breaks out
    // with id naming that view. If cb_privacy is missing, the error names it and the last two ids
    // are never looked up.
    missingId: {
      id = R.id.btn_next;
      AppCompatButton btnNext = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cb_privacy;
      // The cast expects the view under cb_privacy to be an AppCompatCheckBox; a widget of another
      // class throws ClassCastException rather than the missing-view error.
      AppCompatCheckBox cbPrivacy = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbPrivacy == null) {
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

      // Reached only after all four lookups succeed; the root cast fails with ClassCastException
      // if the layout's top element is not a ConstraintLayout.
      return new ActivityDeregisterStep2Binding((ConstraintLayout) rootView, btnNext, cbPrivacy,
          rvPermission, tvCondition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only one view is ever named, the first missing in lookup order, even when several are
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
