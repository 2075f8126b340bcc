/*
 * Hosts the app's five-tab bottom bar and does start-up work around it. When the launching intent
 * asks for it, it binds the download service, offers an update dialog and, once the service
 * reports the package finished, opens the system installer for it. The service link uses messages:
 * on connect the activity registers its own Messenger with code 2, sends code 3 with a FileInfo to
 * start a download, and mHandler reacts to codes 3, 4, 5 and 6 sent back. It also takes one
 * location fix to fill a stored position, asks on each resume for missing runtime permissions
 * until the user refuses, and needs two back presses within two seconds to leave.
 */
package com.telvolor.sqdby.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.telvolor.sqdby.R;
import com.telvolor.sqdby.model.FileInfo;
import com.telvolor.sqdby.services.DownloadService;
import com.telvolor.sqdby.utlis.BottomBar;
import com.telvolor.sqdby.utlis.ToastUtils;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.utlis.StatusBarUtils;
import com.telvolor.sqdby.view.fragment.CassiFictionFragment;
import com.telvolor.sqdby.view.fragment.HomeFragment;
import com.telvolor.sqdby.view.fragment.IssueFragment;
import com.telvolor.sqdby.view.fragment.MeFragment;
import com.telvolor.sqdby.view.fragment.ShoppingCartFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 全局的底部栏
 */

public class MainActivity extends FragmentActivity implements ActivityCompat.OnRequestPermissionsResultCallback{
    /**
     * Tab requested through the launching intent's FragmentId extra; onResume only acts when it is
     * 4.
     */
    private int fragmentId;
    /**
     * Set from the Versions extra; 1 shows the update dialog and binds the download service, and
     * any other value skips both.
     */
    private int showUpdateFlag;
    /**
     * Package address from the http extra; it goes to the service inside the FileInfo when the
     * download starts.
     */
    private String downloadUrl;
    /**
     * Shown in the dialog after a leading V, so a ver extra of 2.1 displays as V2.1.
     */
    private String versionName;

