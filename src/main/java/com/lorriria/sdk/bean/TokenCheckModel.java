/*
 * Answer of tokenCheck, tokenCheckRN and loginByAppId, whose data is the user as ModoUserinfo.
 */
package com.lorriria.sdk.bean;

public class TokenCheckModel extends ModoBaseJson<ModoUserinfo> {
}
