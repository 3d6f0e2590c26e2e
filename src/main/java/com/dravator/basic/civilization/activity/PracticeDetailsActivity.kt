/*
 * Shows the detail of one practice-center item, chosen by the injected requestType and requestId.
 * initView2 injects the extras and then calls requestDetail, which sends one typed request through
 * the presenter. The results arrive through the handle callbacks of PracticeDetailWrapper.View,
 * and each callback fills the same four text views through showInfo. Only the reservation callback
 * also shows the department line and the extra info view. Errors are shown as a toast of the
 * message.
 */
package com.dravator.basic.civilization.activity

import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.civilization.R
import com.dravator.basic.civilization.R2
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.params.practice.PracticeDetailsParams
import com.dravator.basic.dao.model.params.practice.SubsDetailsParams
import com.dravator.basic.dao.model.response.practice.ActResBean
import com.dravator.basic.dao.model.response.practice.FieldBean
import com.dravator.basic.dao.model.response.practice.MySubsHistoryBean
import com.dravator.basic.dao.model.response.practice.TeamBean
import com.dravator.basic.dao.presenter.practice.PracticeDetailsPresenter
import com.dravator.basic.dao.wrapper.practice.PracticeDetailWrapper

import helper.PracticeTypeNames
import app.router.RouterHelper
import app.util2.ToastUtils2

/**
 * 实践中心 基地（服务点）、 团队、 资源、 预约 详情展示
 */
@Route(path = "/civilization/practiceDetailsActivity")
open class PracticeDetailsActivity : BaseActivity<PracticeDetailsPresenter>(), PracticeDetailWrapper.View {

    /**
     * Picks the detail to load: 1, 2, 3 or TYPE_SUBS. Any other value, including the default 0,
     * makes requestDetail send nothing.
     */
    @Autowired
    @JvmField
    var requestType = 0

    /**
     * Id of the item; for TYPE_SUBS it goes out as the reservationId of SubsDetailsParams.
     */
    @Autowired
    @JvmField
    var requestId : String? = null

    @BindView(R2.id.mTvTitle)
    lateinit var mTvTitle: TextView

    @BindView(R2.id.mTvDepart)
    lateinit var mTvDepart: TextView

    @BindView(R2.id.mTvName)
    lateinit var mTvName: TextView

    @BindView(R2.id.mTvTel)
    lateinit var mTvTel: TextView

    @BindView(R2.id.mTvInfo)
    lateinit var mTvInfo: TextView

    @BindView(R2.id.mTvSubsInfo)
    lateinit var mTvSubsInfo: TextView

    @BindView(R2.id.leftBtn)
    lateinit var leftBtn: ImageButton

    override fun getContentView(): Int {
        return R.layout.activity_practice_details
    }

    override fun initView2() {
        // Must run before requestDetail, or the request is built from the defaults 0 and null
        // instead of the intent's extras.
        RouterHelper.getInstance().inject(this)
        leftBtn.visibility = View.VISIBLE
        leftBtn.setImageResource(R.drawable.ic_left_back_black)
        requestDetail()
    }

    fun requestDetail() {
        val params = PracticeDetailsParams()
        params.type = requestType
        params.requestId = requestId

        // 1: 场地, 2: 团队, 3: 资源, TYPE_SUBS: 预约
        if (requestType == 1) {
            // The presenter must already be set, or the !! throws NullPointerException; the same
            // holds for every branch.
            presenter!!.requestPlaceDetail(params)
        } else if (requestType == 2) {
            presenter!!.requestTeamDetail(params)
        } else if (requestType == 3) {
            presenter!!.requestActResDetail(params)
        } else if (requestType == TYPE_SUBS) {
            // For a reservation, params is built but not used; only the reservation id is sent.
            val subParams = SubsDetailsParams()
            subParams.reservationId = requestId
            presenter!!.requestSubsDetail(subParams)
        }
    }

    override fun handlePlaceDetail(bean: FieldBean?) {
        bean?.let {
            // TextUtils.isEmpty treats null as empty, so both null and "" give the placeholder 暂无.
            val intro = if (TextUtils.isEmpty(it.introduce)) "暂无" else it.introduce
            showInfo(bean.placeName, "场地类型：" + PracticeTypeNames.getPlaceTypeName(bean.placeType), "场地地址：" + bean.address, "场地简介：" + intro)
        }
    }

    /**
     * mTvDepart and mTvSubsInfo are made visible only here, and no other callback hides them
     * again.
     */
    override fun hanldleSubsDetail(bean: MySubsHistoryBean?) {
        bean?.let {
            // String concatenation turns a null field into the text "null", so a missing userName
            // shows as 联系人：null.
            showInfo(bean.baseName, "预参加人数：" + bean.joinCount + "人", "联系人：" + bean.userName, "联系电话：" + bean.userPhone)
            mTvDepart.visibility = View.VISIBLE
            mTvDepart.text = "所属单位：" + bean.instituteName
            // mTvSubsInfo stays in its layout state when introduce is null or empty.
            if (!TextUtils.isEmpty(bean.introduce)) {
                mTvSubsInfo.visibility = View.VISIBLE
                mTvSubsInfo.text = bean.introduce.toString()
            }
        }
    }

    override fun handleActResDetail(bean: ActResBean?) {
        bean?.let {
            val intro = if (TextUtils.isEmpty(it.comments)) "暂无" else it.comments
            // The title comes from the resource type's display name, not from a name field, and
            // the comment text falls back to 暂无.
            showInfo(PracticeTypeNames.getResourceTypeName(bean.resourceType), "负责人：" + bean.userName, "电话：" + bean.userPhone, "简介：" + intro)
        }
    }

    override fun handleTeamDetail(bean: TeamBean?) {
        bean?.let {
            showInfo(bean.teamName, "负责人：" + bean.userName, "电话：" + bean.userPhone, "队伍类型：" + PracticeTypeNames.getTeamTypeName(bean.teamType))
        }
    }

    /**
     * Only msg is shown; isFromBackend, logicName and code are ignored, and the views keep what
     * they last showed.
     */
    override fun handleError(isFromBackend: Boolean, logicName: String?, code: Int, msg: String?) {
        ToastUtils2.show(msg)
    }

    /**
     * toString() on a null String? gives "null", so a null title is shown as that text. The other
     * three arguments always carry a label prefix.
     */
    fun showInfo(title: String?, name: String?, tel: String?, info: String?) {
        mTvTitle.text = title.toString()
        mTvName.text = name.toString()
        mTvTel.text = tel.toString()
        mTvInfo.text = info.toString()
    }


    @OnClick(R2.id.leftBtn)
    open fun onViewClicked(view: View) {
        if (view.id == R.id.left_btn) {
            finish()
        }
    }

    override fun setPresenter(presenter: PracticeDetailWrapper.Presenter?) {
        // A null presenter passes through the cast as null; any other Presenter implementation
        // throws ClassCastException.
        this.presenter = presenter as PracticeDetailsPresenter?
    }

    /**
     * requestDetail compares requestType against this value to pick the reservation branch.
     */
    companion object {
        /**
         * 预约详情请求类型
         */
        const val TYPE_SUBS = 4
    }
}
