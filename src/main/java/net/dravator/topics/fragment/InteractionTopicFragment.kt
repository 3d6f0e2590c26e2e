package net.dravator.topics.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.bbs.api.BbsContentApi
import app.network.HttpManager
import app.news.adapter.CommunityChannelPagerAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.community.CommunityChannelBean
import com.dravator.basic.dao.model.response.strait.PostData
import kotlinx.coroutines.launch
import net.dravator.topics.R

/**
 * A forum plate's page: its child plates as a grid (each opens its own plate page), the posts of
 * the plate, newest first, and 发帖, which opens the publish screen for the plate. Without a plate
 * code (a forum channel) it lists the posts of every plate. With "search_key" it lists the posts
 * that match the words, without grid or 发帖.
 */
@Route(path = "/topics/InteractionTopicFragment")
open class InteractionTopicFragment : Fragment() {

    private val api: BbsContentApi by lazy { HttpManager.getInstance().createService(BbsContentApi::class.java) }

    /** The plate whose posts are listed: PLATE_CODE, else the channel's alias, else all plates. */
    open val plateCode: String by lazy {
        arguments?.getString("PLATE_CODE") ?: channel()?.alias.orEmpty()
    }

    val plateName: String by lazy {
        arguments?.getString("PLATE_NAME") ?: channel()?.name.orEmpty()
    }

    open val keyword: String by lazy { arguments?.getString("search_key").orEmpty() }

    private lateinit var platePager: ViewPager2
    private lateinit var emptyView: TextView
    val adapter = PostAdapter()

    private fun channel(): ChannelBean? = if (Build.VERSION.SDK_INT >= 33) {
        arguments?.getParcelable("channel", ChannelBean::class.java)
    } else {
        @Suppress("DEPRECATION")
        arguments?.getParcelable("channel")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_interaction_topic, container, false)
        platePager = view.findViewById<ViewPager2>(R.id.vp_plates)!!
        emptyView = view.findViewById<TextView>(R.id.tv_empty)!!
        view.findViewById<RecyclerView>(R.id.rv_posts)!!.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = this@InteractionTopicFragment.adapter
        }
        val release = view.findViewById<View>(R.id.tv_release)!!
        release.visibility = if (keyword.isEmpty()) View.VISIBLE else View.GONE
        release.setOnClickListener { openRelease() }
        return view
    }

    override fun onResume() {
        super.onResume()
        // Again on every return, so a post just sent from the publish screen shows.
        loadPosts()
        if (keyword.isEmpty()) loadPlates()
    }

    private fun openRelease() {
        val postcard = ARouter.getInstance().build("/topics/ReleaseActivity")
        if (plateCode.isNotEmpty()) {
            postcard.withString("PLATE_CODE", plateCode).withString("TOPIC_BBS_NAME", plateName)
        }
        postcard.navigation(requireActivity())
    }

    private fun loadPosts() {
        val params = hashMapOf<String, Any>("plateCode" to plateCode, "pageNum" to 1, "pageSize" to 20)
        if (keyword.isNotEmpty()) params["keyword"] = keyword
        viewLifecycleOwner.lifecycleScope.launch {
            val posts = try {
                api.getPlateContentList(params).list.orEmpty()
            } catch (e: Exception) {
                emptyList()
            }
            adapter.setList(posts)
            emptyView.visibility = if (posts.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun loadPlates() {
        viewLifecycleOwner.lifecycleScope.launch {
            val plates = try {
                api.getChildPlateList(hashMapOf("plateCode" to plateCode)).list.orEmpty()
            } catch (e: Exception) {
                emptyList()
            }
            platePager.visibility = if (plates.isEmpty()) View.GONE else View.VISIBLE
            // Pages of ten plates each, as the pager's grid holds them.
            platePager.adapter = CommunityChannelPagerAdapter(plates.chunked(10).map { it.toMutableList() }.toMutableList<List<CommunityChannelBean>>())
        }
    }

    class PostAdapter : BaseQuickAdapter<PostData, BaseViewHolder>(R.layout.item_forum_post) {
        override fun convert(holder: BaseViewHolder, item: PostData) {
            holder.setText(R.id.tv_title, item.title)
            holder.setText(R.id.tv_content, item.content)
            holder.setText(R.id.tv_info, listOfNotNull(item.userName, item.plateName, item.createTime).joinToString(" · "))
        }
    }
}
