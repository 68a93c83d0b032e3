/*
 * Search entry screen with a text field, a cancel link, a clear-history button and a flexbox list
 * of saved terms from SearchHistoryUtil. Pressing Enter saves the text, refreshes the history and
 * opens SearchResultAct with the text as "key" and the "type" extra this screen received. Tapping
 * a history tag opens the same screen with that tag's value. The history is reloaded in onRestart,
 * so a term saved before leaving the screen appears on return. No presenter is used, and the
 * loading and error callbacks do nothing.
 */
package com.company.yijiayi.ui.live.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.yijiayi.R;
import com.company.yijiayi.base.BaseMvpActivity;
import com.company.yijiayi.ui.live.adapter.SearchHistoryAdapter;
import com.company.yijiayi.utils.SearchHistoryUtil;
import com.company.yijiayi.utils.TextSwitchUtil;
import com.google.android.flexbox.FlexboxLayoutManager;

public class SearchActivity extends BaseMvpActivity {

    @BindView(R.id.etSearch)
    TextView etSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ivDelHistory)
    ImageView ivDelHistory;
    @BindView(R.id.rvHistory)
    RecyclerView rvHistory;

    private SearchHistoryAdapter searchHistoryAdapter;
    /**
     * Defaults to 0 when the intent has no "type" extra. It is only passed on to SearchResultAct.
     */
    private int type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type",0);
        searchHistoryAdapter = new SearchHistoryAdapter(this);
        // The flexbox layout wraps history tags onto new lines as space runs out.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        rvHistory.setLayoutManager(layoutManager);
        rvHistory.setAdapter(searchHistoryAdapter);
        searchHistoryAdapter.setData(SearchHistoryUtil.getSearchHistory());
        initListener();
    }

    private void initListener() {
        etSearch.setOnKeyListener((v, keyCode, event) -> {
            //监听搜索键盘
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                SearchHistoryUtil.saveSearchHistory(etSearch.getText().toString());
                searchHistoryAdapter.setData(SearchHistoryUtil.getSearchHistory());
                startActivity(new Intent(this,SearchResultAct.class).putExtra("key",etSearch.getText().toString()).putExtra("type",type));
                return true;
            } else {
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextSwitchUtil() {

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown on the right only while there is text, and the touch
                // listener below depends on that.
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    etSearch.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } else {
                    etSearch.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_clear), null);
                }
            }
        });

        etSearch.setOnTouchListener((v, event) -> {
            // Index 2 is the right-hand drawable. Without it the field is empty, so touches pass
            // through untouched.
            Drawable drawable = etSearch.getCompoundDrawables()[2];
            if (drawable == null) {
                return false;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    // A touch counts when it falls within the icon's width from the right padding
                    // edge. For example, with width 600, right padding 20 and a 48-pixel icon, an
                    // ACTION_UP at x greater than 532 clears the text. Returning false lets normal
                    // handling, such as cursor placement, go on.
                    if (event.getX() > etSearch.getWidth() - etSearch.getPaddingRight() - drawable.getIntrinsicWidth()) {
                        etSearch.setText("");
                    }
                    break;
            }
            return false;
        });

        searchHistoryAdapter.setOnViewClickListener((viewId, obj) -> {
            if(viewId==R.id.viewTag){
                // The tag's object is passed as "key", and this screen's type is forwarded.
                startActivity(new Intent(this,SearchResultAct.class).putExtra("key",obj).putExtra("type",type));
            }
        });
    }

    @Override
    protected void configureTitleBar() {
        setHeaderViewVisible(false);
    }

    @OnClick({R.id.tv_cancel, R.id.ivDelHistory})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.ivDelHistory:
                // The list is reloaded from SearchHistoryUtil after clearing, so the adapter shows
                // whatever the utility now returns.
                SearchHistoryUtil.clearSearchHistory();
                searchHistoryAdapter.setData(SearchHistoryUtil.getSearchHistory());
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refreshes the history each time the activity returns from the stopped state.
        searchHistoryAdapter.setData(SearchHistoryUtil.getSearchHistory());
    }

    @Override
    protected void injectPresenter() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String error) {

    }
}
