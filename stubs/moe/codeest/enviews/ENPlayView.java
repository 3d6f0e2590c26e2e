// Stands in for ENViews' (moe.codeest:enviews, not served) ENPlayView: a play/pause button that cross-fades,
// over the set duration, between a play triangle (paused) and two pause bars (playing).
package moe.codeest.enviews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class ENPlayView extends View {

    public static final int STATE_PLAY = 0;
    public static final int STATE_PAUSE = 1;

    private int state = STATE_PAUSE;
    private int duration = 1200;
    private float fraction;
    private ValueAnimator animator;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public ENPlayView(Context context) {
        this(context, null);
    }

    /**
     * Here attrs only goes to View and the lines are always white; ENViews' ENPlayView reads its
     * line colours and width from these attributes.
     */
    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /** Turns into the playing look (pause bars). */
    public void play() {
        animateTo(STATE_PLAY, 1f);
    }

    /** Turns into the paused look (play triangle). */
    public void pause() {
        animateTo(STATE_PAUSE, 0f);
    }

    private void animateTo(int target, float end) {
        if (state == target) return;
        state = target;
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(fraction, end);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            fraction = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = Math.min(getWidth(), getHeight()) / 4f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setAlpha((int) (255 * (1 - fraction)));
        path.reset();
        path.moveTo(cx - half * 0.8f, cy - half);
        path.lineTo(cx + half, cy);
        path.lineTo(cx - half * 0.8f, cy + half);
        path.close();
        canvas.drawPath(path, paint);
        paint.setAlpha((int) (255 * fraction));
        float bar = half * 0.6f;
        canvas.drawRect(cx - half * 0.8f, cy - half, cx - half * 0.8f + bar, cy + half, paint);
        canvas.drawRect(cx + half * 0.8f - bar, cy - half, cx + half * 0.8f, cy + half, paint);
    }
}
