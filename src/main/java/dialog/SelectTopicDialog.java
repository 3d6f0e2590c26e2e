/*
 * Bottom sheet that lists the topics of one plate and reports the tapped topic. It follows the
 * same flow as the plate picker. It uses the same layout, the activity-scoped ReleaseViewModel,
 * selection by id at bind time, a bottom full-width window, and the listener called before
 * dismiss. It differs in asking the view model for topics of plateCode and passing the response's
 * list to the adapter as it is.
 */
package dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.strait.TopicConvListResponse;

import net.dravator.topics.R;

import state.ResultState;
import viewmodel.ReleaseViewModel;

/**
 * Bottom list of the topics of the chosen plate; the one chosen goes to the listener. The topics
 * come from the host screen's ReleaseViewModel.
 */
public class SelectTopicDialog extends DialogFragment {

    public interface OnTopicSelectedListener {
        void onTopicSelected(TopicConvListResponse.Topic topic);
    }

    /**
     * Compared with each topic id in convert when rows bind, so set it before showing; later
     * changes do not redraw the rows.
     */
    private String selectedTopicId;
    /**
     * Starts as an empty string and is only read in onCreateView, so setPlateCode must come before
     * the dialog is shown for its topics to load.
     */
    private String plateCode = "";
    private OnTopicSelectedListener listener;
    private final BaseQuickAdapter<TopicConvListResponse.Topic, BaseViewHolder> adapter = new BaseQuickAdapter<TopicConvListResponse.Topic, BaseViewHolder>(R.layout.item_topic_picker) {
        @Override
        public void convert(@NonNull BaseViewHolder holder, TopicConvListResponse.Topic item) {
            holder.setText(R.id.tv_label, item.getName());
            // The matching topic's label gets the selected state, which the row layout can style.
            holder.getView(R.id.tv_label).setSelected(TextUtils.equals(item.getId(), selectedTopicId));
        }
    };

    public void setSelectedTopicId(String topicId) {
        selectedTopicId = topicId;
    }

    public void setPlateCode(String plateCode) {
        this.plateCode = plateCode;
    }

    public void setOnTopicSelectedListener(OnTopicSelectedListener listener) {
        this.listener = listener;
    }

    public void showIn(FragmentManager manager) {
        show(manager, "SelectTopicDialog");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_topic_picker, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.select_topic);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_topic);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, v, position) -> {
            if (listener != null) {
                // The listener gets the Topic object from the adapter, not a copy.
                listener.onTopicSelected(adapter.getItem(position));
            }
            // The dismiss allows state loss, so a tap arriving after the host saved its state
            // still closes the sheet without throwing.
            dismissAllowingStateLoss();
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismissAllowingStateLoss());
        // The request uses the plateCode held when the view is created; setting a new code
        // afterwards does not reload the list.
        new ViewModelProvider(requireActivity()).get(ReleaseViewModel.class).topics(plateCode).observe(getViewLifecycleOwner(), state -> {
            if (state instanceof ResultState.Success) {
                TopicConvListResponse topics = ((ResultState.Success<TopicConvListResponse>) state).getData();
                // A null response hands null to setList; otherwise the topic list from the
                // response becomes the rows.
                adapter.setList(topics == null ? null : topics.getList());
            } else if (state instanceof ResultState.Failure) {
                ((ResultState.Failure) state).showError();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists once the dialog has started; this pins it to the bottom edge at full
        // screen width.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }
}
