/*
 * Collects an appeal against a violation. The screen loads the violation's existing pictures
 * through the presenter and lets the user pick up to nine items, at most one of them a video, into
 * a draggable grid. It then posts the typed reason with those files. onCreate builds the picker
 * grid, reads the work plan and violation ids from the launching Intent, and asks AppealPresenter
 * for the violation pictures, which come back through initImage. Picker results arrive in
 * onActivityResult and replace mSelectList only if their combined size passes the limit. The
 * commit button runs isValidate and then peccancyAppeal, and the presenter reports back through
 * success, error and onComplete.
 */
package com.elrotia.hlj.activity.appeal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixtefen.api.entity.ViolationBean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.elrotia.hlj.R;
import com.elrotia.hlj.activity.BaseActivity;
import com.elrotia.hlj.activity.DisplayImageActivity;
import com.elrotia.hlj.adapter.BaseRecyclerAdapter;
import com.elrotia.hlj.adapter.RecyclerViewHolder;
import com.elrotia.hlj.entity.ImgInfo;
import com.elrotia.hlj.pictureutils.FullyGridLayoutManager;
import com.elrotia.hlj.pictureutils.GlideEngine;
import com.elrotia.hlj.pictureutils.GridImageAdapter;
import com.elrotia.hlj.pictureutils.PictureStyleUtil;
import com.elrotia.hlj.util.IscpUtil;
import com.elrotia.hlj.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class AppealActivity extends BaseActivity<AppealPresenter> implements AppealContact.View {
    private static final String TAG = "AppealActivity";

    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_delete_text)
    TextView tv_delete_text;
    @BindView(R.id.recycler_view_img)
    RecyclerView mRecyclerViewImg;
    @BindView(R.id.tv_appeal_content)
    EditText mTvAppealContent;
    @BindView(R.id.btn_appeal_commit)
    Button mBtnAppealCommit;

    /**
     * Built by PictureStyleUtil.getHelper from the picker adapter and tv_delete_text and attached
     * to mRecyclerView; the long-click listener starts drags through it.
     */
    private ItemTouchHelper mItemTouchHelper;
    private GridImageAdapter mAdapter;
    /**
     * Created anew on every initImage call and holds the violation's pictures shown in
     * mRecyclerViewImg; it is separate from mAdapter, which holds the user's own picks.
     */
    private BaseRecyclerAdapter<String> adapter;
    // 工作计划id
    private String mWorkPlanId = "";
    // 违章id
    private String peccancyId = "";
    // 选择的图片集合
    private List<LocalMedia> mSelectList = new ArrayList<>();
    // 选择的图片最大张数
    private int maxSelectNum = 9;


    /**
     * Opens the media picker when the grid's add tile is tapped; passing mAdapter.getData() as
     * selectionData makes the items already in the grid start out chosen, and the result comes
     * back under CHOOSE_REQUEST, which onActivityResult matches.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter
            .onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(AppealActivity.this)
                    .openGallery(PictureMimeType.ofAll())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .imageEngine(GlideEngine.createGlideEngine())//外部传入图片加载引擎
                    .theme(R.style.picture_WeChat_style)//主题样式设置
                    .isWeChatStyle(true)// 是否开启微信图片选择风格
                    .isWithVideoImage(true)// 图片和视频是否可以同选,只在ofAll模式下有效
                    .isCompress(true)// 是否压缩
                    .synOrAsy(true)//同步true或异步false 压缩
                    .videoMaxSecond(12)//显示多少秒以内的视频
                    .compressQuality(25)// 图片压缩后输出质量 0~ 100
                    .selectionData(mAdapter.getData())// 传入已选图片
                    .maxSelectNum(maxSelectNum)// 可选择图片的数量
                    .minSelectNum(0)// 最小选择数量
                    .maxVideoSelectNum(1) // 视频最大选择数量
                    .isAndroidQTransform(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitleText("违章申诉");
        toolbar.setNavigationOnClickListener(v -> finish());
        // initData only builds the picker grid, so it does not depend on the extras read below.
        initData();

        // These replace the empty-string defaults; a missing extra gives null, not the default,
        // and that value goes unchanged into both presenter calls.
        mWorkPlanId = getIntent().getStringExtra("workPlanId");
        peccancyId = getIntent().getStringExtra("peccancyId");
        // Starts the fetch of the violation's pictures; the reply reaches initImage on the main
        // thread.
        mPresenter.peccancyPic(peccancyId);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mAdapter = new GridImageAdapter(getContext(), onAddPicClickListener);
        // Four-column vertical grid with 8 dp spacing, converted to pixels for this screen.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8), false));
        // setSelectMax(9) matches maxSelectNum, but the two are set separately, so changing the
        // limit means changing both.
        mAdapter.setSelectMax(9);
        mRecyclerView.setAdapter(mAdapter);
        //设置样式
        PictureStyleUtil mWeChatStyle = new PictureStyleUtil(getContext());
        mWeChatStyle.getWeChatStyle();

        //删除拖拽
        mItemTouchHelper = mWeChatStyle.getHelper(mAdapter, tv_delete_text);
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
        mAdapter.setItemLongClickListener((viewHolder, layoutPosition, v) -> {
            // Both flags are set back to true on every long press, before a drag can start.
            mWeChatStyle.needScaleBig = true;
            mWeChatStyle.needScaleSmall = true;
            int size = mAdapter.getData().size();
            // With fewer than maxSelectNum items any pressed item can be dragged; with exactly 9
            // the item at the last position (size − 1, here 8) is not dragged.
            if (size != maxSelectNum) {
                mItemTouchHelper.startDrag(viewHolder);
            } else {
                if (viewHolder.getLayoutPosition() != (size - 1)) {
                    mItemTouchHelper.startDrag(viewHolder);
                }
            }
        });
    }

    @Override
    protected AppealPresenter initPresent() {
        // Also stores the presenter in mPresenter before returning it.
        mPresenter = new AppealPresenter();
        return mPresenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes fall through untouched, leaving the current
        // selection as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                // Sums getSize of every returned item so the total can be compared against the
                // limit in whole MiB.
                int compressImageSize = 0;
                for (LocalMedia media : result) {
                    Log.i(TAG, "是否压缩:" + media.isCompressed());
                    Log.i(TAG, "压缩:" + media.getCompressPath());
                    Log.i(TAG, "原图:" + media.getPath());
                    Log.i(TAG, "是否裁剪:" + media.isCut());
                    Log.i(TAG, "裁剪:" + media.getCutPath());
                    Log.i(TAG, "是否开启原图:" + media.isOriginal());
                    Log.i(TAG, "原图路径:" + media.getOriginalPath());
                    Log.i(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                    Log.i(TAG, "宽高: " + media.getWidth() + "x" + media.getHeight());
                    Log.i(TAG, "Size: " + media.getSize());
                    compressImageSize += media.getSize();
                }
                int sizeMax = 40;
                // Integer division floors to whole MiB, so only totals of 41 MiB or more fail:
                // 42,991,615 bytes gives 40 and passes, while 42,991,616 gives 41 and is rejected.
                int compressImageSizeMax = compressImageSize / 1024 / 1024;
                if (compressImageSizeMax > sizeMax) {
                    ToastUtils.showLong("文件过大！！！");
                    // On rejection mSelectList and the grid both keep their previous items.
                    result.clear();
                } else {
                    // The accepted list is kept as mSelectList, which isValidate and the upload
                    // read, and is handed to the grid.
                    mSelectList = result;
                    mAdapter.setList(mSelectList);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @OnClick({R.id.btn_appeal_commit})
    public void onViewClicked(View view) {
        // Only the commit button is wired to this handler, so the switch has a single case.
        switch (view.getId()) {
            // 违章申诉
            case R.id.btn_appeal_commit:
                if (isValidate()) {
                    peccancyAppeal();
                }
                break;
        }
    }

    // 判断申诉内容
    private boolean isValidate() {
        // Empty text fails first, then text over 2000 characters (exactly 2000 passes), then an
        // empty mSelectList, so only appeals with a reason and at least one accepted pick reach
        // peccancyAppeal.
        if (TextUtils.isEmpty(mTvAppealContent.getText().toString())) {
            toast("请先填写申诉内容");
            return false;
        }
        if (mTvAppealContent.getText().length() > 2000) {
            toast("申诉内容长度不能超过2000");
            return false;
        }
        if (mSelectList.size() <= 0) {
            toast("请选择图片");
            return false;
        }
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appeal;
    }

    @Override
    public void success() {
        // The presenter calls this only after the server reports success; the screen then closes.
        toast("申诉成功");
        finish();
    }

    @Override
    public void error() {
        // Dismisses the progress the presenter showed; the screen stays open so the user can
        // submit again.
        dismissDialog();
    }

    @Override
    public void onComplete() {
        dismissDialog();
    }

    @Override
    public void initImage(ArrayList<ViolationBean> list) {
        // Each cell loads its URL with Glide and shows placeholderimg until the picture arrives.
        adapter = new BaseRecyclerAdapter<String>(this) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, String itemData) {
                //请求配置Option
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.placeholderimg);
                Glide.with(mContext).setDefaultRequestOptions(options).load(itemData).into(holder.getImageView(R.id.iv_image));
                // Tapping any thumbnail opens DisplayImageActivity with the whole list under
                // "url", not just the tapped picture; the list is rebuilt from list at tap time.
                holder.getImageView(R.id.iv_image).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ArrayList<String> arrURL = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            arrURL.add("http://127.0.0.1:" + IscpUtil.IscpQueryLocalPort() + list.get(i).url);
                        }

                        mContext.startActivity(new Intent(mContext, DisplayImageActivity.class)
                                .putStringArrayListExtra("url", arrURL));
                    }
                });
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.adapter_image;
            }
        };

        // Each URL is a local HTTP address on the port IscpUtil.IscpQueryLocalPort returns,
        // followed by the bean's url path; the port is queried again for every item.
        ArrayList<String> arrURL = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            arrURL.add("http://127.0.0.1:" + IscpUtil.IscpQueryLocalPort() + list.get(i).url);
        }

        adapter.addAll(arrURL);
        // Four columns, the same count as the picker grid.
        mRecyclerViewImg.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerViewImg.setAdapter(adapter);
    }

    @Override
    public void peccancyAppeal() {
        // The reason text is read at call time, together with the ids from the Intent and the
        // accepted picks.
        mPresenter.peccancyAppeal(mTvAppealContent.getText().toString(), peccancyId, mWorkPlanId, mSelectList);
    }

    @Override
    public void getImageUrlSuccess(ImgInfo imgInfo) {
    }
}
