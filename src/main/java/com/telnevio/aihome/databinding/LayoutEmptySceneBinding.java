/*
 * Binds the layout_empty_scene layout, a ConstraintLayout root with a confirm button and a tip
 * text view. bind checks the button first and the text second, so the error always names the first
 * one missing in that order. The inflate overloads create the tree from the resource and always
 * end in bind.
 */
package com.telnevio.aihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telnevio.aihome.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutEmptySceneBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatButton btnSure;

  public final AppCompatTextView tvTip;

  private LayoutEmptySceneBinding(ConstraintLayout rootView,
      AppCompatButton btnSure, AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.tvTip = tvTip;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutEmptySceneBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is not in any hierarchy
    // yet.
    return inflate(inflater, null, false);
  }

  public static LayoutEmptySceneBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the optional addView below is the only attach step; it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_empty_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutEmptySceneBinding bind(View rootView) {
    int id;
    // id is updated before each lookup; for example, with both btn_sure and tv_tip missing, the
    // first check breaks out and the error names btn_sure, not tv_tip.
    missingId: {
      id = R.id.btn_sure;
      AppCompatButton btnSure = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even after both children
      // are found.
      return new LayoutEmptySceneBinding((ConstraintLayout) rootView, btnSure, tvTip);
    }
    // Resolves the failed ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
