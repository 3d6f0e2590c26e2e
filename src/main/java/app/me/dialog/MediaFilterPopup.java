/*
 * Shows a full-width dropdown that lets the user filter by one of their media or by all of them,
 * and reports the choice. The constructor prepends an "all" entry to the given list and hands the
 * combined mediaList to the adapter. A tap marks the matching entries selected, refreshes the list
 * and passes the tapped entry to MediaFilterListener.
 */
package app.me.dialog;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.me.MediaChangeAdapter;
import app.news.adapter.MultiTypeBaseAdapter;

import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.me.R;

import java.util.ArrayList;
import java.util.List;

import ui.dialog.ListDividerDecoration;

public class MediaFilterPopup extends PopupWindow {
    public static final String PERSON_TYPE = "persion";
    public View contentView;
    public MediaFilterListener listener;
    public Activity activity;
    public MediaChangeAdapter adapter;
    public RecyclerView recyclerView;
    public List<MediaIdListBean> mediaList = new ArrayList<>();

    public MediaFilterPopup(Activity activity, List<MediaIdListBean> myMedias, MediaFilterListener listener) {
        contentView = LayoutInflater.from(activity).inflate(R.layout.item_change_pai_media, null, false);
        setContentView(contentView);
        this.listener = listener;
        this.activity = activity;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable with a background set lets a touch outside dismiss the
        // popup. The second setBackgroundDrawable replaces the first, leaving a transparent
        // background.
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setBackgroundDrawable(activity.getDrawable(android.R.color.transparent));
        adapter = new MediaChangeAdapter(activity);
        adapter.setMediaType(502);
        recyclerView = contentView.findViewById(R.id.rv_change_media);
        contentView.findViewById(R.id.dissmiss).setOnClickListener(this::onDismissClick);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new ListDividerDecoration(activity, R.drawable.shape_divider, 20));
        recyclerView.setAdapter(adapter);

        // The "all" entry goes first and starts selected. Entries from myMedias keep whatever
        // select flag they carry, and a null myMedias makes addAll throw.
        MediaIdListBean allBean = new MediaIdListBean();
        allBean.setMediaId("");
        allBean.setSelect(1);
        allBean.setName("全部");
        mediaList.add(allBean);
        mediaList.addAll(myMedias);
        // The adapter receives mediaList itself, and onItemClick relies on the adapter's positions
        // matching mediaList's.
        adapter.replaceItems(true, mediaList);
        adapter.setOnItemClickListener((MultiTypeBaseAdapter.OnItemClickListener2) (position, item, itemView) -> onItemClick(listener, position, item, itemView));
    }

    private void onDismissClick(View view) {
        dismiss();
    }

    private void onItemClick(MediaFilterListener listener, int position, Object item, View itemView) {
        // Every entry whose media id equals the tapped entry's id is selected and all others are
        // cleared; TextUtils.equals counts two null ids as equal. Example: tapping position 0
        // selects the "all" entry and clears every entry with a different id.
        for (int i = 0; i < mediaList.size(); i++) {
            if (TextUtils.equals(mediaList.get(i).getMediaId(), mediaList.get(position).getMediaId())) {
                mediaList.get(i).setSelect(1);
            } else {
                mediaList.get(i).setSelect(0);
            }
        }
        // Redraws all rows so the old selection mark disappears.
        adapter.notifyDataSetChanged();
        if (listener != null) {
            listener.onMediaSelected((MediaIdListBean) adapter.getData().get(position));
        }
    }

    public interface MediaFilterListener {
        void onMediaSelected(MediaIdListBean media);
    }

}
