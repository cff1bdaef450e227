package app.crop.editor

/**
 * Function object that forwards each call to listener.callback.onMosaicClicked.
 */
class MosaicClickHandler(val listener: EditorListener) : () -> Unit {
    override fun invoke() {
        listener.callback.onMosaicClicked()
    }
}
