/*
 * Holds typed references to the views of the fragment_mine layout, so callers reach them as fields
 * instead of repeated lookups. Both inflate overloads inflate the layout and hand the root to
 * bind. bind looks up sixteen child views by id, stops at the first one that is absent, and
 * otherwise passes them all to the private constructor. Every field is final and set once, so a
 * binding stays tied to the one view tree it was built from, and a new tree needs a new bind call.
 */
package com.telnevio.aihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telnevio.aihome.R;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot; it is the same object that was passed to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and non-null once construction succeeds, because bind never
   * builds an instance while any of these views is missing.
   */
  @NonNull
  public final Banner banAd;

  @NonNull
  public final AppCompatImageView bgTop;

  @NonNull
  public final ConstraintLayout clAccount;

  @NonNull
  public final ConstraintLayout clFamily;

  @NonNull
  public final CardView cvSetting;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivFamilyAdd;

  @NonNull
  public final AppCompatImageView ivMessage;

  @NonNull
  public final AppCompatImageView ivUnread;

  @NonNull
  public final RecyclerView rvAvatar;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvHouse;

  @NonNull
  public final AppCompatTextView tvMember;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSetting;

  @NonNull
  public final AppCompatTextView tvSpeaker;

  /**
   * Only stores references, since bind has already checked every argument for null. Several
   * parameters share a type, so the argument order in bind's call must match this list; a swap
   * would still compile but would bind the wrong view.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banAd,
      @NonNull AppCompatImageView bgTop, @NonNull ConstraintLayout clAccount,
      @NonNull ConstraintLayout clFamily, @NonNull CardView cvSetting,
      @NonNull CircleImageView ivAvatar, @NonNull AppCompatImageView ivFamilyAdd,
      @NonNull AppCompatImageView ivMessage, @NonNull AppCompatImageView ivUnread,
      @NonNull RecyclerView rvAvatar, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvHouse, @NonNull AppCompatTextView tvMember,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvSetting,
      @NonNull AppCompatTextView tvSpeaker) {
    this.rootView = rootView;
    this.banAd = banAd;
    this.bgTop = bgTop;
    this.clAccount = clAccount;
    this.clFamily = clFamily;
    this.cvSetting = cvSetting;
    this.ivAvatar = ivAvatar;
    this.ivFamilyAdd = ivFamilyAdd;
    this.ivMessage = ivMessage;
    this.ivUnread = ivUnread;
    this.rvAvatar = rvAvatar;
    this.tvDesc = tvDesc;
    this.tvHouse = tvHouse;
    this.tvMember = tvMember;
    this.tvName = tvName;
    this.tvSetting = tvSetting;
    this.tvSpeaker = tvSpeaker;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout params from the XML are not applied and the root
   * stays detached; the caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false; parent, when given, only supplies
    // layout params for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise this throws
      // NullPointerException; the root is added after parent's existing children.
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws even though the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names the view that was
    // missing.
    int id;
    // Any null result breaks out of this labeled block to the error path below; reaching the
    // return inside means all sixteen views were found. Example: if iv_message is absent, the
    // lookups from ban_ad through iv_family_add succeed, the block exits with id =
    // R.id.iv_message, and the later lookups never run.
    missingId: {
      id = R.id.ban_ad;
      // findChildViewById searches only below rootView, not rootView itself, and returns null when
      // rootView is not a ViewGroup. The cast throws ClassCastException, rather than breaking, if
      // a view with this id has another type.
      Banner banAd = (Banner) ViewBindings.findChildViewById(rootView, id);
      if (banAd == null) {
        break missingId;
      }

      id = R.id.bg_top;
      AppCompatImageView bgTop = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.cl_account;
      ConstraintLayout clAccount = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clAccount == null) {
        break missingId;
      }

      id = R.id.cl_family;
      ConstraintLayout clFamily = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clFamily == null) {
        break missingId;
      }

      id = R.id.cv_setting;
      CardView cvSetting = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvSetting == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_family_add;
      AppCompatImageView ivFamilyAdd = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyAdd == null) {
        break missingId;
      }

      id = R.id.iv_message;
      AppCompatImageView ivMessage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_unread;
      AppCompatImageView ivUnread = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUnread == null) {
        break missingId;
      }

      id = R.id.rv_avatar;
      RecyclerView rvAvatar = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_house;
      AppCompatTextView tvHouse = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHouse == null) {
        break missingId;
      }

      id = R.id.tv_member;
      AppCompatTextView tvMember = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      AppCompatTextView tvSetting = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_speaker;
      AppCompatTextView tvSpeaker = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpeaker == null) {
        break missingId;
      }

      // rootView is cast only here, after every lookup has passed, so a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new FragmentMineBinding((ConstraintLayout) rootView, banAd, bgTop, clAccount, clFamily,
          cvSetting, ivAvatar, ivFamilyAdd, ivMessage, ivUnread, rvAvatar, tvDesc, tvHouse,
          tvMember, tvName, tvSetting, tvSpeaker);
    }
    // getResourceName gives the form "package:type/entry", e.g.
    // "com.telnevio.aihome:id/tv_speaker".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
