/*
 * Builds its view in code rather than from a layout: a padded TextView inside a ScrollView,
 * showing the title argument, a blank line, then the text of the string resource whose id was
 * passed. Both arguments are read with !!, so a fragment made without newInstance fails in
 * onCreateView.
 */
package com.syrozo.lgbtlingo.view

import android.os.Bundle
import android.support.v4.app.Fragment
import android.text.TextUtils
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView

/**
 * Shows a titled text from a string resource, with its web addresses as links.
 * Use the [TextFragment.newInstance] factory method to create an instance of this fragment.
 */
class TextFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val textView = TextView(context)
        // This is 16 dp in pixels: at a density of 2.0 it is 32 px, and toInt drops any fraction.
        val padding = (16 * resources.displayMetrics.density).toInt()
        textView.setPadding(padding, padding, padding, padding)
        // Set before the text, so the links are made from it.
        textView.autoLinkMask = Linkify.WEB_URLS
        // getText keeps the resource's styled spans, and concat keeps them in the joined text.
        textView.text = TextUtils.concat(arguments!!.getString("EXTRA_TITLE"), "\n\n", getText(arguments!!.getInt("EXTRA_TEXT_ID")))
        val scrollView = ScrollView(context)
        scrollView.addView(textView)
        return scrollView
    }

    companion object {
        fun newInstance(textId: Int, title: String): TextFragment {
            val fragment = TextFragment()
            val args = Bundle()
            args.putInt("EXTRA_TEXT_ID", textId)
            args.putString("EXTRA_TITLE", title)
            fragment.arguments = args
            return fragment
        }
    }
}
