/*
 * Shows poster images from the "picList" intent extra in a CoverFlowViewPager and shares or saves
 * whichever one is selected. The url field starts at the first picture and the page-select
 * callback updates it. The invite button opens a ShareDialog: its two share callbacks pass url to
 * ShareUtils.wXSceneImg, and its save callback downloads url on a new thread, then writes and
 * registers the image on the UI thread. A WaitUI dialog stays up from the start of the download
 * until SavaImage returns.
 */
package com.meldalia.pssp.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.meldalia.pssp.R;
import com.meldalia.pssp.base.BaseActivity;
import com.meldalia.pssp.util.DensityUtil;
import com.meldalia.pssp.util.ShareUtils;
import com.meldalia.pssp.util.ToastUtil;
import com.meldalia.pssp.widget.ShareDialog;
import com.meldalia.pssp.widget.WaitUI;
import com.meldalia.pssp.widget.gallery.CoverFlowViewPager;
import com.meldalia.pssp.widget.gallery.OnPageSelectListener;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

//邀请好友
public class InviteActivity extends BaseActivity {
    @BindView(R.id.cover)
    CoverFlowViewPager mCover;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    /**
     * Address of the selected picture. The page listener writes it on the UI thread, and the share
     * and save callbacks read it.
     */
    private String url;

    @Override
    public int setLayout() {
        return R.layout.activity_invite_layout;
    }

    @Override
    public void initView() {
        setTitle_back("邀请好友");
        ArrayList<String> picList = getIntent().getStringArrayListExtra("picList");
        // picList must be present and non-empty; its first entry is the selection until the page
        // changes.
        url = picList.get(0);

        //处理Viewpager
        List<View> list = new ArrayList<>();
        for (int i = 0; i < picList.size(); i++) {
            // Creates one RadiusImageView per url with 10 dp corners. Glide loads each image
            // asynchronously, so a page can stay blank until its image arrives.
            RadiusImageView radiusImageView = new RadiusImageView(this);
            radiusImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            radiusImageView.setCornerRadius(DensityUtil.dip2px(mContext, 10));
            Glide.with(mContext)
                    .load(picList.get(i))
                    .into(radiusImageView);
            list.add(radiusImageView);
        }
        mCover.setViewList(list);
        mCover.setOnPageSelectListener(new OnPageSelectListener() {
            @Override
            public void select(int positon) {
                // positon indexes picList directly because the views were added in the same order.
                url = picList.get(positon);
            }
        });
    }

    @Override
    public void initData() {

    }


    @OnClick(R.id.tv_invite)
    public void onClick() {
        ShareDialog shareDialog = new ShareDialog(mContext);
        shareDialog.setClick(new ShareDialog.ClickCallBack() {
            @Override
            public void wx() {
                // The boolean picks between the two share targets, true here and false in wxment;
                // ShareUtils decides what each value means.
                ShareUtils.wXSceneImg(true, url);
            }

            @Override
            public void wxment() {
                ShareUtils.wXSceneImg(false, url);
            }

            @Override
            public void savePic() {
                WaitUI.show(mContext, "正在下载图片，请稍后。。。");
                // The download runs off the main thread because Android forbids network I/O there.
                // Saving is posted back with runOnUiThread so that WaitUI and the toasts are used
                // on the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final Bitmap bitmap = getImageBitmap(url);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // 调用下面的保存方法
                                SavaImage(bitmap,
                                        Environment
                                                .getExternalStorageDirectory()
                                                .getPath() + "/DCIM");
                            }
                        });
                    }
                }).start();
            }
        });
        shareDialog.show();
    }

    /**
     * 获取网络图片
     *
     * @param imageurl 图片网络地址
     * @return Bitmap 返回位图
     */
    public Bitmap getImageBitmap(String imageurl) {
        // Returns null if connecting, reading or decoding fails. Only the connect timeout is set,
        // at 6000 ms. The connection is closed in every case.
        URL url;
        HttpURLConnection connection = null;
        Bitmap bitmap = null;
        try {
            url = new URL(imageurl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(6000); //超时设置
            connection.setDoInput(true);
            connection.setUseCaches(false); //设置不使用缓存
            InputStream inputStream = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (connection != null) connection.disconnect();
        }
        return bitmap;
    }

    /**
     * 保存方法
     *
     * @param bitmap
     */
    public void SavaImage(Bitmap bitmap, String path) {
        // A failed download writes no file and says so.
        if (bitmap == null) {
            WaitUI.cancel();
            ToastUtil.showShort(mContext, "图片下载失败");
            return;
        }
        // mkdir creates only the final directory, so its parent must already exist.
        File file = new File(path);
        if (!file.exists()) {
            file.mkdir();
        }
        // The file is named after System.currentTimeMillis(), so two saves in the same millisecond
        // would get the same name.
        String fileName = path + "/" + System.currentTimeMillis() + ".jpeg";
        File file1 = new File(fileName);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(fileName);
            // 100 is the highest JPEG quality setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.close();

            // Registers the written file with the media store, using its file name as the title.
            // Any exception from writing or inserting is only printed.
            MediaStore.Images.Media.insertImage(mContext.getContentResolver(), file1.getAbsolutePath(), file1.getName(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 通知图库跟新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file1);
        intent.setData(uri);
        mContext.sendBroadcast(intent);
        WaitUI.cancel();
    }
}
