package app.crop.editor

/**
 * Function object that forwards each call to listener.callback.onTextClicked.
 */
class TextClickHandler(val listener: EditorListener) : () -> Unit {
    override fun invoke() {
        listener.callback.onTextClicked()
    }
}
