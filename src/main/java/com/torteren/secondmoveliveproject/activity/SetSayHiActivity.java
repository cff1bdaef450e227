/*
 * Lets the user set up a greeting: text saved to the server, an image picked for preview, and up
 * to 30 seconds of raw microphone audio written to sayHi.pcm. Commit sends only the text; on
 * success it may open GreetingActivity and then finishes. The UI thread and a background writer
 * thread share the recording flag and the audioRecord field. startRecording sets them and starts
 * the writer, writeRecordedAudio loops while recording is true, and stopRecording clears them when
 * the button is pressed or the timer ends.
 */
package com.torteren.secondmoveliveproject.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.yuxin.jinyun.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import databinding.ActivitySayHiSetBinding;
import app.matchui.GlideImageLoader;
import app.matchui.ImageUtils;

/**
 * 打招呼设置：文字、图片和录音
 */
public class SetSayHiActivity extends BaseActivity implements View.OnClickListener {

    private ActivitySayHiSetBinding binding;

    /**
     * A raw file in the public Music folder holding 44100 Hz mono 16-bit PCM samples with no
     * header.
     */
    public static final String SAY_HI_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC) + File.separator + "sayHi.pcm";
    /**
     * Passed to the picker's forResult; onActivityResult checks the literal 17, so the two values
     * must stay the same.
     */
    private final int requestCode = 17;
    private List<String> selectedPaths = new ArrayList<>();
    private String selectedPath = null;

    private AudioRecord audioRecord = null;
    /**
     * Stops a second start while recording and tells the writer thread when to end its loop.
     */
    private volatile Boolean recording = false;
    private Thread recordThread;
    private File outputFile = null;
    private CountDownTimer countDownTimer;

    @Override
    public void initData() {

        binding = ActivitySayHiSetBinding.bind(((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0));

        setupTitleBarSimple("打招呼设置", "", true);
    }

    @Override
    public void initView() {
        binding.picImage.setOnClickListener(this);
        binding.voiceButton.setOnClickListener(this);
        binding.commitButton.setOnClickListener(this);
        if (!TextUtils.isEmpty(BaseAppLication.getInstance().sayHiText)) { //默认值
            binding.contentEdit.setText("" + BaseAppLication.getInstance().sayHiText);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 17 && resultCode == RESULT_OK && data != null) {
            // The loop keeps the last returned path; maxSelectable is 1, so at most one path comes
            // back. An empty result leaves selectedPath as it was.
            selectedPaths = Matisse.obtainPathResult(data);
            for (String s : selectedPaths) {
                selectedPath = s;
            }

            ImageUtils.loadImageWithRoundedRadius(this, selectedPath, binding.picImage, 10);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivPic:
                openImagePicker();
                break;
            case R.id.tvVoice:
                // One button both starts and stops recording, depending on the recording flag.
                if (recording) {
                    stopRecording();
                } else {
                    startRecording();
                }
                break;
            case R.id.tvCommit:
                saveSayHiContent();
                break;
        }
    }

    private void saveSayHiContent() {
        String contentText = binding.contentEdit.getText().toString();

        // Only the text is checked and uploaded; the picked image and the recording are not sent
        // here.
        if (TextUtils.isEmpty(contentText)) {
            Toast.makeText(this, "文字不能都为空", Toast.LENGTH_SHORT).show();
        } else {
            HttpParams httpParams = new HttpParams();
            Map<String, String> map = new HashMap<>();

            httpParams.put("content", contentText);
            showLoading2();
            EasyHttp.post(BaseNetWorkAllApi.setSayHiDefaultSingle)
                    .params(httpParams)
                    .accessToken(true)
                    .timeStamp(true)
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onSuccess(String response) {
                            dismissLoading();
                            Toast.makeText(getBaseContext(), "保存成功", Toast.LENGTH_SHORT).show();

                            // The greeting check runs before finish, so GreetingActivity opens on
                            // top of the screen that launched this one.
                            openGreetingIfNeeded();
                            finish();
                        }

                        @Override
                        public void onError(ApiException e) {
                            dismissLoading();
                            Toast.makeText(getBaseContext(), "保存失败", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    private void openGreetingIfNeeded() {
        final MinePersonalBean.DataBean userInfo = UserInfoHelper.getUserInfo(this).getData();
        if (userInfo == null) {
            return;
        }

        // A value of 1 skips the greeting screen; any other value opens GreetingActivity.
        if (userInfo.isHaveSayHello == 1) {
            //不显示
        } else {
            //显示
            startActivity(new Intent(this, GreetingActivity.class));
        }
    }

    private void openImagePicker() {
        // Without permissions nothing happens and no message is shown; recording uses the same
        // check.
        if (checkStoragePermission()){
            // Single image only, no camera capture, Glide thumbnails at 0.85 scale; the chosen
            // path comes back through onActivityResult.
            Matisse.from(this)
                    .choose(MimeType.ofImage(), false)
                    .countable(true)
                    .capture(false)
                    .theme(R.style.Matisse_Dracula)
                    .captureStrategy(new CaptureStrategy(true, BaseConstants.APP_FileProvider))
                    .maxSelectable(1)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .thumbnailScale(0.85f)
                    .imageEngine(new GlideImageLoader())
                    .showSingleMediaType(true)
                    .originalEnable(true)
                    .maxOriginalSize(1)
                    .autoHideToolbarOnSingleTap(true)
                    .forResult(requestCode);
        }
    }

    private void startRecording() {
        if (checkRecordAudioPermission()){
            if (recording) {
                return;
            }
            int bufferSize = 0;
            // The minimum buffer for 44100 Hz mono 16-bit is used both as the recorder's buffer
            // and as the size of each chunk the writer reads.
            bufferSize = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            // A final copy so the writer lambda can capture it.
            final int minBufferSize = bufferSize;
            audioRecord.startRecording();
            binding.voiceButton.setText("正在录音（30）");
            recording = true;
            // Thirty seconds with one-second ticks; after about one second the label reads 29.
            // onFinish stops the recording just as a second press would.
            countDownTimer = new CountDownTimer(1000 * 30, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    binding.voiceButton.setText("正在录音（" + (millisUntilFinished / 1000) + ")");
                }

                @Override
                public void onFinish() {
                    stopRecording();
                }
            };
            countDownTimer.start();
            // Reading runs on its own thread because AudioRecord.read blocks until a chunk is
            // ready.
            recordThread = new Thread(() -> {
                writeRecordedAudio(minBufferSize);
            });
            recordThread.start();
        }
    }

    /**
     * 停止录音
     */
    private void stopRecording() {
        // Cleared first so the writer loop exits on its next check.
        recording = false;
        if (audioRecord != null) {
            audioRecord.stop();
            if (recordThread != null) {
                try {
                    recordThread.join();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            audioRecord.release();
            audioRecord = null;
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            recordThread = null;
        }
        // The label is set even when nothing was being recorded.
        binding.voiceButton.setText("录音完成");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_say_hi_set;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any recording, which releases the recorder and cancels the timer, on exit.
        stopRecording();
    }

    /**
     * Creates the file if needed and opens it without append, so each recording replaces the
     * previous one. If the file cannot be opened, the loop is skipped and nothing is written.
     */
    private void writeRecordedAudio(int bufferSize) {
        File file = null;
        FileOutputStream os = null;
        byte recordedAudio[] = new byte[bufferSize];
        int read;
        file = outputFile = new File(SAY_HI_PATH);
        try {
            if (!file.exists()) {
                outputFile.createNewFile();
            }
            os = new FileOutputStream(outputFile);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (os != null) {
            while (recording) {
                read = audioRecord.read(recordedAudio, 0, bufferSize);
                // Only the bytes actually read are written; errors and empty reads are skipped.
                if (read > 0) {
                    try {
                        os.write(recordedAudio, 0, read);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        try {
            if (os != null) {
                os.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
