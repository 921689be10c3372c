/*
 * Binds the layout_dialogx_bottom_material layout used with the DialogX library: a
 * DialogXBaseRelativeLayout root that holds a MaxRelativeLayout background, content, custom and
 * list boxes, three selection buttons, a tab image, a BottomDialogScrollView, and tip and title
 * texts. bind finds each child by ID in a fixed order, takes boxRoot from the root itself, and
 * builds the binding only when every lookup succeeds. The inflate overloads always end in bind, so
 * inflated and already existing trees go through the same checks.
 */
package com.telnevio.aihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kongzue.dialogx.util.views.BottomDialogScrollView;
import com.kongzue.dialogx.util.views.DialogXBaseRelativeLayout;
import com.kongzue.dialogx.util.views.MaxRelativeLayout;
import com.telnevio.aihome.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutDialogxBottomMaterialBinding implements ViewBinding {
  /**
   * Both getRoot and the public boxRoot field return this object.
   */
  private final DialogXBaseRelativeLayout rootView;

  public final MaxRelativeLayout bkg;

  public final RelativeLayout boxBkg;

  public final LinearLayout boxContent;

  public final RelativeLayout boxCustom;

  public final RelativeLayout boxList;

  /**
   * Refers to the same view as rootView; callers can use either.
   */
  public final DialogXBaseRelativeLayout boxRoot;

  /**
   * The three selection buttons are plain TextViews, so click handling is set on them like on any
   * other view.
   */
  public final TextView btnSelectNegative;

  public final TextView btnSelectOther;

  public final TextView btnSelectPositive;

  public final ImageView imgTab;

  public final BottomDialogScrollView scrollView;

  public final TextView txtDialogTip;

  public final TextView txtDialogTitle;

  private LayoutDialogxBottomMaterialBinding(DialogXBaseRelativeLayout rootView,
      MaxRelativeLayout bkg, RelativeLayout boxBkg,
      LinearLayout boxContent, RelativeLayout boxCustom,
      RelativeLayout boxList, DialogXBaseRelativeLayout boxRoot,
      TextView btnSelectNegative, TextView btnSelectOther,
      TextView btnSelectPositive, ImageView imgTab,
      BottomDialogScrollView scrollView, TextView txtDialogTip,
      TextView txtDialogTitle) {
    this.rootView = rootView;
    this.bkg = bkg;
    this.boxBkg = boxBkg;
    this.boxContent = boxContent;
    this.boxCustom = boxCustom;
    this.boxList = boxList;
    this.boxRoot = boxRoot;
    this.btnSelectNegative = btnSelectNegative;
    this.btnSelectOther = btnSelectOther;
    this.btnSelectPositive = btnSelectPositive;
    this.imgTab = imgTab;
    this.scrollView = scrollView;
    this.txtDialogTip = txtDialogTip;
    this.txtDialogTitle = txtDialogTitle;
  }

  @Override
  public DialogXBaseRelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutDialogxBottomMaterialBinding inflate(LayoutInflater inflater) {
    // A null parent and no attaching mean the root gets no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  public static LayoutDialogxBottomMaterialBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the optional addView needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_dialogx_bottom_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutDialogxBottomMaterialBinding bind(View rootView) {
    int id;
    // id is updated before each lookup, so when one fails the error path knows which ID it was;
    // for example, a root with every child except txt_dialog_tip passes img_tab and scrollView and
    // stops with id set to txt_dialog_tip.
    missingId: {
      id = R.id.bkg;
      MaxRelativeLayout bkg = (MaxRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bkg == null) {
        break missingId;
      }

      id = R.id.box_bkg;
      RelativeLayout boxBkg = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (boxBkg == null) {
        break missingId;
      }

      id = R.id.box_content;
      LinearLayout boxContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (boxContent == null) {
        break missingId;
      }

      id = R.id.box_custom;
      RelativeLayout boxCustom = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (boxCustom == null) {
        break missingId;
      }

      id = R.id.box_list;
      RelativeLayout boxList = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (boxList == null) {
        break missingId;
      }

      // boxRoot is the root cast to its DialogX type rather than a looked-up child, so it cannot
      // be reported missing; a root of another type throws ClassCastException here.
      DialogXBaseRelativeLayout boxRoot = (DialogXBaseRelativeLayout) rootView;

      // These IDs mix camelCase with underscores, so R.id.btn_selectNegative must match the layout
      // exactly.
      id = R.id.btn_selectNegative;
      TextView btnSelectNegative = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSelectNegative == null) {
        break missingId;
      }

      id = R.id.btn_selectOther;
      TextView btnSelectOther = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSelectOther == null) {
        break missingId;
      }

      id = R.id.btn_selectPositive;
      TextView btnSelectPositive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSelectPositive == null) {
        break missingId;
      }

      id = R.id.img_tab;
      ImageView imgTab = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgTab == null) {
        break missingId;
      }

      // Resolved as the library's BottomDialogScrollView; the cast fails if the layout declares a
      // different view under this ID.
      id = R.id.scrollView;
      BottomDialogScrollView scrollView = (BottomDialogScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txt_dialog_tip;
      TextView txtDialogTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTip == null) {
        break missingId;
      }

      id = R.id.txt_dialog_title;
      TextView txtDialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as boxRoot, which is why the two fields are
      // always the same object.
      return new LayoutDialogxBottomMaterialBinding((DialogXBaseRelativeLayout) rootView, bkg,
          boxBkg, boxContent, boxCustom, boxList, boxRoot, btnSelectNegative, btnSelectOther,
          btnSelectPositive, imgTab, scrollView, txtDialogTip, txtDialogTitle);
    }
    // Turns the numeric ID of the failed lookup into a resource name, which the message then
    // reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
