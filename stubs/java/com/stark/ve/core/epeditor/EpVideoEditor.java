// Stand-in for the stark video editor library (not served by any registry): crop, rotate, merge,
// filter and speed, done by Debian's ffmpeg through VideoHandle.EpEditor.
package com.stark.ve.core.epeditor;

import android.os.Handler;
import android.os.Looper;

import com.stark.ve.core.IEditorListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;
import stark.common.basic.utils.FileUtil;

/**
 * Each edit writes a new mp4 under "/myTemp" on a background thread; the listener hears progress
 * and the result on the main thread.
 */
public class EpVideoEditor {

    /** Gives ffmpeg's input and filter arguments; runs on the background thread. */
    private interface Job {
        List<String> args();
    }

    /** Keeps the width x height area at x, y (sizes are rounded down to even numbers). */
    public void cropVideo(String path, int width, int height, int x, int y, IEditorListener listener) {
        filter(path, "crop=min(iw\\," + even(width) + "):min(ih\\," + even(height) + "):" + x + ":" + y, listener);
    }

    /** rotate 90 turns left, 270 turns right, 180 upside down; isReflect then mirrors left to right. */
    public void rotate(String path, int rotate, boolean isReflect, IEditorListener listener) {
        int r = (rotate % 360 + 360) % 360;
        String vf = r == 90 ? "transpose=2" : r == 180 ? "hflip,vflip" : r == 270 ? "transpose=1" : "null";
        filter(path, isReflect ? vf + ",hflip" : vf, listener);
    }

    /** Applies an ffmpeg video filter expression, e.g. "hue=s=0". */
    public void filter(final String path, final String vf, IEditorListener listener) {
        run(listener, Collections.singletonList(path), 1,
                () -> Arrays.asList("-i", path, "-vf", vf + EpEditor.EVEN));
    }

    /** speed 2 plays twice as fast, 0.5 half as fast (audio too, at the same pitch). */
    public void speed(final String path, final float speed, IEditorListener listener) {
        run(listener, Collections.singletonList(path), speed, () -> Arrays.asList("-i", path,
                "-filter:v", "setpts=PTS/" + speed + ",fps=source_fps*" + speed + EpEditor.EVEN,
                "-filter:a", "atempo=" + speed));
    }

    /**
     * Joins the clips one after another at the first clip's size and frame rate (others are
     * scaled and padded); keeps the audio only if every clip has audio.
     */
    public void merge(final List<String> paths, IEditorListener listener) {
        run(listener, paths, 1, () -> {
            String[] first = EpEditor.probe(paths.get(0), "-select_streams", "v:0", "-show_entries",
                    "stream=width,height,r_frame_rate", "-of", "csv=p=0").split(",");
            String w = String.valueOf(even(Integer.parseInt(first[0])));
            String h = String.valueOf(even(Integer.parseInt(first[1])));
            String fps = first[2].startsWith("0/") ? "25" : first[2];
            boolean audio = true;
            for (String p : paths) {
                audio &= !EpEditor.probe(p, "-select_streams", "a", "-show_entries", "stream=index", "-of", "csv=p=0").isEmpty();
            }
            List<String> args = new ArrayList<>();
            StringBuilder graph = new StringBuilder();
            StringBuilder parts = new StringBuilder();
            for (int i = 0; i < paths.size(); i++) {
                args.add("-i");
                args.add(paths.get(i));
                graph.append('[').append(i).append(":v]scale=").append(w).append(':').append(h)
                        .append(":force_original_aspect_ratio=decrease:force_divisible_by=2,pad=")
                        .append(w).append(':').append(h).append(":(ow-iw)/2:(oh-ih)/2,setsar=1,fps=")
                        .append(fps).append("[v").append(i).append("];");
                parts.append("[v").append(i).append(']').append(audio ? "[" + i + ":a]" : "");
            }
            graph.append(parts).append("concat=n=").append(paths.size()).append(":v=1:a=")
                    .append(audio ? "1[v][a]" : "0[v]");
            args.addAll(Arrays.asList("-filter_complex", graph.toString(), "-map", "[v]"));
            if (audio) args.addAll(Arrays.asList("-map", "[a]"));
            return args;
        });
    }

    private static int even(int n) {
        return n / 2 * 2;
    }

    /** Runs the job's ffmpeg command into a new file; inputs give the length, speed shortens it. */
    private void run(final IEditorListener listener, final List<String> inputs, final float speed, final Job job) {
        final Handler main = new Handler(Looper.getMainLooper());
        final String out = FileUtil.generateFilePath("/myTemp", ".mp4");
        new Thread(() -> {
            String error;
            try {
                long duration = 0;
                for (String p : inputs) duration += EpEditor.durationMs(p);
                List<String> args = new ArrayList<>(job.args());
                args.addAll(EpEditor.outputArgs(out));
                error = EpEditor.execCmd(args, (long) (duration / speed), new OnEditorListener() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFailure() {
                    }

                    @Override
                    public void onProgress(float progress) {
                        main.post(() -> listener.onProgress(Math.round(progress * 100)));
                    }
                });
            } catch (Throwable e) {
                error = String.valueOf(e);
            }
            final String msg = error;
            main.post(() -> {
                if (msg == null) listener.onSuccess(out);
                else listener.onFailure(msg);
            });
        }).start();
    }
}
