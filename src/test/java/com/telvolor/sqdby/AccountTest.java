package com.telvolor.sqdby;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.webkit.WebView;

import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.view.activity.AboutUsActivity;
import com.telvolor.sqdby.view.activity.AgreementPageVebView;
import com.telvolor.sqdby.view.activity.CertificationCenterActivity;
import com.telvolor.sqdby.view.activity.ChangePasswordActivity;
import com.telvolor.sqdby.view.activity.CustomerServiceActivity;
import com.telvolor.sqdby.view.activity.FamilyFosterCareActivity;
import com.telvolor.sqdby.view.activity.ForgetPasswordActivity;
import com.telvolor.sqdby.view.activity.LoginActivity;
import com.telvolor.sqdby.view.activity.MainActivity;
import com.telvolor.sqdby.view.activity.PersonalInformationActivity;
import com.telvolor.sqdby.view.activity.RegisterActivity;
import com.telvolor.sqdby.view.activity.SettingActivity;
import com.telvolor.sqdby.view.activity.SplashActivity;
import com.telvolor.sqdby.view.activity.VerifiedActivity;
import com.telvolor.sqdby.view.fragment.MeFragment;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Scanner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** The update and the account jobs, each from where a user starts it. */
public class AccountTest extends AppTestBase {

    private static final String PHONE = "13800000001";
    private static final String PASSWORD = "secret1";

