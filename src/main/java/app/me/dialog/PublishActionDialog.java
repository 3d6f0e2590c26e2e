/*
 * Bottom dialog offering publish choices that reports the picked one to a SpeedListener as a
 * string result. The mode given at construction decides whether news and video taps report an
 * address at once (modes 1 and 2) or switch from the first panel to the second. On the second
 * panel, the two media rows each report an address. The action row reports "1".
 */
package app.me.dialog;

import android.os.Bundle;
import android.view.View;

import base.BaseBottomDialog;

import com.dravator.basic.me.R;

import app.listener.SpeedListener;

/**
 * 发布弹窗
 */
public class PublishActionDialog extends BaseBottomDialog {

    public final int mode;
    public final SpeedListener listener;

    public String fusionUrl = "https://prod-app-frontend.cloudapp.example/fusionMedia/app";
    public String loginUrl = "https://prod-app-frontend.cloudapp.example/front-end-media-cloud-app/#/login";


    public PublishActionDialog(int mode, SpeedListener listener) {
        this.mode = mode;
        this.listener = listener;

    }

    @Override
    public int getBackgroundColorRes() {
        return R.color.trans;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // initWidget always starts on the first panel.
        findViewById(R.id.ll_layout_1).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_layout_2).setVisibility(View.GONE);

        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_action).setOnClickListener(this::onActionClick);
        findViewById(R.id.tv_news).setOnClickListener(this::onNewsClick);
        findViewById(R.id.tv_video).setOnClickListener(this::onVideoClick);

        findViewById(R.id.ll_media_1).setOnClickListener(this::onMediaOneClick);
        findViewById(R.id.ll_media_2).setOnClickListener(this::onMediaTwoClick);
    }

    private void onActionClick(View view) {
        // Without a listener the dialog stays open; this holds for every handler except cancel.
        if (listener != null) {
            listener.onResult("1");
            dismiss();
        }
    }

    private void onNewsClick(View view) {
        // Mode 1 reports fusionUrl and mode 2 reports loginUrl. Any other mode, such as 0, shows
        // the second panel instead and reports nothing.
        if (mode == 1 || mode == 2) {
            if (listener != null) {
                listener.onResult(mode == 1 ? fusionUrl : loginUrl);
                dismiss();
            }
        } else {
            findViewById(R.id.ll_layout_1).setVisibility(View.GONE);
            findViewById(R.id.ll_layout_2).setVisibility(View.VISIBLE);
        }
    }

    private void onVideoClick(View view) {
        if (mode == 1 || mode == 2) {
            if (listener != null) {
                listener.onResult(mode == 1 ? fusionUrl : loginUrl);
                dismiss();
            }
        } else {
            findViewById(R.id.ll_layout_1).setVisibility(View.GONE);
            findViewById(R.id.ll_layout_2).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Media row 1 reports loginUrl and row 2 reports fusionUrl, the reverse of the mode pairing in
     * onNewsClick.
     */
    private void onMediaOneClick(View view) {
        if (listener != null) {
            listener.onResult(loginUrl);
            dismiss();
        }
    }

    private void onMediaTwoClick(View view) {
        if (listener != null) {
            listener.onResult(fusionUrl);
            dismiss();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.action_publish;
    }

}
