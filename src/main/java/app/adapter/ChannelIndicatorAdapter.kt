/*
 * Supplies the tab views for a MagicIndicator navigator bound to a ViewPager2, one tab per
 * channel. Each tab inflates a layout holding a thumbnail, a name and an overlay icon, and hands
 * the name and overlay to TitleChangeListener, which restyles them as the tab is selected or
 * deselected. Tapping a tab moves the pager to that index.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.bumptech.glide.Glide
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.main.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class ChannelIndicatorAdapter(val viewPager2: ViewPager2, private val channels: List<ChannelBean>?) :
    CommonNavigatorAdapter() {
    override fun getCount(): Int {
        // A null channel list yields zero tabs rather than failing.
        return channels?.size ?: 0
    }

    override fun getTitleView(context: Context?, i: Int): IPagerTitleView {
        val view = CommonPagerTitleView(context)
        // Inflating with a null parent leaves the view unattached, so CommonPagerTitleView can
        // take it as its content.
        val inflate = LayoutInflater.from(context).inflate(R.layout.item_flycard_indicator, null)
        view.setContentView(inflate)
        val tvName: TextView = inflate.findViewById<TextView>(R.id.tv_title)!!
        val ivImg: ImageView = inflate.findViewById<ImageView>(R.id.iv_img_cover)!!
        val iv: ImageView = inflate.findViewById<ImageView>(R.id.iv_img)!!
        // A null channel or thumb leaves only the placeholder image.
        Glide.with(iv.context).load(channels?.get(i)?.thumb)
            .placeholder(R.drawable.vc_default_image_1_1).into(iv)
        tvName.text = channels?.get(i)?.name
        view.onPagerTitleChangeListener = TitleChangeListener(tvName, ivImg)
        view.setOnClickListener {
            // The index i is captured per tab, so each tab selects its own page.
            viewPager2.setCurrentItem(i)
        }
        return view
    }

    override fun getIndicator(context: Context?): IPagerIndicator? {
        // Returning null draws no underline indicator; selection is shown only through the title
        // styling.
        return null
    }
}
