package callback

/**
 * Told whether UploadManager.init succeeded; callers override the one they need.
 */
open class UploadInitCallback {

    open fun initSucess() {
    }

    open fun initFail() {
    }
}