    /*设置返回键按钮*/
    @Override
    public void onBackPressed() {
        // Fragments on the back stack are popped one at a time first, and the default back
        // behaviour runs only once the stack is empty.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStackImmediate();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Channel to the bound download service; it stays null until onServiceConnected runs, and the
     * download button sends through it.
     */
    private Messenger serviceMessenger;
    /**
     * Last file record reported by the service; installApk reads its file name, so it must hold
     * the record from message 6 by then.
     */
    FileInfo fileInfo;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // 接收Service的消息
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // Codes from the service: 3 means the download started (FileInfo in obj), 5 is
            // progress with the finished amount in arg1 and the maximum in arg2, 6 means finished
            // (FileInfo in obj) and launches the installer, and 4 is failure.
            switch (msg.what) {
                case 3:
                    fileInfo = (FileInfo) msg.obj;
                    ToastUtils.showToast(MainActivity.this, "开始下载");
                    break;
                case 5: // 更新进度条
                    int finished = msg.arg1;
                    int max = msg.arg2;
                    break;
                case 6: // 结束下载
                    fileInfo = (FileInfo) msg.obj;
                    // installApk reads the FileInfo just stored, so the assignment has to come
                    // first.
                    installApk();
                    break;
                case 4: // 下载失败
                    ToastUtils.showToast(MainActivity.this, "下载失败");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 与服务建立连接
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // Wraps the service binder for sending, then registers mHandler as the reply target
            // with code 2, so the service has somewhere to report start, progress, end and
            // failure.
            serviceMessenger = new Messenger(iBinder);
            Messenger messenger = new Messenger(mHandler);
            Message msg = Message.obtain();
            msg.what = 2;
            msg.replyTo = messenger;
            try {
                serviceMessenger.send(msg);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    @BindView(R.id.bottom_bar)
    BottomBar bottomBar;

    @BindView(R.id.frame)
    FrameLayout frame;

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        Intent intent = getIntent();
        // Missing extras give 0 for the flag and null for the two strings.
        showUpdateFlag = intent.getIntExtra("Versions",0);
        downloadUrl = intent.getStringExtra("http");
        versionName = intent.getStringExtra("ver");
        if (showUpdateFlag == 1){
            Intent service = new Intent(this, DownloadService.class);
            // BIND_AUTO_CREATE starts the service if needed; serviceConnection then delivers its
            // Messenger asynchronously.
            bindService(service, serviceConnection, Context.BIND_AUTO_CREATE);
            View inflate = View.inflate(this, R.layout.add_versions, null);
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setView(inflate)
                    .create();
            /*初始化*/
            Button start_xiazai = (Button) inflate.findViewById(R.id.start_xiazai);
            ImageView close_xiazai = (ImageView) inflate.findViewById(R.id.close_xiazai);
            TextView versions_xiazai = (TextView) inflate.findViewById(R.id.versions_xiazai);
            SpUtils.get(this, "Version","");
            versions_xiazai.setText( "V" + versionName) ;
            start_xiazai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The package is written to external storage, so the download waits for that
                    // permission: the dialog stays, and a tap once it is granted starts it.
                    if (ContextCompat.checkSelfPermission(MainActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        //进行权限请求
                        ActivityCompat.requestPermissions(MainActivity.this,
                                new String[]{
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                1);
                        return;
                    }
                    // Describes the download with the intent's URL and a fixed file name, with the
                    // remaining fields zero. installApk later looks for the file under this name
                    // in the download folder, using the FileInfo the service sends back.
                    FileInfo fileInfo = new FileInfo(0, downloadUrl
                            , "SheQuDaBenYing.apk", 0, 0);
                    Message message = Message.obtain();
                    message.what = 3;
                    message.obj = fileInfo;
                    try {
                        serviceMessenger.send(message);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    dialog.dismiss();
                }
            });
            close_xiazai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
        /*跳转页面*/
        fragmentId = intent.getIntExtra("FragmentId",0);
        // One location request is started on each creation, and locationListener stops the client
        // after the first successful fix.
        locationClient = new AMapLocationClient(getApplicationContext());
        locationClient.setLocationListener(locationListener);
        locationClient.startLocation();
        /*竖屏锁定*/
        this.setRequestedOrientation ( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );
        // The layout must be set before ButterKnife.bind below, which looks up the bound views
        // inside it.
        setContentView(R.layout.activity_main);
        /**设置状态栏*/
        StatusBarUtils.setRootViewFitsSystemWindows(this,true);
        StatusBarUtils.setTranslucentStatus(this);
        // If dark status bar text can't be applied, the bar is tinted black at alpha 85 of 255,
        // about one third opaque.
        if (!StatusBarUtils.setStatusBarDarkTheme(this,true)){
            StatusBarUtils.setStatusBarColor(this, Color.argb(85, 0, 0, 0));
        }
        // Fills bottomBar and frame; the bottomBar chain below needs them to be set.
        ButterKnife.bind(this);
        // Five tabs are added in order, each with a fragment class, a title and
        // unselected/selected icons. Titles switch from #333333 to #99D64B when selected, and the
        // fragments go into the frame container.
        bottomBar
                .setContainer(R.id.frame)
                .setTitleBeforeAndAfterColor("#333333", "#99D64B")
                .addItem(HomeFragment.class, "首页",R.drawable.common_tab_home_n,R.drawable.common_tab_home_s)
                .addItem(CassiFictionFragment.class, "分类", R.drawable.common_tab_store_n,R.drawable.common_tab_store_s)
                .addItem(IssueFragment.class, "发布", R.drawable.common_tab_issue_n,R.drawable.common_tab_issue_s)
                .addItem(ShoppingCartFragment.class, "购物车", R.drawable.common_tab_shopping_cart_n,R.drawable.common_tab_shopping_cart_s)
                .addItem(MeFragment.class, "我的", R.drawable.common_tab_me_n,R.drawable.common_tab_me_s)
                .build();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // While the intent asked for tab 4, every resume selects it again and rebuilds the bar,
        // not just the first one.
        if (fragmentId == 4) {
            bottomBar.setFirstChecked(4).build();
        }
        // The permission batch is requested again on each resume until a refused request 0 clears
        // this flag.
        if (permissionCheckPending) {
            requestPermissions(requiredPermissions);
        }
    }

    /**
     * 声明需要动态申请的权限
     */
    protected String[] requiredPermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA
    };


    /**
     * Requests only the permissions that filterDeniedPermissions keeps, using request code 0 so
     * the result can be told apart from the download button's storage request (code 1). Nothing is
     * requested when the list is empty.
     */
    private void requestPermissions(String... permissions) {
        List<String> deniedPermissions = filterDeniedPermissions(permissions);
        if (deniedPermissions != null && deniedPermissions.size() > 0) {
            ActivityCompat.requestPermissions(this,
                    deniedPermissions.toArray(new String[deniedPermissions.size()]),
                    0);
        }
    }
    /**
     * Keeps a permission if it is not granted, or if the system says a rationale should be shown
     * for it; the list returned is never null and may be empty.
     */
    private List<String> filterDeniedPermissions(String[] permissions) {
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions;
    }
    /**
     * True only if every entry is granted; an empty array, as delivered for an interrupted
     * request, counts as all granted.
     */
    private boolean allGranted(int[] grantResults) {
        boolean granted = true;
        for (int i : grantResults) {
            if (i != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        return granted;
    }

    /**
     * 权限申请结果回调
     */
    private boolean permissionCheckPending = true;

    /**
     * Only the resume batch (code 0) is checked here. Any refusal shows the settings dialog and
     * stops further automatic requests, while results for the download's storage request (code 1)
     * get no handling.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 0 && !allGranted(grantResults)) {
            showPermissionDialog();
            permissionCheckPending = false;
        }
    }

    /**
     * Because the dialog can't be cancelled, the user must either close the activity or open this
     * app's system settings to grant the permissions by hand.
     */
    private void showPermissionDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle(R.string.notifyTitle);
        dialogBuilder.setMessage(R.string.notifyMsg);
        dialogBuilder.setNegativeButton(R.string.cancel, (dialog, which) -> finish());
        dialogBuilder.setPositiveButton(R.string.setting, (dialog, which) -> openAppSettings());
        dialogBuilder.setCancelable(false);
        dialogBuilder.show();
    }

    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI makes the details screen open on this app's own entry.
        Uri uri = Uri.parse("package:" + this.getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * 声明AMapLocationClient类对象
     */
    public AMapLocationClient locationClient = null;
    /**
     * 声明定位回调监听器
     */
    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // 定位成功: 尚未选择配送位置时, 以当前位置为配送位置
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                // Stopping after the first good fix means the client reports at most once per
                // onCreate.
                locationClient.stopLocation();
                if ("".equals(SpUtils.get(MainActivity.this, "gpsLat", ""))) {
                    // Coordinates are stored as strings built by concatenation, so a latitude of
                    // 31.23 is stored as "31.23"; gpsLng is written alongside so the pair stays
                    // together.
                    SpUtils.put(MainActivity.this, "gpsLat", aMapLocation.getLatitude() + "");
                    SpUtils.put(MainActivity.this, "gpsLng", aMapLocation.getLongitude() + "");
                }
            }
        }
    };

    /**
     * 双击退出的标记点
     */
    private boolean exitPending = false;

    /**
     * Every back-key press goes through exit(), and the method returns false for all keys.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                exit();
                break;
        }
        return false;
    }

    private void exit() {
        // The first press sets exitPending, and a one-shot Timer clears it after 2000 ms. A second
        // press inside that window moves the task to the background instead of finishing the
        // activity.
        if (!exitPending) {
            exitPending = true;
            ToastUtils.showToast(this, "再按一次退出程序");
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 2000);
        } else {
            // exitPending is true here, so moveTaskToBack(true) moves the task even when this
            // activity is not its root.
            moveTaskToBack(exitPending);
        }
    }

    private void installApk() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // FLAG_ACTIVITY_NEW_TASK lets the installer start as its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String type = "application/vnd.android.package-archive";
        if (Build.VERSION.SDK_INT >= 24) {
            Uri uri = FileProvider.getUriForFile(getApplicationContext(),
                    "com.telvolor.sqdby.fileprovider",
                    new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/download/", fileInfo.getFileName()));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, type);
        } else {
            intent.setDataAndType(
                    Uri.fromFile(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/download/", fileInfo.getFileName())),
                    type
            );
        }
        startActivity(intent);
    }
}
