/*
 * Screen-casting tab: binds the cast SDK once, searches for receivers in a bottom dialog, connects
 * to the one tapped, and then opens the video picker to cast or the record screen. Bind and
 * connection results live in static CastState fields; this tab writes them from its own taps and
 * from the SDK listener, and reads them to gate the search and video buttons. isSearch marks a
 * browse in progress: it is set when browsing starts and cleared when results arrive or the dialog
 * is cancelled. While it is set, the search, video, confirm and search-again buttons only show a
 * wait toast. The listener writes to deviceAdapter and dialogAgain, which searchDialog creates.
 */
package flc.ast.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.stark.cast.screen.CastScreenManager;
import com.stark.cast.screen.SdkBindListener;

import flc.ast.activity.ProRecordActivity;
import flc.ast.activity.SelVideoActivity;
import flc.ast.adapter.DeviceAdapter;
import flc.ast.databinding.FragmentProBinding;
import app.ast.utils.CastState;

import free.bfq.shengl.R;

import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.view.container.StkRecycleView;

public class ProFragment extends BaseNoModelFragment<FragmentProBinding> {

    /**
     * Singleton obtained in registerScreen and kept for browse, connect and disconnect calls.
     */
    private CastScreenManager mCastScreenManager;
    /**
     * Receivers found by browsing, shown in the search dialog; created in searchDialog.
     */
    public DeviceAdapter deviceAdapter;
    public TextView dialogAgain;
    public StkRecycleView dialogList;
    /**
     * True from startBrowse until onBrowse delivers results or the dialog is cancelled.
     */
    public boolean isSearch = false;
    private Dialog mySearchDialog;

    /**
     * Sets the manager's static app credentials and installs the listener, then shows the
     * initialising text. If the SDK is not yet bound it binds now; otherwise it restores the label
     * straight from CastState.
     */
    private void registerScreen() {
        CastScreenManager.appId = "YOUR_CAST_APP_ID";
        CastScreenManager.appSecret = "YOUR_CAST_APP_SECRET";

        mCastScreenManager = CastScreenManager.getInstance();
        // This listener carries the SDK's bind, browse, connect and disconnect reports to this tab.
        // It replaces any listener set earlier.
        mCastScreenManager.listener = new CastScreenManager.Listener() {
            @Override
            public void onBind(boolean success) {
                // initSuccess gates the search and video buttons; a failed bind leaves both doing
                // nothing.
                CastState.initSuccess = success;
                mDataBinding.tvProConnName.setText(success ? R.string.init_suc : R.string.init_def);
            }

            @Override
            public void onBrowse(List<LelinkServiceInfo> devices) {
                // Each browse result replaces the whole device list and ends the search, so the
                // button again offers to search.
                isSearch = false;
                deviceAdapter.setList(devices);
                dialogAgain.setText(R.string.search_again);
            }

            @Override
            public void onConnect(LelinkServiceInfo info) {
                CastState.connected = true;
                CastState.deviceName = info.getName();
                mDataBinding.tvProConnName.setText(info.getName());
                mDataBinding.tvProConnName.setBackgroundResource(R.drawable.yljsb1);
                mDataBinding.tvProConnName.setTextColor(Color.WHITE);
            }

            @Override
            public void onDisconnect(LelinkServiceInfo info) {
                CastState.connected = false;
                CastState.deviceName = "";
                mDataBinding.tvProConnName.setText(R.string.init_suc);
                mDataBinding.tvProConnName.setBackgroundResource(R.drawable.yljsb2);
                mDataBinding.tvProConnName.setTextColor(Color.BLACK);
            }
        };

        mDataBinding.tvProConnName.setText(R.string.init_ing);
        // 仅在 SDK 尚未绑定时绑定
        if (!mCastScreenManager.initialized) {
            mCastScreenManager.lelinkSdk.bindSdk(mCastScreenManager.context, CastScreenManager.appId,
                    CastScreenManager.appSecret, new SdkBindListener(mCastScreenManager));
        } else {
            // Already bound: shows the connected device's name, e.g. a receiver called "Living
            // room", or the init-success text when nothing is connected.
            mDataBinding.tvProConnName.setText(CastState.connected ? CastState.deviceName : getString(R.string.init_suc));
        }
    }

    /**
     * Cancelable bottom dialog at 90% width raised 50 px. It also assigns dialogAgain, dialogList
     * and deviceAdapter, which the cast listener and click handlers rely on.
     */
    private void searchDialog() {
        mySearchDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_search, null);
        mySearchDialog.setContentView(inflate);
        mySearchDialog.setCancelable(true);

        Window window = mySearchDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics(); // 获取屏幕尺寸
        WindowManager.LayoutParams p = window.getAttributes();  // 获取对话框当前的参数值
        p.width = (int) (d.widthPixels * 0.9);
        p.y = 50;
        window.setAttributes(p);     //设置生效

        ImageView ivDialogSearchCancel = inflate.findViewById(R.id.ivDialogSearchCancel);
        ImageView ivDialogSearchRight = inflate.findViewById(R.id.ivDialogSearchRight);
        dialogAgain = inflate.findViewById(R.id.tvDialogSearchAgain);
        dialogList = inflate.findViewById(R.id.rvDialogSearchList);

