/*
 * Home pop-up dialog that shows a server-provided record either as title and text for type 1 or as
 * a picture for any other type. initView hides both layouts and wires the detail and picture taps;
 * bindAndShow then reveals the one matching the record and shows the dialog. The detail and
 * picture taps both open the record's URL, report the record's id and isSpecial flag through
 * BusinessApi, and close the dialog.
 */
package app.main.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util2.ImageLoader;

import com.bumptech.glide.Glide;
import com.dravator.basic.common.R;
import com.dravator.basic.dao.model.params.appService.HomeUploadParam;
import com.dravator.basic.dao.model.response.ad.HomePopRes;

import app.util2.AppUtils;

import app.util.BusinessApi;

import app.bridge.WebNavigator;

import base.BaseDialog2;

public class HomePopDialog extends BaseDialog2 {

    public View typeOneLayout;
    public TextView tv_title,tv_content;
    public ImageView pictureView;
    public HomePopRes popInfo;

    public HomePopDialog(Context context) {
        super(context);
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_home;
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onDetailClick(View view) {
        // With no record or an empty URL the tap is ignored and the dialog stays open; only the
        // close button dismisses it then.
        if (popInfo == null || TextUtils.isEmpty(popInfo.url)) {
            return;
        }

        WebNavigator.openUrl(AppUtils.getAppContext(), "", popInfo.url, "", null);

        // Reported only after a URL was opened, so taps without a URL send nothing.
        reportUpload(new HomeUploadParam(popInfo.id,popInfo.isSpecial));

        dismiss();

    }

    private void onPictureClick(View view) {
        if (popInfo == null || TextUtils.isEmpty(popInfo.url)) {
            return;
        }

        WebNavigator.openUrl(AppUtils.getAppContext(), "", popInfo.url, "", null);

        reportUpload(new HomeUploadParam(popInfo.id,popInfo.isSpecial));

        dismiss();

    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_close).setOnClickListener(view -> onCloseClick(view));
    }

    @Override
    public void initView() {
        typeOneLayout = findViewById(R.id.ll_type1);
        pictureView = findViewById(R.id.img2);
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        findViewById(R.id.tv_detail).setOnClickListener(view -> onDetailClick(view));
        pictureView.setOnClickListener(view -> onPictureClick(view));

        // Both start hidden so bindAndShow can reveal exactly one of them.
        typeOneLayout.setVisibility(View.GONE);
        pictureView.setVisibility(View.GONE);
        ImageLoader.getInstance().setViewSizeByRatio(context, pictureView, 1, "315:345", 80);

    }

    public final void reportUpload(HomeUploadParam param){
        BusinessApi.instance.uploadHomeSetting(param);
    }


    public void bindAndShow(HomePopRes popInfo){
        this.popInfo = popInfo;
        // A null record shows the dialog with both layouts hidden, leaving the close button.
        if(popInfo != null){
            if(popInfo.type == 1) {
                typeOneLayout.setVisibility(View.VISIBLE);
                tv_title.setText(popInfo.title);
                tv_content.setText(popInfo.content);
            }else{
                pictureView.setVisibility(View.VISIBLE);
                Glide.with(context).load(popInfo.img).into(pictureView);
            }
        }
        super.show();
    }
}
