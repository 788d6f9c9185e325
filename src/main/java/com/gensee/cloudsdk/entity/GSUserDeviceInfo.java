package com.gensee.cloudsdk.entity;

import com.gensee.cloudsdk.http.bean.user.CloudUser;

/**
 * 用户设备信息: the user's record as the user list carries it (device, deviceType, browserName, ip, isp ...).
 */
public class GSUserDeviceInfo extends CloudUser {
}
