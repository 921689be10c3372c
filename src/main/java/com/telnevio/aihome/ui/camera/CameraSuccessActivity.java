/*
 * Result screen for a successful reset, sharing the camera-result content layout with
 * CameraFailedActivity. It sets the success title and tip and puts a success icon above the tip.
 * It relabels the reset button as the completion action and makes that button close the screen.
 * Like the failure screen, it observes nothing and reads the content binding that BaseTopActivity
 * stores in initViews.
 */
package com.telnevio.aihome.ui.camera;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.telnevio.aihome.R;
import com.telnevio.aihome.databinding.ActivityCameraResultBinding;
import com.telnevio.aihome.ui.base.BaseTopActivity;

import app.platform.ViewClickExt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CameraSuccessActivity extends BaseTopActivity<ActivityCameraResultBinding> {
    @Override
    public void initObservers() {
    }

    @Override
    public void initListeners() {
        AppCompatButton btnReset = getContentBinding().btnReset;
        Intrinsics.checkNotNullExpressionValue(btnReset, "mContentBinding.btnReset");
        final class FinishOnClick extends Lambda<Unit> implements Function1<View, Unit> {
            FinishOnClick() {
                super(1);
            }

            @Override
            public Unit invoke(View view) {
                onResetClicked(view);
                return Unit.INSTANCE;
            }

            public final void onResetClicked(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                CameraSuccessActivity.this.finish();
            }
        }
        // The handler only calls finish. setOnSingleClick receives it as a Kotlin one-argument
        // function, which is why the class passes arity 1 to Lambda.
        ViewClickExt.setOnSingleClick(btnReset, new FinishOnClick());
    }

    @Override
    public void initContent() {
        getBinding().topbar.tvTitle.setText(getString(R.string.reset_successfully));
        // Unlike the failure screen, the reset button is relabelled here. Both screens share one
        // layout, and only its texts and icon differ.
        getContentBinding().btnReset.setText(getString(R.string.complete));
        getContentBinding().tvTip.setText(getString(R.string.reset_successfully_tip));
        // Start, top, end and bottom drawables in that order, so the success icon goes above the
        // tip at its intrinsic size.
        getContentBinding().tvTip.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_camera_success, 0, 0);
    }

    @Override
    public ActivityCameraResultBinding createContentBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        ActivityCameraResultBinding inflate = ActivityCameraResultBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        return inflate;
    }
}
