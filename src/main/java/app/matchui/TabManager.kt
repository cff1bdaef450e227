/*
 * Keeps the set of enabled tab names and the current tab. setPages replaces the set from a
 * comma-separated string. The select methods set currentTab to their name when it is in the set
 * and to "" otherwise, and removeCurrentTab drops the current name from the set.
 */
package app.matchui

import android.text.TextUtils

object TabManager{

    private val pages = mutableSetOf<String>()
    var currentTab = "home"

    fun reset() {
        pages.clear()
    }

    fun clear(){
        pages.clear()
    }

    fun removeCurrentTab(){
        if(TextUtils.isEmpty(currentTab))
            return
        pages.remove(currentTab)
    }

    fun setPages(s: String?) {
        reset()
        if (s.isNullOrBlank()) return
        // Names are trimmed and blanks dropped, and the set collapses repeats: "home, mine,,home"
        // gives {home, mine}.
        val list = s.split(",").map { it.trim() }.filter { it.isNotEmpty() }
        pages.addAll(list)
    }

    fun hasPage(page: String): Boolean {
        return page in pages
    }

    fun selectHome(): Boolean {
        var bHave = hasPage("home")
        // A missing tab leaves currentTab as "", which removeCurrentTab treats as nothing to
        // remove.
        currentTab = if(!bHave) "" else "home"
        return bHave
    }

    fun selectDynamic(): Boolean {
        var bHave = hasPage("dynamic")
        currentTab = if(!bHave) "" else "dynamic"
        return bHave
    }

    fun selectMessage(): Boolean {
        var bHave = hasPage("message")
        currentTab = if(!bHave) "" else "message"
        return bHave
    }

    fun selectMine(): Boolean {
        var bHave = hasPage("mine")
        currentTab = if(!bHave) "" else "mine"
        return bHave
    }

    fun selectMatch(): Boolean {
        var bHave = hasPage("match")
        currentTab = if(!bHave) "" else "match"
        return bHave
    }
}
