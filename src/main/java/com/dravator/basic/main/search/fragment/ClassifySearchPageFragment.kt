/*
 * Shows one classified search result page inside a frame whose id is generated once and survives
 * state saves. newInstance stores the tool type and search key in the arguments. onCreate restores
 * or makes the container id, and onCreateView gives a bare FrameLayout that id. On first creation
 * only, onViewCreated asks SearchActivity.getChannelSearchFragment for the page and puts it in the
 * frame through the child fragment manager.
 */
package com.dravator.basic.main.search.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.dravator.basic.main.activity.SearchActivity

/**
 * Results of the classified search for one tool type: the search page of that type
 * (SearchActivity.getChannelSearchFragment) shown in this page.
 */
class ClassifySearchPageFragment : Fragment() {

    private var containerId = View.NO_ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved id is reused so that the child page restored by the child fragment manager,
        // which looks up its container by id, finds its frame again.
        containerId = savedInstanceState?.getInt("containerId", View.NO_ID) ?: View.NO_ID
        // generateViewId gives an id that won't clash with the layout ids generated at build time.
        if (containerId == View.NO_ID) containerId = View.generateViewId()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("containerId", containerId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val frame = FrameLayout(requireContext())
        frame.id = containerId
        return frame
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After a restore the child manager brings the page back by itself, so replacing it again
        // would only throw away that restored page.
        if (savedInstanceState != null) return
        val args = requireArguments()
        val page = SearchActivity.getChannelSearchFragment(
            args.getString("searchKey"), args.getString("toolType"), args.getString("channelId"), 0, false, false
        ) ?: return
        childFragmentManager.beginTransaction().replace(view.id, page).commit()
    }

    companion object {
        @JvmStatic
        fun newInstance(toolType: String?, searchKey: String?): ClassifySearchPageFragment {
            val fragment = ClassifySearchPageFragment()
            fragment.arguments = Bundle().apply {
                putString("toolType", toolType)
                putString("searchKey", searchKey)
            }
            return fragment
        }
    }
}
