package app.leader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.dao.model.response.news.LeaderHomeCardBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

import news.fragment.NewsFragment;

/**
 * The leaders card of a channel's news list (content type 6000, one row with the leaders of the
 * card): put in at the position the server names (past the end: appended), refreshed in place
 * when the list already holds it, taken out when the card comes back empty.
 */
public final class LeaderCardHelper {

    /** The content type of the leaders card row (LeaderCardHolder). */
    public static final int LEADER_CARD_TYPE = 6000;

    private LeaderCardHelper() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void showLeaderCard(NewsFragment fragment, LeaderHomeCardBean bean) {
        BaseQuickAdapter adapter = fragment.adapter;
        if (adapter == null) {
            return;
        }
        List<NewsItemBean> rows = (List<NewsItemBean>) adapter.getData();
        int current = -1;
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getContentType() == LEADER_CARD_TYPE) {
                current = i;
                break;
            }
        }
        if (bean == null || bean.getList() == null || bean.getList().isEmpty()) {
            if (current > -1) {
                adapter.removeAt(current);
            }
            return;
        }
        if (current > -1) {
            rows.get(current).setLeaderCardBeans(bean.getList());
            adapter.notifyItemChanged(current + adapter.getHeaderLayoutCount());
            return;
        }
        NewsItemBean card = new NewsItemBean("2", LEADER_CARD_TYPE);
        card.setLeaderCardBeans(bean.getList());
        int position = Math.max(0, bean.getPosition());
        if (position >= rows.size()) {
            adapter.addData(card);
        } else {
            adapter.addData(position, card);
        }
    }
}
