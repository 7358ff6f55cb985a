/*
 * Models a nested RPC-style reply with public fields and no accessors. The outer bean has id,
 * jsonrpc and a result; the result carries paging values and a list of items; each item has one
 * content block; and each content block lists files with a uri and mime type. Readers walk result,
 * items, content and files in that order, and any level may be null when its data was never
 * filled.
 */
package com.bradetro.toothbrush.bean;

import java.io.Serializable;
import java.util.List;

public class NftRpcBean implements Serializable {

    public String id;
    public String jsonrpc;
    public NftResultBean result;

    public static class NftResultBean implements Serializable {
        public int total;
        public int limit;
        public String cursor;
        public List<NftItemBean> items;
    }

    public static class NftItemBean implements Serializable {
        public String id;
        public boolean mutable;
        public boolean burnt;
        public int supply;
        public int ownership;
        public int compression;
        public int royalty;
        public int authorities;
        public NftItemContent content;
        public int creators;
        public int grouping;
    }

    public static class NftItemContent implements Serializable {
        public String $schema;
        public String json_uri;
        public List<NftItemFiles> files;
    }

    public static class NftItemFiles implements Serializable {
        public String uri;
        public String mime;
    }
}
