/*
 * A bottom-anchored dialog that records one audio clip, toggled by a single button. startRecording
 * picks a new file in the external cache dir, starts the recorder, the wave animation and a
 * chronometer, and registers a tick listener that calls finishRecording once maxDuration seconds
 * have passed. finishRecording stops everything and measures the elapsed time. It deletes clips
 * shorter than minDuration and lets the user start again, and it reports longer ones through
 * RecordListener and dismisses. Dismissing mid-recording stops the recorder and releases the wave
 * view.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.yuxin.jinyun.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import recorder.AudioRecorder2;
import jaygoo.widget.wlv.WaveLineView;

public class VoiceRecordDialog extends DialogFragment {

    public Chronometer timer;// 计时器
    public TextView recordButton;// 录音按钮
    public TextView closeButton; // 关闭按钮
    public TextView maxTimeText; // 录制时长提示文本
    public WaveLineView waveLineView;
    public int status = 0;
    /**
     * True between startRecording and finishRecording. The record button uses it to decide which
     * of the two to call.
     */
    public boolean recording = false;

    /**
     * Created lazily by startRecording and reused across retries of short clips. It is cleared
     * after a successful finish.
     */
    public AudioRecorder2 recorder;// 录音对象
    public long startTime = 0;
    /**
     * Both limits are in seconds. Set them before the dialog is created, because initView formats
     * the minimum into the hint text only once.
     */
    public int maxDuration = 40; // 最大录制时长,默认40s
    public int minDuration = 5; // 最小录制时长,默认5s
    /**
     * Path of the current clip, replaced on every start.
     */
    public String filePath = ""; // 录制的音频保存的路径

    public CancelListener cancelListener; // 取消录制监听
    public RecordListener recordListener; // 录制结束监听


    public interface CancelListener {
        /**
         * 取消监听接口
         */
        void onCancel();
    }

    public interface RecordListener {
        /**
         * 录制结束监听接口，返回录制的时长和路径作为参数
         */
        void onRecordFinished(int duration, String filePath);
    }

    /**
     * 实例化Fragment
     *
     * @return Fragment
     */
    public static VoiceRecordDialog newInstance() {
        VoiceRecordDialog dialog = new VoiceRecordDialog();
        // An empty argument bundle is attached. Durations and listeners come through the setters
        // instead.
        dialog.setArguments(new Bundle());
        return dialog;
    }

    /**
     * 初始化视图
     */
    public final void initView(View view) {
        timer = view.findViewById(R.id.record_audio_chronometer_time);
        recordButton = view.findViewById(R.id.record_audio_fab_record);
        closeButton = view.findViewById(R.id.record_audio_iv_close);
        maxTimeText = view.findViewById(R.id.tv_max_time);
        waveLineView = view.findViewById(R.id.waveLineView);

        // The hint states only the minimum, for example "时长不能少于5秒" with the default of 5.
        maxTimeText.setText(String.format("时长不能少于%s秒", minDuration));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The content view is inflated with a null parent, and its layout is set through the
        // window attributes below rather than through a parent.
        Dialog dialog = new Dialog(requireActivity(), R.style.BottomAnimDialogStyle);
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_record_audio_circle, null);
        initView(view);
        // 设置录音按钮点击事件
        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A single button alternates between starting and finishing. The flag flips after
                // each call.
                if (recording) {
                    //结束录制
                    finishRecording();
                    recording = !recording;
                } else {
                    //开始录制
                    startRecording();
                    recording = !recording;
                }
            }
        });

        // 关闭按钮
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancelListener must be set before the close button can be tapped. This handler
                // does not dismiss the dialog itself.
                cancelListener.onCancel();
            }
        });

        // Back presses and outside taps cannot close the dialog, so the close button and a
        // successful finish are the ways out.
        setCancelable(false);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Full width, content height, anchored to the bottom of the screen.
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

        return dialog;
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Stops a recording that is still running when the dialog goes away, so the recorder does
        // not keep capturing after the UI is gone.
        if (recording && recorder != null) {
            try {
                // Any RuntimeException from stop is swallowed so that dismissal always completes.
                recorder.stop(3);
            } catch (RuntimeException e) {
            }
            recording = false;
        }
        // Releases the wave view's animation resources on every dismissal.
        waveLineView.release();
    }

    // 结束录制
    public final void finishRecording(){
        if (recorder != null) {
            try {
                recorder.stop(3);
            } catch (RuntimeException e) {
            }
        }

        waveLineView.stopAnim();

        timer.stop();

        // Elapsed recording time in milliseconds, taken from the chronometer base that
        // startRecording set.
        long intervalTime = SystemClock.elapsedRealtime() - timer.getBase();

        // With minDuration 5, a stop after 4200 ms is below 5000, so the file is deleted and the
        // button resets for another try.
        if (intervalTime < 1000 * minDuration) {
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
            timer.setBase(SystemClock.elapsedRealtime());
            com.blankj.utilcode.util.ToastUtils.showShort("录制时长为" + minDuration + "-" + maxDuration + "秒");
            recordButton.setText("开始录音");
        } else {
            // 调用回调，返回录制时长和录制的作品路径
            if (recordListener != null) {
                // Whole seconds, truncated. For example, 12,800 ms is reported as 12.
                recordListener.onRecordFinished((int) ((SystemClock.elapsedRealtime() - timer.getBase()) / 1000), filePath);
            }
            // Dropping the recorder means the next dialog instance starts with a fresh one.
            this.recorder = null;
            dismiss();
        }
    }

    /**
     * 创建、获取录音文件路径
     */
    public final String createAudioFilePath() {
        // The file name is a timestamp down to the millisecond. Locale.ENGLISH keeps the digits
        // ASCII whatever the device language is.
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.ENGLISH).format(new Date(System.currentTimeMillis()));
        return new File(requireActivity().getExternalCacheDir(), timeStamp + ".mp3").getPath();
    }


    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    public void setMinDuration(int minDuration) {
        this.minDuration = minDuration;
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setRecordListener(RecordListener recordListener) {
        this.recordListener = recordListener;
    }

    //开启录制
    @SuppressLint("CheckResult")
    public final void startRecording() {
        if (recorder == null) {
            recorder = new AudioRecorder2();
        }
        // 播放动画
        waveLineView.startAnim();

        recordButton.setText("结束录音");
        // 将时间戳重置为当前时间
        timer.setBase(SystemClock.elapsedRealtime());
        // 开始定时器
        timer.start();
        // 保存录制音频的路径
        filePath = createAudioFilePath();
        // 开始AudioRecorder录制
        recorder.setOutputPath(filePath).setQuality(20);
        // The output path and quality must be set on the recorder before start.
        recorder.start();

        // 设置定时器监听
        timer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                long time = SystemClock.elapsedRealtime() - chronometer.getBase();

                // 按照设定的最长录制时间停止
                if (time > maxDuration * 1000) {
                    finishRecording();
                    recording = false;
                }
            }
        });
    }

}
