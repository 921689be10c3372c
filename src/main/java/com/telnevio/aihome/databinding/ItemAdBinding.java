/*
 * Binds the item_ad layout, a CardView root holding an image and a text view, to two typed fields.
 * inflate produces the tree, and bind finds both children by id, throws if either is missing, and
 * otherwise builds the binding.
 */
package com.telnevio.aihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.telnevio.aihome.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAdBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivAd;

  @NonNull
  public final AppCompatTextView tvTip;

  private ItemAdBinding(@NonNull CardView rootView, @NonNull AppCompatImageView ivAd,
      @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated detached. With attachToParent true, parent must be non-null for addView, and
    // the root is attached before bind checks its children.
    View root = inflater.inflate(R.layout.item_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_ad first, then tv_tip; if both are missing only iv_ad is reported, because
    // the block exits on the first null.
    missingId: {
      id = R.id.iv_ad;
      AppCompatImageView ivAd = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The CardView cast comes last, so a root of another type throws ClassCastException only
      // after both children have been found.
      return new ItemAdBinding((CardView) rootView, ivAd, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
