/*
 * Bottom sheet that lists the forum's plates and reports the tapped one. onCreateView inflates the
 * shared picker layout, attaches the adapter and observes the plate load from the activity-scoped
 * ReleaseViewModel, turning each channel into a Plate row. The selected code set by the caller
 * marks the matching row as selected when rows are bound. onStart pins the dialog window to the
 * bottom at full width. A row tap calls the listener and then dismisses, and the cancel label only
 * dismisses.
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
import com.dravator.basic.dao.model.response.community.CommunityChannelBean;

import net.dravator.topics.R;

import java.util.ArrayList;
import java.util.List;

import state.ResultState;
import viewmodel.ReleaseViewModel;

/**
 * Bottom list of the forum's plates for the post being written; the one chosen goes to the
 * listener. The plates come from the host screen's ReleaseViewModel.
 */
public class SelectPlateDialog extends DialogFragment {

    /**
     * Called with the Plate built from the tapped channel, before the dialog closes.
     */
    public interface OnPlateSelectedListener {
        void onPlateSelected(Plate plate);
    }

    /** A plate: its code and name. */
    public static class Plate {
        public final String code;
        public final String plateName;

        public Plate(String code, String plateName) {
            this.code = code;
            this.plateName = plateName;
        }

        public String getCode() {
            return code;
        }

        public String getPlateName() {
            return plateName;
        }
    }

    /**
     * Read in convert when rows bind and nowhere else, so it should be set before the dialog is
     * shown; changing it later does not refresh the rows.
     */
    private String selectedPlateCode;
    private OnPlateSelectedListener listener;
    /**
     * Created once with the fragment, so a recreated view reuses the same adapter and its rows.
     */
    private final BaseQuickAdapter<Plate, BaseViewHolder> adapter = new BaseQuickAdapter<Plate, BaseViewHolder>(R.layout.item_topic_picker) {
        @Override
        public void convert(@NonNull BaseViewHolder holder, Plate item) {
            holder.setText(R.id.tv_label, item.getPlateName());
            // TextUtils.equals treats two nulls as equal, so with no selected code a plate whose
            // code is null would show as selected.
            holder.getView(R.id.tv_label).setSelected(TextUtils.equals(item.getCode(), selectedPlateCode));
        }
    };

    public void setSelectedPlateCode(String code) {
        selectedPlateCode = code;
    }

    public void setOnPlateSelectedListener(OnPlateSelectedListener listener) {
        this.listener = listener;
    }

    public void showIn(FragmentManager manager) {
        show(manager, "SelectPlateDialog");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_topic_picker, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.select_plate);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_topic);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, v, position) -> {
            if (listener != null) {
                // The listener receives the row's Plate before the dismiss.
                listener.onPlateSelected(adapter.getItem(position));
            }
            // The state-loss variant avoids the exception a normal dismiss throws when the host
            // has already saved its state.
            dismissAllowingStateLoss();
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismissAllowingStateLoss());
        // Scoped to the activity, so the host screen and this dialog share one ReleaseViewModel;
        // observing with the view's lifecycle stops updates when the view is destroyed.
        new ViewModelProvider(requireActivity()).get(ReleaseViewModel.class).plates("").observe(getViewLifecycleOwner(), state -> {
            if (state instanceof ResultState.Success) {
                CommunityChannelBean forum = ((ResultState.Success<CommunityChannelBean>) state).getData();
                List<Plate> plates = new ArrayList<>();
                // A missing forum or list leaves plates empty, so the adapter is cleared rather
                // than left stale.
                if (forum != null && forum.getList() != null) {
                    for (CommunityChannelBean plate : forum.getList()) {
                        plates.add(new Plate(plate.getCode(), plate.getName()));
                    }
                }
                // Each success replaces the whole list; a failure only shows the error and keeps
                // whatever rows are already there.
                adapter.setList(plates);
            } else if (state instanceof ResultState.Failure) {
                ((ResultState.Failure) state).showError();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog and its window exist by then; getDialog is checked
        // since it can be null.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }
}
