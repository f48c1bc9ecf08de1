/*
 * Holds a user's nickname, phone, avatar, numeric id and token in public fields.
 */
package com.xh.hotme.bean;

import androidx.annotation.Keep;

@Keep
public class UserInfoBean {

    public String nickName;
    public String phone;
    public String avatar;
    public int userId;
    public String userToken;

    /**
     * Prints only nickname, phone and token; avatar and userId are left out.
     */
    @Override
    public String toString() {
        return "nickName=" + nickName + ", phone=" + phone + ", token=" + userToken;
    }
}
