/*
 * Binds a chat list with two row kinds: type 0 message rows and type 1, a header card. For message
 * rows, convert chooses what to show from three things: who sent the item, whether its text is the
 * "--send--" placeholder, and whether it is a deep-think reply. The bind helpers render Markdown
 * through Markwon, turn links into LinkSpan, and post a scroll on the fragment. The fragment
 * drives streaming through updateItemState and updateAcceptingState, which update the on-screen
 * holder at a position in place. isUserScrolling, set by the listener from addScrollListener,
 * tells both bind helpers to skip auto-scroll.
 */
package app.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.model.response.news.AiHotModelItem
import com.dravator.basic.main.R
import app.ai.AiMessageBean
import app.message.ui.AiChatFragment
import app.bridge.WebNavigator
import app.util2.ImageLoader
import app.util.RouteNavigator
import app.util2.SpUtils
import app.main.ui.ClickMovement
import app.user.UserManager
import org.commonmark.node.Link
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.core.CoreProps

/**
 * Every callback goes back through the fragment: deep-think mode, sending state, login checks,
 * input clearing, sending and scrolling.
 */
class AiChatAdapter(
    val fragment: AiChatFragment
) : BaseMultiItemQuickAdapter<AiMessageBean, BaseViewHolderKt>() {

    /**
     * Turns true when a finger drag starts (see addScrollListener); while true, neither bind
     * helper posts a scroll, so new reply text does not move the list away from where the user
     * dragged it.
     */
    var isUserScrolling = false

    init {
        // AiMessageBean.itemType must return one of these two values; convert treats any value
        // other than 0 as the header.
        addItemType(0, R.layout.item_chat_ai)
        addItemType(1, R.layout.header_ai_chat)
    }

    override fun convert(holder: BaseViewHolderKt, item: AiMessageBean) {
        if (item.itemType == 0) {
            val tvSend: TextView = holder.getView(R.id.tvSend)
            val llAccept: View = holder.getView(R.id.llAccept)
            val tvAccept: TextView = holder.getView(R.id.tvAccept)
            val ivAcceptIng: ImageView = holder.getView(R.id.ivAcceptIng)
            val llDeepThink: View = holder.getView(R.id.llDeepThink)
            // Rows are recycled, so these optional parts start hidden and each branch below turns
            // on only what it needs; otherwise a reused row could keep a previous message's views.
            tvSend.setVisibility(View.GONE)
            tvAccept.setVisibility(View.GONE)
            llDeepThink.setVisibility(View.GONE)

            // The user's own message is shown as plain text without Markdown, with the reply area
            // and tips bar hidden.
            if (item.isSentByMe) {
                tvSend.setVisibility(View.VISIBLE)
                tvSend.setText(item.text)
                llAccept.setVisibility(View.GONE)
                holder.setGone(R.id.llTips, true)
            } else {
                llAccept.setVisibility(View.VISIBLE)
                tvAccept.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                tvAccept.setVisibility(View.VISIBLE)
                val content = item.text
                // The placeholder marks a reply still waiting for content. It shows a status
                // string chosen by the fragment's current deep-think mode, plus the animated
                // loading image, and keeps the tips bar hidden.
                if ("--send--" == content) {
                    tvAccept.setText(if (fragment.isDeepThink()) "深度思考中" else "思考中")
                    ivAcceptIng.setVisibility(View.VISIBLE)
                    Glide.with(context).load(R.drawable.ic_ai_chat_accepting).into(ivAcceptIng)
                    holder.setGone(R.id.llTips, true)
                } else {
                    holder.setGone(R.id.llTips, false)
                    // A reply with content shows the tips bar. Deep-think replies call
                    // bindDeepThinkAccept first, then overwrite the in-progress status it sets
                    // with the finished wording, hide the loading image and show the thoughts
                    // toggle.
                    if (!item.isDeepThink) {
                        ivAcceptIng.setVisibility(View.GONE)
                        bindNormalAccept(holder, content)
                    } else {
                        bindDeepThinkAccept(holder, item)
                        tvAccept.setText("已深度思考")
                        holder.setGone(R.id.ivAcceptIng, true)
                        holder.setGone(R.id.ivThoughtsVisible, false)
                    }
                }
            }
            // This listener is set on every type 0 row but acts only on deep-think items. Each tap
            // flips the selected state; selected hides the thoughts text, unselected shows it. The
            // list then scrolls to this row so the changed height stays in view.
            val ivThoughtsVisible: View = holder.getView(R.id.ivThoughtsVisible)
            ivThoughtsVisible.setOnClickListener {
                if (item.isDeepThink) {
                    ivThoughtsVisible.setSelected(!ivThoughtsVisible.isSelected())
                    if (ivThoughtsVisible.isSelected()) {
                        holder.setGone(R.id.tvDeepThink, true)
                    } else {
                        holder.setGone(R.id.tvDeepThink, false)
                    }
                    this.fragment.scrollToPosition(holder.getItemPosition())
                }
            }
        } else {
            // The drop view is shown only while the fragment reports it can refresh.
            holder.setGone(R.id.llDropView, !fragment.canRefreshFlag())

            val ivLogo: ImageView = holder.getView(R.id.ivLogo)
            Glide.with(context)
                .load("https://static.example/custom/0_2025051916494325683985184.gif")
                .into(ivLogo)

            // The flag is read before it is written, so only a bind that finds it false shows the
            // tip; every later bind, including rebinds of the same header, hides it. The close
            // button only hides it on the current view.
            val llR1TipShow: Boolean = SpUtils.getBoolean(context, "llR1TipShow", false)
            holder.setGone(R.id.llR1Tip, llR1TipShow)
            SpUtils.putBoolean(context, "llR1TipShow", true)
            holder.getView<View>(R.id.ivR1TipClose)
                .setOnClickListener { holder.setGone(R.id.llR1Tip, true) }

            val ivWeatherBg: ImageView = holder.getView(R.id.ivWeatherBg)
            ImageLoader.getInstance().load(context, ivWeatherBg, 1, "343:145", 32)

            val llRealName: View = holder.getView(R.id.llRealName)
            // The real-name prompt appears only for a logged-in user whose verify state is 0.
            if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUserInfo().getVerifyState() == 0) {
                llRealName.setVisibility(View.VISIBLE)
            } else {
                llRealName.setVisibility(View.GONE)
            }
            llRealName.setOnClickListener {
                fragment.openRealNameVerify()
            }

            val llAiGuide: View = holder.getView(R.id.llAiGuide)
            val tvAiGuide: View = holder.getView(R.id.tvAiGuide)
            llAiGuide.setVisibility(if (fragment.getShowAiChannelAlert(context)) View.VISIBLE else View.GONE)
            val ivAiGuideClose: View = holder.getView(R.id.ivAiGuideClose)
            ivAiGuideClose.setOnClickListener { llAiGuide.setVisibility(View.GONE) }
            tvAiGuide.setOnClickListener {
                llAiGuide.setVisibility(View.GONE)
                RouteNavigator.openDefaultChannel()
            }

            // A new inner adapter is created on every bind, but the divider is added only when the
            // list has none. The same RecyclerView can be bound again, and each add would stack
            // another 6dp divider.
            val hotNewsList: RecyclerView = holder.getView(R.id.recyclerHotNews)
            val hotAdapter: BaseQuickAdapter<AiHotModelItem, BaseViewHolderKt> = AiHotModelAdapter()
            if (hotNewsList.getItemDecorationCount() == 0) {
                hotNewsList.addItemDecoration(com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(context).size(SizeUtils.dp2px(6f)).build())
            }
            hotNewsList.setAdapter(hotAdapter)
            hotAdapter.setList(item.aiHostModels)
            // After the fragment's login and agreement check passes, this opens the URL stored
            // under "agentUrl" in preferences.
            holder.getView<View>(R.id.tvHotNews).setOnClickListener {
                if (!fragment.checkLoginAndAgreement()) return@setOnClickListener
                WebNavigator.openUrl(context, SpUtils.getString(context, "agentUrl"))
            }
            holder.setText(R.id.tvTitle, item.aliInfo.weather.title)
                .setText(R.id.tvWeather, item.aliInfo.weather.weather)

            val tvRegisterDay: TextView = holder.getView(R.id.tvRegisterDay)
            val tvRegisterTian: TextView = holder.getView(R.id.tvRegisterTian)
            val ivWeather: ImageView = holder.getView(R.id.ivWeather)
            val llRegisterTip: TextView = holder.getView(R.id.llRegisterTip)
            val llRegisterDay: View = holder.getView(R.id.llRegisterDay)
            tvRegisterDay.setVisibility(View.GONE)
            tvRegisterTian.setVisibility(View.GONE)
            ivWeather.setVisibility(View.GONE)

            // isBirthday == 1 swaps in the birthday background and greeting. The weather icon,
            // register-day counter and question list are set only in the other branch.
            if (item.aliInfo.isBirthday == 1) {
                ivWeatherBg.setImageResource(R.drawable.ic_ai_weather_birthday_bg)
                llRegisterTip.setText("今天是您的生日，祝您生日快乐~")
                tvRegisterDay.setVisibility(View.GONE)
                tvRegisterTian.setVisibility(View.GONE)
            } else {
                ivWeather.setVisibility(View.VISIBLE)
                ivWeatherBg.setImageResource(R.drawable.ic_ai_weather_bg)
                Glide.with(context).load(item.aliInfo.weather.iconUrl)
                    .into(ivWeather)
                // A registerDay of 0 hides the counter with INVISIBLE rather than GONE, so the row
                // keeps its space. Any other value, for example 12, shows the lead-in text
                // followed by "12" and the unit label.
                if (item.aliInfo.registerDay == 0) {
                    llRegisterDay.setVisibility(View.INVISIBLE)
                } else {
                    llRegisterDay.setVisibility(View.VISIBLE)
                    llRegisterTip.setText("今天是我认识您的第")
                    tvRegisterDay.setVisibility(View.VISIBLE)
                    tvRegisterDay.setText(item.aliInfo.registerDay.toString())
                    tvRegisterTian.setVisibility(View.VISIBLE)
                    ivWeather.setVisibility(View.VISIBLE)
                }
                val askAdapter = AiAskAdapter()
                holder.getView<RecyclerView>(R.id.recyclerAsk).setAdapter(askAdapter)
                askAdapter.setList(item.aliInfo.questionDemos)
                // A tapped sample question is sent only after the login and agreement check passes
                // and while no message is being sent. The input box is cleared before sending.
                askAdapter.setOnItemClickListener { _, _, pos ->
                    if (!fragment.checkLoginAndAgreement()) return@setOnItemClickListener
                    if (!fragment.isSending()) {
                        val text: String = askAdapter.data[pos]
                        fragment.clearInput()
                        fragment.sendMessage(text)
                    }
                }
            }
        }
    }


    /**
     * Shows the thoughts panel with the in-progress status and loading image; convert replaces
     * these afterwards, while updateItemState leaves them. Thoughts and answer are each rendered
     * only when non-empty. Ends by scrolling to this item's own position unless the user has
     * dragged.
     */
    private fun bindDeepThinkAccept(holder: BaseViewHolderKt, item: AiMessageBean) {
        val llDeepThink: View = holder.getView(R.id.llDeepThink)
        val ivAcceptIng: ImageView = holder.getView(R.id.ivAcceptIng)
        val tvAccept: TextView = holder.getView(R.id.tvAccept)
        val tvDeepThink: TextView = holder.getView(R.id.tvDeepThink)
        val tvDeepThinkAccept: TextView = holder.getView(R.id.tvDeepThinkAccept)

        llDeepThink.setVisibility(View.VISIBLE)
        tvAccept.setText("深度思考中")
        ivAcceptIng.setVisibility(View.VISIBLE)
        Glide.with(context).load(R.drawable.ic_ai_chat_accepting).into(ivAcceptIng)
        if (item.thoughts.length > 0) {
            // A new renderer is built on each call. Link nodes become LinkSpan, so tapped links
            // open through WebNavigator.
            val markwon = Markwon.builder(context)
                .usePlugin(object : AbstractMarkwonPlugin() {
                    override fun configureSpansFactory(b: MarkwonSpansFactory.Builder) {
                        super.configureSpansFactory(b)
                        b.setFactory(Link::class.java) { _, props ->
                            LinkSpan(context, props.get(CoreProps.LINK_DESTINATION))
                        }
                    }
                }).build()
            // ClickMovement is set as the movement method, and the view is made clickable and
            // focusable, to go with the LinkSpan links in the rendered text.
            tvDeepThink.setMovementMethod(ClickMovement())
            tvDeepThink.setClickable(true)
            tvDeepThink.setFocusable(true)
            markwon.setMarkdown(tvDeepThink, item.thoughts)
        }
        // Any "--send--" marker is removed from the answer before rendering; for example,
        // "Hi--send--" renders as "Hi".
        if (item.text.length > 0) {
            val markwon = Markwon.builder(context)
                .usePlugin(object : AbstractMarkwonPlugin() {
                    override fun configureSpansFactory(b: MarkwonSpansFactory.Builder) {
                        super.configureSpansFactory(b)
                        b.setFactory(Link::class.java) { _, props ->
                            LinkSpan(context, props.get(CoreProps.LINK_DESTINATION))
                        }
                    }
                }).build()
            tvDeepThinkAccept.setMovementMethod(ClickMovement())
            tvDeepThinkAccept.setClickable(true)
            tvDeepThinkAccept.setFocusable(true)
            markwon.setMarkdown(tvDeepThinkAccept, item.text.replace("--send--", ""))
        }
        // post delays the scroll until the view has handled the newly set text.
        if (!isUserScrolling) {
            tvAccept.post { this.fragment.scrollToPosition(holder.getItemPosition()) }
        }
    }

    /**
     * Renders a normal reply as Markdown into the main reply view with "--send--" removed and
     * shows the tips bar. Unless the user has dragged, it scrolls the whole list to the bottom
     * rather than to this row.
     */
    private fun bindNormalAccept(holder: BaseViewHolderKt, text: String) {
        val markwon = Markwon.builder(context)
            .usePlugin(object : AbstractMarkwonPlugin() {
                override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
                    super.configureSpansFactory(builder)
                    builder.setFactory(Link::class.java) { _, props ->
                        LinkSpan(context, props.get(CoreProps.LINK_DESTINATION))
                    }
                }
            }).build()
        val tvAccept: TextView = holder.getView(R.id.tvAccept)
        holder.setGone(R.id.llTips, false)
        tvAccept.setMovementMethod(ClickMovement())
        tvAccept.setClickable(true)
        tvAccept.setFocusable(true)
        markwon.setMarkdown(tvAccept, text.replace("--send--", ""))
        if (!isUserScrolling) {
            tvAccept.post { this.fragment.scrollToBottom() }
        }
    }

    // 只记录滚动状态，不干预自动滚动
    fun addScrollListener(recyclerView: RecyclerView) {
        // Each call adds another listener. Only the start of a finger drag sets the flag;
        // programmatic scrolls go through the settling state instead of dragging.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // 用户开始手动滚动
                    isUserScrolling = true
                }
            }
        })
    }

    // 资源释放方法（目前为空实现）
    fun releaseResources() {
        // 当前无需特殊处理
    }

    // 更新特定位置的项
    fun updateItemState(i: Int, messageBean: AiMessageBean, recyclerView: RecyclerView) {
        // Only a holder currently on screen can be updated. For a position off screen nothing
        // happens, and the row gets its content from convert when it is bound again.
        val viewHolder = recyclerView.findViewHolderForAdapterPosition(i)
        val holderKt = if (viewHolder is BaseViewHolderKt) viewHolder else null
        if (holderKt == null) return
        if (holderKt != null) {
            holderKt.setGone(R.id.ivAcceptIng, true)
        }
        // Uses the same choice of helper as convert, but without the finished-state text that
        // convert applies afterwards.
        if (!messageBean.isDeepThink) {
            bindNormalAccept(holderKt!!, messageBean.text)
        } else {
            bindDeepThinkAccept(holderKt!!, messageBean)
        }
    }

    // 更新正在接受消息的状态
    fun updateAcceptingState(lastMessage: AiMessageBean, i: Int) {
        // Reads the RecyclerView the base adapter is attached to, so this must be called only
        // while the adapter is attached.
        val listChat = recyclerView
        val viewHolder = listChat.findViewHolderForAdapterPosition(i)

        val holderKt = if (viewHolder is BaseViewHolderKt) viewHolder else null
        // Marks the reply at position i as finished. It hides the loading image; for deep-think
        // replies it also switches to the finished status text and shows the thoughts toggle. It
        // then shows the tips bar. Text content is not re-rendered, and positions not on screen
        // are skipped.
        if (holderKt != null) {
            holderKt.setGone(R.id.ivAcceptIng, true)
        }
        if (lastMessage.isDeepThink) {
            if (holderKt != null) {
                holderKt.setText(R.id.tvAccept, "已深度思考")
            }
            if (holderKt != null) {
                holderKt.setGone(R.id.ivThoughtsVisible, false)
            }
        }
        if (holderKt != null) {
            holderKt.setGone(R.id.llTips, false)
        }
    }


    /**
     * All three renderers use this span. The destination from the Markdown link node, possibly
     * null, is passed unchanged to WebNavigator on tap.
     */
    class LinkSpan(private val context: Context, private val url: String?) : ClickableSpan() {
        override fun onClick(widget: View) {
            WebNavigator.openUrl(context, url)
        }

        /**
         * Keeps the default span styling, then forces an underline and a fixed blue, whatever link
         * color the text view has.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.setUnderlineText(true) // 启用下划线
            ds.setColor(Color.BLUE)
        }
    }
}
