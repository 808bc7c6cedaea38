// Stand-in for the VideoHandle video editing library (not served by any registry): runs Debian's
// ffmpeg and ffprobe, reading ffmpeg's -progress output.
package VideoHandle;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EpEditor {
    private static Boolean hasX264;

    public static class OutputOption {
        final String outPath;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }
    }

    /**
     * Draws each EpDraw image over the whole video (an image without a size takes the video's
     * size) and writes outPath, on a background thread; the listener is called on that thread.
     */
    public static void exec(final EpVideo video, final OutputOption output, final OnEditorListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String videoSize = probe(video.path, "-select_streams", "v:0", "-show_entries",
                        "stream=width,height", "-of", "csv=p=0:s=\\:");
                List<String> args = new ArrayList<>(Arrays.asList("-i", video.path));
                StringBuilder graph = new StringBuilder();
                String last = "0:v";
                for (int i = 0; i < video.draws.size(); i++) {
                    EpDraw d = video.draws.get(i);
                    if (d.isAnimation) args.addAll(Arrays.asList("-ignore_loop", "0"));
                    args.addAll(Arrays.asList("-i", d.picPath));
                    String size = d.width > 0 && d.height > 0 ? (int) d.width + ":" + (int) d.height : videoSize;
                    graph.append('[').append(i + 1).append(":v]scale=").append(size);
                    if (d.rotate != 0) {
                        String a = d.rotate + "*PI/180";
                        graph.append(",rotate=").append(a).append(":c=none:ow=rotw(").append(a)
                                .append("):oh=roth(").append(a).append(')');
                    }
                    graph.append("[d").append(i).append("];[").append(last).append("][d").append(i)
                            .append("]overlay=").append(d.x).append(':').append(d.y)
                            .append(d.isAnimation ? ":shortest=1" : "").append("[v").append(i).append("];");
                    last = "v" + i;
                }
                graph.append('[').append(last).append("]null");
                args.addAll(Arrays.asList("-filter_complex", graph + EVEN + "[out]", "-map", "[out]", "-map", "0:a?"));
                args.addAll(outputArgs(output.outPath));
                execCmd(args, durationMs(video.path), listener);
            }
        }).start();
    }

    /** Appended to a video filter chain: rounds the frame size down to even numbers. */
    public static final String EVEN = ",scale=trunc(iw/2)*2:trunc(ih/2)*2";

    /** Encoder options and the output path: mp4 with H.264 (or MPEG-4) in yuv420p, AAC audio. */
    public static List<String> outputArgs(String outPath) {
        if (hasX264 == null) hasX264 = run(Arrays.asList("ffmpeg", "-hide_banner", "-encoders")).contains("libx264");
        return Arrays.asList("-c:v", hasX264 ? "libx264" : "mpeg4", "-pix_fmt", "yuv420p",
                "-c:a", "aac", "-movflags", "+faststart", outPath);
    }

    /**
     * Runs ffmpeg with these arguments (the last one is the output file) and blocks until it ends.
     * Reports progress against durationMs (the output's length), then success or failure.
     *
     * @return null on success, else ffmpeg's error text
     */
    public static String execCmd(List<String> args, long durationMs, OnEditorListener listener) {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-nostdin", "-hide_banner",
                "-loglevel", "error", "-nostats", "-progress", "pipe:1"));
        cmd.addAll(args);
        File out = new File(args.get(args.size() - 1));
        if (out.getParentFile() != null) out.getParentFile().mkdirs();
        StringBuilder errors = new StringBuilder();
        int percent = -1;
        int code;
        try {
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
            for (String line; (line = in.readLine()) != null; ) {
                if (line.startsWith("out_time_us=") && durationMs > 0 && !line.endsWith("N/A")) {
                    long doneMs = Long.parseLong(line.substring(12)) / 1000;
                    int now = (int) Math.max(0, Math.min(100, doneMs * 100 / durationMs));
                    if (now > percent) {
                        percent = now;
                        listener.onProgress(now / 100f);
                    }
                } else if (!line.matches("\\w+=.*")) {
                    errors.append(line).append('\n');
                }
            }
            code = p.waitFor();
        } catch (Exception e) {
            errors.append(e);
            code = -1;
        }
        if (code == 0 && out.length() > 0) {
            if (percent < 100) listener.onProgress(1f);
            listener.onSuccess();
            return null;
        }
        listener.onFailure();
        String msg = errors.toString().trim();
        return msg.isEmpty() ? "ffmpeg exit code " + code : msg;
    }

    /** Runs ffprobe -v error with these options on path; its output, trimmed ("" on failure). */
    public static String probe(String path, String... options) {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffprobe", "-v", "error"));
        cmd.addAll(Arrays.asList(options));
        cmd.add(path);
        return run(cmd).trim();
    }

    /** Length of a media file in ms from ffprobe, 0 if unknown. */
    public static long durationMs(String path) {
        try {
            return (long) (Double.parseDouble(probe(path, "-show_entries", "format=duration", "-of", "csv=p=0")) * 1000);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String run(List<String> cmd) {
        try {
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            StringBuilder sb = new StringBuilder();
            BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
            for (String line; (line = in.readLine()) != null; ) sb.append(line).append('\n');
            return p.waitFor() == 0 ? sb.toString() : "";
        } catch (Exception e) {
            return "";
        }
    }
}
