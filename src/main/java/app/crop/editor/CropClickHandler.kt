package app.crop.editor

/**
 * Function object that forwards each call to listener.callback.onCropClicked.
 */
class CropClickHandler(val listener: EditorListener) : () -> Unit {
    override fun invoke() {
        listener.callback.onCropClicked()
    }
}
