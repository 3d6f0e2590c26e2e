/*
 * Shows a list of user posts under a header that holds either a recommended-users row or a
 * followed-users row. initWidget styles the list, builds the header through initHeadView and wires
 * the item clicks. requestNewsList, called by the base list fragment, first fetches the
 * recommendation data and picks one header row from its isFollowing flag. It then fetches one page
 * of posts and either replaces or appends the list. The header views are lateinit and set only in
 * initHeadView, so requestNewsList relies on initWidget having run first.
 */
package pn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiUrls
import app.bridge.WebNavigator
import app.news.adapter.UgcListAdapter
import app.news.list.NewsListFragment
import app.user.UserManager
import app.util2.ImageLoader
import app.widget.DividerDecoration.DividerBuilder
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.net.utils.catch
import com.drake.net.utils.scopeLife
import com.umeng.socialize.utils.ContextUtil
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.databinding.FragmentBaseNewsListBinding
import com.dravator.basic.dao.model.response.appService.MediaRecommendItem
import com.dravator.basic.dao.model.response.appService.UgcDetaBean
import com.dravator.basic.subscribe.R
import kotlinx.coroutines.Dispatchers
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

class MediaFragment2 : NewsListFragment() {

    private lateinit var headView: View
    private lateinit var tvRecommend: TextView
    private lateinit var tvFollow: TextView
    private lateinit var recyclerRecommend: RecyclerView
    private lateinit var recyclerFollow: RecyclerView
    /**
     * Both adapters are created with the fragment, attached to the header's two RecyclerViews in
     * initHeadView, and filled by requestNewsList.
     */
    val recommendAdapter = RecommendUserAdapter()
    val followAdapter = FollowUserAdapter()

