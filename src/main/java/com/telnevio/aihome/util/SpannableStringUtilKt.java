/*
 * Builds styled agreement text for Android text views: each public method takes a string in which
 * a link phrase is marked by a leading '*' and a trailing '$'. It strips both markers and makes
 * the phrase a tappable span that opens BrowserActivity on a fixed agreement page.
 * setReadAgreementText2 splits a combined string on '#' and joins the user-agreement part with the
 * privacy-policy part into one builder. The three single-link methods share the same marker
 * arithmetic and styling and differ only in the page address and title resource they send.
 */
package com.telnevio.aihome.util;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import kotlin.text.StringsKt;

import com.telnevio.aihome.R;
import com.telnevio.aihome.ui.common.BrowserActivity;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * SpannableStringBuilder 工具类
 */
public abstract class SpannableStringUtilKt {
    /**
     * 设置阅读并同意协议样式
     */
    public static final SpannableStringBuilder setReadAgreementText2(String str,Context context){
        // Stays null when str is null, so both halves below are passed on as null.
        List<String> split = null;
        if (str != null) {
            split = StringsKt.split(str, new String[]{"#"}, false, 0);
        }
        // The first '#' part becomes the user-agreement link and the second the privacy-policy
        // link; str must contain a '#' so that index 1 exists, and any later parts are dropped.
        // Example: "Agree to *Terms$ and #*Privacy$" splits into "Agree to *Terms$ and " and
        // "*Privacy$", whose builders are appended in that order.
        return  setUserAgreementText(split == null ? null : CollectionsKt.first(split), context).
                append(setPrivacyPolicyText(split == null ? null : split.get(1), context));
    }

    /**
     * 设置用户协议样式
     */
    public static final SpannableStringBuilder setUserAgreementText(String str, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // 区分协议名称
        Integer from = str == null ? null : StringsKt.indexOf((CharSequence) str, "*", 0, false);
        // The end is measured in the stripped text: removing the single '*' shifts the '$' one
        // place left, so its original index minus one is the exclusive end. Example: in "Read
        // *Terms$" '*' is at 5 and '$' at 11, giving the range 5 to 10, which covers "Terms" in
        // "Read Terms".
        Integer to = str == null ? null : StringsKt.indexOf((CharSequence) str, "$", 0, false) - 1;
        // 移出作为标示符的*与$符
        str = str == null ? null : StringsKt.replace(str, "*", "", false);
        // Every marker is removed, but only the first '*' and first '$' set the offsets, so each
        // marker must appear once, with the '*' before the '$'.
        str = str == null ? null : StringsKt.replace(str, "$", "", false);
        ssb.append(str);
        // Opens the in-app browser with the page address and a localized title as extras; context
        // should be an Activity, since the intent carries no new-task flag.
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intrinsics.checkNotNullParameter(widget, "widget");
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("intent_url", "https://www.homeapp.example/privacy_policy/aihome/agreement.html");
                intent.putExtra("intent_title", context.getResources().getString(R.string.user_agreement));
                context.startActivity(intent);
            }
        };
        // Both offsets are null only when str is null, and then the builder is returned with no
        // spans.
        if (from != null && to != null) {
            ssb.setSpan(clickable, from, to, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Recolors the link range with the general_basic color and turns its underline off, so
            // the phrase shows as colored text rather than as an underlined link.
            ssb.setSpan(new UnderlineSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    Intrinsics.checkNotNullParameter(ds, "ds");
                    ds.setColor(context.getColor(R.color.general_basic));
                    ds.setUnderlineText(false);  //去除超链接的下划线
                }
            }, from, to, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }

    /**
     * 设置账号注销协议样式
     */
    public static final SpannableStringBuilder setCancellationAgreementText(String str, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        Integer from = str == null ? null : StringsKt.indexOf((CharSequence) str, "*", 0, false);
        // Same marker rules as setUserAgreementText: a single '*' before a '$', with the end index
        // taken one before the '$'.
        Integer to = str == null ? null : StringsKt.indexOf((CharSequence) str, "$", 0, false) - 1;
        str = str == null ? null : StringsKt.replace(str, "*", "", false);
        str = str == null ? null : StringsKt.replace(str, "$", "", false);
        ssb.append(str);
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intrinsics.checkNotNullParameter(widget, "widget");
                Intent intent = new Intent(context, BrowserActivity.class);
                // Differs from the user-agreement link only in the page opened and the
                // cancellation_agreement title.
                intent.putExtra("intent_url", "https://www.homeapp.example/sandbox/aihome/cancellation-agreement-cn.html");
                intent.putExtra("intent_title", context.getString(R.string.cancellation_agreement));
                context.startActivity(intent);
            }
        };
        if (to != null && from != null) {
            ssb.setSpan(clickable, from, to, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new UnderlineSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    Intrinsics.checkNotNullParameter(ds, "ds");
                    ds.setColor(context.getColor(R.color.general_basic));
                    ds.setUnderlineText(false);
                }
            }, from, to, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }

    /**
     * 设置隐私政策样式
     */
    public static final SpannableStringBuilder setPrivacyPolicyText(String str, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        Integer from = str == null ? null : StringsKt.indexOf((CharSequence) str, "*", 0, false);
        Integer to = str == null ? null : StringsKt.indexOf((CharSequence) str, "$", 0, false) - 1;
        str = str == null ? null : StringsKt.replace(str, "*", "", false);
        str = str == null ? null : StringsKt.replace(str, "$", "", false);
        ssb.append(str);
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intrinsics.checkNotNullParameter(widget, "widget");
                Intent intent = new Intent(context, BrowserActivity.class);
                // Opens the privacy page with the privacy_policy title; the marker and span
                // handling match the other two builders.
                intent.putExtra("intent_url", "https://www.homeapp.example/privacy_policy/aihome/privacy.html");
                intent.putExtra("intent_title", context.getString(R.string.privacy_policy));
                context.startActivity(intent);
            }
        };
        if (to != null && from != null) {
            ssb.setSpan(clickable, from, to, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new UnderlineSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    Intrinsics.checkNotNullParameter(ds, "ds");
                    ds.setColor(context.getColor(R.color.general_basic));
                    ds.setUnderlineText(false);
                }
            }, from, to, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }
}
