/*
 * Wraps the item_floor_flex layout, whose root is a CardView holding one floor-name text view.
 * Either inflate overload builds the tree and delegates to bind, which returns a binding only when
 * that text view is present.
 */
package com.telnevio.aihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.telnevio.aihome.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFloorFlexBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView tvFloorName;

  private ItemFloorFlexBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView tvFloorName) {
    this.rootView = rootView;
    this.tvFloorName = tvFloorName;
  }

  /**
   * Returns the root typed as a CardView, so callers can use card-specific methods without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFloorFlexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFloorFlexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; the parent only supplies layout params, and addView attaches the
    // root when asked.
    View root = inflater.inflate(R.layout.item_floor_flex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFloorFlexBinding bind(@NonNull View rootView) {
    // Find each required child view; report the first one that is missing.
    int id;
    missingId: {
      // Only one child is required, so when the throw below is reached, id can name nothing but
      // tv_floor_name.
      id = R.id.tv_floor_name;
      AppCompatTextView tvFloorName = ViewBindings.findChildViewById(rootView, id);
      if (tvFloorName == null) {
        break missingId;
      }

      return new ItemFloorFlexBinding((CardView) rootView, tvFloorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
