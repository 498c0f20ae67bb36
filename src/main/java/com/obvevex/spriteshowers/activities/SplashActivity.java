/*
 * Splash screen that binds a ProductListViewModel to its layout, then after a three-second delay
 * starts MainActivity and finishes itself. The pending launch sits on a Handler field that
 * onDestroy clears.
 */
package com.obvevex.spriteshowers.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;

import app.databinding.DetailContainerBinding;
import app.ui.presenter.ProductListViewModel;

import com.obvevex.spriteshowers.R;

import kotlin.jvm.internal.Intrinsics;

public final class SplashActivity extends BaseActivity {
    public DetailContainerBinding mBinding;
    public Handler handler;

    /**
     * Starts the target first and then finishes, so the splash leaves the back stack and pressing
     * back from MainActivity does not return to it.
     */
    public static final void startAndFinish(SplashActivity splashActivity, Intent intent) {
        splashActivity.startActivity(intent);
        splashActivity.finish();
    }

    /**
     * Throws UninitializedPropertyAccessException if read before setMBinding runs in onCreate. The
     * null return after that throw is never reached.
     */
    public final DetailContainerBinding getMBinding() {
        DetailContainerBinding spriteDetailBinding = this.mBinding;
        if (spriteDetailBinding != null) {
            return spriteDetailBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        return null;
    }

    /**
     * Posted on the main looper, so the launch runs on the UI thread. onDestroy removes the
     * callback, so a splash destroyed (left with back, or replaced on rotation) launches nothing.
     */
    public final void scheduleMainLaunch() {
        final Intent intent = new Intent(this, MainActivity.class);
        handler = new Handler(Looper.getMainLooper());
        final SplashActivity splashActivity = this;
        handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                SplashActivity.startAndFinish(splashActivity, intent);
            }
        }, 3000L);
    }

    public final void setMBinding(DetailContainerBinding spriteDetailBinding) {
        Intrinsics.checkNotNullParameter(spriteDetailBinding, "<set-?>");
        this.mBinding = spriteDetailBinding;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setMBinding(DataBindingUtil.setContentView(this, R.layout.activity_splash));
        getMBinding().setViewModel(new ProductListViewModel(getActivityManager(), getSharedPrefManager()));
        scheduleMainLaunch();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message on this handler, including the
        // launch Runnable.
        handler.removeCallbacksAndMessages(null);
    }
}
