/*
 * A routed screen that reads a title, page style and plate code from its launch intent. It shows
 * the title in the title bar and hosts an InteractionTopicFragment built through ARouter from
 * those values. TOPIC_TITLE is passed on to the fragment under the key PLATE_NAME.
 */
package net.dravator.topics.activity

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseTitleActivity
import com.alibaba.android.arouter.launcher.ARouter
import net.dravator.topics.R
import net.dravator.topics.databinding.ActivityPlateDetailBinding
import net.dravator.topics.fragment.InteractionTopicFragment

@Route(path = "/topics/PlateDetailActivity")
class PlateDetailActivity : BaseTitleActivity<ActivityPlateDetailBinding>() {

    /**
     * These lazy values read the intent on first access in initWidget. Missing extras become "" or
     * 0, so the fragment bundle never holds null for these keys.
     */
    val topicTitle: String by lazy {
        intent?.getStringExtra("TOPIC_TITLE") ?: ""
    }

    val pageStyle: Int by lazy {
        intent?.getIntExtra("PAGE_STYLE", 0) ?: 0
    }

    val plateCode: String by lazy {
        intent?.getStringExtra("PLATE_CODE") ?: ""
    }
    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        titleBar.visibility = View.VISIBLE
        titleBar.setTitle(topicTitle)
        titleBar.setLeftButton(
            0,
            R.mipmap.ic_back_black
        ) {
            finish()
        }
        gradientDivider.visibility = View.GONE
        val bundle = Bundle()
        bundle.putString("PLATE_CODE", plateCode)
        bundle.putString("PLATE_NAME", topicTitle)
        bundle.putInt("PAGE_STYLE", pageStyle)
        val router = ARouter.getInstance()
        // The non-null cast throws if navigation() returns null or an object of another type for
        // this path.
        val fragment = router.build("/topics/InteractionTopicFragment")
            .with(bundle)
            .navigation() as InteractionTopicFragment
        // The fragment is placed in fl_container, which the activity's layout must provide.
        showFragment(R.id.fl_container, fragment)
    }
}
