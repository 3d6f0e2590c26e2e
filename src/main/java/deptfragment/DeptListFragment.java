/*
 * Shows the department names it is handed as a plain vertical list and remembers which one the
 * user tapped. The caller sets the list, level and listener before the view is created, because
 * onCreateView builds the adapter around the list held at that moment. A tap stores the department
 * in selected, redraws the rows so the tapped one is marked, and hands it to the listener together
 * with this page's level.
 */
package deptfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.gyqmp.GyQmpDeptData;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of DeptPickerView: the departments of one level. A tap keeps that department as this
 * level's choice and tells the listener, which opens the next level or ends the pick.
 */
public class DeptListFragment extends Fragment {

    /** A department was picked on the page of the given 1-based level. */
    public interface OnDeptSelectedListener {
        void onDeptSelected(GyQmpDeptData deptData, int level);
    }

    /**
     * The adapter is given this same list object, so setDeptList must be called before
     * onCreateView for the rows to show it.
     */
    private List<GyQmpDeptData> deptList = new ArrayList<>();
    private int level = 1;
    private OnDeptSelectedListener listener;
    private GyQmpDeptData selected;

    public void setDeptList(List<GyQmpDeptData> deptList) {
        this.deptList = deptList;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setOnDeptSelectedListener(OnDeptSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Reflects the last tap on this page. Before any tap it returns an empty id rather than null.
     */
    public String getSelectedDeptId() {
        return selected == null ? "" : selected.getId();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        BaseQuickAdapter<GyQmpDeptData, BaseViewHolder> adapter = new BaseQuickAdapter<GyQmpDeptData, BaseViewHolder>(android.R.layout.simple_list_item_1, deptList) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, GyQmpDeptData item) {
                TextView text = holder.getView(android.R.id.text1);
                text.setText(item.getName());
                // Compares by identity, so only the exact object that was tapped is marked, not an
                // equal copy of it.
                text.setSelected(item == selected);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            selected = deptList.get(position);
            // Redraws every row so that the previous pick loses its mark.
            a.notifyDataSetChanged();
            if (listener != null) {
                // The level lets the listener tell which page the pick came from, for example
                // level 2 for the second page.
                listener.onDeptSelected(selected, level);
            }
        });
        list.setAdapter(adapter);
        return list;
    }
}
