/*
 * Turns the plain files directly inside one folder into LocalMedia entries, and can wrap those
 * entries as a LocalMediaFolder. scanFolder reads the shared SelectionConfig from
 * SelectionConfigHolder. It drops files that fail the choose-mode, MIME-type, GIF, size and
 * duration rules, and works out an id, bucket id, date, dimensions and duration for each file it
 * keeps. getFolder calls scanFolder, sorts the result with MediaSortUtils and builds the folder
 * from the first entry.
 */
package app.localmedia;

import android.content.Context;
import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

import pictureconfig.ChooseModes;
import pictureconfig.MimeTypes;
import pictureconfig.SelectionConfig;
import pictureconfig.SelectionConfigHolder;
import picturemedia.MediaSize;

import java.io.File;
import java.io.FileFilter;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import picturetools.MediaSortUtils;
import picturetools.MediaUtils;
import picturetools.NumberUtils;
import picturetools.VersionUtils;

public final class LocalMediaUtils {
    /**
     * Scans the files of a folder into media entries
     */
    public static ArrayList<LocalMedia> scanFolder(Context context, String folderPath) {
        // An empty or null path gives null, while a missing folder or an unreadable listing gives
        // an empty list, so callers must handle both.
        if (TextUtils.isEmpty(folderPath)) {
            return null;
        }

        ArrayList<LocalMedia> result = new ArrayList<>();
        File folder = new File(folderPath);
        if (!folder.exists()) {
            return result;
        }
        // Only entries that are not directories are kept, so the scan is one level deep and never
        // goes into subfolders.
        File[] files = folder.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return !pathname.isDirectory();
            }
        });
        if (files == null) {
            return result;
        }
        SelectionConfig config = SelectionConfigHolder.getInstance().getConfig();
        MessageDigest messageDigest = null;
        try {
            // One digest is shared across the loop, and digest() resets it after each file, so
            // every hash covers only that file's path. If MD5 is unavailable, the ids fall back to
            // modification seconds.
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        for (File file : files) {
            long size;
            long md5;
            long bucket_id;
            long id;
            long dateTaken;
            String path = file.getAbsolutePath();
            String realPath = file.getAbsolutePath();
            String mimeType = MediaUtils.getMimeType(path);
            // In image, video or audio mode a file must be of that kind and, when the matching
            // allow-list is non-empty, must also appear in it. Any other mode skips these type
            // checks.
            if (config.chooseMode == ChooseModes.image()) {
                if (!MimeTypes.isImage(mimeType)) {
                    continue;
                }
                List<String> dirList = config.imageMimeTypes;
                if (dirList != null && dirList.size() > 0
                        && !config.imageMimeTypes.contains(mimeType)) {
                    continue;
                }

            } else if (config.chooseMode == ChooseModes.video()) {
                if (!MimeTypes.isVideo(mimeType)) {
                    continue;
                }

                List<String> dirList = config.videoMimeTypes;
                if (dirList != null && dirList.size() > 0
                        && !config.videoMimeTypes.contains(mimeType)) {
                    continue;
                }

            } else if (config.chooseMode == ChooseModes.audio()) {
                if (!MimeTypes.isAudio(mimeType)) {
                    continue;
                }

                List<String> dirList = config.audioMimeTypes;
                if (dirList != null && dirList.size() > 0
                        && !config.audioMimeTypes.contains(mimeType)) {
                    continue;
                }

            }
            if (!config.gifEnabled) {
                if (MimeTypes.isGif(mimeType)) {
                    continue;
                }
            }
            size = file.length();
            if (size <= 0) {
                continue;
            }
            if (messageDigest != null) {
                messageDigest.update(path.getBytes());
                // The id is the low 64 bits of the path's MD5, read as an unsigned number, so the
                // same absolute path gets the same id on every scan.
                md5 = new BigInteger(1, messageDigest.digest()).longValue();
            } else {
                md5 = file.lastModified() / 1000;
            }
            // Every file in the folder shares one bucket id, taken from the hash of the folder
            // name, so folders with the same name also share it.
            bucket_id = NumberUtils.toLong(folder.getName().hashCode());
            id = md5;
            // Seconds, not milliseconds: a last-modified time of 1700000000123 ms gives
            // 1700000000.
            dateTaken = file.lastModified() / 1000;

            long duration = 0;
            int width = 0;
            int height = 0;
            if (MimeTypes.isVideo(mimeType)) {
                MediaSize videoSize = MediaUtils.getVideoSize(context, path);
                width = videoSize.getWidth();
                height = videoSize.getHeight();
                duration = videoSize.getDuration();
            } else if (MimeTypes.isAudio(mimeType)) {
                MediaSize audioSize = MediaUtils.getAudioSize(context, path);
                width = audioSize.getWidth();
                height = audioSize.getHeight();
                duration = audioSize.getDuration();

            } else {
                MediaSize imageSize = MediaUtils.getImageSize(context, path);
                width = imageSize.getWidth();
                height = imageSize.getHeight();
            }
            // A limit of zero or less turns that bound off. For example, with minDuration 3000 a
            // clip reporting 2500 is skipped, and a clip whose duration reads as 0 is always
            // skipped.
            if (MimeTypes.isVideo(mimeType) || MimeTypes.isAudio(mimeType)) {
                if (config.minDuration > 0 && duration < config.minDuration) {
                    continue;
                }
                if (config.maxDuration > 0 && duration > config.maxDuration) {
                    continue;
                }
                if (duration == 0) {
                    continue;
                }
            }

            LocalMedia imageItem = LocalMedia.a();
            imageItem.P0(id);
            imageItem.W0(path);
            imageItem.Y0(realPath);
            imageItem.M0(file.getName());
            imageItem.V0(folder.getName());
            imageItem.K0(duration);
            imageItem.A0(config.chooseMode);
            imageItem.R0(mimeType);
            imageItem.b1(width);
            imageItem.O0(height);
            imageItem.a1(size);
            imageItem.x0(bucket_id);
            imageItem.J0(dateTaken);
            // realPath is passed here only on Android Q and later; older versions pass null.
            imageItem.Z0(VersionUtils.isAndroidQ() ? realPath : null);

            result.add(imageItem);
        }
        return result;

    }


    /**
     * 获取具体某个文件夹
     */
    public static LocalMediaFolder getFolder(Context context, String path) {
        LocalMediaFolder imageFolder = null;

        ArrayList<LocalMedia> folderImages = scanFolder(context, path);
        // Returns null when the scan gives null or no entries, so callers never get an empty
        // folder object.
        if (folderImages != null && folderImages.size() > 0) {
            // Sorting first decides which entry's fields describe the folder, since only index 0
            // is read below.
            MediaSortUtils.sort(folderImages);
            LocalMedia image = folderImages.get(0);
            imageFolder = new LocalMediaFolder();
            imageFolder.M(image.V());
            imageFolder.H(image.e0());
            imageFolder.J(image.S());
            imageFolder.E(image.n());
            // The count is the number of entries that passed the filters, not the number of files
            // in the folder.
            imageFolder.S(folderImages.size());
            imageFolder.G(folderImages);
        }
        return imageFolder;
    }
}
