/*
 * Public mutable fields with no accessors; pageSize and pageNo start at -1, so an untouched
 * request differs from page 0.
 */
package com.bradetro.toothbrush.bean;

import java.io.Serializable;

/**
 * 无特定结构的请求参数封装Bean
 */
public class PostStringBean implements Serializable {
    public String code;
    public String phone;
    public String productId;
    public int pageSize = -1;
    public int pageNo = -1;
}
