/*
 * Reads a menu XML resource into a list of c_2 values, one for each item element. inflate opens
 * the resource parser and closes it when done. readItems first advances to the root tag, which
 * must be menu, then collects every item start tag until the closing menu tag. readItem reads each
 * tag's styled attributes through the AttributeSet that follows the parser.
 */
package app.menu

import android.content.Context
import android.util.AttributeSet
import android.util.Xml
import github.com.st235.lib_expandablebottombar.c_2
import github.com.st235.lib_expandablebottombar.m_2
import org.xmlpull.v1.XmlPullParser

class MenuParser(private val context: Context) {

    companion object {

        const val TAG_MENU = "menu"
        const val TAG_ITEM = "item"

    }

    /**
     * namespace stays null, so require accepts the item tag in any namespace.
     */
    private var namespace: String? = null

    fun inflate(menuId: Int): List<c_2> {
        val parser = context.resources.getLayout(menuId)

        return parser.use {
            val attrs = Xml.asAttributeSet(it)
            readItems(it, attrs)
        }
    }

    private fun readItems(parser: XmlPullParser, attrs: AttributeSet): List<c_2> {
        val menuItems = mutableListOf<c_2>()

        var eventType = parser.eventType
        var finished = false

        // A start tag other than menu is rejected before the root is reached. The loop breaks only
        // after moving past the menu start tag.
        do {
            if (eventType == XmlPullParser.START_TAG) {
                val name = parser.name
                if (name == TAG_MENU) {
                    eventType = parser.next()
                    break
                } else {
                    throw RuntimeException("Expecting menu, got $name")
                }
            }
            eventType = parser.next()
        } while (eventType != XmlPullParser.END_DOCUMENT)

        // item start tags at any depth are collected and other tags are skipped. The loop ends
        // after the closing menu tag.
        while (!finished) {
            val name = parser.name
            if (eventType == XmlPullParser.END_TAG && name == TAG_MENU) {
                finished = true
            }
            if (eventType == XmlPullParser.START_TAG) {
                when (name) {
                    TAG_ITEM -> {
                        menuItems+= readItem(parser, attrs)
                    }
                }
            }
            eventType = parser.next()
        }

        return menuItems
    }

    private fun readItem(parser: XmlPullParser, attrs: AttributeSet): c_2 {
        val typedArray = context.obtainStyledAttributes(attrs, m_2.i0)
        val icon = typedArray.getResourceId(m_2.k0, 0)
        val title = typedArray.getResourceId(m_2.j0, 0)
        val textAppearanceRes = typedArray.getColor(m_2.o0, 0)
        val backgroundColor = typedArray.getString(m_2.l0) ?: ""
        val colorResActiveState = typedArray.getColor(m_2.m0, 0)
        val switchColor = typedArray.getColor(m_2.n0, 0)
        // A value of zero is read back as unset and becomes null, so a color of exactly zero can't
        // be chosen.
        val colorActiveState = if (colorResActiveState != 0) colorResActiveState else null
        val switchAppearanceActive = if (switchColor != 0) switchColor else null
        typedArray.recycle()

        // The attributes above came from the parser's current tag, so this throws if that tag is
        // not an item start tag.
        parser.require(XmlPullParser.START_TAG, namespace, "item")

        return c_2(icon, title, backgroundColor, textAppearanceRes, colorActiveState, switchAppearanceActive)
    }

}
