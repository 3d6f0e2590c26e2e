// Stands in for Anko's (anko-support-v4-commons, not served) dip for fragments: dp to pixels.
package org.jetbrains.anko.support.v4

import androidx.fragment.app.Fragment

fun Fragment.dip(value: Int): Int = (value * requireContext().resources.displayMetrics.density).toInt()
