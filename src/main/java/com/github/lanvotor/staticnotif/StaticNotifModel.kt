/*
 * Describes one row of a list notification by its title, image resource, button id and optional
 * event name, with value equality written by hand.
 */
package com.github.lanvotor.staticnotif

class StaticNotifModel(
    val title: String,
    val image: Int,
    val btnId: Int,
    val eventName: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StaticNotifModel) return false

        if (title != other.title) return false
        if (image != other.image) return false
        if (btnId != other.btnId) return false
        if (eventName != other.eventName) return false

        return true
    }

    /**
     * Folds the fields in with multiplier 31, in the same order that equals compares them. A null
     * eventName adds 0, so equal objects always hash alike.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + btnId.hashCode()
        result = 31 * result + (eventName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StaticNotifModel(title=$title, image=$image, btnId=$btnId, eventName=$eventName)"
    }

}
