/*
 * Reads a practice base from the arguments in initWidget and fills the cover, the name and the
 * maximum-people text from it. It also wires the two buttons to openCalendar. openCalendar routes
 * to the calendar activity with the base id, its maximum count and a flag: true from the booking
 * button, false from the history button.
 */
package com.dravator.basic.civilization.fragment;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.civilization.R;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.dao.model.response.practice.BaseListBean;

import app.router.RouterHelper;
import app.util2.ImageLoader;

/**
 * The detail of one practice base ("detail_result"): its picture, name and how many people one booking
 * may bring. From here a visit is booked, or the bookings made are looked up, in CalendarActivity.
 */
@Route(path = "/civilization/BaseSubsDetailsFragment")
public class BaseSubsDetailsFragment extends BaseFragment {

    public BaseListBean base;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_civilization_base_detail;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        base = getArguments() == null ? null : getArguments().getParcelable("detail_result");
        // Without the parcelable nothing is filled and neither button gets a listener, so
        // openCalendar, which dereferences base, is never reached through them.
        if (base == null) {
            return;
        }
        ImageLoader.load(ImageLoader.MODE_CROP, getContext(), rootView.findViewById(R.id.iv_detail_cover), base.getImgPath());
        ((TextView) rootView.findViewById(R.id.tv_detail_title)).setText(base.getBaseName());
        ((TextView) rootView.findViewById(R.id.tv_detail_content)).setText(getString(R.string.subs_max_count, base.getMaxNum()));
        rootView.findViewById(R.id.tv_subs_book).setOnClickListener(v -> openCalendar(true));
        rootView.findViewById(R.id.tv_subs_history).setOnClickListener(v -> openCalendar(false));
    }

    public void openCalendar(boolean isSubs) {
        RouterHelper.getInstance().build("/civilization/calendarActivity")
                .withString("base_id", base.getId())
                .withInt("max_count", base.getMaxNum())
                .withBoolean("is_subs", isSubs)
                .navigation(getActivity());
    }
}
