/*
 * Binds service entries to rows that show an icon loaded with Glide and a name. A row click first
 * reports the service to Analytics. It then either opens one of two native screens through
 * ARouter, when the URL contains one of two fixed service addresses, or opens the URL in the web
 * navigator. Finally it logs a tracking event and records the click with the business API.
 */
package app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util.BusinessApi;

import com.bumptech.glide.Glide;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.dao.model.response.server.ServerItem;
import com.dravator.basic.main.R;

import java.util.Map;

import app.tracking.TrackEvents;

import app.analytics.Analytics;

import app.bridge.WebNavigator;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class ServerNavAdapter2 extends BaseQuickAdapter<ServerItem, BaseViewHolderKt> {
    public ServerNavAdapter2() {
        super(R.layout.item_server_nav_content);
    }

    @Override
    public void convert(@NonNull BaseViewHolderKt baseViewHolder, ServerItem item) {
        ImageView channelLogo = baseViewHolder.getView(R.id.iv_channel_logo);
        TextView channelName = baseViewHolder.getView(R.id.tv_channel_name);
        Glide.with(getContext()).load(item.getIcon()).into(channelLogo);
        channelName.setText(item.getName());
        // The listener is set on every bind, replacing the one from the row's previous item, and
        // captures this item.
        baseViewHolder.getItemView().setOnClickListener(view -> {
            String url = item.getUrl();
            Analytics.getInstance().trackServiceClick(String.valueOf(item.getId()), item.getName());
            // Matching uses contains, so the fixed address may carry a query string whose
            // parameters are read below.
            if (url.contains("http://smart.campus.example/smart-dining")) {
                Map<String, String> params = WebNavigator.getUrlParams(url);
                String isFavorite;
                String serviceId;
                // isFavorite defaults to "false", and only the exact string "true" turns the extra
                // on, so "TRUE" or "1" yield false. serviceId defaults to empty and travels under
                // the key serverId.
                if (params != null && params.containsKey("isFavorite")) {
                    isFavorite = params.get("isFavorite");
                } else {
                    isFavorite = "false";
                }
                if (params != null && params.containsKey("serviceId")) {
                    serviceId = params.get("serviceId");
                } else {
                    serviceId = "";
                }
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/me/activity/SmartCanteenActivity")
                        .withBoolean("isShowFavorite", true)
                        .withBoolean("isFavorite", "true".equals(isFavorite))
                        .withString("serverId", serviceId)
                        .navigation();
            } else if (url.contains("http://smart.campus.example/multi-H5/accessControlHome.html")) {
                // Same parameter handling as the first branch, routed to the access control screen
                // instead.
                Map<String, String> params = WebNavigator.getUrlParams(url);
                String isFavorite;
                String serviceId;
                if (params != null && params.containsKey("isFavorite")) {
                    isFavorite = params.get("isFavorite");
                } else {
                    isFavorite = "false";
                }
                if (params != null && params.containsKey("serviceId")) {
                    serviceId = params.get("serviceId");
                } else {
                    serviceId = "";
                }
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/me/activity/AccessControlActivity")
                        .withBoolean("isShowFavorite", true)
                        .withBoolean("isFavorite", "true".equals(isFavorite))
                        .withString("serverId", serviceId)
                        .navigation();
            } else {
                // Any other service URL opens as a web page, with empty strings and null for the
                // other arguments.
                WebNavigator.openUrl(baseViewHolder.getItemView().getContext(), "", item.getUrl(), "", null);
            }
            // These two calls run after navigation on every branch.
            TrackEvents.trackServiceClick(baseViewHolder.getItemView().getContext(), item.getName(), "服务页");
            BusinessApi.AuthApi.recordServerClick(String.valueOf(item.getId()));
        });
    }
}
