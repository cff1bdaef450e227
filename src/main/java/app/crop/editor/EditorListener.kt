/*
 * Hands the photo editor's tool taps (crop, graffiti, mosaic, text; see the *ClickHandler
 * classes) to the editor's callback.
 */
package app.crop.editor

class EditorListener(val callback: Callback) {

    interface Callback {
        fun onCropClicked()

        fun onGraffitiClicked()

        fun onMosaicClicked()

        fun onTextClicked()
    }
}
