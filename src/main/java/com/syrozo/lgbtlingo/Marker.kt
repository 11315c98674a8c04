/*
 * Keeps bookmarked words in the app's private shared preferences as one string, with a comma after
 * each word. Every read parses that string afresh, and setMarkState reads, edits and rewrites it,
 * so the instance holds no data of its own.
 */
package com.syrozo.lgbtlingo

import android.content.Context

class Marker protected constructor() {

    fun setMarkState(word: String, state: Boolean, context: Context) {
        val currentMarks = getMarks(context)

        // Unmarking drops every copy of the word, while marking appends it without checking
        // whether it is already stored.
        if (!state) {
            val iter = currentMarks.listIterator()
            while (iter.hasNext()) {
                val marked = iter.next()

                if (marked == word) {
                    iter.remove()
                }
            }
        } else {
            currentMarks.add(word)
        }

        saveMarks(currentMarks, context)
    }

    fun getMarkState(word: String, context: Context): Boolean {
        val sharedPref = context.getSharedPreferences("com.syrozo.lgbtlingo", Context.MODE_PRIVATE)
        // A stored "a,b," splits into a, b and an empty last item, which dropLastWhile removes;
        // when nothing is stored the result is an empty list.
        val currentMarks = sharedPref.getString("lgbtlingo_bookmarks", "")!!.split(",").dropLastWhile { it.isEmpty() }

        for (mark in currentMarks) {
            if (mark == word) {
                return true
            }
        }
        return false
    }

    fun getMarks(context: Context): MutableList<String> {
        val sharedPref = context.getSharedPreferences("com.syrozo.lgbtlingo", Context.MODE_PRIVATE)
        val currentMarks = sharedPref.getString("lgbtlingo_bookmarks", "")!!.split(",").dropLastWhile { it.isEmpty() }

        val ls = mutableListOf<String>()
        for (s in currentMarks) {
            ls.add(s)
        }
        return ls
    }

    private fun saveMarks(marks: List<String>, context: Context) {
        val sb = StringBuilder()
        for (mark in marks) {
            sb.append(mark).append(",")
        }
        val sharedPref = context.getSharedPreferences("com.syrozo.lgbtlingo", Context.MODE_PRIVATE)
        val editor = sharedPref.edit()
        // apply updates the in-memory preferences at once and writes to disk later, so a following
        // read already sees the new list.
        editor.putString("lgbtlingo_bookmarks", sb.toString()).apply()
    }

    companion object {

        private var instance: Marker? = null

        /**
         * Created lazily on the first call and reused afterwards.
         */
        fun getInstance(): Marker {
            if (instance == null) {
                instance = Marker()
            }
            return instance!!
        }
    }
}
