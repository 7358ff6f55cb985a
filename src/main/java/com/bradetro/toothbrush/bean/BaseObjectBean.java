/*
 * The fields have no setters, so only Gson fills them from the reply; T is the payload type that
 * the calling API method declares.
 */
package com.bradetro.toothbrush.bean;

/**
 * Response envelope of the backend: code "0" means success, message explains any other code,
 * data carries the payload.
 */
public class BaseObjectBean<T> {
    private String code;
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
