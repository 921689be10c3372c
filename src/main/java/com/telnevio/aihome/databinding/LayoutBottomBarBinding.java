/*
 * Binds the layout_bottom_bar layout, a ConstraintLayout root that holds a RadioGroup of four
 * radio buttons, four PAGImageView animation views from the libpag library, a nested
 * ConstraintLayout and two guidelines. bind resolves the twelve child views one by one in a fixed
 * order and builds the binding only when all are present. The inflate overloads create the tree
 * from the layout resource and always finish in bind, so both entry points apply the same checks.
 */
package com.telnevio.aihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.telnevio.aihome.R;

import org.libpag.PAGImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutBottomBarBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RadioGroup bottomBar;

  public final ConstraintLayout clPag;

  /**
   * Written with its full package name but the same type as the imported Guideline used for
   * guideline2.
   */
  public final androidx.constraintlayout.widget.Guideline guideline1;

  public final Guideline guideline2;

  /**
   * The four PAGImageView fields are typed as the library's view class, so callers can use its API
   * without casting.
   */
  public final PAGImageView pagMain;

  public final PAGImageView pagMainDown;

  public final PAGImageView pagMine;

  public final PAGImageView pagSmart;

  /**
   * The radio buttons are exposed separately from bottomBar, although they are expected inside it
   * in the layout; bind checks each of them by ID.
   */
  public final AppCompatRadioButton rbDiscovery;

  public final AppCompatRadioButton rbMain;

  public final AppCompatRadioButton rbMine;

  public final AppCompatRadioButton rbSmart;

  private LayoutBottomBarBinding(ConstraintLayout rootView,
      RadioGroup bottomBar, ConstraintLayout clPag,
      androidx.constraintlayout.widget.Guideline guideline1,
      Guideline guideline2, PAGImageView pagMain,
      PAGImageView pagMainDown, PAGImageView pagMine,
      PAGImageView pagSmart, AppCompatRadioButton rbDiscovery,
      AppCompatRadioButton rbMain, AppCompatRadioButton rbMine,
      AppCompatRadioButton rbSmart) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.clPag = clPag;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.pagMain = pagMain;
    this.pagMainDown = pagMainDown;
    this.pagMine = pagMine;
    this.pagSmart = pagSmart;
    this.rbDiscovery = rbDiscovery;
    this.rbMain = rbMain;
    this.rbMine = rbMine;
    this.rbSmart = rbSmart;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutBottomBarBinding inflate(LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root has no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  public static LayoutBottomBarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true addView attaches it, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutBottomBarBinding bind(View rootView) {
    int id;
    // The lookups run in the order written and stop at the first null; for example, with pag_mine
    // and rb_smart both missing, id is left at pag_mine, and only that view is named in the error.
    missingId: {
      id = R.id.bottom_bar;
      RadioGroup bottomBar = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.cl_pag;
      ConstraintLayout clPag = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clPag == null) {
        break missingId;
      }

      id = R.id.guideline1;
      // The cast is to the imported Guideline, which is the same class as the fully qualified
      // declared type.
      androidx.constraintlayout.widget.Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.pag_main;
      PAGImageView pagMain = (PAGImageView) ViewBindings.findChildViewById(rootView, id);
      if (pagMain == null) {
        break missingId;
      }

      id = R.id.pag_main_down;
      PAGImageView pagMainDown = (PAGImageView) ViewBindings.findChildViewById(rootView, id);
      if (pagMainDown == null) {
        break missingId;
      }

      id = R.id.pag_mine;
      PAGImageView pagMine = (PAGImageView) ViewBindings.findChildViewById(rootView, id);
      if (pagMine == null) {
        break missingId;
      }

      id = R.id.pag_smart;
      PAGImageView pagSmart = (PAGImageView) ViewBindings.findChildViewById(rootView, id);
      if (pagSmart == null) {
        break missingId;
      }

      id = R.id.rb_discovery;
      AppCompatRadioButton rbDiscovery = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbDiscovery == null) {
        break missingId;
      }

      id = R.id.rb_main;
      AppCompatRadioButton rbMain = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbMain == null) {
        break missingId;
      }

      id = R.id.rb_mine;
      AppCompatRadioButton rbMine = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbMine == null) {
        break missingId;
      }

      id = R.id.rb_smart;
      AppCompatRadioButton rbSmart = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbSmart == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // with ClassCastException even after every child lookup has passed.
      return new LayoutBottomBarBinding((ConstraintLayout) rootView, bottomBar, clPag, guideline1,
          guideline2, pagMain, pagMainDown, pagMine, pagSmart, rbDiscovery, rbMain, rbMine, rbSmart);
    }
    // id holds the ID of the lookup that failed, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
