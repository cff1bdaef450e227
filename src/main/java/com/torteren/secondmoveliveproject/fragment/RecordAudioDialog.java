/*
 * A dialog fragment for recording a voice clip with a chronometer and a wave animation. The record
 * button toggles between startRecording and stopRecording based on isRecording. Starting creates a
 * timestamped .mp3 path in the external cache, starts the recorder and the chronometer, and stops
 * automatically after maxDuration. Stopping under minDuration deletes the file and resets the
 * timer. Otherwise the whole seconds and the path are passed to finishListener and the dialog is
 * dismissed. Closing goes to cancelListener, and onDismiss halts an active recording and releases
 * the wave view.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.yuxin.jinyun.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import jaygoo.widget.wlv.WaveLineView;

import recorder.AudioRecorder2;

public class RecordAudioDialog extends DialogFragment {

    public Chronometer timer;
    public ImageView closeButton;
    public TextView recordButton, maxTimeText;
    public int state = 0;

    public WaveLineView waveLineView;
    public boolean isRecording = false;


    public long baseTime = 0;

    /**
     * Both limits are in seconds and are multiplied by 1000 when compared with chronometer
     * milliseconds.
     */
    public int maxDuration = 40;//最大录制时长   秒
    public int minDuration =5;//最小录制时长   秒

    public AudioRecorder2 recorder;


    public OnRecordFinishListener finishListener;

    public OnRecordCancelListener cancelListener;

    /**
     * Replaced on each start; stopRecording uses it to delete a short clip or to report a finished
     * one.
     */
    public String filePath = "";

    public static RecordAudioDialog newInstance() {
        RecordAudioDialog dialog = new RecordAudioDialog();
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        return dialog;
    }

    public final void initView(View view) {
        timer = view.findViewById(R.id.record_audio_chronometer_time);
        recordButton = view.findViewById(R.id.record_audio_fab_record);
        closeButton = view.findViewById(R.id.record_audio_iv_close);
        maxTimeText = view.findViewById(R.id.tv_max_time);

        waveLineView = view.findViewById(R.id.waveLineView);

        maxTimeText.setText(String.format("时长不能少于%s秒", minDuration));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_record_audio, null);
        view.setBackgroundColor(Color.TRANSPARENT);

        initView(view);

        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isRecording is flipped after each call, so every tap alternates between stop and
                // start.
                if (isRecording) {
                    //先判断当前的录音状态
                    stopRecording();

                    isRecording = !isRecording;

                } else {
                    startRecording();
                    isRecording = !isRecording;
                }
            }
        });


        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // cancelListener has no null check, so it must be set before the close button can
                // be tapped.
                cancelListener.onCancel();
            }
        });

        // Back presses and outside taps do not close the AlertDialog; only the close or record
        // flow ends it.
        builder.setCancelable(false);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        return dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Dismissing during a recording still stops the recorder and the timer; recorder
        // exceptions are ignored so cleanup continues.
        if (isRecording && recorder != null) {
            try {
                recorder.stop(3);
            } catch (RuntimeException e) {
            }
            timer.stop();
            isRecording = false;
        }
        waveLineView.release();
    }

    public final void stopRecording() {

        if (recorder != null) {
            try {
                // A RuntimeException from stop is swallowed, so the animation, timer and duration
                // check below still run.
                recorder.stop(3);
            } catch (RuntimeException e) {
            }
        }

        waveLineView.stopAnim();
        timer.stop();
        // Elapsed ms since the base set in startRecording; for example, 3200 ms is below 5 * 1000,
        // so the short-clip branch runs.
        long duration = SystemClock.elapsedRealtime() - timer.getBase();
        if (duration < minDuration * 1000) {
            File f = new File(filePath);
            if (f.exists()) {
                f.delete();
            }
            // Resets the display to zero so the next start begins fresh; the dialog stays open for
            // another try.
            timer.setBase(SystemClock.elapsedRealtime());


            com.blankj.utilcode.util.ToastUtils.showShort("录制时长为" + minDuration + "-" + maxDuration + "秒");


        } else {
            if (finishListener != null) {
                // Seconds are truncated by integer division, so 12800 ms is reported as 12.
                finishListener.onRecordFinished((int) ((SystemClock.elapsedRealtime() - timer.getBase()) / 1000), filePath);
            }
            dismiss();
        }

    }


    public final String createAudioFilePath() {
        // A millisecond timestamp keeps the file names unique per start; Locale.ENGLISH keeps the
        // digits ASCII.
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.ENGLISH).format(new Date(System.currentTimeMillis()));
        return new File(requireActivity().getExternalCacheDir(), timeStamp + ".mp3").getPath();
    }

    public void setCancelListener(OnRecordCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setFinishListener(OnRecordFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    @SuppressLint("CheckResult")
    public final void startRecording() {
        // A single recorder is reused across starts within this dialog.
        if (recorder == null) {
            recorder = new AudioRecorder2();
        }


        waveLineView.startAnim();


        recordButton.setText("结束录音");


        // The base is reset before start, so both the display and the duration checks count from
        // this moment.
        timer.setBase(SystemClock.elapsedRealtime());
        timer.start();

        filePath = createAudioFilePath();
        recorder
                .setOutputPath(filePath)
                .setQuality(20);

        recorder.start();


        timer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {

            @Override
            public void onChronometerTick(Chronometer chronometer) {

                // When a tick finds more than 40000 ms elapsed, the clip is stopped automatically;
                // at that length it is always at least minDuration, so it is reported and the
                // dialog dismissed.
                if (SystemClock.elapsedRealtime() - chronometer.getBase() > maxDuration * 1000) {
                    stopRecording();
                    // Cleared here because this stop does not pass through the button's toggle.
                    isRecording = false;
                }
            }
        });


    }

    /******************************回调******************************/

    public interface OnRecordFinishListener {

        /**
         * 录制完成回调
         *
         * @param duration 时长  秒
         * @param filePath 文件路径
         */
        void onRecordFinished(int duration, String filePath);
    }

    public interface OnRecordCancelListener {

        /**
         * 取消录制回调
         */
        void onCancel();
    }
}
