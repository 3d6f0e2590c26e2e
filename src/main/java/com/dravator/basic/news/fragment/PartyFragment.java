package com.dravator.basic.news.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

import news.fragment.NewsFragment;

/**
 * The page of a party-building channel (sourceType "party"): the news of the channel in the
 * "channel" argument, as a native channel lists them.
 */
@Route(path = "/new/PartyFragment")
public class PartyFragment extends NewsFragment {
}
