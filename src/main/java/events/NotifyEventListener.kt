/*
 * Callback contract for a keyed event with an optional parameter map.
 */
package events

interface NotifyEventListener {
    /**
     * 事件通知
     */
    fun onNotifyEvent (key: String, subKey: String, param: Map<String, Any>?)
}
