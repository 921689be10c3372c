/*
 * Pull-to-refresh header for SmartRefreshLayout that shows a Lottie animation and a tip text. When
 * refreshing starts it plays refresh_once.json a single time, and the animator listener then
 * switches to refresh_loop.json repeating without end. Finishing the refresh hides both views and
 * cancels the animation. Any other state hides them only if no animation is running.
 */
package com.telnevio.aihome.ui.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.telnevio.aihome.R;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * 自定义下拉刷新头部
 */
public final class CustomHeader extends SimpleComponent implements RefreshHeader {

    public LottieAnimationView lottieView;
    public AppCompatTextView tipView;

    public CustomHeader(Context context) {
        // Passes null attributes and style 0 to the full constructor.
        this(context, null, 0);
    }

    public CustomHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflated with attachToRoot false; addView below attaches it.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_refresh_header, this, false);
        lottieView = view.findViewById(R.id.ltv_logo);
        lottieView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // A repeat count of 0 marks the one-shot intro set in onStateChanged. The loop
                // uses INFINITE, so an end of the loop never starts it again, and a hidden view is
                // not restarted either.
                if (lottieView.getVisibility() == View.VISIBLE && lottieView.getRepeatCount() == 0) {
                    lottieView.setAnimation("refresh_loop.json");
                    lottieView.setRepeatCount(ValueAnimator.INFINITE);
                    lottieView.playAnimation();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        tipView = view.findViewById(R.id.tv_tip);
        addView(view);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        super.onStateChanged(refreshLayout, oldState, newState);
        switch (newState) {
            case Refreshing:
                lottieView.setVisibility(VISIBLE);
                tipView.setVisibility(VISIBLE);
                // Repeat count 0 is set before playing, because the end listener uses it to
                // recognise the intro and chain the loop.
                lottieView.setRepeatCount(0);
                lottieView.setAnimation("refresh_once.json");
                lottieView.playAnimation();
                break;

            case RefreshFinish:
                lottieView.setVisibility(INVISIBLE);
                tipView.setVisibility(INVISIBLE);
                lottieView.cancelAnimation();
                break;

            default:
                // A running animation stays visible while the layout passes through other states,
                // such as pulling or releasing.
                if (!lottieView.isAnimating()) {
                    lottieView.setVisibility(INVISIBLE);
                    tipView.setVisibility(INVISIBLE);
                }
                break;
        }
    }
}
