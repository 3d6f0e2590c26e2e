/*
 * Shows a coupon's code for scanning. showCoupon sets the prize name as the title. It then renders
 * the coupon's code string as a square QR bitmap of 200dp or as a bar code bitmap of 300 by 100dp,
 * hides the image view it does not use, and shows the dialog. The dialog registers no listeners.
 */
package app.me.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.dravator.basic.dao.model.response.wallet.CouponBean;
import com.dravator.basic.me.R;

import app.util2.QrCodeUtils;

import base.BaseDialog2;

public class CouponPayCodeDialog extends BaseDialog2 {
    public TextView titleView;
    public ImageView qrCodeView, barCodeView;

    public CouponPayCodeDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_coupon_pay_code;
    }

    @Override
    public void initView() {
        titleView = findViewById(R.id.tv_title);
        qrCodeView = findViewById(R.id.qr_code);
        barCodeView = findViewById(R.id.bar_code);
    }


    public void showCoupon(CouponBean bean) {
        // A null bean skips all setup, but the dialog still shows with whatever the views already
        // held.
        if (bean != null) {
            titleView.setText(bean.prizeName);
            // 1: show as QR code, 2: show as bar code
            if (bean.isQrCode == 1) {
                int qr_wd = ConvertUtils.dp2px(200f);
                // Width and height are both 200dp in pixels, which gives a square bitmap.
                Bitmap qrBitmap = QrCodeUtils.createQrCode(bean.qrCode, qr_wd, qr_wd, null, Color.BLACK);
                qrCodeView.setImageBitmap(qrBitmap);
                // Only the QR image stays in the layout; the bar code view takes no space.
                barCodeView.setVisibility(View.GONE);
            } else if (bean.isQrCode == 2) {
                int barCode_wd = ConvertUtils.dp2px(300f);
                int barCode_gd = ConvertUtils.dp2px(100f);
                Bitmap barBitmap = QrCodeUtils.createBarCode(getContext(), bean.qrCode, barCode_wd, barCode_gd, false);
                barCodeView.setImageBitmap(barBitmap);
                qrCodeView.setVisibility(View.GONE);
            }
        }
        super.show();
    }

    @Override
    public void initListener() {

    }
}
