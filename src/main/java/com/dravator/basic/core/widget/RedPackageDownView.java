/*
 * Drives a circular-progress gift widget. startProgress fills the ring one unit every 100 ms
 * toward progress + stepProgress and saves the next start value under "giftProgress". When the
 * ring reaches maxProgress, further starts are blocked until resetState. startFrameAnimation plays
 * the gift frame animation once and then calls requestAddIntegral, which signs a task id and
 * timestamp and posts them to the integral service. On success it fades in a "+N" label and resets
 * 2 s later, and on error it resets at once. The shared requesting and canStart flags decide
 * whether a new start is accepted, and logged-out users get the start hint after a 500 ms delay.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.common.R;
import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.common.widget.CircleProgressView2;
import com.dravator.basic.dao.model.params.news.AddIntegralHZParam;
import com.dravator.basic.dao.model.response.news.AddIntegralHZResponse;

import app.api.IntegralUrls;
import app.channel.IntegralHelper;
import app.channel.RsaSigner;
import app.channel.RxLifecycle;
import app.network.HttpManager;
import app.util2.AppUtils;
import app.util2.Logger;
import app.util2.SpUtils;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import java.util.Timer;
import java.util.TimerTask;

import app.user.UserManager;

public class RedPackageDownView extends RelativeLayout {

    /**
     * Serves two purposes: the minimum gap between accepted startProgress calls, and the delay
     * before the start hint is shown or hidden.
     */
    public final static long DELAY_MILLIS = 500;
    public View alertView;
    /**
     * While true, startProgress refuses to begin. It is set by startFrameAnimation and
     * startProgress, and cleared when a fill reaches its target, in both hint methods and in both
     * network callbacks.
     */
    public boolean requesting = false;
    public TextView alertText;
    public CircleProgressView2 progressView;
    public ImageView giftImage;

    /**
     * Once the fill reaches this value, canStart turns false, so no further fill runs until
     * resetState.
     */
    public int maxProgress = 100;
    public int progress = 100;
    public Timer timer;
    /**
     * Ring units added per accepted start, read in initView with a fallback of 20. With 20 and a
     * maximum of 100, five fills complete the ring.
     */
    public int stepProgress = 20;
    /**
     * Only resetState sets this back to true after a full ring turns it off.
     */
    public boolean canStart = true;
    public TimerTask progressTask;
    public long lastStartTime = 0;
    public AnimationDrawable frameAnimation;
    /**
     * Kept across requests so a response without a positive score reuses the last one received.
     */
    public int addScore;

    public RedPackageDownView(Context context) {
        super(context);
        initView();
    }

    public RedPackageDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RedPackageDownView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Stops any running fill, shows the alert with the start prompt and zeroes both the field and
     * the ring. It also clears requesting so the next start is accepted.
     */
    private void showStartHint() {
        cancelTimers();
        alertText.setText("点击赚钱");
        alertView.setVisibility(VISIBLE);
        progress = 0;
        setProgress(0);
        requesting = false;
    }

    private void hideStartHint() {
        cancelTimers();
        alertView.setVisibility(GONE);
        progress = 0;
        setProgress(0);
        requesting = false;
    }

    /**
     * Restarts the background animation from its first frame. It clears the foreground drawable,
     * which would otherwise cover the animated background. The delay is the sum of all frame
     * durations, so the request fires after one pass; ten 50 ms frames give 500 ms.
     */
    private void playFrameAnimation() {

        if (frameAnimation.isRunning()) {
            frameAnimation.stop();
        }

        frameAnimation.selectDrawable(0);
        giftImage.setImageDrawable(null);
        frameAnimation.start();
        int totalDuration = 0;
        for (int i = 0; i < frameAnimation.getNumberOfFrames(); i++) {
            totalDuration = totalDuration + frameAnimation.getDuration(i);
        }
        postDelayed(() -> requestAddIntegral(), totalDuration);
    }


    /**
     * Reads the drawn value, not the field. When a fill hits maxProgress the field is zeroed while
     * the ring still shows the full value.
     */
    public int getProgress() {
        return progressView.getProgress();
    }

    /**
     * Both references are nulled, so repeated calls do nothing and startProgress always schedules
     * on a fresh Timer.
     */
    public final void cancelTimers() {

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (progressTask != null) {
            progressTask.cancel();
            progressTask = null;
        }
    }

    /**
     * Wraps the inflated layout, centred, in this layout. The cast needs giftImage's background to
     * be an AnimationDrawable. Logged-in users start without the alert, and the ring starts at 0.
     */
    public void initView() {
        View view = inflate(getContext(), R.layout.view_red_package_down, null);
        giftImage = view.findViewById(R.ViewIds.iv_img);
        progressView = view.findViewById(R.ViewIds.circle_progress);
        alertView = view.findViewById(R.ViewIds.view_alert);
        alertText = view.findViewById(R.ViewIds.tv_alert);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(view, lp);
        frameAnimation = (AnimationDrawable) giftImage.getBackground();
        stepProgress = SpUtils.getInt(getContext(), IntegralUrls.instance.getStepKey(), 20);
        if (UserManager.getInstance().isLogin()) {
            alertView.setVisibility(GONE);
        }
        progressView.setProgress(0);
    }

    /**
     * Logged-out users only get the delayed start hint. Otherwise the request sends the task id,
     * timestamp and signature of a "taskId=…&timeStamp=…" string built from those same two values.
     */
    public final void requestAddIntegral() {

        if (!UserManager.getInstance().isLogin()) {
            showStartHintDelayed();
            return;
        }

        long currentTimeMillis = System.currentTimeMillis();
        AddIntegralHZParam param = new AddIntegralHZParam();
        StringBuilder builder = new StringBuilder();
        // With a timestamp of 1234 this yields "taskId=97&timeStamp=1234".
        builder.append("taskId=").append(97).append("&").append("timeStamp=").append(currentTimeMillis);
        RsaSigner signer = new RsaSigner();
        String privateKey = "YOUR_RSA_PRIVATE_KEY";
        signer.setPrivateKey(privateKey);
        String sign = null;
        // If signing throws, the stack trace is printed, sign stays null, and the request is still
        // sent.
        try {
            sign = signer.sign(builder.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        param.setTaskId(97);
        param.setTimeStamp(currentTimeMillis);
        param.setSign(sign);
        // The call runs on the io scheduler and delivers its result on the main thread, because
        // onNext and onError change views.
        HttpManager.getInstance().createService(IntegralHelper.IntegralService.class)
                .postIntegralHz(IntegralUrls.instance.getFinishBrowseTaskUrl(), param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bindToLifecycle(getContext()))
                .subscribe(new Observer<BaseResponse3<AddIntegralHZResponse>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse3<AddIntegralHZResponse> listDataResObjectResponseUserInfoData) {
                        requesting = false;
                        // A positive score replaces addScore. Otherwise the previous value is kept
                        // and logged.
                        if (listDataResObjectResponseUserInfoData != null && listDataResObjectResponseUserInfoData.data != null && listDataResObjectResponseUserInfoData.data.getAddScore() > 0) {
                            addScore = listDataResObjectResponseUserInfoData.data.getAddScore();
                        } else {
                            Logger.log("lastAddScore====" + addScore);
                        }
                        // Only when no positive score has ever arrived does the label fall back to
                        // 7. For example, responses of 0, then 12, then none show +7, +12 and +12.
                        addScore = addScore == 0 ? 7 : addScore;
                        String string = "+" + addScore + "绿币";
                        alertText.setText(string);
                        giftImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.gift_0000));
                        // The label fades in over 500 ms. Two seconds later resetState fades it
                        // out and allows starts again.
                        fadeView(RelativeLayout.VISIBLE, alertView);
                        postDelayed(() -> resetStateLater(), 2000);
                    }

                    @Override
                    public void onError(Throwable e) {
                        requesting = false;
                        // Resets without showing a score. requesting is cleared first, so a new
                        // fill can begin.
                        resetState();
                    }

                    @Override
                    public void onComplete() {
                    }

                    private void resetStateLater() {
                        resetState();
                    }
                });
    }


    /**
     * Zeroes the field and the ring, fades the alert out, and puts back the still gift image over
     * the animated background. It is the only place that sets canStart back to true.
     */
    public void resetState() {
        progress = 0;
        fadeView(RelativeLayout.GONE, alertView);
        setProgress(0);
        giftImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.gift_0000));
        canStart = true;
    }

    /**
     * Keeps the progress field and the drawn ring in step.
     */
    public void setProgress(int progress) {
        progressView.setProgress(progress);
        this.progress = progress;
    }

    /**
     * Restores the value startProgress saved, plus one step when asked. With a saved 40 and a step
     * of 20, it gives 60 for true and 40 for false. The result is not clamped.
     */
    public void setSyncProgress(boolean addStepProgress) {
        int progress = SpUtils.getInt(AppUtils.getAppContext(), "giftProgress", 0);
        progress = addStepProgress ? progress + stepProgress : progress;
        setProgress(progress);
    }

    public void showStartHintDelayed() {
        postDelayed(this::showStartHint, DELAY_MILLIS);
    }

    public void hideStartHintDelayed() {
        postDelayed(this::hideStartHint, DELAY_MILLIS);
    }

    public void startFrameAnimation() {
        requesting = true;
        post(this::playFrameAnimation);
    }

    /**
     * Calls within 500 ms of the last accepted timestamp are ignored. lastStartTime is updated
     * before the other checks, so a call rejected for requesting, login or canStart still restarts
     * that window. Each tick adds one unit, so a 20-unit step takes about 2 s.
     */
    public synchronized void startProgress() {
        long currentTimeMillis = System.currentTimeMillis();
        if ((currentTimeMillis - lastStartTime) > DELAY_MILLIS) {
            lastStartTime = currentTimeMillis;
            if (requesting) {
                return;
            }

            if (!UserManager.getInstance().isLogin()) {
                return;
            }

            if (!canStart) {
                return;
            }
            Logger.log("startProgress");
            requesting = true;
            int target = this.progress + stepProgress;
            // Saves the value the next fill will start from, wrapping to 0 at 100. From 60 with a
            // step of 20 it saves 80; from 80 it saves 0.
            SpUtils.putInt(AppUtils.getAppContext(), "giftProgress", target < 100 ? target : 0);
            cancelTimers();
            timer = new Timer();
            progressTask = new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the Timer's thread, so each tick is posted to the UI
                    // thread before touching progressView.
                    post(() -> advanceProgress(target));
                }

                private void advanceProgress(int target) {

                    progress = progress + 1;
                    progressView.setProgress(progress);
                    // The field grows by exactly 1 per tick, so it reaches the target exactly. The
                    // timer then stops and starts are accepted again.
                    if (progress >= target) {
                        cancelTimers();
                        requesting = false;
                    }

                    // A full ring also disables starts and zeroes the field, while the ring keeps
                    // showing the full value.
                    if (progress >= maxProgress) {
                        canStart = false;
                        progress = 0;
                        cancelTimers();
                    }
                }
            };
            timer.schedule(progressTask, 0, 100);
        }
    }

    /**
     * For VISIBLE, the view is made visible before fading in so the fade can be seen. For other
     * values the visibility is applied only in onAnimationEnd, so the view stays drawn during the
     * 500 ms fade-out.
     */
    public final void fadeView(final int visibility, final View target) {

        AlphaAnimation animation;
        if (visibility == View.VISIBLE) {
            target.setVisibility(visibility);
            animation = new AlphaAnimation(0, 1);
        } else {
            animation = new AlphaAnimation(1, 0);
        }
        animation.setDuration(500);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                target.setVisibility(visibility);
            }
        });
        target.startAnimation(animation);
    }
}
