/*
 * Lets the user pick a payment card from a vertical list. setCards or showCards fills the adapter,
 * and each row shows the bank logo, then the bank name with the last four card digits. Tapping a
 * row closes the dialog and passes that card to the callback; the close icon only closes it. The
 * dialog cannot be cancelled, so back presses and outside taps leave it open. initView creates the
 * adapter, so it must run before setCards or showCards.
 */
package app.me.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.wallet.MyCardBean;
import com.dravator.basic.me.R;

import java.util.List;

import base.BaseDialog2;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class PayTypeDialog extends BaseDialog2 {
    public RecyclerView recyclerView;
    public PayTypeAdapter adapter;
    /**
     * Can be null; then taps on a row do nothing and do not even close the dialog.
     */
    public final PayTypeCallback callback;

    public PayTypeDialog(Context context, PayTypeCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_wallet_choose_pay;
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);
    }

    @Override
    public void initView() {
        setCancelable(false);
        recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new PayTypeAdapter();
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this::onItemClick);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    public void setCards(List<MyCardBean> cards) {
        adapter.setList(cards);
    }

    /**
     * pos indexes the adapter's data, so the cast matches the adapter's MyCardBean item type.
     */
    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View v, int pos) {
        if (callback != null) {
            // Closing comes first, so the dialog is already closed even if the callback throws.
            dismiss();
            MyCardBean bean = (MyCardBean) baseQuickAdapter.getData().get(pos);
            callback.onPayTypeSelected(bean);
        }
    }

    public void showCards(List<MyCardBean> cards) {
        adapter.setList(cards);
        super.show();
    }

    public class PayTypeAdapter extends BaseQuickAdapter<MyCardBean, BaseViewHolder> {

        public PayTypeAdapter() {
            super(R.layout.item_pay_type);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, MyCardBean bean) {
            ImageView img = holder.getView(R.id.iv_logo);
            Glide.with(getContext())
                    .load(bean.logo)
                    .into(img);

            // show only the last four digits of the card number
            String lastCardNo = bean.cardNo;
            if (!TextUtils.isEmpty(lastCardNo)) {
                // Example: 1234567890 becomes 7890. A number of four characters or fewer stays
                // whole, and null or empty becomes an empty string.
                if (lastCardNo.length() > 4)
                    lastCardNo = lastCardNo.substring(lastCardNo.length() - 4);
            } else {
                lastCardNo = "";
            }
            // The digits sit inside full-width parentheses after the bank name; a null bank name
            // prints as the text null.
            holder.setText(R.id.tv_name, bean.bankName + "（" + lastCardNo + "）");
        }
    }

    public interface PayTypeCallback {
        void onPayTypeSelected(MyCardBean bean);
    }
}
