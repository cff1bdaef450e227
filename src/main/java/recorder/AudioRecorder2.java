package recorder;

import android.media.MediaRecorder;

/**
 * Records the microphone into a file for the voice dialogs: set the output path, start, stop.
 */
public class AudioRecorder2 {
    private String outputPath;
    private int quality = 20;
    private MediaRecorder mediaRecorder;

    public AudioRecorder2 setOutputPath(String outputPath) {
        this.outputPath = outputPath;
        return this;
    }

    /** Encoding bit rate in kbit/s. */
    public AudioRecorder2 setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public void start() {
        MediaRecorder recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setAudioEncodingBitRate(quality * 1000);
        recorder.setOutputFile(outputPath);
        try {
            recorder.prepare();
        } catch (java.io.IOException e) {
            recorder.release();
            throw new RuntimeException(e);
        }
        recorder.start();
        mediaRecorder = recorder;
    }

    /** Stops and releases the recorder. The code tells why the take ended; it is not used here. */
    public void stop(int reason) {
        MediaRecorder recorder = mediaRecorder;
        mediaRecorder = null;
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } finally {
            recorder.release();
        }
    }
}