    @Test
    public void updateDownloadsThePackageAndAsksToInstallIt() throws Exception {
        SplashActivity splash = open(SplashActivity.class);
        idleUntil(splash::isFinishing);
        MainActivity main = opened(splash, MainActivity.class);
        Dialog update = updateDialog();
        View dialog = update.getWindow().getDecorView();
        assertEquals("V1.1", text(dialog, R.id.versions_xiazai));
        dialog.findViewById(R.id.start_xiazai).performClick();
        assertEquals(1, shadowOf(main).getLastRequestedPermission().requestCode);
        assertTrue(update.isShowing());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        dialog.findViewById(R.id.start_xiazai).performClick();
        awaitToast("开始下载");
        Intent[] install = new Intent[1];
        idleUntil(() -> {
            Intent next = nextStarted(main);
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) {
                install[0] = next;
            }
            return install[0] != null;
        });
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals("content://com.telvolor.sqdby.fileprovider/external/download/SheQuDaBenYing.apk",
                install[0].getData().toString());
        File apk = new File(Environment.getExternalStorageDirectory(), "download/SheQuDaBenYing.apk");
        synchronized (backend.store) {
            assertArrayEquals(backend.store.files.get("update-1.1.apk").bytes, Files.readAllBytes(apk.toPath()));
        }
    }

    @Test
    public void updateThatFailsToDownloadSaysSo() {
        synchronized (backend.store) {
            backend.store.files.remove("update-1.1.apk");
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = open(SplashActivity.class);
        idleUntil(splash::isFinishing);
        opened(splash, MainActivity.class);
        updateDialog().findViewById(R.id.start_xiazai).performClick();
        awaitToast("下载失败");
    }

    /** The update dialog that the main screen shows. */
    private static Dialog updateDialog() {
        Dialog update = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.findViewById(R.id.versions_xiazai) != null) {
                update = shown;
            }
        }
        return update;
    }

    @Test
    public void registerWithSmsCode() {
        RegisterActivity register = opened(meTab(R.id.register_bt), RegisterActivity.class);
        type(register, R.id.ediphone, PHONE);
        tap(register, R.id.captcha_button);
        awaitToast("验证码已发送");
        String code = backend.lastSmsCode(PHONE);
        type(register, R.id.code, code.equals("000000") ? "111111" : "000000");
        type(register, R.id.rg_password, PASSWORD);
        tap(register, R.id.registered_button);
        awaitToast("验证码错误");
        synchronized (backend.store) {
            assertNull(backend.store.userByPhone(PHONE));
        }
        type(register, R.id.code, code);
        tap(register, R.id.registered_button);
        awaitToast("注册成功");
        opened(register, LoginActivity.class);
        synchronized (backend.store) {
            assertEquals(JsonUtils.encrypt(PASSWORD), backend.store.userByPhone(PHONE).Password);
        }
    }

    @Test
    public void agreementPageOpensFromRegister() throws Exception {
        RegisterActivity register = opened(meTab(R.id.register_bt), RegisterActivity.class);
        tap(register, R.id.register_button);
        AgreementPageVebView page = opened(register, AgreementPageVebView.class);
        WebView web = page.findViewById(R.id.webViewOk);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url.startsWith(page.getString(R.string.base_url)));
        try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
            assertTrue(in.useDelimiter("\\A").next().contains("用户协议"));
        }
    }

    @Test
    public void loginShowsWhyItIsRefused() {
        LoginActivity login = opened(meTab(R.id.login_bt), LoginActivity.class);
        type(login, R.id.account_number, PHONE);
        type(login, R.id.password, PASSWORD);
        tap(login, R.id.landing);
        awaitToast("您尚未注册");
        Store.User user = addUser(PHONE);
        type(login, R.id.password, "wrong");
        tap(login, R.id.landing);
        awaitToast("密码错误");
        type(login, R.id.password, PASSWORD);
        setState(user, 2);
        tap(login, R.id.landing);
        awaitToast("用户已停用");
        setState(user, 3);
        tap(login, R.id.landing);
        awaitToast("用户已锁定");
        assertFalse(login.isFinishing());
    }

    @Test
    public void loginOpensMainAndSavesTheUser() {
        Store.User user = addUser(PHONE);
        LoginActivity login = opened(meTab(R.id.login_bt), LoginActivity.class);
        type(login, R.id.account_number, PHONE);
        type(login, R.id.password, PASSWORD);
        tap(login, R.id.landing);
        idleUntil(login::isFinishing);
        opened(login, MainActivity.class);
        assertEquals(user.UserID, SpUtils.get(login, "UserID", 0));
        assertEquals(PHONE, SpUtils.get(login, "Phone", ""));
        // After a system update the phone still logs in with the same device id.
        String device;
        synchronized (backend.store) {
            device = user.UUID;
        }
        ShadowBuild.setFingerprint("updated");
        LoginActivity again = open(LoginActivity.class);
        type(again, R.id.account_number, PHONE);
        type(again, R.id.password, PASSWORD);
        tap(again, R.id.landing);
        idleUntil(again::isFinishing);
        synchronized (backend.store) {
            assertEquals(device, user.UUID);
        }
    }

    @Test
    public void forgottenPasswordIsResetWithSmsCode() {
        addUser(PHONE);
        LoginActivity login = opened(meTab(R.id.login_bt), LoginActivity.class);
        tap(login, R.id.forget_password);
        ForgetPasswordActivity forget = opened(login, ForgetPasswordActivity.class);
        type(forget, R.id.ediphone, PHONE);
        tap(forget, R.id.captcha_button);
        awaitToast("验证码已发送");
        String code = backend.lastSmsCode(PHONE);
        type(forget, R.id.code, code.equals("000000") ? "111111" : "000000");
        type(forget, R.id.rg_password, "newpass");
        tap(forget, R.id.registered_button);
        awaitToast("验证码错误");
        synchronized (backend.store) {
            assertEquals(JsonUtils.encrypt(PASSWORD), backend.store.userByPhone(PHONE).Password);
        }
        type(forget, R.id.code, code);
        tap(forget, R.id.registered_button);
        awaitToast("修改成功");
        opened(forget, LoginActivity.class);
        synchronized (backend.store) {
            assertEquals(JsonUtils.encrypt("newpass"), backend.store.userByPhone(PHONE).Password);
        }
    }

    @Test
    public void changePasswordSignsOut() {
        logIn(PHONE);
        SettingActivity settings = opened(meTab(R.id.setting), SettingActivity.class);
        tap(settings, R.id.change_Password_rl);
        ChangePasswordActivity change = opened(settings, ChangePasswordActivity.class);
        type(change, R.id.enter_password, PASSWORD);
        type(change, R.id.setNewPassword, "newpass");
        type(change, R.id.theNewPassword, "newpass");
        tap(change, R.id.ok_changePassword);
        awaitToast("密码已修改，请重新登录");
        opened(change, LoginActivity.class);
        assertEquals(0, SpUtils.get(change, "UserID", -1));
        synchronized (backend.store) {
            assertEquals(JsonUtils.encrypt("newpass"), backend.store.userByPhone(PHONE).Password);
        }
    }

    @Test
    public void mismatchedNewPasswordsSendNothing() {
        logIn(PHONE);
        ChangePasswordActivity change = open(ChangePasswordActivity.class);
        type(change, R.id.enter_password, PASSWORD);
        tap(change, R.id.ok_changePassword);
        type(change, R.id.setNewPassword, "newpass");
        type(change, R.id.theNewPassword, "newpas");
        tap(change, R.id.ok_changePassword);
        type(change, R.id.theNewPassword, "newpass");
        tap(change, R.id.ok_changePassword);
        awaitToast("密码已修改，请重新登录");
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void settingsClearCacheAndSignOut() {
        logIn(PHONE);
        SettingActivity settings = opened(meTab(R.id.setting), SettingActivity.class);
        assertEquals("设置", text(settings, R.id.title_name));
        tap(settings, R.id.clear_cache_rl);
        awaitToast("缓存以清除");
        tap(settings, R.id.sign_out);
        opened(settings, LoginActivity.class);
        assertEquals(0, SpUtils.get(settings, "UserID", -1));
    }

    @Test
    public void meTabShowsTheProfileSummary() {
        Store.User user = logIn(PHONE);
        synchronized (backend.store) {
            user.NickName = "小明";
            user.Userqm = "你好";
        }
        View me = meTab(0).getSupportFragmentManager().findFragmentByTag(MeFragment.class.getName()).getView();
        idleUntil(() -> text(me, R.id.name).equals("小明"));
        assertEquals("你好", text(me, R.id.user_introduction));
    }

    @Test
    public void editNicknameSexQqEmailAndSignature() {
        Store.User user = logIn(PHONE);
        PersonalInformationActivity info = opened(meTab(R.id.title_ll), PersonalInformationActivity.class);
        idleUntil(() -> text(info, R.id.nickname).equals(PHONE));
        edit(info, R.id.nickname_rl, "小明");
        idleUntil(() -> text(info, R.id.nickname).equals("小明"));
        edit(info, R.id.QQ_rl, "12345");
        idleUntil(() -> text(info, R.id.QQ).equals("12345"));
        edit(info, R.id.mailbox_rl, "a@b.cn");
        idleUntil(() -> text(info, R.id.mailbox).equals("a@b.cn"));
        edit(info, R.id.signature_rl, "你好");
        idleUntil(() -> text(info, R.id.signature).equals("你好"));
        assertEquals("男", text(info, R.id.gender));
        tap(info, R.id.gender_rl);
        pick(1);
        idleUntil(() -> {
            synchronized (backend.store) {
                return !user.Sex;
            }
        });
        assertEquals("女", text(info, R.id.gender));
        synchronized (backend.store) {
            assertEquals("小明", user.NickName);
            assertEquals("12345", user.QQ);
            assertEquals("a@b.cn", user.Email);
            assertEquals("你好", user.Userqm);
        }
    }

    @Test
    public void profilePhotoFromAlbumAndCamera() throws Exception {
        Store.User user = logIn(PHONE);
        PersonalInformationActivity info = opened(meTab(R.id.title_ll), PersonalInformationActivity.class);
        tap(info, R.id.current_rl_button);
        choose(R.id.tv_album);
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        ImageView avatar = info.findViewById(R.id.riv_circle);
        idleUntil(() -> avatar.getDrawable() != null);
        String first = headPortrait(user);
        assertTrue(storedAs(first, "image/jpeg"));

        tap(info, R.id.current_rl_button);
        choose(R.id.tv_camera);
        Intent camera = shadowOf(info).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shoot(camera);
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);
        idleUntil(() -> !headPortrait(user).equals(first));
        assertTrue(storedAs(headPortrait(user), "image/jpeg"));
    }

    @Test
    public void verificationStatusShowsVerified() {
        Store.User user = logIn(PHONE);
        synchronized (backend.store) {
            user.Verified = true;
        }
        CertificationCenterActivity center = opened(meTab(R.id.certification_center), CertificationCenterActivity.class);
        idleUntil(() -> text(center, R.id.tv_Verified).equals("已认证"));
        tap(center, R.id.Verified_rl);
        awaitToast("已认证");
    }

    @Test
    public void verificationSubmitsBothIdCardPhotos() throws Exception {
        Store.User user = logIn(PHONE);
        CertificationCenterActivity center = opened(meTab(R.id.certification_center), CertificationCenterActivity.class);
        idleUntil(() -> text(center, R.id.tv_Verified).equals("未认证"));
        tap(center, R.id.Verified_rl);
        VerifiedActivity verified = opened(center, VerifiedActivity.class);
        tap(verified, R.id.ID_positive);
        choose(R.id.tv_album);
        Intent pick = shadowOf(verified).getNextStartedActivity();
        shadowOf(verified).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        idleUntil(() -> ShadowLog.getLogsForTag("callBackSuccess").size() == 1);
        tap(verified, R.id.counter);
        choose(R.id.tv_camera);
        Intent camera = shadowOf(verified).getNextStartedActivity();
        shoot(camera);
        shadowOf(verified).receiveResult(camera, Activity.RESULT_OK, null);
        idleUntil(() -> ShadowLog.getLogsForTag("callBackSuccess").size() == 2);
        type(verified, R.id.name, "张三");
        type(verified, R.id.ID_card, "11010519491231002X");
        tap(verified, R.id.submit);
        awaitToast("认证成功");
        Intent next = nextStarted(verified);
        assertEquals(FamilyFosterCareActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("已认证", next.getStringExtra("verified"));
        synchronized (backend.store) {
            assertTrue(user.Verified);
        }
        assertTrue(storedAs(user.IDFrontPic, "image/jpeg"));
        assertTrue(storedAs(user.IDBackPic, "image/jpeg"));
    }

    @Test
    public void customerServiceAndAboutUsOpenFromTheirEntries() {
        logIn(PHONE);
        CustomerServiceActivity service = opened(meTab(R.id.customer_service_center), CustomerServiceActivity.class);
        assertEquals("客服电话 " + service.getString(R.string.service_phone), text(service, R.id.contact_number));
        SettingActivity settings = opened(meTab(R.id.setting), SettingActivity.class);
        tap(settings, R.id.about_us_rl);
        AboutUsActivity about = opened(settings, AboutUsActivity.class);
        assertEquals(about.getString(R.string.app_name) + " V1.0", text(about, R.id.tv_content));
    }

    // ---- helpers ----

    /** Taps the row, types into its edit dialog and confirms. */
    private static void edit(Activity activity, int row, String text) {
        tap(activity, row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_pi)).setText(text);
        click(dialog.findViewById(R.id.okButton));
    }

    /** Taps an item of the photo popup (album, camera). */
    private static void choose(int item) {
        click(latestPopup().getContentView().findViewById(item));
    }

    /** Does the camera's part: writes a photo to the file its output uri (external-path ".") names. */
    private static void shoot(Intent camera) throws Exception {
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.telvolor.sqdby.fileprovider", out.getAuthority());
        File file = new File(Environment.getExternalStorageDirectory(), out.getPath().substring("/external/".length()));
        Files.copy(photo().toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    private void setState(Store.User user, int state) {
        synchronized (backend.store) {
            user.State = state;
        }
    }

    private String headPortrait(Store.User user) {
        synchronized (backend.store) {
            return user.HeadPortrait;
        }
    }
}
