/*
 * Binds the item_main_ad layout: a CardView root containing a BlurView, an inner ConstraintLayout,
 * an image and three text views. Callers inflate it, with or without a parent, and receive a
 * binding whose six child fields are all non-null, because bind throws before construction if any
 * id is absent. The lookups run in a fixed order, and the first failure stops the search.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telnevio.aihome.R;

import eightbitlab.com.blurview.BlurView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMainAdBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Only referenced here; this class does no blur setup on it.
   */
  @NonNull
  public final BlurView bvBottom;

  /**
   * A ConstraintLayout nested under the CardView root, distinct from the root itself.
   */
  @NonNull
  public final ConstraintLayout clImage;

  @NonNull
  public final AppCompatImageView ivAd;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemMainAdBinding(@NonNull CardView rootView, @NonNull BlurView bvBottom,
      @NonNull ConstraintLayout clImage, @NonNull AppCompatImageView ivAd,
      @NonNull AppCompatTextView tvSubtitle, @NonNull AppCompatTextView tvTip,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bvBottom = bvBottom;
    this.clImage = clImage;
    this.ivAd = ivAd;
    this.tvSubtitle = tvSubtitle;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false regardless of the argument, so the tree is never attached
    // twice; the addView below is the only attach.
    View root = inflater.inflate(R.layout.item_main_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainAdBinding bind(@NonNull View rootView) {
    // Find each required child view; report the first one that is missing.
    int id;
    missingId: {
      // Checks run in the order bv_bottom, cl_image, iv_ad, tv_subtitle, tv_tip, tv_title; if
      // iv_ad and tv_tip are both missing, iv_ad is the one reported.
      id = R.id.bv_bottom;
      BlurView bvBottom = ViewBindings.findChildViewById(rootView, id);
      if (bvBottom == null) {
        break missingId;
      }

      id = R.id.cl_image;
      ConstraintLayout clImage = ViewBindings.findChildViewById(rootView, id);
      if (clImage == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      AppCompatImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Built only after all six lookups succeed; rootView must be a CardView or the cast throws
      // ClassCastException.
      return new ItemMainAdBinding((CardView) rootView, bvBottom, clImage, ivAd, tvSubtitle, tvTip,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
