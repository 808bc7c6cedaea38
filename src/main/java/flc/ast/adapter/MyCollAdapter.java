/*
 * Displays saved media entries (MyCollBean) as item_my_coll rows with a preview, size, name,
 * length and modification time. MyCollItemProvider.convert fills each row. It takes the preview
 * and date from the file at item.getPath(), and it takes the size, name and duration from the
 * bean's fields.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyCollBean;

import free.bfq.shengl.R;

import java.io.File;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.utils.TimeUtil;

public class MyCollAdapter extends StkProviderMultiAdapter<MyCollBean> {

    public MyCollAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(140));
        addItemProvider(new MyCollItemProvider());
    }

    public class MyCollItemProvider extends BaseItemProvider<MyCollBean> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_my_coll;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, MyCollBean item) {

            ImageView ivMyCollItemImg = helper.getView(R.id.ivMyCollItemImg);
            Glide.with(getContext()).load(item.getPath()).into(ivMyCollItemImg);
            // The resolution text is a fixed string and is not read from the item.
            helper.setText(R.id.tvMyCollItemFbl, "414*592");
            // byte2FitMemorySize picks a unit that suits the byte count, so 2097152 bytes is shown
            // in MB rather than as a raw number.
            helper.setText(R.id.tvMyCollItemSize, getContext().getString(R.string.size_text) + " " + ConvertUtils.byte2FitMemorySize(item.size));
            helper.setText(R.id.tvMyCollItemName, item.name);
            helper.setText(R.id.tvMyCollItemLength, TimeUtil.getMmss(item.duration));
            File file = FileUtils.getFileByPath(item.getPath());
            // A null File gives -1 ms, which formats as a moment just before the epoch in local
            // time. A file that does not exist reports lastModified 0, the epoch itself.
            helper.setText(R.id.tvMyCollItemDate, TimeUtils.millis2String(file == null ? -1L : file.lastModified(), "yyyy-MM-dd HH:mm:ss"));
        }
    }

}
