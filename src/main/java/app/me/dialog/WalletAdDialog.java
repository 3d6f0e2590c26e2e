/*
 * Shows a wallet advertisement image. showAd stores the bean, loads its cover with Glide and shows
 * the dialog. Tapping the image opens the bean's link on the router's URL page, asking for the
 * title from the HTML, then closes the dialog; the close icon only closes it. initView must run
 * before initListener, because the image listener needs the view that initView finds.
 */
package app.me.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.response.wallet.WalletDialogBean;
import com.dravator.basic.me.R;

import com.alibaba.android.arouter.launcher.ARouter;

import base.BaseDialog2;

public class WalletAdDialog extends BaseDialog2 {
    public ImageView imageView;
    public WalletDialogBean dialogBean;

    public WalletAdDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_wallet_ad;
    }

    @Override
    public void initListener() {
        imageView.setOnClickListener(this::onAdClick);
        findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);
    }

    @Override
    public void initView() {
        imageView = findViewById(R.id.img);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onAdClick(View v) {
        // Until showAd sets a bean, a tap on the image is ignored.
        if (dialogBean != null) {
            ARouter
                    .getInstance()
                    .build("/main/url")
                    .withParcelable("web_bean", new WebBean(4, "", dialogBean.link))
                    .withBoolean("getHtmlTitle", true)
                    .navigation();
            dismiss();
        }
    }

    public void showAd(WalletDialogBean bean) {
        // A null bean throws at the cover lookup, before the dialog shows.
        dialogBean = bean;

        Glide.with(getContext()).load(bean.cover).into(imageView);
        super.show();
    }
}
