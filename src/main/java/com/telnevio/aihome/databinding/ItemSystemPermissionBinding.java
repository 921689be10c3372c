/*
 * Binds the item_system_permission layout, a ConstraintLayout root with three text views for a
 * permission's name, status and tips. Instances are created only by bind, reached from either
 * inflate overload, and only once all three text views have been found by id.
 */
package com.telnevio.aihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telnevio.aihome.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSystemPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvPermissionName;

  @NonNull
  public final AppCompatTextView tvPermissionStatus;

  @NonNull
  public final AppCompatTextView tvPermissionTips;

  /**
   * Private, so no caller can build a binding with views that bind has not checked.
   */
  private ItemSystemPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvPermissionName, @NonNull AppCompatTextView tvPermissionStatus,
      @NonNull AppCompatTextView tvPermissionTips) {
    this.rootView = rootView;
    this.tvPermissionName = tvPermissionName;
    this.tvPermissionStatus = tvPermissionStatus;
    this.tvPermissionTips = tvPermissionTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root is returned unattached and without parent-derived LayoutParams.
   */
  @NonNull
  public static ItemSystemPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_system_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemPermissionBinding bind(@NonNull View rootView) {
    // Find each required child view; report the first one that is missing.
    int id;
    missingId: {
      // Checked in the order name, status, tips; the first absent one ends the search, so each
      // failed call reports exactly one missing id.
      id = R.id.tv_permission_name;
      AppCompatTextView tvPermissionName = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionName == null) {
        break missingId;
      }

      id = R.id.tv_permission_status;
      AppCompatTextView tvPermissionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionStatus == null) {
        break missingId;
      }

      id = R.id.tv_permission_tips;
      AppCompatTextView tvPermissionTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionTips == null) {
        break missingId;
      }

      // rootView is cast only now, after every child lookup has passed; a root that is not a
      // ConstraintLayout fails with ClassCastException.
      return new ItemSystemPermissionBinding((ConstraintLayout) rootView, tvPermissionName,
          tvPermissionStatus, tvPermissionTips);
    }
    // For a missing tv_permission_tips, the message is the fixed prefix followed by a resource
    // name ending in id/tv_permission_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
