/*
 * Shows one dictionary word's title, description and credit, with a button that bookmarks or
 * unbookmarks it through the Marker singleton. newInstance puts the word id into the arguments,
 * and onCreate reads it back and loads the word. onCreateView builds the views from that word, so
 * onCreate must have run first. The button label is kept in step with the stored bookmark state.
 */
package com.syrozo.lgbtlingo.view

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import com.syrozo.lgbtlingo.Marker
import com.syrozo.lgbtlingo.R
import com.syrozo.lgbtlingo.b.LingoDictionary
import com.syrozo.lgbtlingo.b.LingoWord

/**
 * A simple [Fragment] subclass.
 * Use the [DefinitionFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class DefinitionFragment : Fragment() {
    /**
     * Stays null when no arguments were set, and then wordId!! in onCreate throws, so the fragment
     * must be made through newInstance.
     */
    private var wordId: Int? = null
    private lateinit var nWord: LingoWord
    private var bookmarkBtn: Button? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            wordId = arguments!!.getInt("EXTRA_WORD_ID")
        }
        nWord = LingoDictionary(context!!).get(wordId!!)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_definition, container, false)
        val titleLbl = view.findViewById<TextView>(R.id.word_def_title)
        // The title is the word's string form followed by a colon.
        titleLbl.text = StringBuilder().append(nWord).append(':').toString()
        val descLbl = view.findViewById<TextView>(R.id.word_def_description)
        descLbl.text = nWord.description
        val creditLbl = view.findViewById<TextView>(R.id.word_def_credit)
        creditLbl.text = nWord.credit

        bookmarkBtn = view.findViewById<Button>(R.id.button_mark)

        // The label names the action a tap will take: mark when the word is not stored, unmark
        // when it is.
        if (!Marker.getInstance().getMarkState(nWord.word, activity!!)) {
            bookmarkBtn?.text = getString(R.string.mark_lbl)
        } else {
            bookmarkBtn?.text = getString(R.string.unmark_lbl)
        }

        bookmarkBtn?.setOnClickListener { v ->
            val marks = Marker.getInstance()

            // On each tap the state is read again from preferences rather than from the label,
            // then flipped, and the label is updated to match.
            if (!marks.getMarkState(nWord.word, activity!!)) {
                marks.setMarkState(nWord.word, true, activity!!)
                Toast.makeText(v.context, "Bookmarked $nWord", Toast.LENGTH_LONG).show()
                bookmarkBtn?.text = getString(R.string.unmark_lbl)
            } else {
                marks.setMarkState(nWord.word, false, activity!!)
                Toast.makeText(v.context, "Un marked $nWord", Toast.LENGTH_LONG).show()
                bookmarkBtn?.text = getString(R.string.mark_lbl)
            }
        }
        return view
    }

    companion object {
        fun newInstance(wordId: Int): DefinitionFragment {
            val fragment = DefinitionFragment()
            val args = Bundle()
            // This key must match the one read in onCreate.
            args.putInt("EXTRA_WORD_ID", wordId)
            fragment.arguments = args
            return fragment
        }
    }
}
