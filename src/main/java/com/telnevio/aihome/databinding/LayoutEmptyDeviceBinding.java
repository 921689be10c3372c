/*
 * Binds the layout_empty_device layout, a ConstraintLayout root with a single tip text view. The
 * inflate overloads create the tree and pass it to bind, which fails with a NullPointerException
 * naming tv_tip if that view is absent.
 */
package com.telnevio.aihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telnevio.aihome.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutEmptyDeviceBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView tvTip;

  private LayoutEmptyDeviceBinding(ConstraintLayout rootView,
      AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.tvTip = tvTip;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutEmptyDeviceBinding inflate(LayoutInflater inflater) {
    // With no parent the root stays unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  public static LayoutEmptyDeviceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView attaches it only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_empty_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutEmptyDeviceBinding bind(View rootView) {
    int id;
    // A failed lookup breaks to the shared error path with id still set to tv_tip.
    missingId: {
      id = R.id.tv_tip;
      AppCompatTextView tvTip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when tv_tip was
      // found.
      return new LayoutEmptyDeviceBinding((ConstraintLayout) rootView, tvTip);
    }
    // getResourceName gives the readable name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
