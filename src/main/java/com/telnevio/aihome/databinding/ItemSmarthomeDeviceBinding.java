/*
 * Binds the item_smarthome_device layout: a ConstraintLayout root with an arrow image, a device
 * image, a SwitchButton and two text views for the device and zone names. Both inflate overloads
 * end in bind, which fetches the five children in a fixed order. bind throws for the first one
 * missing, so a returned binding has every field set.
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

import com.kyleduo.switchbutton.SwitchButton;
import com.telnevio.aihome.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSmarthomeDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivDevice;

  /**
   * A SwitchButton from the com.kyleduo library; the view with id sb_device must be of that type,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwitchButton sbDevice;

  @NonNull
  public final AppCompatTextView tvDeviceName;

  @NonNull
  public final AppCompatTextView tvZoneName;

  /**
   * Private; the fields are final and assigned once, so a binding always points at the view tree
   * it was created from.
   */
  private ItemSmarthomeDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivDevice,
      @NonNull SwitchButton sbDevice, @NonNull AppCompatTextView tvDeviceName,
      @NonNull AppCompatTextView tvZoneName) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivDevice = ivDevice;
    this.sbDevice = sbDevice;
    this.tvDeviceName = tvDeviceName;
    this.tvZoneName = tvZoneName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root detached and its layout_ attributes unapplied.
   */
  @NonNull
  public static ItemSmarthomeDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmarthomeDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_smarthome_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmarthomeDeviceBinding bind(@NonNull View rootView) {
    // Find each required child view; report the first one that is missing.
    int id;
    missingId: {
      // If both iv_arrow and sb_device are absent, iv_arrow is reported because it is looked up
      // first.
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_device;
      AppCompatImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.sb_device;
      SwitchButton sbDevice = ViewBindings.findChildViewById(rootView, id);
      if (sbDevice == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      AppCompatTextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_zone_name;
      AppCompatTextView tvZoneName = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneName == null) {
        break missingId;
      }

      // All five children have been found by this point; the root must still be a ConstraintLayout
      // or the cast throws.
      return new ItemSmarthomeDeviceBinding((ConstraintLayout) rootView, ivArrow, ivDevice, sbDevice,
          tvDeviceName, tvZoneName);
    }
    // id holds the failed lookup, which is turned into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
