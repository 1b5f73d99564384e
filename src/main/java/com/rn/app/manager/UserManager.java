/*
 * Keeps the logged-in user's profile in memory and mirrors it into the private SharedPreferences
 * file UserInfo. init must run before loadData, clear or any setter, since only init assigns the
 * static preferences handle. Each setter normalizes empty input, writes its key with a synchronous
 * commit, and then updates the field. loadData restores fields only while isLogin is stored as
 * true, and clear resets both memory and storage.
 */
package com.rn.app.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.StringUtils;

/**
 * 用户登录信息
 */
public class UserManager {
    private boolean isLogin;
    private int userId;
    private String token;
    private String userName;
    private String avatarUrl;
    private String address;
    private String nickName;
    private String loginPassword;
    private String loginName;
    private String phone;
    private String sex;
    private String userIdStr;

    private static UserManager user = null;
    /**
     * Shared by all calls; stays null until init runs.
     */
    private static SharedPreferences sp;

    /**
     * The whole body runs under the class lock, so concurrent first calls still create only one
     * instance.
     */
    public static UserManager getInstance() {
        synchronized (UserManager.class) {
            if (user == null) {
                synchronized (UserManager.class) {
                    if (user == null) {

                        user = new UserManager();
                    }
                }
            }
            return user;
        }
    }

    private UserManager() {
    }

    /**
     * 初始化
     */
    public static void init(Context c) {
        // The preferences handle is replaced on every call, while the instance is created only if
        // getInstance has not already done so.
        sp = c.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);

        if (user == null) {
            synchronized (UserManager.class) {
                if (user == null) {
                    user = new UserManager();
                }
            }
        }

    }

    /**
     * 加载数据
     */
    public void loadData() {
        isLogin = sp.getBoolean("isLogin", false);
        // When not logged in, the fields keep whatever they held before.
        if (!isLogin) {
            return;
        }
        token = sp.getString("token", "");
        userName = sp.getString("userName", "");
        // Defaults match clear: avatarUrl falls back to the text null, userId to 0 and sex to 0.
        avatarUrl = sp.getString("avatarUrl", "null");
        address = sp.getString("address", "");
        userId = sp.getInt("userId", 0);
        nickName = sp.getString("nickName", "");
        userIdStr = sp.getString("userIdStr", "");
        loginPassword = sp.getString("loginPassword", "");
        loginName = sp.getString("loginName", "");
        phone = sp.getString("phone", "");
        sex = sp.getString("sex", "0");
    }

    /**
     * 退出登录
     */
    public void clear() {
        // Fields are reset to the same defaults loadData uses, then every key is removed in one
        // edit.
        isLogin = false;
        token = "";
        userName = "";
        avatarUrl = "null";
        address = "";
        userId = 0;
        userIdStr = "";
        nickName = "";
        loginPassword = "";
        loginName = "";
        phone = "";
        sex = "0";

        SharedPreferences.Editor edit = sp.edit();
        edit.remove("isLogin");
        edit.remove("userId");
        edit.remove("userIdStr");
        edit.remove("token");
        edit.remove("userName");
        edit.remove("avatarUrl");
        edit.remove("address");
        edit.remove("nickName");
        edit.remove("loginPassword");
        edit.remove("loginName");
        edit.remove("phone");
        edit.remove("sex");
        // commit writes synchronously, so the stored login is gone by the time clear returns.
        edit.commit();
    }


    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        // Null or empty tokens are stored as an empty string, so getToken returns non-null after
        // this setter.
        if (StringUtils.isEmpty(token)) {
            token = "";
        }
        sp.edit().putString("token", token).commit();
        this.token = token;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        if (StringUtils.isEmpty(userName)) {
            userName = "";
        }
        sp.edit().putString("userName", userName).commit();
        this.userName = userName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        // Empty avatars are stored as the literal text null, matching loadData and clear.
        if (StringUtils.isEmpty(avatarUrl)) {
            avatarUrl = "null";
        }
        sp.edit().putString("avatarUrl", avatarUrl).commit();
        this.avatarUrl = avatarUrl;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        if (StringUtils.isEmpty(address)) {
            address = "";
        }
        sp.edit().putString("address", address).commit();
        this.address = address;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Any int is stored as given; 0 is also what loadData and clear use when no id is set.
     */
    public void setUserId(int userId) {
        sp.edit().putInt("userId", userId).commit();
        this.userId = userId;
    }

    public String getNickname() {
        return nickName;
    }

    public void setNickname(String nickname) {
        if (StringUtils.isEmpty(nickname)) {
            nickname = "";
        }
        sp.edit().putString("nickName", nickname).commit();
        this.nickName = nickname;
    }

    public String getLoginPassword() {
        return loginPassword;
    }

    public void setLoginPassword(String loginPassword) {
        if (StringUtils.isEmpty(loginPassword)) {
            loginPassword = "";
        }
        // 密码只留在内存中，不写入本地
        this.loginPassword = loginPassword;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        if (StringUtils.isEmpty(loginName)) {
            loginName = "";
        }
        sp.edit().putString("loginName", loginName).commit();
        this.loginName = loginName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        if (StringUtils.isEmpty(phone)) {
            phone = "";
        }
        sp.edit().putString("phone", phone).commit();

        this.phone = phone;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        // Empty values fall back to 0, the same default loadData and clear use.
        if (StringUtils.isEmpty(sex)) {
            sex = "0";
        }
        sp.edit().putString("sex", sex).commit();

        this.sex = sex;
    }

    public String getUserIdStr() {
        return userIdStr;
    }

    public void setUserIdStr(String userIdStr) {
        if (StringUtils.isEmpty(userIdStr)) {
            userIdStr = "";
        }
        sp.edit().putString("userIdStr", userIdStr).commit();

        this.userIdStr = userIdStr;
    }

    public boolean isLogin() {
        return isLogin;
    }

    /**
     * setLogin(true) is what makes a later loadData restore the other stored fields.
     */
    public void setLogin(boolean login) {
        sp.edit().putBoolean("isLogin", login).commit();
        isLogin = login;
    }
}
