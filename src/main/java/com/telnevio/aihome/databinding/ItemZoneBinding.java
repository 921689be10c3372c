/*
 * Wraps the item_zone layout, whose root must be a LinearLayout, so callers reach its single text
 * view through a typed field instead of looking it up by ID. Callers either go through inflate,
 * which always ends in bind, or hand an already inflated view straight to bind.
 */
package com.telnevio.aihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.telnevio.aihome.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemZoneBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatTextView tvZoneName;

  private ItemZoneBinding(LinearLayout rootView,
      AppCompatTextView tvZoneName) {
    this.rootView = rootView;
    this.tvZoneName = tvZoneName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemZoneBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemZoneBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the root unattached, and the parent is still used for
    // its layout params; addView below does the attaching, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemZoneBinding bind(View rootView) {
    int id;
    // Every failed lookup breaks out to one shared error path, and id still holds the ID that
    // failed, so the message names that view.
    missingId: {
      id = R.id.tv_zone_name;
      AppCompatTextView tvZoneName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvZoneName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemZoneBinding((LinearLayout) rootView, tvZoneName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
