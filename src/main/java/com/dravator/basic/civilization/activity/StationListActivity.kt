/*
 * Hosts a tree list of practice-center stations inside fl_content. initView2 injects the routed
 * bundle into arguments, then readArguments unpacks the station list, id, title, index and
 * possessType and sets up the title bar. A TreeListFragment built from those values is then shown.
 * The order matters because readArguments dereferences arguments with !!, and it throws if no
 * bundle was injected.
 */
package com.dravator.basic.civilization.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.civilization.R
import com.dravator.basic.civilization.R2
import com.dravator.basic.civilization.fragment.TreeListFragment
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.response.practice.StationBean

import app.router.RouterHelper

/**
 * 实践中心点位树形列表页
 */
@Route(path = "/civilization/stationListActivity")
open class StationListActivity : BaseActivity<Nothing>() {

    @JvmField
    @Autowired
    var arguments: Bundle? = null
    @JvmField
    var stationList: java.util.ArrayList<StationBean>? = null
    @JvmField
    var requestId: String? = null
    @JvmField
    var titleName: String? = null
    @JvmField
    var index = 0
    /**
     * Controls the fragment's first argument, which is false only when this value is 2.
     */
    @JvmField
    var possessType = 0

    @BindView(R2.id.leftBtn)
    lateinit var leftBtn: ImageButton

    @BindView(R2.id.rightBtn)
    lateinit var rightBtn: ImageButton

    @BindView(R2.id.titleTv)
    lateinit var titleTv: TextView
    override fun getContentView(): Int {
        return R.layout.activity_tree_list
    }

    override fun initView2() {
        RouterHelper.getInstance().inject(this)
        readArguments()
        // For example, possessType 0 or 1 passes true and 2 passes false.
        showFragment(R.id.fl_content,
                TreeListFragment.newInstance(possessType != 2, requestId, titleName, stationList, index))
    }

    @OnClick(R2.id.leftBtn)
    open fun onViewClicked(view: View) {
        if (view.id == R.id.left_btn) {
            finish()
        }
    }

    fun readArguments() {
        stationList = arguments!!.getParcelableArrayList("stationList")
        requestId = arguments!!.getString("requestId")
        titleName = arguments!!.getString("titleName")
        // getInt returns 0 for a missing key, so index and possessType default to 0.
        index = arguments!!.getInt("index")
        possessType = arguments!!.getInt("possessType")
        titleTv.visibility = View.VISIBLE
        // A missing titleName is shown as the text "null".
        titleTv.text = titleName.toString()
        leftBtn.visibility = View.VISIBLE
        leftBtn.setImageResource(R.drawable.ic_left_back_black)
        rightBtn.visibility = View.GONE
        rightBtn.setImageResource(R.drawable.ic_search)
    }

    /**
     * 设置标题
     */
    open fun setPageTitle(title: String?) {
        titleTv.visibility = View.VISIBLE
        // A null title is likewise shown as the text "null".
        titleTv.text = title.toString()
    }
}
