package topic;

import com.alibaba.android.arouter.facade.annotation.Route;

import news.fragment.NewsFragment;

/**
 * The page of a topic (专题) channel, one whose alias holds "zhuanti": the channel's topics, each
 * opening its topic page, listed as a native channel lists its news.
 */
@Route(path = "/news/topicListFragment")
public class TopicListFragment extends NewsFragment {
}
