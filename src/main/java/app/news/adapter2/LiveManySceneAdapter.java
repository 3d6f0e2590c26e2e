/*
 * Multi-type adapter for on-scene report entries that registers a single view type. Every bean
 * therefore resolves to SCENE_VIDEO_TYPE and is bound by LiveManySceneVideoHolder with the
 * item_live_manu_scene_video layout.
 */
package app.news.adapter2;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.live.LiveReportBean;
import com.dravator.basic.news.R;
import com.dravator.basic.news.holder.LiveManySceneVideoHolder;

import app.news.adapter.BaseMultiItemAdapter;

/**
 *现场随录 多样性 适配器
 */
public class LiveManySceneAdapter extends BaseMultiItemAdapter<LiveReportBean, XYBaseViewHolder> {

    public static final int SCENE_VIDEO_TYPE = 1;

    public LiveManySceneAdapter(Context context) {
        super(context);
        registerItemType(SCENE_VIDEO_TYPE, R.layout.item_live_manu_scene_video, LiveManySceneVideoHolder.class);
    }

    @Override
    public int getItemType(LiveReportBean bean) {
        return SCENE_VIDEO_TYPE;
    }

    /**
     * The key is the bean's id, so two beans with the same id yield the same key.
     */
    @Override
    public String getItemKey(LiveReportBean news) {
        return news.getId();
    }
}
