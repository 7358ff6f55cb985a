/*
 * Mirrors a backend reply whose data is a list; with no setters or constructor, only Gson fills
 * its fields from the response.
 */
package com.bradetro.toothbrush.bean;

import java.util.List;

/**
 * Response envelope whose payload is a list.
 */
public class BaseArrayBean<T> {
    private String code;
    private String message;
    private List<T> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<T> getData() {
        return data;
    }
}
