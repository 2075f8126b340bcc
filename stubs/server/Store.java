package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the backend stand-in holds in memory: what the app has sent (users, uploaded files, SMS
 * codes) and the operator data read from data.json. The fields are public so that a test in the
 * same JVM can look at or change the state; do that inside {@code synchronized (store)}, as the
 * server handles each request while holding that lock.
 */
public class Store {

    /** Users by UserID, in the order they registered. */
    public final Map<Integer, User> users = new LinkedHashMap<>();
    public int nextUserId = 1;

    /** Files served under /files/, by name. */
    public final Map<String, StoredFile> files = new LinkedHashMap<>();
    public int nextFileNo = 1;

    /** Every SMS code sent, oldest first. */
    public final List<SmsCode> smsSent = new ArrayList<>();

    /** App versions, from data.json "Versions". */
    public final List<Version> versions = new ArrayList<>();

    /** Reads the sections of data.json into the lists above. */
    void load(JsonObject data, Gson gson) {
        JsonArray list = data.has("Versions") ? data.getAsJsonArray("Versions") : new JsonArray();
        for (int i = 0; i < list.size(); i++) {
            versions.add(gson.fromJson(list.get(i), Version.class));
        }
    }

    public User userById(String id) {
        try {
            return id == null ? null : users.get(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public User userByPhone(String phone) {
        for (User user : users.values()) {
            if (user.RegisterPhone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    public Version versionById(String id) {
        for (Version version : versions) {
            if (String.valueOf(version.VersionsId).equals(id == null ? null : id.trim())) {
                return version;
            }
        }
        return null;
    }

    /** The last SMS code sent to this phone for this Type (any Type when type is null), or null. */
    public SmsCode lastSms(String phone, String type) {
        for (int i = smsSent.size() - 1; i >= 0; i--) {
            SmsCode sms = smsSent.get(i);
            if (sms.phone.equals(phone) && (type == null || sms.type.equals(type))) {
                return sms;
            }
        }
        return null;
    }

    /** The last SMS code sent to this phone, or null. */
    public String lastSmsCode(String phone) {
        SmsCode sms = lastSms(phone, null);
        return sms == null ? null : sms.code;
    }

    /** A registered user. State: 1 normal, 2 stopped, 3 locked. */
    public static class User {
        public int UserID;
        public String RegisterPhone;
        public String Password;
        public String UUID;
        public int State = 1;
        public String NickName = "";
        public String HeadPortrait = "";
        public boolean Sex = true;
        public String QQ = "";
        public String Email = "";
        public String Userqm = "";
        public boolean Verified;
        public String RealName = "";
        public String IDCard = "";
        public String IDFrontPic = "";
        public String IDBackPic = "";
    }

    /** A served file and its content type. */
    public static class StoredFile {
        public final byte[] bytes;
        public final String contentType;

        public StoredFile(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    /** An SMS code as sent; time is System.currentTimeMillis() when it was made. */
    public static class SmsCode {
        public String phone;
        public String type;
        public String code;
        public long time;
    }

    /** An app version record from data.json; File is the name its package is served under. */
    public static class Version {
        public int VersionsId;
        public String VersionsName;
        public int VersionsCode;
        public String File;
    }
}
