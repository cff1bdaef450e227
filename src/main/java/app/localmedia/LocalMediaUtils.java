/*
 * Turns the plain files directly inside one folder into LocalMedia entries, and can wrap those
 * entries as a LocalMediaFolder. scanFolder reads the shared SelectorConfig from
 * SelectorProviders. It drops files that fail the choose-mode, MIME-type, GIF, size and
 * duration rules, and works out an id, bucket id, date, dimensions and duration for each file it
 * keeps. getFolder calls scanFolder, sorts the result with SortUtils and builds the folder
 * from the first entry.
 */
package app.localmedia;

import android.content.Context;
import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.MediaExtraInfo;

import java.io.File;
import java.io.FileFilter;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import com.luck.picture.lib.utils.MediaUtils;
import com.luck.picture.lib.utils.SdkVersionUtils;
import com.luck.picture.lib.utils.SortUtils;
import com.luck.picture.lib.utils.ValueOf;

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
        SelectorConfig config = SelectorProviders.getInstance().getSelectorConfig();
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
            String mimeType = MediaUtils.getMimeTypeFromMediaUrl(path);
            // In image, video or audio mode a file must be of that kind and, when the matching
            // allow-list is non-empty, must also appear in it. Any other mode skips these type
            // checks.
            if (config.chooseMode == SelectMimeType.ofImage()) {
                if (!PictureMimeType.isHasImage(mimeType)) {
                    continue;
                }
                List<String> mimeTypeList = config.queryOnlyList;
                if (mimeTypeList != null && mimeTypeList.size() > 0
                        && !config.queryOnlyList.contains(mimeType)) {
                    continue;
                }

            } else if (config.chooseMode == SelectMimeType.ofVideo()) {
                if (!PictureMimeType.isHasVideo(mimeType)) {
                    continue;
                }

                List<String> mimeTypeList = config.queryOnlyList;
                if (mimeTypeList != null && mimeTypeList.size() > 0
                        && !config.queryOnlyList.contains(mimeType)) {
                    continue;
                }

            } else if (config.chooseMode == SelectMimeType.ofAudio()) {
                if (!PictureMimeType.isHasAudio(mimeType)) {
                    continue;
                }

                List<String> mimeTypeList = config.queryOnlyList;
                if (mimeTypeList != null && mimeTypeList.size() > 0
                        && !config.queryOnlyList.contains(mimeType)) {
                    continue;
                }

            }
            if (!config.isGif) {
                if (PictureMimeType.isHasGif(mimeType)) {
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
            bucket_id = ValueOf.toLong(folder.getName().hashCode());
            id = md5;
            // Seconds, not milliseconds: a last-modified time of 1700000000123 ms gives
            // 1700000000.
            dateTaken = file.lastModified() / 1000;

            long duration = 0;
            int width = 0;
            int height = 0;
            if (PictureMimeType.isHasVideo(mimeType)) {
                MediaExtraInfo videoSize = MediaUtils.getVideoSize(context, path);
                width = videoSize.getWidth();
                height = videoSize.getHeight();
                duration = videoSize.getDuration();
            } else if (PictureMimeType.isHasAudio(mimeType)) {
                MediaExtraInfo audioSize = MediaUtils.getAudioSize(context, path);
                width = audioSize.getWidth();
                height = audioSize.getHeight();
                duration = audioSize.getDuration();

            } else {
                MediaExtraInfo imageSize = MediaUtils.getImageSize(context, path);
                width = imageSize.getWidth();
                height = imageSize.getHeight();
            }
            // A limit of zero or less turns that bound off. For example, with minDuration 3000 a
            // clip reporting 2500 is skipped, and a clip whose duration reads as 0 is always
            // skipped.
            if (PictureMimeType.isHasVideo(mimeType) || PictureMimeType.isHasAudio(mimeType)) {
                if (config.filterVideoMinSecond > 0 && duration < config.filterVideoMinSecond) {
                    continue;
                }
                if (config.filterVideoMaxSecond > 0 && duration > config.filterVideoMaxSecond) {
                    continue;
                }
                if (duration == 0) {
                    continue;
                }
            }

            LocalMedia imageItem = LocalMedia.create();
            imageItem.setId(id);
            imageItem.setPath(path);
            imageItem.setRealPath(realPath);
            imageItem.setFileName(file.getName());
            imageItem.setParentFolderName(folder.getName());
            imageItem.setDuration(duration);
            imageItem.setChooseModel(config.chooseMode);
            imageItem.setMimeType(mimeType);
            imageItem.setWidth(width);
            imageItem.setHeight(height);
            imageItem.setSize(size);
            imageItem.setBucketId(bucket_id);
            imageItem.setDateAddedTime(dateTaken);
            // realPath is passed here only on Android Q and later; older versions pass null.
            imageItem.setSandboxPath(SdkVersionUtils.isQ() ? realPath : null);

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
            SortUtils.sortLocalMediaAddedTime(folderImages);
            LocalMedia image = folderImages.get(0);
            imageFolder = new LocalMediaFolder();
            imageFolder.setFolderName(image.getParentFolderName());
            imageFolder.setFirstImagePath(image.getPath());
            imageFolder.setFirstMimeType(image.getMimeType());
            imageFolder.setBucketId(image.getBucketId());
            // The count is the number of entries that passed the filters, not the number of files
            // in the folder.
            imageFolder.setFolderTotalNum(folderImages.size());
            imageFolder.setData(folderImages);
        }
        return imageFolder;
    }
}
