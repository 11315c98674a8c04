/*
 * Fills a row whose root view must itself be a TextView, as the cast requires, and reports taps to
 * the listener.
 */
package com.syrozo.lgbtlingo.view.model

import android.view.View
import android.widget.TextView
import com.github.wrdlbrnft.sortedlistadapter.SortedListAdapter
import com.syrozo.lgbtlingo.a.ILingoSelectedListener
import com.syrozo.lgbtlingo.b.LingoWord

/**
 * One row of the word list: shows the word, and a tap selects it.
 */
class ItemViewHolder(view: View, private val listener: ILingoSelectedListener) : SortedListAdapter.ViewHolder<LingoWord>(view) {
    override fun performBind(item: LingoWord) {
        (itemView as TextView).text = item.word
        // The listener is set again on each bind, so a recycled row reports the word it shows now.
        itemView.setOnClickListener { listener.onLingoSelected(item) }
    }
}
