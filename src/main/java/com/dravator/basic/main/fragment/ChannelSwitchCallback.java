/*
 * Passes the channel-edit screen's result to HomeDiscoverFragment. On RESULT_OK it takes the
 * change event stored in ChannelUtil, hands it to the fragment and then clears it.
 */
package com.dravator.basic.main.fragment;

import android.app.Activity;

import androidx.activity.result.ActivityResult;

import kotlin.jvm.functions.Function1;

import app.channel.ChannelUtil;

import com.dravator.basic.dao.model.events.ChannelListChangeEvent;

import kotlin.Unit;

public class ChannelSwitchCallback implements Function1<ActivityResult, Unit> {
	public final HomeDiscoverFragment fragment;

	public ChannelSwitchCallback(HomeDiscoverFragment fragment) {
		this.fragment = fragment;
	}


	@Override
	public Unit invoke(ActivityResult result) {
		if (result.getResultCode() == Activity.RESULT_OK) {

			ChannelListChangeEvent e = ChannelUtil.getChannelListChangeEvent();
			fragment.onChannelListChangeEvent(e);
			// Clearing after delivery keeps a later result from delivering the same event again.
			ChannelUtil.setChannelListChangeEvent(null);
		}
		return null;
	}
}
