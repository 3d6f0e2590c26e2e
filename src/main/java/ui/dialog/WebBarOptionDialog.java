/*
 * Shows a bottom-anchored dialog, built on BaseDialog2, that lists string options. Tapping an
 * option passes its text to the listener and dismisses the dialog, and the cancel button only
 * dismisses. setOptions can run only after initView has created optionAdapter.
 */
package ui.dialog;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.R;

import java.util.List;

import base.BaseDialog2;
import app.listener.SpeedListener;

public class WebBarOptionDialog extends BaseDialog2 {

    public final SpeedListener listener;
    public OptionAdapter optionAdapter;


    public WebBarOptionDialog(@NonNull Context context ,SpeedListener listener) {
        super(context);
        this.listener = listener;
        // Runs after super, so it applies to the window that BaseDialog2 prepared.
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_common_web_bar_option;
    }

    @Override
    public void initListener() {
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = findViewById(R.id.recycler);
        optionAdapter = new OptionAdapter();
        recyclerView.setAdapter(optionAdapter);
        // Unlike BottomSelectDialog, this reports the option text, not its position. With a null
        // listener, a tap leaves the dialog open.
        optionAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (listener != null) {
                listener.onResult(optionAdapter.getItem(position));
                dismiss();
            }
        });
    }

    public void setOptions(List<String> options) {
        // Replaces the adapter's data with the given options.
        optionAdapter.setList(options);
    }

    public class OptionAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<String, BaseViewHolder>{

        public OptionAdapter() {
            super(R.layout.item_dialog_comm_web_bar_option);
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, String item) {
            baseViewHolder.setText(R.id.tv_name , item);
        }
    }
}
