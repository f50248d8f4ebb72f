/*
 * Hosts the app's four-tab home screen, in which the bottom tab rows switch one content container
 * between four fragments that are created on first use and afterwards hidden or shown, not
 * replaced. Push-SDK initialization waits for a consent dialog, and acceptance is stored under the
 * "ys" preference key. initData selects tab 0 and sends two requests: one toggles the live-entry
 * views from a server flag, the other compares the server's latest version number with the
 * installed one. A newer version leads through an update dialog and a storage-permission check to
 * a background APK download, with progress posted back to the UI thread, and then to an install
 * intent that is sent only if the archive's package name and signers match this app. EventBus
 * messages can also switch tabs.
 */
package com.meldalia.pssp.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.meldalia.pssp.App;
import com.meldalia.pssp.R;
import com.meldalia.pssp.base.BaseActivity;
import com.meldalia.pssp.base.BaseObserver;
import com.meldalia.pssp.bean.AppVersionBean;
import com.meldalia.pssp.bean.CustomerServiceInfoBean;
import com.meldalia.pssp.entity.F4RefreshEntity;
import com.meldalia.pssp.entity.MainSwitchEntity;
import com.meldalia.pssp.fragment.Fragment1;
import com.meldalia.pssp.fragment.Fragment2;
import com.meldalia.pssp.fragment.Fragment3;
import com.meldalia.pssp.fragment.Fragment4;
import com.meldalia.pssp.http.HttpAction;
import com.meldalia.pssp.util.IntentUtils;
import com.meldalia.pssp.util.PermissionUtils;
import com.meldalia.pssp.util.SdkVersionUtils;
import com.meldalia.pssp.util.SpUtils;
import com.meldalia.pssp.widget.ProgressDialog;
import com.meldalia.pssp.widget.UpdateCenterDialog;
import com.meldalia.pssp.widget.YSDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {


    @BindView(R.id.content_layout)
    FrameLayout contentLayout;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.iv_4)
    ImageView iv4;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    /**
     * ll and rlLive are shown or hidden together by customerService_info, according to the
     * server's Android open flag.
     */
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.rl_live)
    RelativeLayout rlLive;
    @BindView(R.id.iv_live)
    ImageView ivLive;
    /**
     * One instance per tab, created the first time that tab is selected and kept afterwards; null
     * means the tab has never been opened, and hideFragments and onResume rely on that.
     */
    private Fragment1 homeFragment;
    private Fragment2 videoFragment;
    private Fragment3 activeFragment;
    private Fragment4 mineFragment;
    /**
     * Created once and reused on later calls; the download callbacks show it again after the
     * progress dialog closes.
     */
    public UpdateCenterDialog updateDialog;
    public ProgressDialog progressDialog;
    /**
     * Written by the download thread before it hands off to downSuccess, and read by installAPK on
     * the UI thread; it stays null until a download has begun.
     */
    private String filePath;

    /**
     * If the stored flag is already true, push is initialized at once; otherwise the dialog either
     * stores the flag and initializes push, or finishes the activity when cancelled.
     */
    @Override
    public void initView() {
        if ((boolean) SpUtils.get(getApplicationContext(), "ys", false)) {
            JPushInterface.setDebugMode(false);
            JPushInterface.init(getApplicationContext());
        } else {
            new YSDialog(mContext, new YSDialog.OnClickListener() {
                @Override
                public void clickCancel() {
                    finish();
                }

                @Override
                public void click() {
                    SpUtils.put(getApplicationContext(), "ys", true);
                    JPushInterface.setDebugMode(false);
                    JPushInterface.init(getApplicationContext());
                }
            }).show();
        }
    }

    @Override
    public void initData() {
        // Tab 0 is opened first; the live-entry flag and the version check then load in the background.
        setChoiceItem(0);
        customerService_info();
        appVersion();
    }

    /**
     * Runs on the main thread for MainSwitchEntity events while this activity is registered; a
     * position outside 0-3 leaves all fragments hidden and no tab highlighted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(MainSwitchEntity entity) {
        setChoiceItem(entity.getPosition());
        // setChoiceItem has already run, so for position 2 activeFragment exists before its
        // arguments are set.
        if (entity.getPosition() == 2) {
            Bundle bundle = new Bundle();
            bundle.putInt("active", entity.getActivePosition());
            activeFragment.setArguments(bundle);
        }
    }

    @Override
    public int setLayout() {
        return R.layout.activity_main;
    }

    /**
     * Tab rows map to indices 0-3 in the order ll_1, ll_2, ll_3, ll_4; the live icon opens
     * LiveActivity without changing the selected tab.
     */
    @OnClick({R.id.ll_1, R.id.ll_2, R.id.iv_live, R.id.ll_3, R.id.ll_4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_1:
                setChoiceItem(0);
                break;
            case R.id.ll_2:
                setChoiceItem(1);
                break;
            case R.id.ll_3:
                setChoiceItem(2);
                break;
            case R.id.ll_4:
                setChoiceItem(3);
                break;
            case R.id.iv_live:
                IntentUtils.toClass(mContext, LiveActivity.class);
                break;
        }
    }

    /**
     * A single transaction hides every fragment that exists, then adds the chosen one on first use
     * or shows it after that, so only the selected tab is visible. The tab styling is reset before
     * the switch and highlighted after it. commitAllowingStateLoss lets the switch run even after
     * the activity state has been saved, but such a change can be lost on restore.
     */
    private void setChoiceItem(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // 先将所有的Fragment隐藏
        hideFragments(transaction);
        setNormalTab();
        switch (index) {
            case 0:
                if (null == homeFragment) {
                    // 如果Fragment为空，则创建一个并添加到界面上
                    homeFragment = Fragment1.getIntense();
                    transaction.add(R.id.content_layout, homeFragment);
                } else {
                    // 如果Fragment不为空，则直接将它显示出来
                    transaction.show(homeFragment);
                }
                break;
            case 1:
                if (null == videoFragment) {
                    // 如果Fragment为空，则创建一个并添加到界面上
                    videoFragment = Fragment2.getIntense();
                    transaction.add(R.id.content_layout, videoFragment);
                } else {
                    // 如果Fragment不为空，则直接将它显示出来
                    transaction.show(videoFragment);
                }
                break;
            case 2:
                if (null == activeFragment) {
                    // 如果Fragment为空，则创建一个并添加到界面上
                    activeFragment = Fragment3.getIntense();
                    transaction.add(R.id.content_layout, activeFragment);
                } else {
                    // 如果Fragment不为空，则直接将它显示出来
                    transaction.show(activeFragment);
                }
                break;
            case 3:
                if (null == mineFragment) {
                    // 如果Fragment为空，则创建一个并添加到界面上
                    mineFragment = Fragment4.getIntense();
                    transaction.add(R.id.content_layout, mineFragment);
                } else {
                    // 如果Fragment不为空，则直接将它显示出来
                    transaction.show(mineFragment);
                }
                break;
            default:
                break;
        }
        transaction.commitAllowingStateLoss();
        setPressedTab(index);
    }

    /**
     * Resets all four icons and labels to the unselected look; setPressedTab then restyles only
     * the chosen index, so calling them in this order leaves exactly one tab highlighted for
     * indices 0-3.
     */
    public void setNormalTab() {
        iv1.setImageResource(R.drawable.home_normal);
        tv1.setTextColor(this.getResources().getColor(R.color.text_color9));
        iv2.setImageResource(R.drawable.video_noraml);
        tv2.setTextColor(this.getResources().getColor(R.color.text_color9));
        iv3.setImageResource(R.drawable.active_normal);
        tv3.setTextColor(this.getResources().getColor(R.color.text_color9));
        iv4.setImageResource(R.drawable.me_normal);
        tv4.setTextColor(this.getResources().getColor(R.color.text_color9));
    }

    public void setPressedTab(int index) {
        switch (index) {
            case 0:
                iv1.setImageResource(R.drawable.home_pressed);
                tv1.setTextColor(this.getResources().getColor(R.color.text_nav_selector));
                break;
            case 1:
                iv2.setImageResource(R.drawable.video_pressed);
                tv2.setTextColor(this.getResources().getColor(R.color.text_nav_selector));
                break;
            case 2:
                iv3.setImageResource(R.drawable.active_pressed);
                tv3.setTextColor(this.getResources().getColor(R.color.text_nav_selector));
                break;
            case 3:
                iv4.setImageResource(R.drawable.me_pressed);
                tv4.setTextColor(this.getResources().getColor(R.color.text_nav_selector));
                break;
        }
    }


    /**
     * A tab that has never been opened has no fragment yet, so it is skipped.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (videoFragment != null) {
            transaction.hide(videoFragment);
        }
        if (activeFragment != null) {
            transaction.hide(activeFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
    }

    /**
     * Time of the last back press that showed the exit toast; the starting value of 0 means the
     * first press always shows it.
     */
    private long exitTime = 0;

    /**
     * Back from any other tab returns to the home tab; only while the home tab is visible does a
     * back press count towards exiting.
     */
    @Override
    public void onBackPressed() {
        if (homeFragment.isVisible()) {
            exitAfterTwice();
        } else {
            setChoiceItem(0);
        }
    }


    /**
     * A second press within 2000 ms of the toast opens the launcher with a HOME intent and then
     * ends the process with System.exit. Example: presses at t=10000 and t=11500 are 1500 ms
     * apart, so the second one exits; a press at t=13000 instead is 3000 ms after the toast, so
     * the toast shows again and the window restarts from that press.
     */
    public void exitAfterTwice() {
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT)
                    .show();
            exitTime = System.currentTimeMillis();
        } else {
            Intent home = new Intent();
            home.setAction(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            System.exit(0);
        }
    }


    /**
     * Registration is checked first because onResume runs on every return to the foreground, and
     * registering the same subscriber twice makes EventBus throw. While the mine tab is the
     * visible one, each resume posts an F4RefreshEntity event.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(mContext)) {
            EventBus.getDefault().register(mContext);
        }
        if (mineFragment != null && !mineFragment.isHidden()) {
            EventBus.getDefault().post(new F4RefreshEntity());
        }
    }

    /**
     * Unregistering stops further EventBus events from reaching this activity once it is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * An AndroidOpenFlag of 0 hides both live-entry views and any other value shows them; errors
     * are ignored, which leaves the layout's default visibility.
     */
    public void customerService_info() {
        HttpAction.getInstance().customerService_info().subscribe(new BaseObserver<CustomerServiceInfoBean>() {
            @Override
            public void onSuccess(CustomerServiceInfoBean t) {
                if (t.getData().getAndroidOpenFlag() == 0) {
                    ll.setVisibility(View.GONE);
                    rlLive.setVisibility(View.GONE);
                } else {
                    ll.setVisibility(View.VISIBLE);
                    rlLive.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * Only the first entry of the response is compared with the installed version code. For
     * example, a server value of 12 against an installed 11 opens the update dialog, while 11 or
     * lower does nothing. Errors are ignored.
     */
    public void appVersion() {
        Map<String, String> map = new HashMap<>();
        map.put("versdionType", "1");
        HttpAction.getInstance().appVersion(map).subscribe(new BaseObserver<AppVersionBean>() {
            @Override
            public void onSuccess(AppVersionBean bean) {
                if (bean.getData().get(0).getVersionNumber() > App.getVersionCode()) {
                    showUpdateDialog(bean.getData().get(0).getDownloadHarf());
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * The click listener is set after show and replaced on every call. Update asks for the
     * external-storage write permission: denial finishes the activity, while approval closes this
     * dialog, opens a progress dialog and streams the APK on a new thread.
     */
    private void showUpdateDialog(String apkUrl) {
        if (updateDialog == null)
            updateDialog = new UpdateCenterDialog(this);
        updateDialog.setTips("请更新最新版本,如遇更新问题请到应用商店下载最新版本");
        updateDialog.show();
        updateDialog.setOnClickRateDialog(new UpdateCenterDialog.OnClickRateDialog() {
            @Override
            public void onClickUpdate() {
                String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                PermissionUtils.getInstance(MainActivity.this).checkPermissions(permissions, new PermissionUtils.IPermissionsResult() {
                    @Override
                    public void grantedPermission() {
                        updateDialog.dismiss();
                        progressDialog = new ProgressDialog(MainActivity.this);
                        progressDialog.create();
                        progressDialog.show();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    URL url = new URL(apkUrl);
                                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                                    conn.connect();
                                    // getContentLength returns -1 when the server sends no length,
                                    // and that value becomes the progress maximum.
                                    int length = conn.getContentLength();
                                    progressDialog.setMaxProgress(length);
                                    InputStream is = conn.getInputStream();
                                    // From Android Q on, the file goes to the app's own documents
                                    // directory in external files; earlier versions write to the
                                    // root of external storage, which is why the write permission
                                    // is requested above.
                                    if (SdkVersionUtils.checkedAndroid_Q()) {
                                        filePath = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/婆娑世界.apk";
                                    } else {
                                        filePath = Environment.getExternalStorageDirectory() + "/婆娑世界.apk";
                                    }
                                    File file = new File(filePath);
                                    // 判断文件是否存在
                                    if (!file.exists()) {
                                        file.createNewFile();
                                    }
                                    file = new File(filePath);
                                    FileOutputStream fos = new FileOutputStream(file);
                                    int count = 0;
                                    byte[] buf = new byte[1024];
                                    // Reads the stream in 1024-byte chunks until read returns 0 or
                                    // -1, reporting the running total to the progress dialog
                                    // before each write; the end-of-stream pass hands off to
                                    // downSuccess and leaves the loop.
                                    do {
                                        int numread = is.read(buf);
                                        count += numread;
                                        downLoading(count);
                                        if (numread <= 0) {
                                            downSuccess();
                                            break;
                                        }
                                        fos.write(buf, 0, numread);
                                    } while (true);
                                    fos.close();
                                    is.close();
                                } catch (MalformedURLException e) {
                                    downFial();
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    downFial();
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }

                    @Override
                    public void deniedPermission() {
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Called from the download thread, so the progress update is posted to the UI thread, where
     * the dialog's views live.
     */
    public void downLoading(final int progress) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.setProgress(progress);
            }
        });
    }

    /**
     * On the UI thread, closes the progress dialog, shows the update dialog again and starts
     * installation.
     */
    public void downSuccess() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                if (updateDialog != null) {
                    updateDialog.show();
                }
                installAPK();
            }
        });
    }

    public void downFial() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.cancel();
                updateDialog.show();
                Toast.makeText(MainActivity.this, "更新失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void installAPK() {
        File file = new File(filePath);
        if (!file.exists()) return;
        if (!hasSameSignerAsApp(file)) {
            file.delete();
            Toast.makeText(MainActivity.this, "更新失败", Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri contentUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileProvider", file);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            List<ResolveInfo> resInfoList = mContext.getPackageManager().queryIntentActivities(intent, 0);
            if (resInfoList.size() > 0) {
                mContext.startActivity(intent);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when the archive parses, both sides list at least one signature, the
     * archive's package name equals this app's, and the two signature lists are equal as sets, so
     * order and duplicates do not matter. Any exception counts as a mismatch.
     */
    private boolean hasSameSignerAsApp(File apk) {
        try {
            PackageManager pm = mContext.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            if (!mContext.getPackageName().equals(archive.packageName)) {
                return false;
            }
            return new HashSet<>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<>(Arrays.asList(installed.signatures)));
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }


}
