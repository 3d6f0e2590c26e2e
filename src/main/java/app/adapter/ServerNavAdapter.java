/*
 * Shows service icons with their names and routes a tap by the service URL. Two known service
 * pages open native screens through ARouter, with flags read from the URL's query, and any other
 * URL opens in WebNavigator. Every tap, whichever route it takes, is then tracked and reported by
 * service id.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.bridge.WebNavigator;
import app.tracking.TrackEvents;
import app.util.BusinessApi;

import com.bumptech.glide.Glide;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.dao.model.response.server.ServerItem;
import com.dravator.basic.main.R;

import java.util.Map;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 服务导航 adapter
 */
public class ServerNavAdapter extends BaseQuickAdapter<ServerItem, BaseViewHolderKt> {

    public ServerNavAdapter() {
        super(R.layout.item_server_nav_top);
    }

    @Override
    public void convert(@NonNull BaseViewHolderKt holder, ServerItem item) {

        ImageView ivImg = holder.getView(R.id.iv_channel_logo);

        TextView tvName = holder.getView(R.id.tv_channel_name);

        Glide.with(getContext())
                .load(item.getIcon())
                .into(ivImg);

        tvName.setText(item.getName());


        // The listener is set again on each bind, so it always carries this row's item.
        holder.getItemView().setOnClickListener(v ->onServerClick(item,holder,v));
    }

    /**
     * Being public and static, it runs without an adapter instance; it needs the holder only for
     * its item view's context.
     */
    public static void onServerClick(ServerItem item, BaseViewHolderKt holder, View v) {
        String url = item.getUrl();
        // The checks run in order and the first fragment found wins, so a URL containing both
        // fragments goes to the SmartCanteenActivity route.
        if (url.contains("http://h5.service.example/smart-dining")) {
            Map<String, String> params = WebNavigator.parseQueryParams(url);
            // These defaults hold when the query lacks a key: not favorite and an empty id. Only
            // the exact string "true" turns the flag on, so isFavorite=TRUE stays false.
            String isFavorite = "false";
            String serviceId = "";
            if (params != null && params.containsKey("isFavorite")) {
                isFavorite = params.get("isFavorite");
            }
            if (params != null && params.containsKey("serviceId")) {
                serviceId = params.get("serviceId");
            }
            // isShowFavorite is always passed as true, and serverId carries the value of the URL's
            // serviceId key.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/me/activity/SmartCanteenActivity").withBoolean("isShowFavorite", true).withBoolean("isFavorite", "true".equals(isFavorite)).withString("serverId", serviceId).navigation();
        } else if (url.contains("http://h5.service.example/multi-H5/accessControlHome.html")) {
            Map<String, String> params = WebNavigator.parseQueryParams(url);
            String isFavorite = "false";
            String serviceId = "";
            if (params != null && params.containsKey("isFavorite")) {
                isFavorite = params.get("isFavorite");
            }
            if (params != null && params.containsKey("serviceId")) {
                serviceId = params.get("serviceId");
            }
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/me/activity/AccessControlActivity").withBoolean("isShowFavorite", true).withBoolean("isFavorite", "true".equals(isFavorite)).withString("serverId", serviceId).navigation();
        } else {
            // Any URL without either fragment opens as a web page with empty title arguments.
            WebNavigator.openUrl(holder.getItemView().getContext(), "", item.getUrl(),"", null);
        }
        // Tracking and reporting run after whichever route was taken, and the numeric id is sent
        // as a string.
        TrackEvents.trackServiceClick(holder.getItemView().getContext(),item.getName(),"服务页");
        BusinessApi.instance.reportServiceClick(String.valueOf(item.getId()));
    }


}
