/*
 * Wraps the item_zone_flex layout, whose root must be a CardView, exposing its zone-name text view
 * as a typed field. The inflate overloads create the view tree and delegate to bind, which can
 * also be called on a view inflated elsewhere.
 */
package com.telnevio.aihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.telnevio.aihome.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemZoneFlexBinding implements ViewBinding {
  private final CardView rootView;

  public final AppCompatTextView tvZoneName;

  private ItemZoneFlexBinding(CardView rootView,
      AppCompatTextView tvZoneName) {
    this.rootView = rootView;
    this.tvZoneName = tvZoneName;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ItemZoneFlexBinding inflate(LayoutInflater inflater) {
    // With a null parent the root gets no layout params from any container and stays unattached.
    return inflate(inflater, null, false);
  }

  public static ItemZoneFlexBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the optional addView below does it, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_zone_flex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemZoneFlexBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the missing view's ID, which the error
    // message then turns into a resource name.
    missingId: {
      id = R.id.tv_zone_name;
      AppCompatTextView tvZoneName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvZoneName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new ItemZoneFlexBinding((CardView) rootView, tvZoneName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
