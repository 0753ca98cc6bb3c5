package com.lorriria.driverlibrary.bean;

/**
 * Empty request body of the account query; the user is named by the token header.
 */
public class AccountBean {
}
