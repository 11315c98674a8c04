/*
 * Holds a topic's string resource id and its type; toString supplies the shown title.
 */
package com.syrozo.lgbtlingo.view.model

/**
 * One topic of the information menu; the menu's list shows its title.
 */
class EasyMenuItem(val title: String, val textId: Int, val type: EasyMenuItemType) {
    override fun toString(): String = title
}
