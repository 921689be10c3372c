/*
 * Holds the views of one inflated fragment_floor_zone layout: inflate() creates the layout and
 * hands its root to bind(), which finds the two required children by id and fails at once when one
 * is missing.
 */
package com.telnevio.aihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telnevio.aihome.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds R.layout.fragment_floor_zone, whose root is the LinearLayout.
 */
public final class FragmentFloorZoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RecyclerView rvZone;

  private FragmentFloorZoneBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull RecyclerView rvZone) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.rvZone = rvZone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFloorZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind() gets the layout's own root; parent must be non-null when
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_floor_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFloorZoneBinding bind(@NonNull View rootView) {
    FrameLayout flContainer = ViewBindings.findChildViewById(rootView, R.id.fl_container);
    RecyclerView rvZone = ViewBindings.findChildViewById(rootView, R.id.rv_zone);
    if (flContainer == null || rvZone == null) {
      // Names fl_container when both are missing, since it is checked first.
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(flContainer == null ? R.id.fl_container : R.id.rv_zone));
    }
    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new FragmentFloorZoneBinding((LinearLayout) rootView, flContainer, rvZone);
  }
}
