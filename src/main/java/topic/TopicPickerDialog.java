/*
 * Shows the titles of the given topics in a dialog pinned to the bottom of the screen at full
 * width. A tap first passes the tapped TopicBean to the listener and then closes the dialog; the
 * cancel view only closes it. Topics and listener arrive only through the constructor and are not
 * saved in the fragment's state, so a recreated picker has neither.
 */
package topic;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.kanjian.TopicBean;
import com.dravator.basic.news.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom list of the topics (or regions) a publish form offers; a tap hands the chosen one to the
 * listener and closes the list.
 */
public class TopicPickerDialog extends DialogFragment {

    public interface OnTopicSelectedListener {
        void onTopicSelected(TopicBean topicBean);
    }

    /**
     * A null list becomes an empty one, so the adapter and the click handler never see null.
     */
    private final List<TopicBean> topics;
    private final OnTopicSelectedListener listener;

    /**
     * The fragment framework rebuilds fragments through a no-argument constructor; this one leaves
     * an empty list and a null listener.
     */
    public TopicPickerDialog() {
        this(null, null);
    }

    public TopicPickerDialog(List<TopicBean> topics, OnTopicSelectedListener listener) {
        this.topics = topics == null ? new ArrayList<>() : topics;
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // topics and listener are not kept across recreation, so a rebuilt picker closes
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_topic_picker, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_topic);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is given its own copy of the list, so it holds the rows as they were when
        // the view was made.
        BaseQuickAdapter<TopicBean, BaseViewHolder> adapter = new BaseQuickAdapter<TopicBean, BaseViewHolder>(R.layout.item_topic_picker, new ArrayList<>(topics)) {
            @Override
            public void convert(@NonNull BaseViewHolder holder, TopicBean item) {
                holder.setText(R.id.tv_label, item.getTitle());
            }
        };
        // position is the tapped row's index in the adapter.
        adapter.setOnItemClickListener((a, v, position) -> {
            if (listener != null) {
                listener.onTopicSelected(topics.get(position));
            }
            // The dialog closes after the listener runs, including when there is no listener. The
            // state-loss variant does not throw if state has already been saved.
            dismissAllowingStateLoss();
        });
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismissAllowingStateLoss());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog's window exists by onStart. getDialog() is null when the fragment is not
        // shown as a dialog, and then nothing is changed.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }

    public void show(FragmentManager manager) {
        // Every picker is added under this same tag.
        show(manager, "TopicPickerDialog");
    }
}