        ivDialogSearchCancel.setOnClickListener(this);
        ivDialogSearchRight.setOnClickListener(this);
        dialogAgain.setOnClickListener(this);

        dialogList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        deviceAdapter = new DeviceAdapter();
        dialogList.setAdapter(deviceAdapter);
        deviceAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        registerScreen();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.container);
        mDataBinding.ivProSearch.setOnClickListener(this);
        mDataBinding.ivProVideo.setOnClickListener(this);
        mDataBinding.ivProRecord.setOnClickListener(this);
        searchDialog();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivDialogSearchCancel:
                // Cancel stops browsing, ends the search and resets the button text, so the next
                // time the dialog opens it offers to search again.
                mCastScreenManager.lelinkSdk.stopBrowse();
                isSearch = false;
                dialogAgain.setText(R.string.search_again);
                mySearchDialog.dismiss();
                break;
            case R.id.ivDialogSearchRight:
                // Confirm waits while a search runs; otherwise it just closes, keeping whatever
                // connection was chosen in the list.
                if (isSearch) {
                    ToastUtils.showShort(R.string.search_please_wait);
                    return;
                }
                mySearchDialog.dismiss();
                break;
            case R.id.ivProRecord:
                startActivity(ProRecordActivity.class);
                break;
            case R.id.ivProSearch:
                if (isSearch) {
                    ToastUtils.showShort(R.string.search_please_wait);
                    return;
                }
                // Without a successful bind, the search button silently does nothing.
                if (!CastState.initSuccess) {
                    return;
                }
                // isSearch and the "searching" text are set before startBrowse, so a second tap
                // during the search gets the wait toast instead of starting another browse.
                isSearch = true;
                dialogAgain.setText(R.string.search_device_ing);
                mCastScreenManager.lelinkSdk.startBrowse();
                mySearchDialog.show();
                break;
            case R.id.ivProVideo:
                if (isSearch) {
                    ToastUtils.showShort(R.string.search_please_wait);
                    return;
                }
                if (!CastState.initSuccess) {
                    return;
                }
                // Casting needs both a bound SDK and a connected receiver before the picker opens
                // with kind 7.
                if (!CastState.connected) {
                    ToastUtils.showShort(R.string.no_conn_device);
                    return;
                }
                SelVideoActivity.isAgain = false;
                SelVideoActivity.kind = 7;
                startActivity(SelVideoActivity.class);
                break;
            // Same as the search button but the dialog is already open, and there is no
            // initSuccess check.
            case R.id.tvDialogSearchAgain:
                if (isSearch) {
                    ToastUtils.showShort(R.string.search_please_wait);
                    return;
                }
                isSearch = true;
                dialogAgain.setText(R.string.search_device_ing);
                mCastScreenManager.lelinkSdk.startBrowse();
                break;
        }
    }

    /**
     * Toggles the tapped device. Disconnecting calls the SDK with the manager's connectedDevice,
     * not the tapped item, and only when that device is non-null; its report shows the bound state
     * again. Connecting lets go of a receiver connected before, marks the row and CastState before
     * calling connect, then shows the device name in white on the highlighted background.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View v, int position) {
        if (deviceAdapter.getItem(position).isConnect()) {
            // The shared flag is cleared before the SDK call, so other screens see no connection
            // even when connectedDevice is null and no disconnect is sent.
            CastState.connected = false;
            deviceAdapter.getItem(position).setConnect(false);
            deviceAdapter.notifyDataSetChanged();
            if (mCastScreenManager.connectedDevice != null) {
                mCastScreenManager.lelinkSdk.disconnect(mCastScreenManager.connectedDevice);
            }
            CastState.deviceName = "";
        } else {
            // A receiver connected before is let go first, so only one row shows as connected.
            if (mCastScreenManager.connectedDevice != null) {
                mCastScreenManager.connectedDevice.setConnect(false);
                mCastScreenManager.lelinkSdk.disconnect(mCastScreenManager.connectedDevice);
            }
            // State and the row are marked connected before the SDK reports back; if onConnect
            // then fires, it writes the same name and styling again.
            CastState.connected = true;
            deviceAdapter.getItem(position).setConnect(true);
            deviceAdapter.notifyDataSetChanged();
            mCastScreenManager.lelinkSdk.connect(deviceAdapter.getItem(position));
            CastState.deviceName = deviceAdapter.getItem(position).getName();
            mDataBinding.tvProConnName.setText(deviceAdapter.getItem(position).getName());
            mDataBinding.tvProConnName.setBackgroundResource(R.drawable.yljsb1);
            mDataBinding.tvProConnName.setTextColor(Color.WHITE);
        }
    }

    @Override
    public int getPageType() {
        // Fixed page type handed to the base fragment; the play tab returns 2 and the edit tab 4.
        return 3;
    }

    @Override
    public int onCreate() {
        // Layout this fragment inflates; it holds the search, video and record buttons and the
        // connection label.
        return R.layout.fragment_pro;
    }
}
