/*
 * Presents stickers (MyVideoStickerBean) as item_video_stiker rows that show only the sticker's
 * icon. The constructor registers a StkSingleSpanProvider and then VideoStickerItemProvider, which
 * binds every row of view type 1.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyVideoStickerBean;

import free.bfq.shengl.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class VideoStickerAdapter extends StkProviderMultiAdapter<MyVideoStickerBean> {
    public VideoStickerAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(65));
        addItemProvider(new VideoStickerItemProvider());
    }

    public class VideoStickerItemProvider extends BaseItemProvider<MyVideoStickerBean> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_video_stiker;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, MyVideoStickerBean obj) {
            // getIcon must return a drawable resource id. setImageResource decodes it
            // synchronously on the main thread, unlike the Glide loads in the other adapters.
            helper.setImageResource(R.id.ivVideoStickerItemImg, obj.getIcon());
        }
    }
}
