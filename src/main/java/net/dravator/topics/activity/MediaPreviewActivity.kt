/*
 * Shows a list of picked media full screen in a horizontal pager, with a position label. The list
 * comes from the MEDIA_LIST extra and the start page from SELECT_INDEX. The delete button appears
 * only when SHOW_DEL_BTN is set and the list is not empty. Deleting returns the current index to
 * the caller, and back returns a cancelled result.
 */
package net.dravator.topics.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.dravator.basic.core.base.BaseActivity
import com.dravator.luck.picture.lib.entity.LocalMedia
import net.dravator.topics.R

/**
 * Full-screen preview of the media picked for a post, opened at SELECT_INDEX. With SHOW_DEL_BTN
 * the shown item can be deleted: the screen closes with DEL_RESULT_CODE and its index in
 * DEL_POSITION.
 */
class MediaPreviewActivity : BaseActivity<Nothing>() {

    companion object {
        const val DEL_RESULT_CODE = 1001
        const val DEL_POSITION = "DEL_POSITION"
    }

    private lateinit var pager: ViewPager2
    private lateinit var indexView: TextView

    override fun getContentView(): Int = R.layout.topic_activity_media_preview

    override fun initView2() {
        @Suppress("UNCHECKED_CAST")
        val mediaList = (intent.getSerializableExtra("MEDIA_LIST") as? List<LocalMedia>).orEmpty()
        pager = findViewById<ViewPager2>(R.id.view_pager)!!
        indexView = findViewById<TextView>(R.id.tv_index)!!
        pager.adapter = PreviewAdapter(mediaList)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                indexView.text = getString(R.string.media_preview_index, position + 1, mediaList.size)
            }
        })
        // Jumps without animation; with SELECT_INDEX 2 and five items, the pager opens on the
        // third.
        pager.setCurrentItem(intent.getIntExtra("SELECT_INDEX", 0), false)
        // Fills the label at once for the start page, so it does not depend on the callback
        // firing; for index 2 of 5 it shows position 3 of 5.
        indexView.text = getString(R.string.media_preview_index, pager.currentItem + 1, mediaList.size)
        findViewById<View>(R.id.iv_back)!!.setOnClickListener { finish() }
        val delete = findViewById<View>(R.id.tv_del)!!
        delete.visibility = if (intent.getBooleanExtra("SHOW_DEL_BTN", false) && mediaList.isNotEmpty()) View.VISIBLE else View.GONE
        delete.setOnClickListener {
            // The caller gets the index of the shown item, 1 for the second, so it can remove that
            // item.
            setResult(DEL_RESULT_CODE, Intent().putExtra(DEL_POSITION, pager.currentItem))
            finish()
        }
    }

    override fun onBackPressed() {
        // A back press reports RESULT_CANCELED, so no delete result is sent.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private class PreviewAdapter(val items: List<LocalMedia>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ImageView(parent.context)
            // ViewPager2 pages must fill the pager, hence MATCH_PARENT in both directions.
            image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            image.scaleType = ImageView.ScaleType.FIT_CENTER
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Each bind loads the item's path into the recycled ImageView, replacing what it
            // showed before.
            Glide.with(holder.itemView).load(items[position].path).into(holder.itemView as ImageView)
        }

        override fun getItemCount(): Int = items.size
    }
}
