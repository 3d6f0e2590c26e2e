/*
 * Pairs a ViewBinding with the item view handed to BaseViewHolder, so adapters can reach the
 * binding's typed views from the holder.
 */
package com.dravator.basic.core.adapter

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class VBViewHolder<VB : ViewBinding>(val binding: VB, view: View) : BaseViewHolder(view)
