package adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravator.basic.me.widget.tree.TreeNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Rows of the community (cottage) tree for a ListView, filtered by a search text. Mode 0 lists
 * every node flat; any other mode shows a node only while all its parents are expanded, indented
 * by its depth.
 */
public class TreeNodeAdapter extends BaseAdapter {

    private final Context context;
    private final List<TreeNode> nodes;
    private final Map<Long, TreeNode> nodeMap;
    private final List<TreeNode> shown = new ArrayList<>();
    private int mode;
    private String keyword = "";

    public TreeNodeAdapter(Context context, List<TreeNode> nodes, Map<Long, TreeNode> nodeMap) {
        this.context = context;
        this.nodes = nodes;
        this.nodeMap = nodeMap;
    }

    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    /** Keeps the nodes whose name contains the text (all of them for an empty text). */
    public void filter(String text) {
        keyword = text == null ? "" : text.trim();
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        shown.clear();
        for (TreeNode node : nodes) {
            if (!keyword.isEmpty() && (node.getName() == null || !node.getName().contains(keyword))) continue;
            if (mode != 0 && keyword.isEmpty() && !parentsExpanded(node)) continue;
            shown.add(node);
        }
        super.notifyDataSetChanged();
    }

    private boolean parentsExpanded(TreeNode node) {
        TreeNode parent = nodeMap.get(node.getParentId());
        while (parent != null && parent != node) {
            if (!parent.isExpanded()) return false;
            parent = nodeMap.get(parent.getParentId());
        }
        return true;
    }

    private int depth(TreeNode node) {
        int depth = 0;
        TreeNode parent = nodeMap.get(node.getParentId());
        while (parent != null && parent != node && depth < nodes.size()) {
            depth++;
            parent = nodeMap.get(parent.getParentId());
        }
        return depth;
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public Object getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        return shown.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) convertView;
        if (row == null) {
            row = new TextView(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            row.setMinHeight(dp(48));
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        TreeNode node = shown.get(position);
        int indent = mode == 0 ? 0 : depth(node) * dp(16);
        row.setPadding(dp(16) + indent, 0, dp(16), 0);
        row.setText(node.getName());
        row.setSelected(node.isChecked());
        return row;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
