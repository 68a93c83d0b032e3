/*
 * Shows one news article chosen by the "id" intent extra, with up to five hot articles below it
 * and a like toggle. onCreate fires the detail, hot-list and watch-count requests through
 * newsDetailPresenter, whose callbacks fill the views through setDetailData and setHomeHotData.
 * The like state lives in isFav. setDetailData seeds it from the server, onViewClicked reads it to
 * choose like or cancel and disables the icon, and setFavStatus or onError enables the icon again.
 */
package com.company.yijiayi.ui.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.yijiayi.R;
import com.company.yijiayi.base.BaseMvpActivity;
import com.company.yijiayi.ui.collect.view.H5Activity;
import com.company.yijiayi.ui.common.view.LoginByPhoneAct;
import com.company.yijiayi.ui.home.adapter.NewsHotAdapter;
import com.company.yijiayi.ui.home.bean.HomeHotBean;
import com.company.yijiayi.ui.home.bean.newsDetailBean;
import com.company.yijiayi.ui.home.contract.newsDetailContract;
import com.company.yijiayi.ui.home.presenter.newsDetailPresenter;
import com.company.yijiayi.ui.live.bean.LiveListItem;
import com.company.yijiayi.ui.mine.bean.UpdateType;
import com.company.yijiayi.utils.GlideUtil;
import com.company.yijiayi.utils.shared.SharedManager;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewsDetailAct extends BaseMvpActivity<newsDetailPresenter> implements newsDetailContract.View{
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_new_title)
    TextView tvNewTitle;
    @BindView(R.id.tv_new_time)
    TextView tvNewTime;
    @BindView(R.id.tv_hot_count)
    TextView tvHotCount;
    @BindView(R.id.tv_hot_fav)
    TextView tvHotFav;
    @BindView(R.id.tv_news_summary)
    TextView tvNewsSummary;
    @BindView(R.id.tv_news_content)
    TextView tvNewsContent;
    @BindView(R.id.iv_news_fav)
    ImageView ivNewsFav;
    @BindView(R.id.tv_fav_text)
    TextView tvFavText;
    @BindView(R.id.rv_hot)
    RecyclerView rvHot;
    @BindView(R.id.ll_hot)
    LinearLayout llHot;
    /**
     * Defaults to 0 when the intent has no "id" extra; it is used for every request and passed to
     * the login screen.
     */
    private int newsId;
    private boolean isFav;
    private NewsHotAdapter hotAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        ButterKnife.bind(this);
        newsId=getIntent().getIntExtra("id",0);
        // This must run before setDetailData renders content through RichText, so it comes ahead
        // of the request that triggers that call.
        RichText.initCacheDir(this);
        // mPresenter is used here, so injectPresenter must already have created and attached it.
        mPresenter.getDetail(newsId, SharedManager.getStringFlag("TOKEN"));
        mPresenter.getHomeHot(String.valueOf(newsId), SharedManager.getStringFlag("TOKEN"));
        mPresenter.newsWatchCount(newsId,SharedManager.getStringFlag("TOKEN"));
    }

    @Override
    protected void injectPresenter() {
        mPresenter=new newsDetailPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void configureTitleBar() {
        setHeaderViewVisible(true);
        setTitle("资讯详情");
    }

    @Override
    public void showLoading(String loadMsg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String errorMsg) {
        // This only re-enables the like icon so a failed like or cancel can be retried; no message
        // is shown, and other failed loads leave the screen as it was.
        ivNewsFav.setEnabled(true);
    }

    @Override
    public void setDetailData(newsDetailBean newsDetailBean) {
        if (newsDetailBean!=null){
            GlideUtil.loadImg(ivImg,newsDetailBean.getReferral_img());
            tvNewTitle.setText(""+newsDetailBean.getTitle());
            tvNewsSummary.setText(""+newsDetailBean.getSummary());
            tvNewTime.setText(newsDetailBean.getCreate_time()+"发布");
            // Concatenating with "" hands setText a String, so a numeric count is shown as text
            // rather than looked up as a resource id.
            tvHotCount.setText(""+newsDetailBean.getWatch_count());
            tvHotFav.setText(""+newsDetailBean.getLike_count());
            // Rich content is rendered only when present. A tapped link opens in H5Activity under
            // the "URL" extra, and returning true marks the tap as handled.
            if (newsDetailBean.getContent()!=null&&!newsDetailBean.getContent().isEmpty()){
                RichText.from(newsDetailBean.getContent()).urlClick(url -> {
                    startActivity(new Intent(this, H5Activity.class).putExtra("URL", url));
                    return true;
                }).into(tvNewsContent);
            }
            // Only is_like 1 counts as liked; any other value shows the unliked icon and text.
            if (newsDetailBean.getIs_like()==1){
                isFav=true;
                ivNewsFav.setImageResource(R.mipmap.icon_news_liked);
                tvFavText.setText("已喜欢");
            }else {
                isFav=false;
                ivNewsFav.setImageResource(R.mipmap.icon_news_like);
                tvFavText.setText("喜欢这篇文章");
            }
        }
    }

    @Override
    public void setHomeHotData(HomeHotBean homeHotBean) {
        if (homeHotBean!=null){
            // A missing or empty list hides the whole hot section instead of showing an empty one.
            if (homeHotBean.getData()!=null&&!homeHotBean.getData().isEmpty()){
                llHot.setVisibility(android.view.View.VISIBLE);
                List<LiveListItem>  liveListItemList=new ArrayList<>();
                int i=0;
                for (HomeHotBean.DataBean dataBean:homeHotBean.getData()){
                    // This caps the list at five. With eight items, i reaches 5 after the fifth,
                    // and the loop walks the remaining three without adding them.
                    if (i<5){
                        LiveListItem liveListItem=new LiveListItem();
                        liveListItem.setId(dataBean.getId());
                        liveListItem.setTitle(dataBean.getTitle());
                        liveListItem.setContent(dataBean.getSummary());
                        liveListItem.setPlay_count(dataBean.getWatch_count());
                        liveListItem.setLikeCount(dataBean.getLike_count());
                        liveListItem.setImg(dataBean.getReferral_img());
                        // A like record with a nonzero article_id sets is_reserve to 1; a missing
                        // record or an article_id of 0 gives 0.
                        if (dataBean.getLike()!=null&&dataBean.getLike().getArticle_id()!=0){
                            liveListItem.setIs_reserve(1);
                        }else {
                            liveListItem.setIs_reserve(0);
                        }
                        liveListItemList.add(liveListItem);
                        i++;
                    }
                }
                // A new adapter is built on each call. Disabling nested scrolling and overscroll
                // keeps the list from scrolling or glowing on its own.
                hotAdapter = new NewsHotAdapter(this);
                rvHot.setLayoutManager(new LinearLayoutManager(this));
                rvHot.setAdapter(hotAdapter);
                rvHot.setOverScrollMode(android.view.View.OVER_SCROLL_NEVER);
                rvHot.setNestedScrollingEnabled(false);
                hotAdapter.setData(liveListItemList);
            }else {
                llHot.setVisibility(android.view.View.GONE);
            }
        }
    }

    @Override
    public void setFavStatus() {
        // Flips rather than sets, so it relies on onViewClicked having chosen like or cancel from
        // this same isFav; the icon takes taps again only now that the one request has answered.
        ivNewsFav.setEnabled(true);
        if (!isFav){
            isFav=true;
            ivNewsFav.setImageResource(R.mipmap.icon_news_liked);
            tvFavText.setText("已喜欢");
        }else {
            isFav=false;
            ivNewsFav.setImageResource(R.mipmap.icon_news_like);
            tvFavText.setText("喜欢这篇文章");
        }
        // Posted after each successful like or cancel so EventBus subscribers can react to the
        // change.
        EventBus.getDefault().post(new UpdateType(6));
    }

    @OnClick(R.id.iv_news_fav)
    public void onViewClicked() {
        // Without a stored token, this opens the phone login with the page type and this article
        // id instead of sending a request.
        if (TextUtils.isEmpty(SharedManager.getStringFlag("TOKEN"))) {
            startActivity(new Intent(this, LoginByPhoneAct.class).putExtra("pageType", "news").putExtra("pageId", newsId));
        } else {
            // The icon stays disabled until setFavStatus or onError answers, so only one like or
            // cancel is pending and isFav still matches the request sent.
            ivNewsFav.setEnabled(false);
            if (isFav) {
                mPresenter.newsCancelLike(newsId, SharedManager.getStringFlag("TOKEN"));
            }else {
                mPresenter.newsLike(newsId, SharedManager.getStringFlag("TOKEN"));
            }
        }
    }

}
