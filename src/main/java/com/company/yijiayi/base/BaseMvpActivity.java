/*
 * Puts every subclass layout inside a shared shell with a header bar, and gives subclasses hooks
 * to make a presenter and to set up the title. The presenter hook runs straight after
 * super.onCreate, so a subclass's onCreate can call mPresenter right after its own super call.
 * setContentView(int) fills the header fields, nests the given layout in the shell, installs the
 * shell and only then runs the title hook. The loading and error callbacks do nothing unless a
 * subclass overrides them, and onDestroy removes the activity from EventBus only if it registered.
 */
package com.company.yijiayi.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.company.yijiayi.R;

import org.greenrobot.eventbus.EventBus;

/**
 * An activity with a header bar (back, title, right image) above its own content. The presenter
 * is made in onCreate, before the subclass sets its content; configureTitleBar runs once the
 * content is set.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {
    /**
     * Assigned by the subclass in injectPresenter; stays null if that method leaves it unset, as
     * H5Activity's empty injectPresenter does.
     */
    protected P mPresenter;
    /**
     * The three header fields stay null until setContentView(int) runs, so setHeaderViewVisible,
     * setTitle and setTitleRightImageVisible throw NullPointerException if called before it.
     */
    protected View headerView;
    protected TextView tvTitle;
    protected ImageView ivTitleRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectPresenter();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated with no parent, so the shell's root layout params are dropped; the shell then
        // becomes the whole content view through super.setContentView(View).
        View root = LayoutInflater.from(this).inflate(R.layout.activity_base, null);
        headerView = root.findViewById(R.id.rl_header);
        tvTitle = root.findViewById(R.id.tv_header_title);
        ivTitleRight = root.findViewById(R.id.iv_header_right);
        // The header's back button only finishes this activity; nothing else is sent back.
        root.findViewById(R.id.iv_header_back).setOnClickListener(v -> finish());
        FrameLayout content = root.findViewById(R.id.fl_content);
        // attachToRoot true adds the subclass layout directly into the content frame, so its
        // layout params are read against that frame.
        LayoutInflater.from(this).inflate(layoutResID, content, true);
        super.setContentView(root);
        configureTitleBar();
    }

    protected abstract void injectPresenter();

    protected abstract void configureTitleBar();

    /**
     * GONE rather than INVISIBLE, so a hidden header gives its height to the content.
     */
    protected void setHeaderViewVisible(boolean visible) {
        headerView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Sets the image and makes it visible; nothing in this class hides it again.
     */
    protected void setTitleRightImageVisible(int resId) {
        ivTitleRight.setImageResource(resId);
        ivTitleRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onError(String msg) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Subclasses register with EventBus themselves; the check means unregister only runs for
        // an activity that did register.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
