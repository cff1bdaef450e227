// Stand-in for Tencent TUIKit (TUIChat): the kit's camera page. It hands the capture to the
// device's camera app ("camera_type" 257 photo, 258 video) and returns the file Uri as the
// result data, as the kit's page does.
package com.tencent.qcloud.tuikit.tuichat.component.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.tencent.qcloud.tuikit.timcommon.util.FileUtil;

import java.io.File;

public class CameraActivity extends Activity {
    private static final int TYPE_VIDEO = 258;
    private static final int REQUEST_CAPTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        boolean video = getIntent().getIntExtra("camera_type", 0) == TYPE_VIDEO;
        Intent capture = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        // With no camera app installed, this stub cancels at once; TUIKit's page instead shows its
        // own camera preview.
        if (capture.resolveActivity(getPackageManager()) == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        startActivityForResult(capture, REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = null;
        if (resultCode == RESULT_OK && data != null) {
            uri = data.getData();
            Object thumbnail = data.getExtras() == null ? null : data.getExtras().get("data");
            if (uri == null && thumbnail instanceof Bitmap) {
                String path = FileUtil.generateImageFilePath();
                if (FileUtil.saveBitmap(path, (Bitmap) thumbnail)) {
                    uri = Uri.fromFile(new File(path));
                }
            }
        }
        if (uri == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().setData(uri));
        }
        finish();
    }
}
