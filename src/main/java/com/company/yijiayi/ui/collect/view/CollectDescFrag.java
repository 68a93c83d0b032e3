package com.company.yijiayi.ui.collect.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.yijiayi.R;
import com.company.yijiayi.base.BaseMvpFragment;
import com.zzhoujay.richtext.RichText;

import java.util.Objects;

/**
 * A live's custom page: its HTML content as rich text; links open H5Activity.
 */
public class CollectDescFrag extends BaseMvpFragment {

    @BindView(R.id.tv_content)
    TextView tvContent;
    private String content;

    /**
     * The fragment manager makes a fragment it restores with this constructor; onCreate then
     * reads the fields back from the arguments the other constructor set.
     */
    public CollectDescFrag() {
    }

    public CollectDescFrag(String content) {
        this.content = content;
        Bundle args = new Bundle();
        args.putString("content", content);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        content = requireArguments().getString("content");
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.layout_frag_collect_desc;
    }

    @Override
    protected void injectPresenter() {

    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        RichText.initCacheDir(Objects.requireNonNull(getActivity()));
    }

    @Override
    protected void initData() throws NullPointerException {
        RichText.from(content)
                .urlClick(url -> {
                    startActivity(new Intent(getActivity(), H5Activity.class).putExtra("URL", url));
                    return true;
                })
                .into(tvContent);
    }

    @Override
    protected void lazyLoad() {

    }
}
