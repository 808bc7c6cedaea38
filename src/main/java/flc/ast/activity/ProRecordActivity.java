/*
 * Shows a two-column grid of records stored through SPUtil as JSON under the key MY_PRO and lets
 * the user clear them all after a confirm dialog. listShow holds what getData last loaded from
 * storage. The clear action empties it, writes the empty list back, and after 500 ms behind a
 * progress dialog runs getData again, which then shows the no-data text.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;

import flc.ast.BaseAc;
import flc.ast.adapter.ProRecordAdapter;
import flc.ast.bean.MyProRecordBean;
import flc.ast.databinding.ActivityProRecordBinding;

import free.bfq.shengl.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

public class ProRecordActivity extends BaseAc<ActivityProRecordBinding> {

    private ProRecordAdapter recordAdapter;
    private Dialog myDeleteDialog;
    /**
     * Filled by getData; its size decides whether the clear button opens the confirm dialog.
     */
    private List<MyProRecordBean> listShow = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_pro_record;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivClear.setOnClickListener(this);
        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 2));
        recordAdapter = new ProRecordAdapter();
        mDataBinding.rvList.setAdapter(recordAdapter);

        deleteDialog();
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivProRecordClear:
                // With no records the clear button does nothing, so the dialog never asks about an
                // empty list.
                if (listShow.size() == 0) return;
                myDeleteDialog.show();
                break;
            case R.id.ivDialogDeleteCancel:
                myDeleteDialog.dismiss();
                break;
            case R.id.ivDialogDeleteRight:
                myDeleteDialog.dismiss();
                showDialog(getString(R.string.clear_ing));
                // An empty JSON array is stored rather than removing the key, so the next getData
                // decodes an empty list and shows the no-data text.
                listShow.clear();
                SPUtil.putString(mContext, "MY_PRO", GsonUtils.toJson(listShow));
                // The 500 ms delay keeps the progress dialog visible before the screen is rebuilt
                // from the emptied storage.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        getData();
                    }
                }, 500);
                break;
        }
    }

    private void deleteDialog() {
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(dialogView);
        myDeleteDialog.setCancelable(false);
        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (metrics.widthPixels * 0.9);
        params.y = 80;
        window.setAttributes(params);

        ImageView ivDialogDeleteCancel = dialogView.findViewById(R.id.ivDialogDeleteCancel);
        ImageView ivDialogDeleteRight = dialogView.findViewById(R.id.ivDialogDeleteRight);
        // The shared delete layout is reused, with its message replaced by the clear-all text.
        TextView tvDeleteText = dialogView.findViewById(R.id.tvDialogDeleteText);
        tvDeleteText.setText(R.string.dialog_clear_text);

        ivDialogDeleteCancel.setOnClickListener(this);
        ivDialogDeleteRight.setOnClickListener(this);
    }

    private void getData() {
        // Emptied first so repeated loads do not pile up duplicate records, and so a missing
        // stored list leaves nothing behind.
        listShow.clear();
        mDataBinding.rvList.setVisibility(View.GONE);
        mDataBinding.tvNoData.setVisibility(View.VISIBLE);
        String str = SPUtil.getString(mContext, "MY_PRO", "");
        // No stored value means nothing was ever recorded; the screen stays in the empty state set
        // just above.
        if (TextUtils.isEmpty(str)) return;
        List<MyProRecordBean> resList = GsonUtils.fromJson(str, new TypeToken<List<MyProRecordBean>>() {
        }.getType());
        // Only a non-empty decoded list switches the screen from the no-data text to the grid.
        if (resList != null && resList.size() > 0) {
            listShow.addAll(resList);
            recordAdapter.setList(listShow);
            mDataBinding.rvList.setVisibility(View.VISIBLE);
            mDataBinding.tvNoData.setVisibility(View.GONE);
        }
    }
}
