package com.lorriria.driverlibrary.bean;

/**
 * 配置查询结果
 */
public class ModoConfigBean {
}
