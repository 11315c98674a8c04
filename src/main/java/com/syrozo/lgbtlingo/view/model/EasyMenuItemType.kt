/*
 * Has a single constant, so every menu item has the type STRING.
 */
package com.syrozo.lgbtlingo.view.model

/**
 * What a menu item opens: STRING shows the text of a string resource.
 */
enum class EasyMenuItemType {
    STRING
}
