package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.dravator.basic.dao.model.response.subscribe.AuthGroupListBean;
import com.dravator.basic.dao.model.response.subscribe.MediaInfoGroupsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The classifications a media account can be filed under (AuthGroupActivity): one expandable header
 * over all of them, each row checkable; several may be checked. setCheckedGroups marks the ones
 * chosen before (matched by id), getCheckedGroups gives the checked ones in list order.
 */
public class AuthGroupAdapter extends BaseExpandableListAdapter {

    private final List<MediaInfoGroupsBean> groups;
    private final List<String> checkedIds = new ArrayList<>();

    public AuthGroupAdapter(AuthGroupListBean bean) {
        groups = bean.getList() == null ? new ArrayList<>() : bean.getList();
    }

    public void setCheckedGroups(List<MediaInfoGroupsBean> checked) {
        checkedIds.clear();
        if (checked != null) {
            for (MediaInfoGroupsBean group : checked) {
                checkedIds.add(group.getId());
            }
        }
        notifyDataSetChanged();
    }

    public ArrayList<MediaInfoGroupsBean> getCheckedGroups() {
        ArrayList<MediaInfoGroupsBean> checked = new ArrayList<>();
        for (MediaInfoGroupsBean group : groups) {
            if (checkedIds.contains(group.getId())) {
                checked.add(group);
            }
        }
        return checked;
    }

    @Override
    public int getGroupCount() {
        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups;
    }

    @Override
    public MediaInfoGroupsBean getChild(int groupPosition, int childPosition) {
        return groups.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText("全部分类");
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);
        CheckedTextView text = view.findViewById(android.R.id.text1);
        MediaInfoGroupsBean group = getChild(groupPosition, childPosition);
        text.setText(group.getName());
        text.setChecked(checkedIds.contains(group.getId()));
        view.setOnClickListener(v -> {
            if (!checkedIds.remove(group.getId())) {
                checkedIds.add(group.getId());
            }
            notifyDataSetChanged();
        });
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
