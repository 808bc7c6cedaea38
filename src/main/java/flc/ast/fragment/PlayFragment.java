/*
 * Lists the videos a media scan finds and lets the user play, share, delete or favourite each one.
 * Favourites are kept as a JSON list of MyCollBean under the "MY_COLL" preference key: addRecord
 * and cancelRecord rewrite that list, and markCollected reads it back after each load to flag rows
 * by path. Loading starts in onResume when media permission is already held, or from the get-data
 * button, and runs through RxUtil before filling the adapter. Each row tap stores that row's path
 * and uri in selPath and selUri, which the share action and the delete confirmation then use.
 */
package flc.ast.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.stark.picselect.entity.SelectMediaEntity;
import com.stark.picselect.utils.MediaLoader;

import flc.ast.activity.VideoPlayActivity;
import flc.ast.adapter.VideoAdapter;
import flc.ast.bean.MyCollBean;
import flc.ast.databinding.FragmentPlayBinding;

import free.bfq.shengl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.UriUtil;

public class PlayFragment extends BaseNoModelFragment<FragmentPlayBinding> {

    /**
     * Delete confirmation, built once in initView; both of its buttons route to onClickCallback.
     */
    private Dialog myDeleteDialog;
    /**
     * Path and content uri of the last tapped row; both stay empty until a row is tapped, and the
     * delete confirmation refuses to run while selUri is empty.
     */
    private String selPath = "";
    private String selUri = "";
    private VideoAdapter videoAdapter;

