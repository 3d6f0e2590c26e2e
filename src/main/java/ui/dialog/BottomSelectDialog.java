/*
 * Shows a list of strings in a full-width dialog pinned to the screen bottom, and reports the
 * tapped row's position, as a string, to a SpeedListener before dismissing. The constructor sets
 * window features and attributes, inflates the layout, then builds the adapter and click handler
 * in that order, since bindItemClick attaches to the adapter that initRecyclerView creates.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.R;
import com.dravator.basic.common.widget.WrapContentRecyclerView;

import java.util.List;

import app.listener.SpeedListener;

public class BottomSelectDialog extends Dialog {

    public final Context context;
    public final List<String> items;
    public final SpeedListener listener;

    public SelectAdapter adapter;
    public WrapContentRecyclerView recyclerView;

    public BottomSelectDialog(@NonNull Context context, List<String> items , SpeedListener listener) {
        super(context);
        this.context = context;
        this.items = items;
        this.listener = listener;

        // Has to come before setContentView, because Android rejects feature requests once content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);

        setContentView(R.layout.dialog_select_list);
        // Applied after content is set, which reapplies the full-width, wrap-height size.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initRecyclerView();
        bindItemClick();
    }


    public final void initRecyclerView() {
        recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SelectAdapter();
        recyclerView.setAdapter(adapter);
        // The list is handed to the adapter as given; rows appear in its order.
        adapter.setNewData(items);
    }

    public final void bindItemClick() {
        // The row position is reported, not its text: tapping the third row sends "2". With a null
        // listener the dialog does not dismiss on tap.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (listener != null) {
                listener.onResult(String.valueOf(position));
                dismiss();
            }
        });
    }

    public class SelectAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<String, BaseViewHolder>{

        public SelectAdapter() {
            super(R.layout.item_bottom_select);
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, String item) {
            baseViewHolder.setText(R.id.tv_select, item);
        }
    }

    /**
     * Overrides the outside-touch cancel set to true in the constructor, and returns this so it
     * can be chained after construction.
     */
    public BottomSelectDialog setOutsideCancelable(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
        return this;
    }
}
