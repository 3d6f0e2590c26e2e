/*
 * Drives one floating audio mini-player. startPlayback picks an item from a playlist and either
 * resumes it or starts its URL through AudioService. playNext, playPrevious and togglePlayPause
 * move through the same playlist and post AudioControlEvent so other screens can follow.
 * attachToActivity has to run before these calls: it inflates the control view once, binds its
 * buttons and registers the player state listener, and the other methods rely on those views. The
 * playlist, index and type are static and are mirrored into AudioPlayState by the state listener
 * on every playing change. The button strip collapses by width animation four seconds after the
 * last interaction.
 */
package ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.umeng.socialize.utils.ContextUtil;
import com.dravator.basic.common.R;
import com.dravator.basic.common.bean.AudioCancelEvent;
import com.dravator.basic.common.bean.AudioControlEvent;
import com.dravator.basic.common.bean.AudioNewsItem;
import com.dravator.basic.common.bean.XhJsAudioParam;
import com.dravator.basic.common.service.AudioService;

import java.lang.ref.WeakReference;
import java.util.List;

import state.AudioPlayState;
import app.tracking.TrackEvents;
import app.util2.ExoAudioPlayerHelper;
import app.util2.ImageLoader;
import app.util2.SessionIdGenerator;
import org.greenrobot.eventbus.EventBus;

public class AudioPlayerControl {
    /**
     * Holder idiom: INSTANCE is built when getInstance first touches this nested class, and JVM
     * class initialisation makes that happen once.
     */
    public static class InstanceHolder {
        public static final AudioPlayerControl INSTANCE = new AudioPlayerControl();
    }

    public static AudioPlayerControl getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Bound to the main looper, so the delayed collapse runs on the UI thread that owns the views.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public WeakReference<Activity> activityRef;
    public View controlView;
    public ImageView playButton, nextButton;
    public ImageView circleImage;
    public View controlButtons;
    public int controlWidth;
    /**
     * Has to match whether controlButtons is at full width; the circle click and collapseControls
     * each flip it when they animate.
     */
    public boolean expanded = true; // 初始为展开
    /**
     * Kept so scheduleAutoHide can cancel the pending collapse before posting a new one.
     */
    public Runnable hideRunnable;

    public static List<AudioNewsItem> playlist;
    /**
     * -1 means nothing is selected; stopPlayback and the close button reset it to -1 so the next
     * startPlayback restarts instead of resuming.
     */
    public static int currentIndex = -1;
    /**
     * Together with currentIndex, identifies the current track for the resume check in
     * startPlayback.
     */
    public static int currentType =-1;
    public AudioNewsItem currentItem;
    public XhJsAudioParam audioParam;
    /**
     * Empty or null means no listening session is open; stopPlayback and the close button report
     * the listen duration and then clear it.
     */
    public  String sessionId;

    public AudioPlayerControl() {}

    public void startPlayback(List<AudioNewsItem> playlist, XhJsAudioParam audioParam , boolean showControl) {
        // The session id is only created when none is open, so repeated calls within one session
        // keep the same id.
        if(TextUtils.isEmpty(sessionId)){
            sessionId = SessionIdGenerator.next();
        }
        EventBus.getDefault().post(new AudioCancelEvent(true));
        AudioPlayState.state = 1;
        this.audioParam = audioParam;
        int index = audioParam.index ;
        // isPlay 0 is a pause request: it returns before index, playlist or the control view are
        // touched.
        if(audioParam.isPlay ==0){
            ExoAudioPlayerHelper.INSTANCE.pause();
            ExoAudioPlayerHelper.INSTANCE.pausePlayback();
            return;
        }
        // The index is compared before it is stored. Example: with currentIndex 2 and currentType
        // 1, a param of index 2 and type 1 resumes, while index 3 starts item 3's URL.
        if (currentIndex == index && currentType ==audioParam.type) {
            ExoAudioPlayerHelper.INSTANCE.resume();
        } else {
            playUrl(playlist.get(index).getContentMp3Url());
        }
        currentItem = playlist.get(index);
        currentIndex = index;
        currentType = audioParam.type;
        this.playlist = playlist;
        playButton.setEnabled(true);
        setControlVisible(showControl);
        nextButton.setEnabled(true);
        // Each start counts as an interaction, so the strip stays expanded for another 4000 ms.
        scheduleAutoHide();
    }

