/*
 * Shows the user's exam summary: avatar, total score and answer count, with a tinted background
 * and a back button offset by the status bar height. onCreate asks the presenter for exam details,
 * and the presenter answers through handleGetExamDetails or handleError. Taps on the four entry
 * groups and on the score label each open the exam list screen with its own integer type. A
 * night-mode event from EventBus rebuilds the activity.
 */
package com.dravator.basic.me.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.StatusBarUtils;
import app.util2.ImageLoader;
import app.util2.StatusBarUtil;
import app.util2.ToastUtils2;
import app.user.UserManager;
import app.router.RouterHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.NightModeEvent;
import com.dravator.basic.dao.model.params.user.ExamParams;
import com.dravator.basic.dao.model.response.user.ExamDetailBean;
import com.dravator.basic.dao.presenter.user.ExamDetailPresenter;
import com.dravator.basic.dao.wrapper.user.ExamDetailWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.R2;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

@Route(path = "/me/activity/ExaminationActivity")
public class ExaminationActivity extends BaseActivity<ExamDetailPresenter> implements ExamDetailWrapper.View {
    @BindView(R2.id.iv_back)
    public ImageView ivBack;
    @BindView(R2.id.iv_user_logo)
    public ImageView ivUserLogo;
    @BindView(R2.id.tv_answer_times)
    public TextView tvAnswerTimes;
    @BindView(R2.id.tv_score_count)
    public TextView tvScoreCount;
    @BindView(R2.id.iv_bac)
    public ImageView ivBac;

    /**
     * Returning true registers this screen with EventBus, so changeNightMode receives events on
     * the main thread.
     */
    @Override
    public boolean isEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeNightMode(NightModeEvent nightModeEvent) {
        // Rebuilding runs onCreate again, which reapplies the theme color and reloads details.
        recreate();
    }

    @OnClick({R2.id.iv_back, R2.id.iv_first, R2.id.iv_second, R2.id.iv_third, R2.id.iv_bottom,
            R2.id.tv_first_title, R2.id.tv_second_title, R2.id.tv_third_title, R2.id.tv_bottom_title,
            R2.id.tv_first_description, R2.id.tv_second_description, R2.id.tv_third_description, R2.id.tv_bottom_description,
            R2.id.tv_score})
    public void click(View view) {
        // Back is handled on its own. finish runs, and the chain below then matches nothing. Each
        // entry's image, title and description share one type: first 2, second 1, third 4, bottom
        // 3, and the score label 5.
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        }
        if (id == R.id.iv_first || id == R.id.tv_first_title || id == R.id.tv_first_description) {
            openExamList(2);
        } else if (id == R.id.iv_second || id == R.id.tv_second_title || id == R.id.tv_second_description) {
            openExamList(1);
        } else if (id == R.id.iv_third || id == R.id.tv_third_title || id == R.id.tv_third_description) {
            openExamList(4);
        } else if (id == R.id.iv_bottom || id == R.id.tv_bottom_title || id == R.id.tv_bottom_description) {
            openExamList(3);
        } else if (id == R.id.tv_score) {
            openExamList(5);
        }
    }

    public final void openExamList(int type) {
        // The type travels as the int extra "type" on the route.
        RouterHelper.getInstance().build("/me/activity/ExaminationListActivity").withInt("type", type).navigation();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_examination;
    }


    @Override
    public void initView2() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarStyle(this);
        // The status bar height becomes the back button's top margin, so the button sits below the
        // status bar area.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivBack.getLayoutParams();
        layoutParams.setMargins(0, statusBarHeight, 0, 0);
        ivBack.setLayoutParams(layoutParams);
        // Sends empty params. The reply arrives in handleGetExamDetails or handleError.
        presenter.getExamDetails(new ExamParams());
        // The avatar is loaded as a circle only when a head image is set. Otherwise ivUserLogo
        // keeps its layout image.
        if (!TextUtils.isEmpty(UserManager.getInstance().getUser().getHeadimg())) {
            ImageLoader.load(ImageLoader.MODE_CIRCLE, this, ivUserLogo, UserManager.getInstance().getUser().getHeadimg());
        }
        // Tints the background image with the theme's primary color.
        ivBac.setColorFilter(AppThemeInstance.getInstance().getPrimaryColorValue());
    }

    @Override
    public void handleError(boolean isRefresh, String exceptionType, int errorCode, String message) {
        ToastUtils2.showMessage(message);
    }

    @Override
    public void handleGetExamDetails(ExamDetailBean model) {
        // Values go through String.valueOf so setText receives text.
        tvScoreCount.setText(String.valueOf(model.getData().getTotalIntegral()));
        tvAnswerTimes.setText(String.valueOf(model.getData().getSampleCount()));
    }

    @Override
    public void setPresenter(ExamDetailWrapper.Presenter presenter) {
        // The cast requires the presenter passed in to be an ExamDetailPresenter.
        this.presenter=(ExamDetailPresenter)presenter;
    }
}
