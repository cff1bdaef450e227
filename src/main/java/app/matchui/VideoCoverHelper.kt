/*
 * Takes a frame near the start of a video and writes it as a PNG into the shared Pictures
 * directory. createCover returns that file's path, or null when no frame is read or any step
 * throws. The retriever is released in every case.
 */
package app.matchui

import android.media.MediaMetadataRetriever
import android.os.Environment
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object VideoCoverHelper {

    /**
     * 生成视频封面并保存到本地，返回封面路径
     */
    fun createCover(videoPath: String): String? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(videoPath)

            // 抽取第一帧
            val bitmap = retriever.getFrameAtTime(
                0,
                MediaMetadataRetriever.OPTION_CLOSEST_SYNC
            )

            // A null frame returns null. Any exception, including a failed write in saveBitmap,
            // also returns null, and finally releases the retriever either way.
            bitmap?.let { saveBitmap(it) }
        } catch (e: Exception) {
            null
        } finally {
            retriever.release()
        }
    }

    /**
     * 保存 Bitmap 到 Pictures 目录，返回文件路径
     */
    fun saveBitmap(bitmap: android.graphics.Bitmap): String {
        // Names are precise only to the second, so two covers saved in the same second share one
        // file and the later overwrites it.
        val fileName =
            "VIDEO_COVER_${SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())}.png"

        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val file = java.io.File(dir, fileName)

        FileOutputStream(file).use {
            // The quality value 100 has no effect on PNG, which is lossless.
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }

        return file.absolutePath
    }
}