    /**
     * Only called from attachToActivity when the control view is first inflated, so the listeners
     * are registered once.
     */
    public final void initPlayer() {

        // nothing is done when playback ends
        ExoAudioPlayerHelper.INSTANCE.setEndedListener(() -> null);

        // On each playing change, the listener copies type, index and playing into AudioPlayState
        // and refreshes the cover and its rotation. It marks the play button selected while
        // paused.
        ExoAudioPlayerHelper.INSTANCE.addStateListener(isPlaying -> {
            AudioPlayState.type =audioParam.type;
            AudioPlayState.index = currentIndex;
            AudioPlayState.playing = isPlaying;
            refreshCover();
            playButton.setSelected(!isPlaying);
        });
    }

    /**
     * Does nothing without a playlist or at the last item; for example, size 3 and index 2
     * returns. Advancing onto the last item disables the next button.
     */
    public void playNext() {
        if (playlist == null || currentIndex >= playlist.size() - 1) return;
        currentIndex++;
        currentItem = playlist.get(currentIndex);
        playUrl(playlist.get(currentIndex).getContentMp3Url());
        EventBus.getDefault().post(new AudioControlEvent(audioParam.type ,currentIndex , true));
        if (currentIndex >= playlist.size() - 1) {
            nextButton.setEnabled(false);
        }
        scheduleAutoHide();
    }

    /**
     * Stops at index 0. The next button is re-enabled because stepping back always leaves a later
     * item.
     */
    public void playPrevious() {
        if (playlist == null || currentIndex <= 0) return;
        currentIndex--;
        currentItem = playlist.get(currentIndex);
        playUrl(playlist.get(currentIndex).getContentMp3Url());
        EventBus.getDefault().post(new AudioControlEvent(audioParam.type ,currentIndex , true));
        nextButton.setEnabled(true);
    }
    /**
     * The event carries the state the player is about to enter, which is the opposite of the
     * current isPlaying.
     */
    public void togglePlayPause() {
        EventBus.getDefault().post(new AudioControlEvent(audioParam.type ,currentIndex , !ExoAudioPlayerHelper.INSTANCE.isPlaying()));


        // Groups as (position nonzero and URL not .m3u8) or playing. When playing it pauses, and
        // when paused partway into a non-HLS file it resumes and requests focus. Otherwise it
        // reloads the URL through the helper directly; for example, a paused .m3u8 at position
        // 5000 is reloaded.
        if (ExoAudioPlayerHelper.INSTANCE.getCurrentPosition() != 0 && !currentItem.getContentMp3Url().contains(".m3u8") || ExoAudioPlayerHelper.INSTANCE.isPlaying()) {
            if (ExoAudioPlayerHelper.INSTANCE.isPlaying()) {
                ExoAudioPlayerHelper.INSTANCE.pause();
                ExoAudioPlayerHelper.INSTANCE.pausePlayback();
            } else {
                ExoAudioPlayerHelper.INSTANCE.resume();
                ExoAudioPlayerHelper.INSTANCE.requestFocus();
            }
        } else {
            ExoAudioPlayerHelper.INSTANCE.playUrl(ContextUtil.getContext(), currentItem.getContentMp3Url());
        }
        scheduleAutoHide();
    }

    /**
     * Reads playlist.size(), so it needs a playlist from startPlayback.
     */
    public boolean hasNext() {
        return currentIndex < playlist.size() - 1;
    }
    public boolean hasPrevious() {
        return currentIndex != 0;
    }

