package server;

import java.security.SecureRandom;
import java.util.Map;

/**
 * The account paths of the backend stand-in: version check, SMS codes, register, login,
 * passwords, profile, portrait and real-name verification.
 */
class AccountArea {

    /** How long an SMS code stays valid. */
    static final long SMS_VALID_MILLIS = 10 * 60 * 1000L;
    /** How many SMS codes one phone may get in 24 hours. */
    static final int SMS_PER_DAY = 10;

    private final Backend b;
    private final Store s;
    private final SecureRandom random = new SecureRandom();

    AccountArea(Backend backend) {
        this.b = backend;
        this.s = backend.store;
    }

    void routes() {
        b.route("Versions/GetVersionsById", this::version);
        b.route("SMS/SendSMSCode", this::sendSmsCode);
        b.route("SMS/CodeIsTimeOut", this::checkSmsCode);
        b.route("User/Register", this::register);
        b.route("Login/Post", this::login);
        b.route("User/ResetPassword", this::resetPassword);
        b.route("User/UpdatePassword", this::updatePassword);
        b.route("User/SelectUser", this::selectUser);
        b.route("User/UpdateUserNickName", p -> update(p, "NickName"));
        b.route("User/UpdateUserSex", p -> update(p, "Sex"));
        b.route("User/UpdateUserQQ", p -> update(p, "QQ"));
        b.route("User/UpdateUserEmail", p -> update(p, "Email"));
        b.route("User/UpdateUserUserqme", p -> update(p, "Userqm"));
        b.route("Upload/UploadPortrait", this::uploadPortrait);
        b.route("Upload/UploadIDCard", this::uploadIdCard);
        b.route("User/SelectUserIsIdentity", this::selectIdentity);
        b.route("User/UploadRealIdentity", this::uploadRealIdentity);
    }

    private Backend.Reply version(Map<String, String> p) {
        Store.Version version = s.versionById(p.get("VersionsId"));
        if (version == null) {
            return b.fail("2", "没有该版本");
        }
        return b.ok(Backend.obj("VersionsName", version.VersionsName, "VersionsCode", version.VersionsCode,
                "Url", b.fileUrl(version.File)));
    }

    private Backend.Reply sendSmsCode(Map<String, String> p) {
        String phone = p.get("Phone");
        String type = p.get("Type");
        if (blank(phone) || !phone.trim().matches("\\d{11}")) {
            return b.fail("0", "手机号格式不正确");
        }
        if (blank(type)) {
            return b.fail("0", "缺少短信类型");
        }
        phone = phone.trim();
        long now = System.currentTimeMillis();
        int today = 0;
        for (Store.SmsCode sent : s.smsSent) {
            if (sent.phone.equals(phone) && now - sent.time < 24 * 60 * 60 * 1000L) {
                today++;
            }
        }
        if (today >= SMS_PER_DAY) {
            return b.fail("0", "今日短信发送次数已达上限");
        }
        Store.SmsCode sms = new Store.SmsCode();
        sms.phone = phone;
        sms.type = type.trim();
        sms.code = String.format("%06d", random.nextInt(1000000));
        sms.time = now;
        s.smsSent.add(sms);
        System.out.println("SMS code for " + phone + ": " + sms.code);
        return b.ok("验证码已发送", Backend.obj());
    }

    private Backend.Reply checkSmsCode(Map<String, String> p) {
        String phone = p.get("Phone");
        String code = p.get("Code");
        String type = p.get("Type");
        Store.SmsCode sms = blank(phone) || blank(type) ? null : s.lastSms(phone.trim(), type.trim());
        if (sms == null) {
            return b.fail("0", "请先获取验证码");
        }
        if (blank(code) || !sms.code.equals(code.trim())) {
            return b.fail("0", "验证码错误");
        }
        if (System.currentTimeMillis() - sms.time >= SMS_VALID_MILLIS) {
            return b.fail("0", "验证码已超时");
        }
        return b.ok("验证码正确", null);
    }

    private Backend.Reply register(Map<String, String> p) {
        String phone = p.get("RegisterPhone");
        String password = p.get("Password");
        if (blank(phone) || blank(password)) {
            return b.fail("2", "手机号和密码不能为空");
        }
        phone = phone.trim();
        if (s.userByPhone(phone) != null) {
            return b.fail("2", "该手机号已注册");
        }
        Store.User user = new Store.User();
        user.UserID = s.nextUserId++;
        user.RegisterPhone = phone;
        user.Password = password;
        user.UUID = p.get("UUID");
        user.NickName = phone;
        s.users.put(user.UserID, user);
        return b.ok("注册成功", null);
    }

    private Backend.Reply login(Map<String, String> p) {
        String phone = p.get("RegisterPhone");
        Store.User user = blank(phone) ? null : s.userByPhone(phone.trim());
        if (user == null) {
            return b.fail("5", "您尚未注册");
        }
        if (user.State == 2) {
            return b.fail("2", "用户已停用");
        }
        if (user.State == 3) {
            return b.fail("3", "用户已锁定");
        }
        if (!user.Password.equals(p.get("Password"))) {
            return b.fail("4", "密码错误");
        }
        if (p.get("UUID") != null) {
            user.UUID = p.get("UUID");
        }
        return b.ok("登录成功", Backend.obj("RegisterPhone", user.RegisterPhone, "UserID", user.UserID));
    }

