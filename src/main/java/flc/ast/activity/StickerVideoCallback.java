/*
 * Renders the sticker layer of VideoStickerActivity to a PNG in doBackground, then in accept
 * overlays that PNG across the whole frame of the activity's video and hands the edit to EpEditor.
 * doBackground must run first, because it writes imagePath, which accept reads to build the
 * overlay. Its emitted flag also decides whether any edit starts. Both generated files go under
 * /myTemp, and the edit's completion goes to a StickerVideoEditListener that is given this
 * callback and the output path.
 */
package flc.ast.activity;

import VideoHandle.EpDraw;
import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import android.graphics.Bitmap;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class StickerVideoCallback implements RxUtil.Callback<Boolean> {
    /**
     * Supplies the sticker view, the video size and the video path used by both steps.
     */
    public final VideoStickerActivity activity;
    /**
     * Written by doBackground and read by accept, so it is null until the background step has run.
     */
    public String imagePath;

    public StickerVideoCallback(VideoStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(ObservableEmitter<Boolean> emitter){
        boolean res = false;
        Bitmap bitmap = ImageUtils.view2Bitmap(activity.mDataBinding.ivStickerView);
        imagePath = FileUtil.generateFilePath("/myTemp", ".png");
        File file = FileUtils.getFileByPath(imagePath);
        // A null or zero-sized bitmap leaves res false, so accept starts no edit.
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            Log.e("ImageUtils", "bitmap is empty.");
        } else if (bitmap.isRecycled()) {
            Log.e("ImageUtils", "bitmap is recycled.");
        } else {
            // recreate the target file, making sure its parent directory exists
            boolean created;
            // The condition short-circuits: a null file, a failed delete of an existing file, or a
            // parent directory that can't be made all give created false without calling
            // createNewFile.
            if (file != null && (!file.exists() || file.delete()) && FileUtils.createOrExistsDir(file.getParentFile())) {
                try {
                    created = file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    created = false;
                }
            } else {
                created = false;
            }
            if (!created) {
                Log.e("ImageUtils", "create or delete file <" + file + "> failed.");
            } else {
                OutputStream os = null;
                try {
                    os = new BufferedOutputStream(new FileOutputStream(file));
                    // res is true only when PNG encoding succeeds; the quality value of 100 has no
                    // effect on lossless PNG.
                    res = bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (os != null) {
                        try {
                            os.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        // Every path reaches this single emit, with true only after a successful write.
        emitter.onNext(res);
    }


    @Override
    public void accept(Boolean isSuc){
        if (isSuc) {
            // 给视频添加水印，得到水印视频保存的文件路径
            // 创建 Draw 对象，并设置叠加的图片、起始坐标和大小
            EpDraw watermark = new EpDraw(imagePath, 0, 0, activity.videoWidth, activity.videoHeight, false);
            watermark.setRotate(0);
            String newPath = FileUtil.generateFilePath("/myTemp", ".mp4");
            EpVideo epVideo = new EpVideo(VideoStickerActivity.videoPath);
            // 添加需要叠加的 Draw 对象
            epVideo.addDraw(watermark);
            // Runs the overlay into newPath, and completion is reported to the listener, which
            // also gets this callback.
            EpEditor.exec(epVideo, new EpEditor.OutputOption(newPath), new StickerVideoEditListener(this,newPath));
        }
    }
}
