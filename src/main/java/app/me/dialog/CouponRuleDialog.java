/*
 * Shows a coupon's prize name as the title and its rule text parsed as HTML, then shows the
 * dialog. A null bean shows the dialog without updating either view.
 */
package app.me.dialog;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.dravator.basic.dao.model.response.wallet.CouponBean;
import com.dravator.basic.me.R;

import base.BaseDialog2;

public class CouponRuleDialog extends BaseDialog2 {
    public TextView titleView, ruleView;

    public CouponRuleDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_coupont_rule;
    }

    @Override
    public void initView() {
        titleView = findViewById(R.id.tv_title);
        ruleView = findViewById(R.id.tv_rule);
    }


    public void showCoupon(CouponBean bean) {
        if (bean != null) {
            titleView.setText(bean.prizeName);
            // The rule string is parsed as HTML, so tags in it appear as styling, not as literal
            // text.
            ruleView.setText(Html.fromHtml(bean.rule));
        }
        super.show();
    }

    @Override
    public void initListener() {

    }
}