    private Backend.Reply resetPassword(Map<String, String> p) {
        String phone = p.get("RegisterPhone");
        Store.User user = blank(phone) ? null : s.userByPhone(phone.trim());
        if (user == null) {
            return b.fail("2", "该手机号尚未注册");
        }
        if (blank(p.get("Password"))) {
            return b.fail("0", "密码不能为空");
        }
        user.Password = p.get("Password");
        return b.ok("修改成功", null);
    }

    private Backend.Reply updatePassword(Map<String, String> p) {
        String phone = p.get("RegisterPhone");
        Store.User user = blank(phone) ? null : s.userByPhone(phone.trim());
        if (user == null) {
            return b.fail("0", "用户不存在");
        }
        if (!user.Password.equals(p.get("OldPassword"))) {
            return b.fail("0", "原密码错误");
        }
        if (blank(p.get("NewPassword"))) {
            return b.fail("0", "新密码不能为空");
        }
        user.Password = p.get("NewPassword");
        return b.ok("密码已修改，请重新登录", null);
    }

    private Backend.Reply selectUser(Map<String, String> p) {
        Store.User user = s.userById(p.get("UserID"));
        if (user == null) {
            return b.fail("0", "用户不存在");
        }
        return b.ok(Backend.obj("HeadPortrait", user.HeadPortrait, "NickName", user.NickName, "QQ", user.QQ,
                "Email", user.Email, "Userqm", user.Userqm, "Sex", user.Sex));
    }

    /**
     * Sets one profile field from the parameter of the same name. Sex is the index in the app's
     * sex list: "0" male (shown when Sex is true), "1" female.
     */
    private Backend.Reply update(Map<String, String> p, String field) {
        Store.User user = s.userById(p.get("UserId"));
        if (user == null) {
            return b.fail("0", "用户不存在");
        }
        String value = p.get(field);
        if (value == null || (field.equals("NickName") && blank(value))) {
            return b.fail("0", "内容不能为空");
        }
        switch (field) {
            case "NickName":
                user.NickName = value.trim();
                break;
            case "Sex":
                if (!value.trim().equals("0") && !value.trim().equals("1")) {
                    return b.fail("0", "性别不正确");
                }
                user.Sex = value.trim().equals("0");
                break;
            case "QQ":
                user.QQ = value.trim();
                break;
            case "Email":
                user.Email = value.trim();
                break;
            default:
                user.Userqm = value;
                break;
        }
        return b.ok("修改成功", null);
    }

    private Backend.Reply uploadPortrait(Map<String, String> p) {
        Store.User user = s.userById(p.get("UserId"));
        if (user == null) {
            return b.fail("0", "用户不存在");
        }
        String url = b.saveUpload(p.get("File"));
        if (url == null) {
            return b.fail("0", "图片数据无效");
        }
        user.HeadPortrait = url;
        return b.ok("上传成功", url);
    }

    private Backend.Reply uploadIdCard(Map<String, String> p) {
        if (s.userById(p.get("UserId")) == null) {
            return b.fail("0", "用户不存在");
        }
        String url = b.saveUpload(p.get("File"));
        if (url == null) {
            return b.fail("0", "图片数据无效");
        }
        return b.ok("上传成功", url);
    }

    private Backend.Reply selectIdentity(Map<String, String> p) {
        Store.User user = s.userById(p.get("UserID"));
        if (user == null) {
            return b.fail("0", "用户不存在");
        }
        return b.ok(user.Verified ? 1 : 0);
    }

    private Backend.Reply uploadRealIdentity(Map<String, String> p) {
        Store.User user = s.userById(p.get("UserId"));
        if (user == null) {
            return b.fail("0", "用户不存在");
        }
        String name = p.get("RealName");
        String idCard = p.get("IDCard");
        String front = p.get("IDFrontPic");
        String back = p.get("IDBackPic");
        if (blank(name) || blank(idCard) || blank(front) || blank(back)) {
            return b.fail("0", "请补全认证信息");
        }
        if (!idCard.trim().matches("\\d{15}|\\d{17}[\\dXx]")) {
            return b.fail("0", "身份证号格式不正确");
        }
        if (!isStoredFile(front) || !isStoredFile(back)) {
            return b.fail("0", "请先上传身份证照片");
        }
        user.RealName = name.trim();
        user.IDCard = idCard.trim().toUpperCase();
        user.IDFrontPic = front.trim();
        user.IDBackPic = back.trim();
        user.Verified = true;
        return b.ok("认证成功", null);
    }

    /** True when url is one this server gave out for a stored file. */
    private boolean isStoredFile(String url) {
        String prefix = b.fileUrl("");
        String trimmed = url.trim();
        return trimmed.startsWith(prefix) && s.files.containsKey(trimmed.substring(prefix.length()));
    }

    private static boolean blank(String value) {
        return Backend.blank(value);
    }
}
