package listener;

import com.dravator.basic.dao.model.response.allive.ShopBean;

/**
 * Taps on a live room's goods: explain this item, buy it, or stop showing it.
 */
public interface LiveShopListener {
    void onExplainClick(ShopBean bean, int position);

    void onBuyClick(String shopUrl);

    void onShowBackClick(ShopBean bean);
}
