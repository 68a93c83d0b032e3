/*
 * Edits the profile through UserInfoPresenter. The avatar URL and nickname arrive as intent
 * extras. Tapping the avatar opens a content picker for images; the chosen file is read into
 * memory and uploaded as a multipart part. The save button sends the trimmed nickname. Each
 * success updates the screen and posts an UpdateType event on the default EventBus, and a new
 * avatar is also stored under "ICON".
 */
package com.company.yijiayi.ui.mine.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.yijiayi.R;
import com.company.yijiayi.base.BaseMvpActivity;
import com.company.yijiayi.ui.mine.bean.UpdateType;
import com.company.yijiayi.ui.mine.bean.UserInfoBean;
import com.company.yijiayi.ui.mine.contract.UserInfoContract;
import com.company.yijiayi.ui.mine.presenter.UserInfoPresenter;
import com.company.yijiayi.utils.GlideUtil;
import com.company.yijiayi.utils.ToastUtils;
import com.company.yijiayi.utils.shared.SharedManager;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Okio;

import org.greenrobot.eventbus.EventBus;

/**
 * Profile: avatar (tap to pick a new one from the gallery) and nickname (edit and save).
 */
public class UserInfoActivity extends BaseMvpActivity<UserInfoPresenter> implements UserInfoContract.View {
    /**
     * Request code for the image picker; onActivityResult acts only on results that carry it.
     */
    private static final int PICK_IMAGE = 1;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.et_nickname)
    EditText etNickname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        String avatorUrl = getIntent().getStringExtra("AvatorUrl");
        // Loading is skipped when the extra is missing or empty.
        if (!TextUtils.isEmpty(avatorUrl)) {
            GlideUtil.loadImg(ivAvatar, avatorUrl);
        }
        String nickName = getIntent().getStringExtra("nickName");
        // The label and the edit box get the same name, so saving unchanged text resends the
        // current name.
        tvNickname.setText(nickName);
        etNickname.setText(nickName);
    }

    @Override
    protected void injectPresenter() {
        mPresenter = new UserInfoPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void configureTitleBar() {
        setHeaderViewVisible(true);
        setTitle("个人资料");
    }

    @Override
    public void onError(String message) {
        ToastUtils.show(message);
    }

    @OnClick({R.id.iv_avatar, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
                break;
            case R.id.btn_save:
                mPresenter.updateNickname(etNickname.getText().toString().trim(), SharedManager.getStringFlag("TOKEN"));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and replies without a URI are all ignored.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // try-with-resources closes the stream even when reading throws.
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                // The whole file is read into one byte array before the request body is built.
                byte[] bytes = Okio.buffer(Okio.source(in)).readByteArray();
                // The part is sent under form field "file" with the fixed file name "avatar.png",
                // whatever the picked file is really called.
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", "avatar.png",
                        RequestBody.create(MediaType.parse("image/*"), bytes));
                mPresenter.uploadAvatar(part, SharedManager.getStringFlag("TOKEN"));
            } catch (IOException e) {
                ToastUtils.show(e.getMessage());
            }
        }
    }

    @Override
    public void updateNameStatus(String name) {
        // The label shows the name that was sent; the event then carries 1 and that name to its
        // listeners.
        tvNickname.setText(name);
        EventBus.getDefault().post(new UpdateType(1, name));
        ToastUtils.show("修改成功");
    }

    @Override
    public void setAvatar(UserInfoBean bean) {
        GlideUtil.loadImg(ivAvatar, bean.getAvatar());
        // Stored so that later reads of "ICON" return the new URL.
        SharedManager.setFlag("ICON", bean.getAvatar());
        EventBus.getDefault().post(new UpdateType(0, bean.getAvatar()));
    }
}
