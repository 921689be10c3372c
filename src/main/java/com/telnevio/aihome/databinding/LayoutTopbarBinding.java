/*
 * Binds the top bar layout to public final fields: a ConstraintLayout with three image views
 * (left, right, second right) and three text views (title and two subtitles). inflate builds the
 * tree without attaching, adds it to the parent only on request, then passes it to bind. bind
 * resolves every child or throws a NullPointerException naming the first id it could not find.
 * Callers reach the icons and texts only through the returned binding.
 */
package com.telnevio.aihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnevio.aihome.R;

public final class LayoutTopbarBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView ivLeft;

  public final AppCompatImageView ivRight;

  public final AppCompatImageView ivRight2;

  public final AppCompatTextView tvLeftSubtitle;

  public final AppCompatTextView tvRightSubtitle;

  public final AppCompatTextView tvTitle;

  private LayoutTopbarBinding(ConstraintLayout rootView,
      AppCompatImageView ivLeft, AppCompatImageView ivRight,
      AppCompatImageView ivRight2, AppCompatTextView tvLeftSubtitle,
      AppCompatTextView tvRightSubtitle, AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivRight2 = ivRight2;
    this.tvLeftSubtitle = tvLeftSubtitle;
    this.tvRightSubtitle = tvRightSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutTopbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutTopbarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that attaching happens separately below. A null parent
    // combined with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.layout_topbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutTopbarBinding bind(View rootView) {
    // Every child is required; the first missing one is reported by its id.
    int id;
    // Children are checked in a fixed order, and id is updated before each lookup, so after a
    // break it still holds the id that failed. Example: if both iv_right2 and tv_title are absent,
    // the search stops at iv_right2. The exception names only that id, and tv_title is never
    // looked up.
    missingId: {
      id = R.id.iv_left;
      AppCompatImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_right2;
      AppCompatImageView ivRight2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRight2 == null) {
        break missingId;
      }

      id = R.id.tv_left_subtitle;
      AppCompatTextView tvLeftSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_right_subtitle;
      AppCompatTextView tvRightSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root cast requires a ConstraintLayout.
      return new LayoutTopbarBinding((ConstraintLayout) rootView, ivLeft, ivRight, ivRight2,
          tvLeftSubtitle, tvRightSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