    /**
     * Releases the player, marks the state as 0 and hides the view. Duration is tracked only when
     * a session is open, and the id is then cleared so it is reported once.
     */
    public void stopPlayback() {
        ExoAudioPlayerHelper.INSTANCE.release();
        AudioPlayState.state =0;
        setControlVisible(false);
        currentIndex = -1;
        if(!TextUtils.isEmpty(sessionId)){
            TrackEvents.trackListenDuration(ContextUtil.getContext(), sessionId , SessionIdGenerator.next());
            sessionId = "";
        }
    }

    /**
     * Cancelling the previous runnable means only the latest interaction's 4000 ms timer can
     * collapse the strip.
     */
    public final void scheduleAutoHide() {
        if (hideRunnable != null) handler.removeCallbacks(hideRunnable);
        hideRunnable = this::collapseControls;
        handler.postDelayed(hideRunnable, 4000);
    }

    /**
     * Detaches first, because adding a view that already has a parent throws. The view is inflated
     * from the application context once and reused across activities; only the parent changes.
     */
    public void attachToActivity(Activity activity) {
        detach();
        this.activity = activity;
        activityRef = new WeakReference<>(activity);

        if (controlView == null) {
            controlView = android.view.LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.view_home_audio_control, null);
            controlView.setVisibility(View.GONE);
            bindViews();
            initPlayer();
        }

