/*
 * Static wrapper that requests a tag's resource list, with extra data typed as MyStkResMovieExtra,
 * through StkResApi, and hands the result to the given callback.
 */
package app.ast.utils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import flc.ast.bean.MyStkResMovieExtra;

import java.util.List;
import java.util.Map;

import stark.common.api.StkResApi;
import stark.common.bean.StkResBeanExtraData;

public class TagResourceKt {

    /**
     * 获取带扩展数据的TAG资源列表
     *
     * @param lifecycleOwner 未使用，请求时传入 null
     * @param tagName        tag名称
     * @param exts           拓展字段
     * @param isPageDivide   是否分页
     * @param stkResCallBack 返回
     */
    public static void loadTagResourceList(LifecycleOwner lifecycleOwner, @NonNull String tagName,
                                           Map<String, Object> exts, boolean isPageDivide,
                                           stark.common.base.a<List<StkResBeanExtraData<MyStkResMovieExtra>>> stkResCallBack) {
        // The extra-data class passed here matches the callback's element type,
        // StkResBeanExtraData<MyStkResMovieExtra>.
        StkResApi.getTagResourceListWithExtraData(null, tagName, exts, isPageDivide, MyStkResMovieExtra.class, stkResCallBack);
    }
}
