package com.lorriria.sdk.bean;

import com.lorriria.driverlibrary.bean.Userinfo;

/**
 * The user that the SDK's login calls return.
 */
public class ModoUserinfo extends Userinfo {
}
