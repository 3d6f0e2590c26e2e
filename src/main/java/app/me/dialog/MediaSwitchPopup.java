/*
 * Shows a compact popup listing the current user's media and reports which one the user switches
 * to. The constructor reads the media list from UserManager, marks the entry whose id matches the
 * user's current media id, and loads the list into the adapter. A tap moves the selection mark to
 * the tapped entry's id and tells MediaSwitchListener.
 */
package app.me.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

import java.util.List;

import ui.dialog.ListDividerDecoration;

import app.user.UserManager;

public class MediaSwitchPopup extends PopupWindow {
    public View contentView;
    public MediaSwitchListener listener;
    public Activity activity;
    public MediaChangeAdapter adapter;
    public RecyclerView recyclerView;
    public MediaSwitchPopup(Activity activity, final MediaSwitchListener listener) {
        contentView = LayoutInflater.from(activity).inflate(R.layout.item_change_media_me, null,false);
        setContentView(contentView);
        this.listener = listener;
        this.activity = activity;
        // Unlike the filter popup, the width wraps its content. Focusable plus outside-touchable
        // with a background set lets a touch outside dismiss it.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        adapter = new MediaChangeAdapter(activity);
        adapter.setMediaType(501);
        recyclerView = contentView.findViewById(R.id.rv_change_media);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new ListDividerDecoration(activity, R.drawable.shape_divider));
        recyclerView.setAdapter(adapter);
        // With a null or empty list the adapter is never filled and the popup shows no rows.
        if (hasMediaList()) {
            List<MediaIdListBean> myMedias = UserManager.getInstance().getUserInfo().getMediaList();
            for (int i = 0; i < myMedias.size(); i++) {
                MediaIdListBean mediaIdListBean = myMedias.get(i);
                // Example: if the user's current media id matches the second entry of three, the
                // flags become 0, 1, 0.
                if (TextUtils.equals(mediaIdListBean.getMediaId(), UserManager.getInstance().getUserInfo().getMediaId())) {
                    mediaIdListBean.setSelect(1);
                } else {
                    mediaIdListBean.setSelect(0);
                }
            }
            adapter.replaceItems(true, myMedias);
        }
        adapter.setOnItemClickListener((MultiTypeBaseAdapter.OnItemClickListener2) (position, item, itemView) -> onItemClick(listener, position, item, itemView));
    }

    private void onItemClick(MediaSwitchListener listener, int position, Object item, View itemView) {
        // Without a listener nothing happens, not even the selection update. The listener is
        // called once for each entry whose id matches the tapped item, so duplicate ids mean
        // several calls, all before notifyDataSetChanged redraws the rows.
        if (listener != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                MediaIdListBean mediaIdListBean = (MediaIdListBean) adapter.getData().get(i);
                if (TextUtils.equals(mediaIdListBean.getMediaId(), ((MediaIdListBean) item).getMediaId())) {
                    mediaIdListBean.setSelect(1);
                    listener.onMediaSelected(mediaIdListBean);
                } else {
                    mediaIdListBean.setSelect(0);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Fetches the media list from UserManager twice and is true only when that list is non-null
     * and has at least one entry.
     */
    public boolean hasMediaList() {
        return UserManager.getInstance().getUserInfo().getMediaList()!= null&&UserManager.getInstance().getUserInfo().getMediaList() .size()>0;
    }

    public interface MediaSwitchListener {
        void onMediaSelected(MediaIdListBean media);
    }

}
