/*
 * Binds the item_floor_zone layout, a LinearLayout root with one zone-name text view. Inflation
 * and lookup are split: inflate builds the views, and bind checks the single required id and
 * either returns the binding or throws naming the absent id.
 */
package com.telnevio.aihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.telnevio.aihome.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFloorZoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvZoneName;

  private ItemFloorZoneBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvZoneName) {
    this.rootView = rootView;
    this.tvZoneName = tvZoneName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML are not applied and the returned
   * view is unattached.
   */
  @NonNull
  public static ItemFloorZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFloorZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_floor_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFloorZoneBinding bind(@NonNull View rootView) {
    // Find each required child view; report the first one that is missing.
    int id;
    missingId: {
      id = R.id.tv_zone_name;
      AppCompatTextView tvZoneName = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneName == null) {
        break missingId;
      }

      // Reached only when tv_zone_name was found; the root must be a LinearLayout or the cast
      // throws.
      return new ItemFloorZoneBinding((LinearLayout) rootView, tvZoneName);
    }
    // The labeled break lands here with id still set to the failed lookup, which is turned into a
    // readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
