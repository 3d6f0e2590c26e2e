package news.fragment;

import androidx.fragment.app.Fragment;

import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.List;

/**
 * 频道列表抽象类
 */
public abstract class BaseChannelFragment extends Fragment {
    /**
     * 频道是否发生变化
     */
    public abstract  boolean isSelectionChanged();
    /**
     * 获取频道列表及其订阅状态
     */
    public abstract List<ChannelBean> getSelectedChannels();
}
