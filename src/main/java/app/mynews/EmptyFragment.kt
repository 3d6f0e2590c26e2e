/*
 * Binding-backed fragment that adds no behaviour beyond BaseBindingFragment.
 */
package app.mynews

import com.dravator.basic.me.databinding.FragmentEmptyBinding
import app.news.list.BaseBindingFragment

class EmptyFragment : BaseBindingFragment<FragmentEmptyBinding>() {
}
