/*
 * Fetches a paged list of tagged resources and shows it in one of two layouts, chosen by the
 * static isKind flag set before launch: false uses a two-column grid, true a vertical list, each
 * with its own endpoint and page size. initData picks the endpoint and size and requests page 1,
 * then hooks pull-to-refresh and load-more, which reset or advance page and call getData again.
 * getData's callback replaces the visible adapter's items for page 1 and appends them otherwise.
 * Tapping an item passes its URL to HomeDetailsActivity through that class's static webUrl.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import flc.ast.BaseAc;
import flc.ast.adapter.HomeKind1Adapter;
import flc.ast.adapter.HomeKind2Adapter;
import flc.ast.databinding.ActivityHomeMoreBinding;
import app.ast.utils.TagResourceKt;

import free.bfq.shengl.R;

import java.util.List;

import stark.common.api.StkApi;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBeanExtraData;

public class HomeMoreActivity extends BaseAc<ActivityHomeMoreBinding> {

    /**
     * Read in initData and in getData's callback, so it must be set before the activity starts;
     * both adapters are created either way.
     */
    public static boolean isKind;
    private HomeKind1Adapter kind1Adapter;
    private HomeKind2Adapter kind2Adapter;
    /**
     * Milliseconds passed to finishLoadMore and finishRefresh, so the indicator closes after this
     * delay whether or not the request has returned.
     */
    private int refreshTime = 200;
    /**
     * Page number starting at 1; onRefresh resets it to 1 and onLoadMore increments it.
     */
    private int page = 1;

    private String dataUrl = "";
    /**
     * Page size sent with page to createParamMap; initData sets it to 3 for the list layout and 8
     * for the grid.
     */
    private int dataNum = 0;

    @Override
    public int onCreate() {
        return R.layout.activity_home_more;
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
        mDataBinding.rv1List.setLayoutManager(new GridLayoutManager(mContext, 2));
        kind1Adapter = new HomeKind1Adapter();
        mDataBinding.rv1List.setAdapter(kind1Adapter);
        kind1Adapter.setOnItemClickListener(this);

        mDataBinding.rv2List.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        kind2Adapter = new HomeKind2Adapter();
        mDataBinding.rv2List.setAdapter(kind2Adapter);
        kind2Adapter.setOnItemClickListener(this);
    }

    private void getData() {
        // The request is asynchronous: page is read here when it is built and again in the
        // callback, so a refresh or load-more in between can change which branch runs.
        TagResourceKt.loadTagResourceList(null, dataUrl, StkApi.createParamMap(page, dataNum), false, new stark.common.base.a() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object data) {
                List datas = (List) data;
                // Failed or empty responses leave the list as it was, and page is not rolled back:
                // if page 3 comes back empty, the next load-more asks for page 4.
                if (!success) return;
                if (datas == null || datas.size() == 0) return;
                if (isKind) {
                    // Page 1 replaces the items so a refresh does not duplicate them; later pages
                    // are appended.
                    if (page == 1) {
                        kind2Adapter.setList(datas);
                    } else {
                        kind2Adapter.addData(datas);
                    }
                } else {
                    if (page == 1) {
                        kind1Adapter.setList(datas);
                    } else {
                        kind1Adapter.addData(datas);
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        if (isKind) {
            mDataBinding.tvTitle.setText(R.string.home_subtitle2);
            dataUrl = "http://api.example/api/tag/getTagResourceList/0AxugfTpK5R";
            dataNum = 3;
            mDataBinding.rv1List.setVisibility(View.GONE);
            mDataBinding.rv2List.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.tvTitle.setText(R.string.home_subtitle1);
            dataUrl = "http://api.example/api/tag/getTagResourceList/DH6HC2Q0Asg";
            dataNum = 8;
            mDataBinding.rv1List.setVisibility(View.VISIBLE);
            mDataBinding.rv2List.setVisibility(View.GONE);
        }
        // The first request goes out before the refresh listener exists, so the list fills without
        // a pull.
        getData();

        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        // One listener serves both refresh and load more; load more is enabled unless it was set manually
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request so getData asks for the next one.
                page++;
                getData();
                mDataBinding.refreshLayout.finishLoadMore(refreshTime);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
                mDataBinding.refreshLayout.finishRefresh(refreshTime, true, false);
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The cast expects both adapters to hold StkResBeanExtraData; the item's URL becomes the
        // details page address.
        StkResBeanExtraData resBeanExtraData =  (StkResBeanExtraData) adapter.getItem(position);
        gotoDetails(resBeanExtraData.getUrl());
    }

    private void gotoDetails(String url) {
        // The static field must be set before startActivity so HomeDetailsActivity.initData reads
        // this address.
        HomeDetailsActivity.webUrl = url;
        startActivity(HomeDetailsActivity.class);
    }
}
