package com.dravator.basic.news.detail;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseViewBindingActivity;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.xinhuasdk.databinding.XinhuaActivityFragmentContainerBinding;

import java.util.ArrayList;

import app.util.NewsListHolder;
import news.fragment.NewsListVideoFragment;

/**
 * The dark full-screen video list of a channel (NewsListVideoFragment): the videos of "list" from
 * the tapped one ("position") on; later pages of "channel" follow "pageNum".
 */
@Route(path = "/news/VideoListDark")
public class VideoListDarkActivity extends BaseViewBindingActivity<XinhuaActivityFragmentContainerBinding> {

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        if (savedInstanceState == null) {
            ArrayList<NewsItemBean> list = getIntent().getParcelableArrayListExtra("list");
            // The list page reads its first page from the holder, not from its arguments.
            NewsListHolder.INSTANCE.setNews(list != null ? list : new ArrayList<>());
            ChannelBean channel = getIntent().getParcelableExtra("channel");
            NewsListVideoFragment page = NewsListVideoFragment.newInstance(channel,
                    getIntent().getIntExtra("position", 0), getIntent().getIntExtra("pageNum", 1));
            getSupportFragmentManager().beginTransaction().replace(binding.flContent.getId(), page).commit();
        }
    }
}
