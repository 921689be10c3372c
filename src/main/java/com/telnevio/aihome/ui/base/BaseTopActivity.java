/*
 * Base screen that places a subclass's own content layout inside a shared frame with a top bar.
 * initViews gets the content binding from the subclass through createContentBinding and stores it.
 * It then adds that binding's root to the frame's container and wires the top bar's left icon to
 * back navigation. Subclass hooks that fill in the title and content must read the content binding
 * only after initViews has stored it.
 */
package com.telnevio.aihome.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.telnevio.aihome.databinding.LayoutBaseTopBinding;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseTopActivity<CVB extends ViewBinding> extends BaseActivity<LayoutBaseTopBinding> {
    public CVB contentBinding;

    /**
     * Forwards to the back-press dispatcher, so registered back callbacks run first and the
     * default back behaviour applies when none handles it.
     */
    public static final void onBackClicked(BaseTopActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    public abstract CVB createContentBinding(LayoutInflater layoutInflater);

    public final CVB getContentBinding() {
        CVB binding = this.contentBinding;
        if (binding != null) {
            return binding;
        }
        // This call throws UninitializedPropertyAccessException, so the null return below is never
        // reached. Any read before setContentBinding fails here.
        Intrinsics.throwUninitializedPropertyAccessException("mContentBinding");
        return null;
    }

    /** The same content binding under the name Kotlin screens use (mContentBinding). */
    public final CVB getMContentBinding() {
        return getContentBinding();
    }

    public final void setContentBinding(CVB binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.contentBinding = binding;
    }

    @Override
    public LayoutBaseTopBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        LayoutBaseTopBinding inflate = LayoutBaseTopBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        return inflate;
    }

    @Override
    public void initData(Bundle bundle) {
    }

    @Override
    public void initViews(Bundle bundle) {
        LayoutInflater layoutInflater = getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        setContentBinding(createContentBinding(layoutInflater));
        // The content root was inflated without a parent, so it is attached here. A root that
        // already had a parent would make addView throw.
        getBinding().flContainer.addView(getContentBinding().getRoot());
        getBinding().topbar.ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BaseTopActivity.onBackClicked(BaseTopActivity.this, view);
            }
        });
    }
}