    private fun initHeadView() {
        // Inflated with no parent, then handed to the main adapter as its header, so it scrolls
        // together with the posts.
        headView = LayoutInflater.from(context).inflate(R.layout.layout_media_top, null)
        tvRecommend = headView.findViewById<TextView>(R.id.tv_recommend)!!
        tvFollow = headView.findViewById<TextView>(R.id.tv_follow)!!
        recyclerRecommend = headView.findViewById<RecyclerView>(R.id.recycler_user)!!
        recyclerFollow = headView.findViewById<RecyclerView>(R.id.recycler_follow)!!
        adapter.setHeaderView(headView)
        recyclerRecommend.adapter = recommendAdapter
        recyclerFollow.adapter = followAdapter
        recommendAdapter.setOnItemClickListener { adapter, view, position ->
            val mediaRecommendItem = recommendAdapter.data[position]
            // Each recommended user opens the person home page, keyed by that user's m2oId.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/me/PersonHomeActivity").withInt("m2oId", mediaRecommendItem.m2oId).navigation()
        }
        followAdapter.setOnItemClickListener { adapter, view, position ->
            val mediaRecommendItem = followAdapter.data[position]
            // Type 0 rows are followed users and open their home page; the type 1 entry appended
            // in requestNewsList opens the follow list instead, passing isFans 0.
            if (mediaRecommendItem.itemType == 0) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/me/PersonHomeActivity").withInt("m2oId", mediaRecommendItem.m2oId).navigation()
            } else {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/me/PersonFollowActivity").withInt("isFans", 0).navigation()
            }
        }
    }

    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration {
        // A transparent divider of dimen6 size, so the posts stand apart as cards on the grey
        // background set in initWidget.
        return DividerBuilder(context).size(R.dimen.dimen6).color(R.color.trans).vertical().build()
    }

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> {
        // Posts are rendered by UgcListAdapter, and the click handler reads its items back as
        // UgcDetaBean.
        return UgcListAdapter()
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        // Base setup runs first; viewBinding and adapter are used only after it.
        super.initWidget(savedInstanceState)
        (viewBinding as FragmentBaseNewsListBinding).recyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f5f6f8))
        (viewBinding as FragmentBaseNewsListBinding).recyclerView.setPadding(SizeUtils.dp2px(8f), 0, SizeUtils.dp2px(8f), 0)
        // Must run before any requestNewsList call, which touches the lateinit header views.
        initHeadView()
        adapter.setOnItemClickListener { _, _, position ->
            val ugcDetaBean = adapter.data[position]
            // The adapter is typed with star projections, so the item is cast before its url is
            // read; the url opens as a web page with the other string arguments empty.
            ugcDetaBean as UgcDetaBean
            WebNavigator.open(ContextUtil.getContext()!!, "", ugcDetaBean.url, "", null)
        }
    }

    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        // Shows the loading state each time the lazily loaded page resumes.
        showLoading()
    }

    override fun requestNewsList() {
        UserManager.getInstance().isLogin()
        scopeLife {
            // All four header parts are hidden first; only the row matching the response is shown
            // again, and on failure both rows stay hidden.
            recyclerRecommend.visibility = View.GONE
            tvRecommend.visibility = View.GONE
            recyclerFollow.visibility = View.GONE
            tvFollow.visibility = View.GONE
            // The blocking call runs on Dispatchers.IO, and await suspends until it finishes and
            // rethrows any failure here. The posts request below starts only after this one
            // returns.
            val recommendBeanRequest = com.drake.net.internal.NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
                RecommendBeanRequest(url = ApiUrls.getListUgcRecommendUrl())
            }).await()
            // Example: isFollowing 0 shows the recommended row; any other value, such as 1 with
            // three followed users, shows the follow row with four entries, the last being the
            // type 1 entry.
            when (recommendBeanRequest.isFollowing) {
                0 -> {
                    recyclerRecommend.visibility = View.VISIBLE
                    tvRecommend.visibility = View.VISIBLE
                    recommendAdapter.setList(recommendBeanRequest.followInfoRes)
                }
                else -> {
                    recyclerFollow.visibility = View.VISIBLE
                    tvFollow.visibility = View.VISIBLE
                    val data = recommendBeanRequest.followInfoRes.toMutableList()
                    // trailing entry of item type 1 opens the full follow list
                    data.add(MediaRecommendItem("", "", 0, "0", 0, 1))
                    followAdapter.setList(data)
                }
            }
            val ugcDataListRequest = com.drake.net.internal.NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
                UgcDataListRequest(url = ApiUrls.getRecommendUgcDetailInfoUrl()) {
                    // pageNum and pageSize come from the base list fragment; ugcType 1 and an
                    // empty m2oId are the same for every page.
                    param("pageNum", pageNum)
                    param("pageSize", pageSize)
                    param("ugcType", 1)
                    param("m2oId", "")
                }
            }).await()
            // A refresh replaces the posts; otherwise the new page is appended for load-more.
            if (isRefresh) {
                adapter.setList(ugcDataListRequest.list)
            } else {
                adapter.addData(ugcDataListRequest.list)
            }
            // Reached only when both requests return. An exception from either request ends in the
            // catch below instead.
            finishRefreshLayout()
            hideEmptyLayout()
        }.catch {
            // Failures of both requests land here: the empty view gets the network error type and
            // the refresh indicator stops, while the adapter is not touched.
            viewBinding.emptyView.setErrorType(EmptyLayout.NETWORK_ERROR)
            finishRefreshLayout()
        }
    }

    class RecommendUserAdapter : BaseQuickAdapter<MediaRecommendItem, BaseViewHolder>(R.layout.layout_media_user) {
        override fun convert(holder: BaseViewHolder, item: MediaRecommendItem) {
            // The avatar is loaded in circle mode, with the default user drawable passed for both
            // fallback images.
            ImageLoader.loadImage(ImageLoader.MODE_CIRCLE, context, holder.getView<ImageView>(R.id.iv_avatar), item.avatar, R.drawable.ic_user_default_hz, R.drawable.ic_user_default_hz)
            holder.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_info, item.info)
        }
    }

    class FollowUserAdapter : BaseMultiItemQuickAdapter<MediaRecommendItem, BaseViewHolder>() {
        init {
            // Type 0 maps to the followed-user layout and type 1 to the view-all layout; convert
            // binds only type 0, so the type 1 layout shows as inflated.
            addItemType(0, R.layout.layout_media_follow)
            addItemType(1, R.layout.layout_media_follow_all)
        }

        override fun convert(holder: BaseViewHolder, item: MediaRecommendItem) {
            when (item.itemType) {
                0 -> {
                    ImageLoader.loadImage(ImageLoader.MODE_CIRCLE, context, holder.getView<ImageView>(R.id.iv_avatar), item.avatar, R.drawable.ic_user_default_hz, R.drawable.ic_user_default_hz)
                    holder.setText(R.id.tv_name, item.name)
                }
            }
        }
    }

}
