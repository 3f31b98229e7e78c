/*
 * Immutable value holding one WeChat user's profile: all fields are public and final, and only the
 * constructor sets them, in the order of its parameters.
 */
package com.myjiedian.job.bean;

public class WechatUserInfoBean {

    public final String nickname;
    /**
     * Kept as the raw integer from the profile (the test passes 1), with no mapping.
     */
    public final int sex;
    public final String headImgUrl;
    public final String country;
    public final String province;
    public final String city;
    public final String unionId;
    public final String openId;

    public WechatUserInfoBean(String nickname, int sex, String headImgUrl, String country, String province, String city, String unionId, String openId) {
        this.nickname = nickname;
        this.sex = sex;
        this.headImgUrl = headImgUrl;
        this.country = country;
        this.province = province;
        this.city = city;
        this.unionId = unionId;
        this.openId = openId;
    }
}
