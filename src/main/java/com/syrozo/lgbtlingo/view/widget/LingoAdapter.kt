/*
 * Shows a sorted list of LingoWord items and lets a fast scroller jump between groups of words
 * sharing an upper-cased first character. getSections, getPositionForSection and
 * getSectionForPosition each rescan every item in sorted order and group by that character, so
 * their section indexes line up. Each row is inflated from list_item and bound through
 * ItemViewHolder, which receives the selection listener.
 */
package com.syrozo.lgbtlingo.view.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SectionIndexer
import com.github.wrdlbrnft.sortedlistadapter.SortedListAdapter
import com.syrozo.lgbtlingo.R
import com.syrozo.lgbtlingo.a.ILingoSelectedListener
import com.syrozo.lgbtlingo.b.LingoWord
import com.syrozo.lgbtlingo.view.model.ItemViewHolder
import java.util.Comparator

class LingoAdapter(
    context: Context,
    private val listener: ILingoSelectedListener,
    comparator: Comparator<LingoWord>
) : SortedListAdapter<LingoWord>(context, LingoWord::class.java, comparator), SectionIndexer {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewHolder<out LingoWord> {
        // The parent is given only for layout params; the list attaches the row itself.
        val view = inflater.inflate(R.layout.list_item, parent, false)
        return ItemViewHolder(view, listener)
    }

    // First word of each group of words sharing an initial letter
    private fun getSections(returnGroups: Boolean) : ArrayList<LingoWord> {
        val strsSeen = ArrayList<String>()
        val items = ArrayList<LingoWord>()
        for (i in 0 until itemCount) {
            val itemHere = getItem(i)
            // Every word must be non-empty, since its first character is read.
            val letter = Character.toUpperCase(itemHere.word[0])
            if (!strsSeen.contains(letter.toString())) {
                strsSeen.add(letter.toString())
                // With false, letters are still tracked but an empty list comes back.
                if (returnGroups) {
                    items.add(itemHere)
                }
            }
        }
        return items
    }
    override fun getPositionForSection(sectionIndex: Int): Int {
        // Insertion order keeps first positions in section order: for Ally, ace, Bi, the map is
        // A→0, B→2, so section 1 gives 2.
        val map = LinkedHashMap<String, Int>()
        for (i in 0 until itemCount) {
            val item = getItem(i)
            val word = item.word
            val letter = word[0]
            val capital = Character.toUpperCase(letter)
            if (!map.containsKey(capital.toString())) {
                map[capital.toString()] = i
            }
        }
        return map.values.elementAt(sectionIndex)
    }

    override fun getSectionForPosition(position: Int): Int {
        // Positions past the end are treated as the last item.
        val itemHere = getItem(Math.min(position, itemCount - 1))
        val letters = ArrayList<String>()
        for (i in 0 until itemCount) {
            val word = getItem(i)
            val letter = Character.toUpperCase(word.word[0])
            if (!letters.contains(letter.toString())) {
                letters.add(letter.toString())
            }
        }
        // For Bi at position 2, letters is [A, B], giving 1.
        return letters.indexOf(Character.toUpperCase(itemHere.word[0]).toString())
    }

    override fun getSections(): Array<Any> {
        return getSections(true).toTypedArray<Any>()
    }
}
