/*
 * Shows a grid of picked photos that ends in an "add" tile, which opens a popup to pick from the
 * album or take a photo with the camera. Both routes start an activity on the hosting Activity, so
 * that Activity has to pass its results on to onActivityResult here. There the image is compressed
 * off the main thread and inserted at the front of the adapter. The add tile is an ordinary Media
 * whose imgCach equals addImgPath, and bindData, getAllMedia and the delete handler all recognise
 * it by that comparison. The grid holds at most MaxSelect entries counting the tile, which is
 * dropped when the grid is full and put back after a delete.
 */
package com.elrotia.hlj.view;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.utils.ImageSelectorUtils;
import com.lvzh.progress.SVProgressHUD;
import com.elrotia.hlj.R;
import com.elrotia.hlj.activity.DisplayImageActivity;
import com.elrotia.hlj.adapter.BaseRecyclerAdapter;
import com.elrotia.hlj.adapter.RecyclerViewHolder;
import com.elrotia.hlj.entity.Media;
import com.elrotia.hlj.util.PathUtil;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ImageSelectView extends ConstraintLayout implements View.OnClickListener {

    private PopupWindow popup;
    Context mContext;
    LayoutInflater layoutInflater = null;
    /**
     * Target file of the camera capture, set in photograph and read back when request 0x12
     * returns.
     */
    private String photoPath;
    BaseRecyclerAdapter<Media> adapter;
    RecyclerView recycler;
    SVProgressHUD svProgressHUD;
    /**
     * Upper bound on adapter entries including the add tile, and also the selection limit passed
     * to the album picker; the default of 4 matches the four grid columns.
     */
    int MaxSelect = 4;
    /**
     * Uri string of the add drawable, used as the marker value that tells the add tile apart from
     * real photos.
     */
    private String addImgPath;
    View mView;

    public void setMaxSelect(int maxSelect) {
        MaxSelect = maxSelect;
    }

    public ImageSelectView(Context context) {
        super(context);
        initView(context);
    }

    public ImageSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public ImageSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Counts the chosen photos, leaving out the add tile when it is shown.
     */
    public int getCount() {
        //最后一个要减掉
        return getAllMedia().size();
    }

    /**
     * Position is a raw adapter index, so the add tile counts; with [a, b, +], position 2 returns
     * the tile.
     */
    public Media getMedia(int position) {
        return adapter.getItem(position);
    }

    public List<Media> getAllMedia() {
        //最后一个要减掉
        List<Media> list = new ArrayList<>();
        // Works on a copy, so removing the tile leaves the adapter's own list untouched.
        list.addAll(adapter.getDatas());
        for (Media media : list) {
            if (media.getImgCach().equals(addImgPath)) {
                // Only the first matching tile is removed, and the break ends the for-each right
                // after the removal, since iterating on after changing the list this way throws
                // ConcurrentModificationException.
                list.remove(media);
                break;
            }
        }
        return list;
    }

    @Override
    public void onClick(View view) {
        // Handles the three popup entries: album (request 0x11, multi-select up to MaxSelect),
        // camera, and cancel; every branch closes the popup.
        switch (view.getId()) {
            case R.id.tv_pop_select_picture_album:
                ImageSelectorUtils.openPhoto((Activity) mContext, 0x11, true, MaxSelect);
                dismissPop();
                break;
            case R.id.tv_pop_select_picture_p:
                photograph();
                dismissPop();
                break;

            case R.id.tv_pop_select_picture_cancel:
                dismissPop();
                break;
        }
    }

    /**
     * Creates an empty png named by the current time in the public Pictures folder, then asks a
     * camera app to write into it, with the result coming back as request 0x12. Without mounted
     * external storage or a camera app, it only shows a toast.
     */
    private void photograph() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // 保存图片的路径
            photoPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + System.currentTimeMillis() + ".png";
            File file = new File(photoPath);
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File file1 = new File(photoPath);
            if (intent.resolveActivity(mContext.getPackageManager()) != null) {// 判断设备是否有相机
                // Below API 24 the camera gets a plain file Uri; from 24 on, the file is
                // registered in MediaStore and the returned content Uri is passed along with read
                // permission.
                if (Build.VERSION.SDK_INT < 24) {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file1));
                } else {
                    //Android7.0以上通过MediaStore获取Uri
                    ContentValues contentValues = new ContentValues(1);
                    contentValues.put(MediaStore.Images.Media.DATA, file1.getAbsolutePath());
                    Uri uri = mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                }
                ((Activity) mContext).startActivityForResult(intent, 0x12);
            } else {
                Toast.makeText(mContext, "没有系统相机", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(mContext, "SD卡未插入", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Order matters: the layout is attached to this view first so that initImgs can find rv_image,
     * and addImgPath is resolved before initImgs seeds the add tile with it.
     */
    private void initView(Context context) {
        this.mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
        mView = layoutInflater.inflate(R.layout.view_image_select, this, true);
        addImgPath = PathUtil.getResourcesUri(mContext, R.drawable.add);
        svProgressHUD = new SVProgressHUD(mContext);

        initImgs();
        initPop();
    }
    public void setTitleText(String params){
        TextView textView=mView.findViewById(R.id.txt_type);
        textView.setText(params);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled or failed results are ignored, so photoPath keeps its last value.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case 0x12:
                // Camera result: the file named in photograph is compressed on the io scheduler,
                // and the compressed file is delivered on the main thread, where the adapter may
                // be touched.
                File file = new File(photoPath);
                if (file.exists()) {
                    new Compressor(mContext)
                            .compressToFileAsFlowable(file)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<File>() {
                                @Override
                                public void accept(File file) {
                                    Media media = new Media();
                                    media.setImgCach(file.getPath());
                                    media.setPath(file.getPath());
                                    // At MaxSelect entries the last one is dropped before the new
                                    // photo goes to the front; with MaxSelect 4, [a, b, c, +]
                                    // becomes [new, a, b, c].
                                    if (adapter.getItemCount() == MaxSelect) {
                                        adapter.delete(MaxSelect - 1);
                                    }
                                    adapter.add(0, media);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    throwable.printStackTrace();
                                    showError(throwable.getMessage());
                                }
                            });

                } else
                    Toast.makeText(mContext, "图片文件不存在", Toast.LENGTH_SHORT).show();
                break;
            case 0x11:
                // Album result: only the first path in the select_result list is compressed and
                // added, using the same cap rule as the camera branch.
                ArrayList<String> images =
                        data.getStringArrayListExtra("select_result");
                if (images.size() > 0) {

                    new Compressor(mContext)
                            .compressToFileAsFlowable(new File(images.get(0)))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<File>() {
                                @Override
                                public void accept(File file) {
                                    Media media = new Media();
                                    media.setImgCach(file.getPath());
                                    media.setPath(file.getPath());
                                    if (adapter.getItemCount() == MaxSelect) {
                                        adapter.delete(MaxSelect - 1);
                                    }
                                    adapter.add(0, media);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    throwable.printStackTrace();
                                    showError(throwable.getMessage());
                                }
                            });

                }
                break;
            default:
                break;
        }

    }

    /**
     * Puts the message in the progress HUD and has it dismiss itself after a delay.
     */
    public void showError(String message) {
        svProgressHUD.setText(message);
        svProgressHUD.dismissDelay();
    }

    /**
     * Builds the full-screen popup once; its three entries report to this view's onClick.
     */
    private void initPop() {
        View inflate = LayoutInflater
                .from(mContext)
                .inflate(R.layout.pop_select_picture, null);
        popup = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setOutsideTouchable(true);
        popup.setAnimationStyle(R.style.pop_anim_style);
        inflate.findViewById(R.id.tv_pop_select_picture_album).setOnClickListener(this);
        inflate.findViewById(R.id.tv_pop_select_picture_p).setOnClickListener(this);
        inflate.findViewById(R.id.tv_pop_select_picture_cancel).setOnClickListener(this);

    }

    void initImgs() {
        adapter = new BaseRecyclerAdapter<Media>(mContext) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, Media item) {

                Glide.with(mContext).load(item.getImgCach()).into(holder.getImageView(R.id.iv_image));
                // The add tile opens the popup and hides its delete icon, while a photo opens
                // DisplayImageActivity with its path and shows a delete icon.
                if (item.getImgCach().equals(addImgPath)) {
                    holder.getImageView(R.id.iv_image).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showPop();
                        }
                    });
                    holder.getImageView(R.id.img_delete).setVisibility(GONE);
                } else {
                    Glide.with(mContext).load(new File(item.getImgCach())).into(holder.getImageView(R.id.iv_image));
                    holder.getImageView(R.id.iv_image).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mContext.startActivity(new Intent(mContext, DisplayImageActivity.class).putExtra("path", item.getPath()));
                        }
                    });
                    holder.getImageView(R.id.img_delete).setVisibility(VISIBLE);

                    holder.getImageView(R.id.img_delete).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(final View view) {
                            adapter.delete(item);
                            // Restores the add tile after a delete from a full grid. With
                            // MaxSelect 4, deleting b from [a, b, c, d] leaves [a, c, d], whose
                            // last item is not the tile, so a tile is appended at index 3.
                            // Deleting a from [a, b, c, +] leaves [b, c, +], where the tile is
                            // already last, so nothing is added.
                            if (adapter.getItemCount() == MaxSelect - 1) {
                                if (!adapter.getItem(MaxSelect - 2).getImgCach().equals(addImgPath)) {
                                    Media media = new Media();
                                    media.setPath(addImgPath);
                                    media.setImgCach(addImgPath);
                                    adapter.add(MaxSelect - 1, media);
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public int getItemLayoutId(int pos) {
                return R.layout.adapter_image;
            }
        };


        recycler = findViewById(R.id.rv_image);
        // Four columns; a fresh view holds only the add tile at index 0 before the adapter is
        // attached.
        recycler.setLayoutManager(new GridLayoutManager(mContext, 4));
        Media media = new Media();
        media.setPath(addImgPath);
        media.setImgCach(addImgPath);
        adapter.add(0, media);
        recycler.setAdapter(adapter);

    }

    private void showPop() {
        // Anchored under the whole view with no offset.
        popup.showAsDropDown(mView, 0, 0);
    }

    /**
     * 消失弹框
     */
    private void dismissPop() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }
}
