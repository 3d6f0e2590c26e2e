/*
 * Renders coupon rows whose look depends on the couponState fixed at construction. State 0 gets
 * the highlighted background, red "去使用" status text and a rule view that may be visible. Any other
 * state gets the plain background, grey status text taken from the item, and no rule view. Taps on
 * the rule and status views are reported as child clicks.
 */
package app.me;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.wallet.CouponBean;
import com.dravator.basic.me.R;

public class CouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    /**
     * Never changes after construction; every branch in convert treats 0 as one case and every
     * other value as the other.
     */
    public int couponState;

    public CouponAdapter(int couponState) {
        super(R.layout.item_coupon);
        this.couponState = couponState;
        // Registering these ids routes their taps to the adapter's child-click listener instead of
        // the row click.
        this.addChildClickViewIds(R.id.tv_rule, R.id.tv_status_name);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CouponBean item) {
        helper.getView(R.id.ll_root).setBackgroundResource(couponState == 0 ? R.drawable.ic_wallet_coupon_s : R.drawable.ic_wallet_coupon_n);
        helper.setText(R.id.tv_name, item.prizeName);
        // Start and end are joined by "至"; the line is hidden further down when either side is
        // empty.
        helper.setText(R.id.tv_time, item.startTime + "至" + item.endTime);
        helper.setText(R.id.tv_face_value, item.faceValue);
        TextView tvStatusName = helper.getView(R.id.tv_status_name);
        tvStatusName.setTextColor(couponState == 0 ? Color.parseColor("#FF4B4B") : Color.parseColor("#cccccc"));
        tvStatusName.setText(couponState == 0 ? "去使用" : item.statusName);
        helper.setGone(R.id.ll_face_value, TextUtils.isEmpty(item.faceValue));
        helper.setGone(R.id.tv_time, TextUtils.isEmpty(item.startTime) || TextUtils.isEmpty(item.endTime));
        TextView tvTotalValue = helper.getView(R.id.tv_total_value);
        // The threshold line needs a non-empty value other than "0"; for example, totalValue "100"
        // shows "满100可用", while "0" or empty hides the line.
        if (!TextUtils.isEmpty(item.totalValue) && !"0".equals(item.totalValue)) {
            tvTotalValue.setVisibility(View.VISIBLE);
            tvTotalValue.setText("满" + item.totalValue + "可用");
        } else {
            tvTotalValue.setVisibility(View.GONE);
        }
        View tv_rule = helper.getView(R.id.tv_rule);
        if (couponState == 0) {
            // In state 0, when isQrCode is 0 the rule view shows only if couponCode is non-empty;
            // for any other isQrCode it shows only if rule is non-empty.
            if (item.isQrCode == 0) {
                tv_rule.setVisibility(TextUtils.isEmpty(item.couponCode) ? View.GONE : View.VISIBLE);
            } else {
                tv_rule.setVisibility(TextUtils.isEmpty(item.rule) ? View.GONE : View.VISIBLE);
            }

        } else {
            // Any state other than 0 always hides the rule view.
            tv_rule.setVisibility(View.GONE);
        }
    }
}
