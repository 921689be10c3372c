/*
 * Binds the item_apartment layout to typed fields for its ConstraintLayout root, a check image and
 * two text views. inflate creates the tree and passes the root to bind. bind takes the root as
 * clApartment, then looks up the three children in order and fails on the first one missing.
 */
package com.telnevio.aihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telnevio.aihome.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemApartmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView and getRoot(); it is set from the root and never looked up.
   */
  @NonNull
  public final ConstraintLayout clApartment;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvShare;

  private ItemApartmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clApartment, @NonNull AppCompatImageView ivCheck,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvShare) {
    this.rootView = rootView;
    this.clApartment = clApartment;
    this.ivCheck = ivCheck;
    this.tvName = tvName;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; if attachToParent is true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.item_apartment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApartmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast first, before any lookup and with no null check. A root that is not a
      // ConstraintLayout throws ClassCastException here, and this step can never take the
      // missingId path; findChildViewById only searches below the root, which is why the root is
      // used directly.
      ConstraintLayout clApartment = (ConstraintLayout) rootView;

      id = R.id.iv_check;
      AppCompatImageView ivCheck = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_share;
      AppCompatTextView tvShare = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // rootView and clApartment are the same object, passed as two separate arguments.
      return new ItemApartmentBinding((ConstraintLayout) rootView, clApartment, ivCheck, tvName,
          tvShare);
    }
    // Only the three child lookups can lead here; for example, if tv_name is missing, id is
    // R.id.tv_name and tv_share is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
