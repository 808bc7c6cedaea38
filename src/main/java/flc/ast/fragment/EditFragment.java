/*
 * Editing tab that makes sure a private temp folder exists and sends each of six tool buttons to
 * the video picker screen, tagged with a numeric kind.
 */
package flc.ast.fragment;

import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import flc.ast.activity.SelVideoActivity;
import flc.ast.databinding.FragmentEditBinding;

import free.bfq.shengl.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

public class EditFragment extends BaseNoModelFragment<FragmentEditBinding> {

    /**
     * Writes the picker's static fields before launching it, so the values are already set when it
     * starts; isAgain is always reset to false from this tab.
     */
    private void gotoSelVideo(int kind) {
        SelVideoActivity.isAgain = false;
        SelVideoActivity.kind = kind;
        startActivity(SelVideoActivity.class);
    }

    @Override
    public void initData() {
        // createOrExistsDir leaves an existing folder untouched, so running this on every initData
        // is fine; the folder is the app's internal files path plus "/myTemp".
        FileUtils.createOrExistsDir(FileUtils.getFileByPath(PathUtils.getInternalAppFilesPath() + "/myTemp"));
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.event5Container);
        mDataBinding.ivEditSpeed.setOnClickListener(this);
        mDataBinding.ivEditRotate.setOnClickListener(this);
        mDataBinding.ivEditSplit.setOnClickListener(this);
        mDataBinding.ivEditCut.setOnClickListener(this);
        mDataBinding.ivEditFilter.setOnClickListener(this);
        mDataBinding.ivEditSticker.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        // Kind numbers by button: speed 1, rotate 2, split 3, cut 4, filter 5, sticker 6; any
        // other view id falls through and does nothing.
        switch (view.getId()) {
            case R.id.ivEditCut:
                gotoSelVideo(4);
                break;
            case R.id.ivEditFilter:
                gotoSelVideo(5);
                break;
            case R.id.ivEditRotate:
                gotoSelVideo(2);
                break;
            case R.id.ivEditSpeed:
                gotoSelVideo(1);
                break;
            case R.id.ivEditSplit:
                gotoSelVideo(3);
                break;
            case R.id.ivEditSticker:
                gotoSelVideo(6);
                break;
        }
    }

    @Override
    public int getPageType() {
        // Fixed page type handed to the base fragment; the play tab returns 2 and the cast tab 3.
        return 4;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_edit;
    }
}
