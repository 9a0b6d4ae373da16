/*
 * Records voice clips into the app cache. startRecording ends any earlier session, then makes a
 * MediaRecorder that writes to a fresh file and keeps both only once recording has started.
 * stopRecording stops and releases the recorder, clears that state and either returns the file or
 * deletes it. The recorder and file fields are shared by the two methods and are always set or
 * cleared together.
 */
package app.talk;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Build;

import java.io.File;

import kb.f_2;

public final class VoiceRecorder {
    public MediaRecorder recorder;
    public File outputFile;
    public final Context context;

    public VoiceRecorder(Context context) {
        this.context = context;
    }

    public final void startRecording() {
        try {
            // Passing true stops and releases any recorder still running and deletes its file
            // before the new one starts.
            stopRecording(true);
            // The clock makes each name unique: a start at millisecond 1700 writes
            // talk-voice-1700.m4a in the cache directory.
            File file = new File(this.context.getCacheDir(), "talk-voice-" + System.currentTimeMillis() + ".m4a");
            MediaRecorder mediaRecorder = Build.VERSION.SDK_INT >= 31 ? f_2.h(this.context) : new MediaRecorder();
            try {
                mediaRecorder.setAudioSource(1);
                mediaRecorder.setOutputFormat(2);
                mediaRecorder.setAudioEncoder(3);
                mediaRecorder.setAudioEncodingBitRate(96000);
                mediaRecorder.setAudioSamplingRate(44100);
                mediaRecorder.setOutputFile(file.getAbsolutePath());
                mediaRecorder.prepare();
                mediaRecorder.start();
            } catch (Throwable setupError) {
                try {
                    mediaRecorder.release();
                } catch (Throwable releaseError) {
                    np.d_2.k(releaseError);
                }
                throw setupError;
            }
            this.recorder = mediaRecorder;
            this.outputFile = file;
        } catch (Throwable th) {
            // sneakyThrow never returns; the throw only lets Java see that this branch ends here.
            throw sneakyThrow(th);
        }
    }

    // Stops and releases the recorder; returns the recorded file unless it is discarded or empty.
    public final File stopRecording(boolean discard) {
        File file = this.outputFile;
        // Stop and release each have their own catch, so a failing stop still lets release run.
        try {
            MediaRecorder mediaRecorder = this.recorder;
            if (mediaRecorder != null) {
                mediaRecorder.stop();
            }
        } catch (Throwable th) {
            np.d_2.k(th);
        }
        try {
            MediaRecorder mediaRecorder2 = this.recorder;
            if (mediaRecorder2 != null) {
                mediaRecorder2.release();
            }
        } catch (Throwable th2) {
            np.d_2.k(th2);
        }
        this.recorder = null;
        this.outputFile = null;
        if (discard) {
            if (file != null) {
                file.delete();
            }
            return null;
        }
        return (file == null || !file.exists() || file.length() <= 0) ? null : file;
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
