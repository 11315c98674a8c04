/*
 * Builds an entry from one parsed JSON object and throws NullPointerException if id, word,
 * description or credit is absent. The bookmark state is looked up by the word text, not by the
 * id.
 */
package com.syrozo.lgbtlingo.b

import android.content.Context
import com.beust.klaxon.JsonObject
import com.syrozo.lgbtlingo.Marker

/**
 * One dictionary entry, read from one object of the raw word list.
 */
class LingoWord(json: JsonObject) {
    val id: Int = json.int("id")!!
    val word: String = json.string("word")!!
    val description: String = json.string("description")!!
    val credit: String = json.string("credit")!!

    fun isBookmarked(context: Context): Boolean = Marker.getInstance().getMarkState(word, context)

    override fun toString(): String = word
}
