/*
 * Lists favourite videos stored through SPUtil as a JSON list under the key MY_COLL. Each row can
 * be played, shared, removed from favourites, or deleted from the device after confirming in a
 * bottom dialog. A row tap first records that row's path and content uri in selPath and selUri,
 * which the dialog's confirm button, deleteVideo and cancelRecord read later. Each removal
 * rewrites the stored list, and getData then rebuilds the screen from storage after a 500 ms
 * delay.
 */
package flc.ast.activity;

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

import flc.ast.BaseAc;
import flc.ast.adapter.MyCollAdapter;
import flc.ast.bean.MyCollBean;
import flc.ast.databinding.ActivityMyCollBinding;

import free.bfq.shengl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.UriUtil;

public class MyCollActivity extends BaseAc<ActivityMyCollBinding> {

    private MyCollAdapter collAdapter;
    private Dialog myDeleteDialog;

    /**
     * Both fields are set on each row tap and stay empty until the first one, which the confirm
     * handler checks.
     */
    private String selPath = "";
    private String selUri = "";

    @Override
    public int onCreate() {
        return R.layout.activity_my_coll;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.container5);
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        collAdapter = new MyCollAdapter();
        mDataBinding.rvList.setAdapter(collAdapter);
        collAdapter.addChildClickViewIds(R.id.rlMyCollItemPlay, R.id.ivMyCollItemShare, R.id.ivMyCollItemColl, R.id.ivMyCollItemDelete);
        collAdapter.setOnItemClickListener(this);
        collAdapter.setOnItemChildClickListener(this);

        deleteDialog();
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivDialogDeleteCancel:
                myDeleteDialog.dismiss();
                break;
            case R.id.ivDialogDeleteRight:
                // Confirming before any row was tapped only shows a toast and leaves the dialog
                // open.
                if (TextUtils.isEmpty(selUri)) {
                    ToastUtils.showShort(R.string.please_sel_del_video);
                    return;
                }
                myDeleteDialog.dismiss();
                deleteVideo();
                break;
        }
    }

    private void cancelRecord(String path) {
        showDialog(getString(R.string.cancel_coll_ing));
        String str = SPUtil.getString(mContext, "MY_COLL", "");
        if (TextUtils.isEmpty(str)) return;
        // The whole list is decoded, the first entry whose path equals path is removed, and the
        // list is saved again; if two entries share a path, only the first goes.
        List<MyCollBean> recordList = GsonUtils.fromJson(str, new TypeToken<List<MyCollBean>>() {
        }.getType());
        if (recordList != null && recordList.size() > 0) {
            for (int i = 0; i < recordList.size(); i++) {
                if (recordList.get(i).getPath().equals(path)) {
                    recordList.remove(i);
                    break;
                }
            }
            // Written back even when nothing matched, in which case the stored content is
            // unchanged.
            SPUtil.putString(mContext, "MY_COLL", GsonUtils.toJson(recordList));
        }
        // The reload waits 500 ms behind the progress dialog and then reads the list that was just
        // saved.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
                getData();
            }
        }, 500);
    }

    private void deleteDialog() {
        // Built once in initView and reused for every delete; not cancelable, so only its two
        // buttons close it, and both are routed to onClickCallback.
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(dialogView);
        myDeleteDialog.setCancelable(false);
        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is 90% of the screen, for example 1080 px gives 972 px; with bottom gravity, y =
        // 80 lifts it 80 px above the bottom edge.
        params.width = (int) (metrics.widthPixels * 0.9);
        params.y = 80;
        window.setAttributes(params);

        ImageView ivDialogDeleteCancel = dialogView.findViewById(R.id.ivDialogDeleteCancel);
        ImageView ivDialogDeleteRight = dialogView.findViewById(R.id.ivDialogDeleteRight);

        ivDialogDeleteCancel.setOnClickListener(this);
        ivDialogDeleteRight.setOnClickListener(this);
    }

    private void deleteVideo() {
        // After a 500 ms delay, RxUtil runs the delete off the main thread; accept follows once
        // the empty string is emitted.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // The file is deleted by selUri while the favourite is removed by selPath;
                        // both come from the same row tap.
                        mContext.getContentResolver().delete(Uri.parse(selUri), null, null);
                        // The emitted value triggers accept, which drops the favourite and
                        // reloads the list.
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String path) {
                        // the deleted video leaves the favourites too; cancelRecord reloads the list
                        cancelRecord(selPath);
                    }
                });
            }
        }, 500);
    }

    private void getData() {
        // Starts in the empty state, so a missing, blank or empty stored list shows the no-data
        // text; in that case the adapter keeps its earlier items but they stay hidden.
        mDataBinding.rvList.setVisibility(View.GONE);
        mDataBinding.tvNoData.setVisibility(View.VISIBLE);
        String str = SPUtil.getString(mContext, "MY_COLL", "");
        if (TextUtils.isEmpty(str)) return;
        List<MyCollBean> resList = GsonUtils.fromJson(str, new TypeToken<List<MyCollBean>>() {
        }.getType());
        if (resList != null && resList.size() > 0) {
            collAdapter.setList(resList);
            mDataBinding.rvList.setVisibility(View.VISIBLE);
            mDataBinding.tvNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Saved before the switch because the delete dialog acts on them only later, once
        // confirmed.
        selPath = collAdapter.getItem(position).getPath();
        selUri = collAdapter.getItem(position).uri;
        switch (view.getId()) {
            case R.id.rlMyCollItemPlay:
                // The player gets the adapter's current rows and the tapped index through static
                // fields, which must be set before the start.
                VideoPlayActivity.playPosition = position;
                VideoPlayActivity.listPlay = collAdapter.getValidData();
                startActivity(VideoPlayActivity.class);
                break;
            case R.id.ivMyCollItemShare:
                shareVideo(selPath);
                break;
            case R.id.ivMyCollItemColl:
                cancelRecord(selPath);
                break;
            case R.id.ivMyCollItemDelete:
                myDeleteDialog.show();
                break;
            default:
                break;
        }
    }

    private void shareVideo(String path) {
        // The stored path is turned into a Uri and sent as a video stream, so the receiving app
        // gets the file rather than its path text.
        Uri uri = UriUtil.path2Uri(mContext, path);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(intent, "Share"));
    }
}