    /**
     * Appends one favourite entry to the stored list, or saves a new one-element list when nothing
     * is stored or the stored JSON parses to null or empty; e.g. stored [A] plus B is saved as [A,
     * B]. The entry is appended without checking whether its path is already stored.
     */
    private void addRecord(String srcPath, String srcUri, long size, String name, long videoTime) {
        showDialog(getString(R.string.add_coll_ing));

        List<MyCollBean> newList = new ArrayList<>();
        newList.add(new MyCollBean(srcPath, srcUri, size, name, videoTime, true));

        String myCollString = SPUtil.getString(mContext, "MY_COLL", "");
        if (!TextUtils.isEmpty(myCollString)) {
            //读取内容
            List<MyCollBean> pathList = GsonUtils.fromJson(myCollString, new TypeToken<List<MyCollBean>>() {
            }.getType());
            if (pathList != null && pathList.size() > 0) {
                //设置内容，重新添加
                pathList.addAll(newList);
                SPUtil.putString(mContext, "MY_COLL", GsonUtils.toJson(pathList));
            } else {
                SPUtil.putString(mContext, "MY_COLL", GsonUtils.toJson(newList));
            }
        } else {
            SPUtil.putString(mContext, "MY_COLL", GsonUtils.toJson(newList));
        }

        // The progress dialog stays up for 500 ms however fast the preference write finished.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
            }
        }, 500);
    }

    /**
     * Removes only the first stored entry whose path equals srcPath and writes the rest back; if
     * several entries share that path, the later ones remain.
     */
    private void cancelRecord(String srcPath) {
        showDialog(getString(R.string.cancel_coll_ing));

        String myCollString = SPUtil.getString(mContext, "MY_COLL", "");
        if (TextUtils.isEmpty(myCollString)) {
            return;
        }
        //读取内容
        List<MyCollBean> pathList = GsonUtils.fromJson(myCollString, new TypeToken<List<MyCollBean>>() {
        }.getType());
        if (pathList != null && pathList.size() > 0) {
            //移除路径相同的
            for (int i = 0; i < pathList.size(); i++) {
                if (pathList.get(i).getPath().equals(srcPath)) {
                    // Breaking right after remove stops the loop before the shifted indexes could
                    // skip or misread entries.
                    pathList.remove(i);
                    break;
                }
            }
            //设置内容，重新添加
            SPUtil.putString(mContext, "MY_COLL", GsonUtils.toJson(pathList));
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
            }
        }, 500);
    }

    /**
     * Bottom dialog at 90% of screen width raised 80 px, e.g. 972 px wide on a 1080 px screen; it
     * is not cancelable, so only its two buttons close it.
     */
    private void deleteDialog() {
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(inflate);
        myDeleteDialog.setCancelable(false);

        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics(); // 获取屏幕尺寸
        WindowManager.LayoutParams p = window.getAttributes();  // 获取对话框当前的参数值
        p.width = (int) (d.widthPixels * 0.9);
        p.y = 80;
        window.setAttributes(p);     //设置生效

        ImageView ivDialogDeleteCancel = inflate.findViewById(R.id.ivDialogDeleteCancel);
        ImageView ivDialogDeleteRight = inflate.findViewById(R.id.ivDialogDeleteRight);
        ivDialogDeleteCancel.setOnClickListener(this);
        ivDialogDeleteRight.setOnClickListener(this);
    }

    /**
     * After 500 ms, deletes the selected video through the content resolver using selUri in
     * RxUtil's background step, then reloads the list so the removed row disappears.
     */
    private void deleteVideo() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        mContext.getContentResolver().delete(Uri.parse(selUri), null, null);
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String s) {
                        dismissDialog();
                        getData();
                    }
                });

            }
        }, 500);
    }

    /**
     * Copies each scanned media entry's path, uri, size, name, duration and checked flag into a
     * MyCollBean; the callback then shows either the list or the no-data text.
     */
    private void getData() {
        RxUtil.create(new RxUtil.Callback<List<MyCollBean>>() {
            @Override
            public void doBackground(ObservableEmitter<List<MyCollBean>> emitter) {
                List<MyCollBean> dataList = new ArrayList<>();
                List<SelectMediaEntity> pathList = MediaLoader.loadMedia(mContext, 2);
                if (pathList.size() > 0) {
                    for (SelectMediaEntity media : pathList) {
                        dataList.add(new MyCollBean(media.getPath(), media.getUri(), media.getSize(), media.getMediaName(), media.getDuration(), media.isChecked()));
                    }
                }
                emitter.onNext(dataList);
            }

            @Override
            public void accept(List<MyCollBean> collectBeans) {
                if (collectBeans.size() > 0) {
                    videoAdapter.setList(collectBeans);
                    // lastPosition is set to the last index, e.g. 4 for five videos.
                    videoAdapter.lastPosition = collectBeans.size() - 1;
                    mDataBinding.rvPlayList.setVisibility(View.VISIBLE);
                    mDataBinding.tvPlayNoData.setVisibility(View.GONE);
                    // markCollected marks the adapter's current items, so it has to run after
                    // setList.
                    markCollected();
                } else {
                    mDataBinding.rvPlayList.setVisibility(View.GONE);
                    mDataBinding.tvPlayNoData.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * 获取权限
     */
    private void getPermission() {
        // On grant, hides the get-data button and loads the list; on denial, only hides the list.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.get_storage_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onDenied(boolean isForeverDenied) {
                        mDataBinding.rvPlayList.setVisibility(View.GONE);
                    }

                    @Override
                    public void onGranted() {
                        mDataBinding.tvPlayGetData.setVisibility(View.GONE);
                        getData();
                    }
                }).request();
    }

    /**
     * Compares every stored favourite with every adapter row by path, so one stored path flags all
     * rows that share it. Rows it does not match keep the collected value they were built with,
     * and a single full redraw follows.
     */
    private void markCollected() {
        String myCollString = SPUtil.getString(mContext, "MY_COLL", "");
        if (TextUtils.isEmpty(myCollString)) {
            return;
        }
        //读取内容
        List<MyCollBean> pathList = GsonUtils.fromJson(myCollString, new TypeToken<List<MyCollBean>>() {
        }.getType());
        if (pathList != null && pathList.size() > 0) {
            // 标记已收藏的视频
            for (MyCollBean coll : pathList) {
                for (MyCollBean video : videoAdapter.getValidData()) {
                    if (coll.getPath().equals(video.getPath())) {
                        video.collected = true;
                    }
                }
            }
            videoAdapter.notifyDataSetChanged();
        }
    }

    private void shareVideo(String srcPath) {
        Uri uri = UriUtil.path2Uri(mContext, srcPath);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(intent, "Share"));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.container);
        mDataBinding.tvPlayGetData.setOnClickListener(this);
        mDataBinding.rvPlayList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        videoAdapter = new VideoAdapter();
        mDataBinding.rvPlayList.setAdapter(videoAdapter);
        // Both row and child taps on play, share, favourite and delete are delivered to this
        // fragment.
        videoAdapter.addChildClickViewIds(R.id.rlVideoItemPlay, R.id.ivVideoItemShare, R.id.ivVideoItemColl, R.id.ivVideoItemDelete);
        videoAdapter.setOnItemClickListener(this);
        videoAdapter.setOnItemChildClickListener(this);
        // Building the dialog here keeps myDeleteDialog non-null before any delete icon or dialog
        // button can be tapped.
        deleteDialog();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivDialogDeleteCancel:
                myDeleteDialog.dismiss();
                break;
            case R.id.ivDialogDeleteRight:
                if (TextUtils.isEmpty(selUri)) {
                    ToastUtils.showShort(R.string.please_sel_del_video);
                    return;
                }
                myDeleteDialog.dismiss();
                deleteVideo();
                break;
            case R.id.tvPlayGetData:
                getPermission();
                break;
        }
    }


    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View v, int position) {
        // Every tap, whichever view, first records the row's path and uri, so a later delete
        // confirmation acts on the row whose delete icon was tapped.
        selPath = videoAdapter.getItem(position).getPath();
        selUri = videoAdapter.getItem(position).uri;
        switch (v.getId()) {
            // 收藏
            case R.id.ivVideoItemColl:
                // Flips the in-memory flag and updates the stored list in the same step, then
                // redraws only this row.
                if (videoAdapter.getItem(position).collected) {
                    videoAdapter.getItem(position).collected = false;
                    cancelRecord(selPath);
                } else {
                    videoAdapter.getItem(position).collected = true;
                    addRecord(selPath, selUri, videoAdapter.getItem(position).size, videoAdapter.getItem(position).name,
                            videoAdapter.getItem(position).duration);
                }
                videoAdapter.notifyItemChanged(position);
                break;
            // 删除
            case R.id.ivVideoItemDelete:
                myDeleteDialog.show();
                break;
            // 分享
            case R.id.ivVideoItemShare:
                shareVideo(selPath);
                break;
            case R.id.rlVideoItemPlay:
                // The player screen gets the tapped position and the adapter's whole list through
                // its static fields before it starts.
                VideoPlayActivity.playPosition = position;
                VideoPlayActivity.listPlay = videoAdapter.getValidData();
                startActivity(VideoPlayActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // With permission already held, getPermission runs again and its grant callback loads the
        // list, so the list is rebuilt each time the tab resumes.
        if (StkPermissionHelper.hasGrantMediaImgVideoPermission()) {
            mDataBinding.tvPlayGetData.setVisibility(View.GONE);
            getPermission();
        } else {
            mDataBinding.tvPlayGetData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_play;
    }
}
