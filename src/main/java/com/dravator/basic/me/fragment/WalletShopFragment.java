/*
 * Sets up two lists and fills them from the server. initData builds a horizontal list of shop
 * types and a vertical list of shops, then loadTypes fetches the types. When the types arrive, the
 * type list is filled and loadShops fetches the first page for the first type; tapping a type
 * fetches that type's first page. Both requests go through handleBaseResponse and BaseObserver,
 * and only onSuccess is handled here.
 */
package com.dravator.basic.me.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.dao.model.response.wallet.BrandTypesBean;
import com.dravator.basic.dao.model.response.wallet.ShopListBean;
import com.dravator.basic.me.R;

import java.util.List;

import app.api.ApiService;
import app.me.ShopListAdapter;
import app.me.ShopMenuAdapter;
import app.network.BaseObserver;
import app.network.HttpManager;
import app.network.ResponseTransformers;

/**
 * The wallet's shop tab: the kinds of shops in a row (ShopMenuAdapter) and the shops of the chosen
 * kind below (ShopListAdapter); the first kind is shown at first.
 */
public class WalletShopFragment extends BaseFragment {

    public ShopMenuAdapter menuAdapter;
    public ShopListAdapter shopAdapter;
    /**
     * Number of shops asked for per request. Only page 1 is ever requested here, with this as its
     * size.
     */
    public int pageSize = 20;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wallet_shop;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        RecyclerView menu = findViewById(R.id.recycler_menu);
        menu.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        menuAdapter = new ShopMenuAdapter();
        menu.setAdapter(menuAdapter);
        // Looks up the tapped type by position in the adapter's current list, so it matches
        // whatever loadTypes last set.
        menuAdapter.setOnItemClickListener((adapter, view, position) -> loadShops(menuAdapter.getItem(position)));

        RecyclerView shops = findViewById(R.id.recycler_shop);
        shops.setLayoutManager(new LinearLayoutManager(getContext()));
        shopAdapter = new ShopListAdapter();
        shops.setAdapter(shopAdapter);
        loadTypes();
    }

    public final void loadTypes() {
        HttpManager.getInstance().createService(ApiService.class).getShopTypes()
                .compose(ResponseTransformers.handleBaseResponse())
                .subscribe(new BaseObserver<List<BrandTypesBean>>() {
                    @Override
                    public void onSuccess(List<BrandTypesBean> types) {
                        menuAdapter.setList(types);
                        // With an empty type list nothing is loaded, and the shop list keeps
                        // whatever it already held.
                        if (!types.isEmpty()) {
                            loadShops(types.get(0));
                        }
                    }
                });
    }

    public final void loadShops(BrandTypesBean type) {
        HttpManager.getInstance().createService(ApiService.class).getShopList(type.name, 1, pageSize)
                .compose(ResponseTransformers.handleBaseResponse())
                .subscribe(new BaseObserver<ShopListBean>() {
                    @Override
                    public void onSuccess(ShopListBean page) {
                        // setList replaces the shown shops, so answers for different types do not
                        // add up. Whichever answer arrives last is the one shown.
                        shopAdapter.setList(page.list);
                    }
                });
    }
}
