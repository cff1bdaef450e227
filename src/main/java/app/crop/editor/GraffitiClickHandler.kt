package app.crop.editor

/**
 * Function object that forwards each call to listener.callback.onGraffitiClicked.
 */
class GraffitiClickHandler(val listener: EditorListener) : () -> Unit {
    override fun invoke() {
        listener.callback.onGraffitiClicked()
    }
}
