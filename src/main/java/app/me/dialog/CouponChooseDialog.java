/*
 * Shows a full-screen dialog listing the coupons of a WalletCouponInfo and reports the coupon the
 * user taps. The constructor sets up the window and view, creates the adapter in initRecycler,
 * then wires clicks in bindListeners. setData fills the title and list and shows the dialog. A row
 * tap hands the stored WalletCouponInfo and the tapped item to CouponSelectListener. CouponAdapter
 * draws each row, taking per-coupon colors from the item and falling back to the layout's own
 * colors.
 */
package app.me.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.util2.MoneyFormatter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.wallet.WalletCouponInfo;
import com.dravator.basic.me.R;

public class CouponChooseDialog extends Dialog {
    public final Window window;
    public final Context context;
    public final CouponSelectListener listener;
    public TextView titleView;
    public WalletCouponInfo couponInfo;
    public CouponAdapter adapter;

    /**
     * Window attributes are set before setContentView, and the layout is forced to match the
     * parent again afterwards, so the dialog fills the screen instead of wrapping its content.
     */
    public CouponChooseDialog(Context context, CouponSelectListener listener) {
        super(context);
        this.context = context;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        this.listener = listener;
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_choose_coupon);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // initRecycler must run before bindListeners, because bindListeners attaches the item
        // listener to the adapter that initRecycler creates; in the other order adapter would
        // still be null.
        initRecycler();
        bindListeners();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    public final void bindListeners() {
        findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is read from the outer adapter field. couponInfo is whatever the last non-null
        // setData stored, so it is null if no list was ever set. The dialog is not dismissed here.
        WalletCouponInfo.CouponItem item = (WalletCouponInfo.CouponItem) this.adapter.getData().get(position);

        if (listener != null) {
            listener.onCouponSelected(couponInfo, item);
        }
    }

    public final void initRecycler() {
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        titleView = findViewById(R.id.tv_name);
        adapter = new CouponAdapter();
        recycler.setAdapter(adapter);
    }

    public void setData(WalletCouponInfo couponList) {
        // A null couponList leaves the title, the list and the stored couponInfo unchanged but
        // still shows the dialog. The title changes only when eventInfo is present.
        if (couponList != null) {
            couponInfo = couponList;
            if (couponList.eventInfo != null) {
                titleView.setText(couponList.eventInfo.title);
            }
            adapter.setList(couponList.list);
        }
        // Calling setData while the dialog is open only refreshes its contents.
        if (!isShowing()) {
            super.show();
        }
    }

    /**
     * Receives both the whole WalletCouponInfo last set and the chosen row.
     */
    public interface CouponSelectListener {
        void onCouponSelected(WalletCouponInfo couponList, WalletCouponInfo.CouponItem item);
    }

    public class CouponAdapter extends BaseQuickAdapter<WalletCouponInfo.CouponItem, BaseViewHolder> {

        public CouponAdapter() {
            super(R.layout.item_choose_coupon);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void convert(@NonNull BaseViewHolder holder, WalletCouponInfo.CouponItem item) {
            holder.setText(R.id.tv_face_value, MoneyFormatter.format(item.faceValue))
                    .setText(R.id.tv_name, item.couponTitle)
                    .setText(R.id.tv_condition, "满" + MoneyFormatter.format(item.conditionValue) + "元可用")
                    .setText(R.id.tv_time, item.useTime);
            ImageView ivBg = holder.getView(R.id.iv_bg);
            Glide.with(getContext()).load(item.bgimg).into(ivBg);
            // The check mark follows item.isSelect; this adapter never changes that flag itself.
            holder.getView(R.id.iv_check).setSelected(item.isSelect);
            TextView couponTitle = holder.getView(R.id.tv_name);
            // The title's layout colors are cached in a tag keyed by the view's id, and only on
            // the first bind. Later binds skip this, so a recycled row still holds the layout
            // color and not a color an earlier coupon applied.
            if (couponTitle.getTag(R.id.tv_name) == null) {
                couponTitle.setTag(R.id.tv_name, couponTitle.getTextColors());
            }
            try {
                // Color.parseColor throws for null or text it cannot parse, and the catch then
                // restores the cached colors. Example: a row tinted by "#FF0000" that is reused
                // for a coupon with an unparsable btnBgcolor returns to the layout color.
                couponTitle.setTextColor(Color.parseColor(item.btnBgcolor));
            } catch (Exception e) {
                couponTitle.setTextColor((ColorStateList) couponTitle.getTag(R.id.tv_name));
            }
            TextView faceValue = holder.getView(R.id.tv_face_value);
            TextView faceLabel = holder.getView(R.id.tv_face_label);
            // The value and its label are cached the same way as the title, each separately, so
            // both can be restored.
            if (faceValue.getTag(R.id.tv_face_value) == null) {
                faceValue.setTag(R.id.tv_face_value, faceValue.getTextColors());
            }
            if (faceLabel.getTag(R.id.tv_face_label) == null) {
                faceLabel.setTag(R.id.tv_face_label, faceLabel.getTextColors());
            }
            try {
                // If parsing fails, both views return to their layout colors.
                faceValue.setTextColor(Color.parseColor(item.fontColor));
                faceLabel.setTextColor(Color.parseColor(item.fontColor));
            } catch (Exception e) {
                faceValue.setTextColor((ColorStateList) faceValue.getTag(R.id.tv_face_value));
                faceLabel.setTextColor((ColorStateList) faceLabel.getTag(R.id.tv_face_label));
            }
        }
    }
}
