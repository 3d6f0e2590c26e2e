/*
 * Shows a channel's picture and, on tap, opens the channel's link in a web page titled with the
 * channel name. onCreateView inflates the layout, binds the views, then reads the "channel"
 * argument. Without arguments or a channel, the image keeps the layout's content and gets no click
 * listener.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;

import app.bridge.WebNavigator;
import app.news.list.SubscribeBaseFragment;
import butterknife.ButterKnife;

/**
 * The smart-employment channel: the channel's picture, which opens the channel's link.
 */
@Route(path = "/main/JobFragment")
public class JobFragment extends SubscribeBaseFragment {
    public ImageView imageView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_job, container, false);
        ButterKnife.bind(this, root);
        // getArguments is checked before use, so a fragment created without a bundle still shows
        // its layout.
        ChannelBean channel = getArguments() == null ? null : getArguments().getParcelable("channel");
        if (channel != null) {
            // Loads only a non-empty icon URL; otherwise the image view keeps what the layout
            // gives it. The placeholder shows while the load is pending.
            if (channel.getIcon() != null && !channel.getIcon().isEmpty()) {
                Glide.with(this).load(channel.getIcon()).placeholder(R.drawable.vc_default_image_3_2).into(imageView);
            }
            // The channel is captured here, so each tap opens the link this view was created with.
            imageView.setOnClickListener(v -> WebNavigator.open(requireContext(), channel.getName(), channel.getLinkUrl(), "", null));
        }
        return root;
    }
}
