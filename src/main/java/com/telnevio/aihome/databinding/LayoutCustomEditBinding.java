/*
 * Binds the layout_custom_edit views, which are inflated directly into a caller-supplied parent,
 * so that parent becomes the binding's root. Unlike the other bindings here there is no
 * one-argument inflate and no attach flag: inflate always attaches and then binds the parent. bind
 * checks a barrier, an eye check box, an edit text, a delete image and a send-code text in order,
 * and throws on the first one it cannot find.
 */
package com.telnevio.aihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;

import com.telnevio.aihome.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCustomEditBinding implements ViewBinding {
  /**
   * Typed as a plain View because it holds whatever view bind was given, which after inflate is
   * the parent.
   */
  private final View rootView;

  public final Barrier barrier;

  public final AppCompatCheckBox cbEye;

  public final AppCompatEditText etContent;

  public final AppCompatImageView ivDelete;

  public final AppCompatTextView tvSendCode;

  private LayoutCustomEditBinding(View rootView, Barrier barrier,
      AppCompatCheckBox cbEye, AppCompatEditText etContent,
      AppCompatImageView ivDelete, AppCompatTextView tvSendCode) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cbEye = cbEye;
    this.etContent = etContent;
    this.ivDelete = ivDelete;
    this.tvSendCode = tvSendCode;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LayoutCustomEditBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A parent is required because the content is inflated into it and then bound through it;
    // without one there would be no root to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent the two-argument inflate attaches the inflated content to it, so
    // nothing needs to call addView.
    inflater.inflate(R.layout.layout_custom_edit, parent);
    // Binds the parent rather than the inflate result, so the lookups below search the parent's
    // whole subtree.
    return bind(parent);
  }

  public static LayoutCustomEditBinding bind(View rootView) {
    int id;
    missingId: {
      // A Barrier is a ConstraintLayout helper, but it is still looked up and required like any
      // other child view.
      id = R.id.barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cb_eye;
      AppCompatCheckBox cbEye = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbEye == null) {
        break missingId;
      }

      id = R.id.et_content;
      AppCompatEditText etContent = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      AppCompatTextView tvSendCode = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      // No cast on the root, so any kind of View is accepted as long as all five children are
      // found.
      return new LayoutCustomEditBinding(rootView, barrier, cbEye, etContent, ivDelete, tvSendCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
