package app.message.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.news.list.SubscribeBaseFragment

/**
 * The fly-card channel page: the channel's cards (FlyCardListFragment, given this page's
 * arguments) with the back key handed to them first (a full-screen card closes before the page).
 */
class FlyCardFragment : SubscribeBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val frame = FrameLayout(requireContext())
        frame.id = View.generateViewId()
        return frame
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(view.id, FlyCardListFragment().apply { arguments = this@FlyCardFragment.arguments })
                .commit()
        }
    }

    override fun onBackPressed(): Boolean {
        val list = childFragmentManager.fragments.firstOrNull { it is FlyCardListFragment } as FlyCardListFragment?
        return list?.onBackPressed() ?: false
    }
}
