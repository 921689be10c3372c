/*
 * Binds dialog_apartment, whose root is a CardView holding a RecyclerView and a text view. inflate
 * creates the layout and hands the root to bind, which requires both children and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.telnevio.aihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnevio.aihome.R;

public final class DialogApartmentBinding implements ViewBinding {
  /**
   * Typed as CardView to match the layout root, so getRoot returns it with that type and callers
   * need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView rvApartment;

  @NonNull
  public final AppCompatTextView tvApartmentManagement;

  private DialogApartmentBinding(@NonNull CardView rootView, @NonNull RecyclerView rvApartment,
      @NonNull AppCompatTextView tvApartmentManagement) {
    this.rootView = rootView;
    this.rvApartment = rvApartment;
    this.tvApartmentManagement = tvApartmentManagement;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApartmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the card itself. Attaching is done below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_apartment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApartmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it.
    int id;
    // rv_apartment is checked first, so if both views are missing only rv_apartment is named.
    missingId: {
      id = R.id.rv_apartment;
      RecyclerView rvApartment = ViewBindings.findChildViewById(rootView, id);
      if (rvApartment == null) {
        break missingId;
      }

      id = R.id.tv_apartment_management;
      AppCompatTextView tvApartmentManagement = ViewBindings.findChildViewById(rootView, id);
      if (tvApartmentManagement == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a CardView.
      return new DialogApartmentBinding((CardView) rootView, rvApartment, tvApartmentManagement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
