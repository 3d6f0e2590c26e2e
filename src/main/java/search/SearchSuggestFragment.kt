/*
 * newInstance puts the search key in the arguments, and onViewCreated reads it back. It then
 * fetches the first page of up to 10 matching news items, bounded by the view's lifecycle. The
 * list shows their titles without repeats. A tap passes the chosen title to the listener. A failed
 * request leaves the list empty, while a cancelled one is passed on untouched.
 */
package search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.net.Get
import com.drake.net.utils.scopeNetLife
import com.dravator.basic.main.R
import kotlinx.coroutines.CancellationException

/**
 * Suggestions while the search key is typed: titles of news that contain the key. A tap hands the
 * chosen title to the listener, which searches for it.
 */
class SearchSuggestFragment : Fragment() {
    /**
     * When no listener is set, a tap does nothing.
     */
    var listener: OnAuxiliaryClickListener? = null
    val suggestAdapter = SuggestAdapter()

    interface OnAuxiliaryClickListener {
        fun onAuxiliaryClick(s: String)
    }

    fun setOnAuxiliaryClickListener(listener: OnAuxiliaryClickListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = inflater.inflate(R.layout.fragment_search_suggest, container, false) as RecyclerView
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = suggestAdapter
        suggestAdapter.setOnItemClickListener { _, _, position -> listener?.onAuxiliaryClick(suggestAdapter.getItem(position).title) }
        return list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A key passed as null is read as empty. An empty key sends no request and leaves the list
        // empty.
        val key = requireArguments().getString("searchKey").orEmpty()
        if (key.isEmpty()) return
        // The request belongs to the view's lifecycle, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.scopeNetLife {
            try {
                val page = Get<SuggestPage>("https://backend-api-2.newsportal.example/appServer/news/search") {
                    param("keyword", key)
                    param("pageNum", 1)
                    param("pageSize", 10)
                }.await()
                // distinctBy keeps the first item of each title: titles A, B, A show as A, B.
                suggestAdapter.setList(page.list.distinctBy { it.title })
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that a page being left is not treated as a failed
                // request.
                throw e
            } catch (e: Exception) {
                // Any other failure, in the network or in parsing, shows no suggestions.
                suggestAdapter.setList(emptyList())
            }
        }
    }

    class SuggestPage {
        /**
         * Defaults to empty, so a page without a list field shows no rows.
         */
        var list: List<SuggestItem> = emptyList()
    }

    class SuggestItem {
        var title: String = ""
    }

    class SuggestAdapter : BaseQuickAdapter<SuggestItem, BaseViewHolder>(R.layout.item_search_suggest) {
        override fun convert(holder: BaseViewHolder, item: SuggestItem) {
            holder.setText(R.id.tv_suggest, item.title)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(searchKey: String?): SearchSuggestFragment {
            val fragment = SearchSuggestFragment()
            // The key is stored under the same name onViewCreated reads.
            fragment.arguments = Bundle().apply { putString("searchKey", searchKey) }
            return fragment
        }
    }
}
