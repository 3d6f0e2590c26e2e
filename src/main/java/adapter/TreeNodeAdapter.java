package adapter;

import android.content.Context;
import android.text.TextUtils;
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
 * The rows of a binding page's list (ListView): its nodes, one text row each. Mode 0 lists every
 * node; mode 1 lists them as a tree, a node showing only while all its parents (found by id in the
 * node map) are expanded, indented by its depth, a parent marked open or closed. A filter text
 * lists the nodes whose name holds it, flat.
 */
public class TreeNodeAdapter extends BaseAdapter {

    private final Context context;
    private final List<TreeNode> nodes;
    private final Map<Long, TreeNode> nodeMap;
    private final List<TreeNode> shown = new ArrayList<>();
    private int mode;
    private String filterText = "";

    public TreeNodeAdapter(Context context, List<TreeNode> nodes, Map<Long, TreeNode> nodeMap) {
        this.context = context;
        this.nodes = nodes;
        this.nodeMap = nodeMap;
        shown.addAll(nodes);
    }

    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    public void filter(String text) {
        filterText = text == null ? "" : text.trim();
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        shown.clear();
        for (TreeNode node : nodes) {
            if (!filterText.isEmpty() ? node.getName() != null && node.getName().contains(filterText)
                    : mode == 0 || parentsExpanded(node)) {
                shown.add(node);
            }
        }
        super.notifyDataSetChanged();
    }

    private boolean parentsExpanded(TreeNode node) {
        TreeNode parent = nodeMap.get(node.getParentId());
        for (int depth = 0; parent != null && depth < nodes.size(); depth++) {
            if (!parent.isExpanded()) {
                return false;
            }
            parent = nodeMap.get(parent.getParentId());
        }
        return true;
    }

    private int depth(TreeNode node) {
        int depth = 0;
        TreeNode parent = nodeMap.get(node.getParentId());
        while (parent != null && depth < nodes.size()) {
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
        TextView row = convertView instanceof TextView ? (TextView) convertView : newRow();
        TreeNode node = shown.get(position);
        int indent = mode == 1 && filterText.isEmpty() ? depth(node) : 0;
        row.setPadding(dp(16 + 20 * indent), 0, dp(16), 0);
        String mark = mode == 1 && !node.isLeaf() ? (node.isExpanded() ? "▾ " : "▸ ") : "";
        row.setText(TextUtils.concat(mark, node.getName() == null ? "" : node.getName()));
        return row;
    }

    private TextView newRow() {
        TextView row = new TextView(context);
        row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        row.setTextColor(0xFF333333);
        return row;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
