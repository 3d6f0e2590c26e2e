/*
 * Shows a full-width list of names at the bottom of the screen and reports the tapped row to a
 * listener. A builder gathers the activity, the cancel flags, the rows and the listener, then
 * hands itself to the private constructor. The constructor copies the rows into a RecyclerView
 * adapter that uses the platform one-line row layout. A row tap closes the dialog first and then
 * passes the adapter, the row view and the position on.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom list of government body types (LetterOfResidenceActivity); a tap on a row goes to the
 * listener and closes the list.
 */
public class GovTypeDialog extends Dialog {

    /** One row: its text. */
    public static class GovTypeItem {
        private final String name;

        public GovTypeItem(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Only reachable through GovTypeDialogBuilder.build, which passes every setting in one object.
     */
    private GovTypeDialog(GovTypeDialogBuilder b) {
        super(b.activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(b.cancelable);
        setCanceledOnTouchOutside(b.canceledOnTouchOutside);
        RecyclerView list = new RecyclerView(b.activity);
        list.setBackgroundColor(Color.WHITE);
        list.setLayoutManager(new LinearLayoutManager(b.activity));
        // The rows are copied here, so changing the builder's list after build does not change the
        // dialog; the list given to setItems must not be null.
        BaseQuickAdapter<GovTypeItem, BaseViewHolder> adapter = new BaseQuickAdapter<GovTypeItem, BaseViewHolder>(android.R.layout.simple_list_item_1, new ArrayList<>(b.items)) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, GovTypeItem item) {
                // text1 is the single TextView inside simple_list_item_1.
                TextView text = holder.getView(android.R.id.text1);
                text.setGravity(Gravity.CENTER);
                text.setText(item.getName());
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            // Dismissing before calling the listener means the listener runs with the dialog
            // already closing, and it still runs when no listener was set.
            dismiss();
            if (b.listener != null) {
                b.listener.onItemClick(a, view, position);
            }
        });
        list.setAdapter(adapter);
        setContentView(list);
        // The window is sized after setContentView so the list spans the full width and only as
        // tall as its rows.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public static class GovTypeDialogBuilder {
        private final Activity activity;
        /**
         * Both cancel flags default to true: back and outside taps close the list unless turned
         * off.
         */
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private List<GovTypeItem> items = new ArrayList<>();
        private OnItemClickListener listener;

        public GovTypeDialogBuilder(Activity activity) {
            this.activity = activity;
        }

        public GovTypeDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public GovTypeDialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public GovTypeDialogBuilder setItems(List<GovTypeItem> items) {
            this.items = items;
            return this;
        }

        public GovTypeDialogBuilder setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public GovTypeDialog build() {
            return new GovTypeDialog(this);
        }
    }
}
