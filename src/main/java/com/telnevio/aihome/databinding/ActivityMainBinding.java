/*
 * Binds the views of the activity_main layout to typed fields, so callers reach them without their
 * own lookups. Either inflate overload creates the layout and passes its root to bind. bind finds
 * each required child by ID in a fixed order and builds the binding only when all of them are
 * present. The bottom bar child is kept as its own LayoutBottomBarBinding, not as a raw view.
 */
package com.telnevio.aihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnevio.aihome.R;

import eightbitlab.com.blurview.BlurView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final BlurView bvBottom;

  /**
   * Nested binding built from the cl_bottom view, so the bottom bar's inner views are reached
   * through it.
   */
  @NonNull
  public final LayoutBottomBarBinding clBottom;

  @NonNull
  public final LinearLayout clLoginTip;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnLogin,
      @NonNull BlurView bvBottom, @NonNull LayoutBottomBarBinding clBottom,
      @NonNull LinearLayout clLoginTip, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.bvBottom = bvBottom;
    this.clBottom = clBottom;
    this.clLoginTip = clLoginTip;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach gives a detached root that has no layout params from a parent
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can take layout params that suit it. Attaching is done
    // by hand below, so the inflater returns the layout's own root rather than the parent. A true
    // flag with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it.
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view, so only
    // the first missing view is reported. For example, if btn_login is found but bv_bottom is not,
    // the message names bv_bottom.
    missingId: {
      id = R.id.btn_login;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.bv_bottom;
      BlurView bvBottom = ViewBindings.findChildViewById(rootView, id);
      if (bvBottom == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      View clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }
      LayoutBottomBarBinding binding_clBottom = LayoutBottomBarBinding.bind(clBottom);

      id = R.id.cl_login_tip;
      LinearLayout clLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (clLoginTip == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException if the view
      // passed in is not a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, btnLogin, bvBottom,
          binding_clBottom, clLoginTip, fragmentContainer);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