        FrameLayout decor = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);
        // Places the control 200dp above the bottom and 10dp from the left of the content frame.
        params.bottomMargin = SizeUtils.dp2px(200);
        params.leftMargin = SizeUtils.dp2px(10);
        decor.addView(controlView, params);
    }

    /**
     * Only removes the view and drops the activity references; controlView, the listeners and the
     * player survive for the next attach.
     */
    public void detach() {
        if (controlView != null && controlView.getParent() != null) {
            ((ViewGroup) controlView.getParent()).removeView(controlView);
        }
        activity = null;
        activityRef = null;
    }


    public final void bindViews() {
        playButton = controlView.findViewById(R.id.ivPlay);
        nextButton = controlView.findViewById(R.id.ivNext);
        playButton.setOnClickListener(v -> togglePlayPause());
        nextButton.setOnClickListener(v -> playNext());
        // Close repeats stopPlayback's steps. It also posts an event with index -1 and playing
        // false, so listeners see the player as stopped.
        controlView.findViewById(R.id.ivClose).setOnClickListener(v -> {
            ExoAudioPlayerHelper.INSTANCE.release();
            AudioPlayState.state = 0;
            setControlVisible(false);
            currentIndex = -1;
            EventBus.getDefault().post(new AudioControlEvent(audioParam.type, currentIndex, false));
            ExoAudioPlayerHelper.INSTANCE.pausePlayback();
            if (!TextUtils.isEmpty(sessionId)) {
                TrackEvents.trackListenDuration(ContextUtil.getContext(), sessionId, SessionIdGenerator.next());
                sessionId = "";
            }
        });

        circleImage = controlView.findViewById(R.id.ivCircle);
        controlButtons = controlView.findViewById(R.id.llControlButtons);
        // When collapsed, a tap grows the strip from width 0 to controlWidth over 200 ms and
        // restarts the collapse timer. When already expanded, it opens the full player route
        // through ARouter.
        circleImage.setOnClickListener(v -> {
            if (!expanded) {
                controlButtons.setVisibility(View.VISIBLE);
                ValueAnimator va = ValueAnimator.ofInt(0, controlWidth);
                va.setDuration(200);
                va.addUpdateListener(animation -> onExpandFrame(animation));
                va.start();
                expanded = !expanded;
                scheduleAutoHide();
            } else {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/core/activity/AudioPlayerActivity").navigation();
            }
        });
    }

    /**
     * Alpha follows width; for example, value 60 of controlWidth 120 gives 0.5.
     */
    private void onExpandFrame(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        ViewGroup.LayoutParams lp = controlButtons.getLayoutParams();
        lp.width = value;
        controlButtons.setLayoutParams(lp);
        controlButtons.setAlpha((float) value / controlWidth);
    }

    /**
     * Reads the laid-out width, so it is posted from setControlVisible to run after layout.
     */
    private void measureControlWidth() {
        controlWidth = controlButtons.getWidth();
    }

    /**
     * Skips until controlWidth is measured, since the animation and alpha both scale by it. The
     * end listener sets the strip to GONE once its width reaches 0.
     */
    private void collapseControls() {
        if (controlWidth == 0) return;
        if (expanded) {
            ValueAnimator va = ValueAnimator.ofInt(controlWidth, 0);
            va.setDuration(200);
            va.addUpdateListener(animation -> onCollapseFrame(animation));
            va.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    controlButtons.setVisibility(View.GONE);
                }
            });
            va.start();
            expanded = !expanded;
        }
    }

    private void onCollapseFrame(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        ViewGroup.LayoutParams lp = controlButtons.getLayoutParams();
        lp.width = value;
        controlButtons.setLayoutParams(lp);
        controlButtons.setAlpha((float) value / controlWidth);
    }

    public boolean isAttached() {
        return controlView != null && controlView.getParent() != null;
    }
    /**
     * Does nothing before bindViews. The width is measured only on the first show, posted so the
     * strip has been laid out.
     */
    public void setControlVisible(boolean show) {
        if (controlView == null || controlButtons==null) return;
        controlView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show && controlWidth == 0) {
            controlButtons.post(this::measureControlWidth);
        }
    }

    /**
     * A strong reference kept beside activityRef; getActivity reads only the weak one, and detach
     * clears both.
     */
    public Activity activity;
    public final Activity getActivity(){
        if(activityRef!=null){
            return activityRef.get();
        }
        return null;
    }

    public ObjectAnimator rotateAnimator;
    /**
     * Distinguishes a running animator from a paused one, so startRotation knows whether to
     * resume.
     */
    public boolean isRotating = false;
    /**
     * Loads the item's cover as a circle, falling back to audioParam.cover when the item's cover
     * is empty. It rotates and posts AudioCancelEvent while playing, and pauses the rotation
     * otherwise.
     */
    public final void refreshCover(){
        if(playlist==null)return;
        AudioPlayState.index = currentIndex;
        ImageLoader.load(ImageLoader.MODE_CIRCLE,ContextUtil.getContext(), circleImage, !TextUtils.isEmpty(playlist.get(currentIndex).getCover()) ? playlist.get(currentIndex).getCover() : audioParam.cover);
        if(ExoAudioPlayerHelper.INSTANCE.isPlaying()){
            startRotation();
            EventBus.getDefault().post(new AudioCancelEvent(true));
        }else {
            pauseRotation();
        }
    }
    /**
     * The first call creates and starts the animator; later calls resume it if paused, or return
     * early if already rotating so the angle isn't reset.
     */
    public void startRotation() {
        if (circleImage == null) return;
        if (rotateAnimator == null) {
            createRotateAnimator();
            rotateAnimator.start();
        } else if (!isRotating) {
            rotateAnimator.resume();
        } else {
            return;
        }
        isRotating = true;
    }
    public void pauseRotation() {
        if (rotateAnimator != null && isRotating) {
            rotateAnimator.pause();
            isRotating = false;
        }
    }

    /**
     * One full turn every 3 seconds at constant speed, repeated until paused.
     */
    public final void createRotateAnimator() {
        rotateAnimator = ObjectAnimator.ofFloat(circleImage, "rotation", 0f, 360f);
        rotateAnimator.setDuration(3000);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
    }
    /**
     * Sends a PLAY action carrying the URL to AudioService. Without an attached activity it
     * silently returns. On API 26 and above it uses startForegroundService, which expects the
     * service to call startForeground promptly; any exception is only printed.
     */
    public final void playUrl(String url) {
        Activity activity = getActivity();
        if (activity == null) return;
        Intent serviceIntent = new Intent(activity, AudioService.class);
        serviceIntent.setAction("com.dravator.action.PLAY");
        serviceIntent.putExtra("extra_url", url);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                activity.startForegroundService(serviceIntent);
            } else {
                activity.startService(serviceIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
