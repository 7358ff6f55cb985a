/*
 * Holds one coupon record as a flat, mutable, serializable set of values: identifiers, batch and
 * ownership data, dates, counts and usage text. Each private field has one getter and one setter
 * that read or write it with no checks or conversion, so whatever a caller stores is returned
 * unchanged. No method computes one field from another, so counts, day spans, dates and the price
 * are kept independently, and keeping them consistent falls to whoever fills the bean. Being
 * Serializable, an instance can be written and read back through Java serialization or passed
 * where a Serializable is required.
 */
package com.bradetro.toothbrush.bean;

import java.io.Serializable;

public class CouponBean implements Serializable {

    /**
     * Every date-like field here is a plain String that nothing in the class parses, formats or
     * compares, so start_date is never checked to come before end_date.
     */
    private String activate_date;
    private String batch_date;
    private String batch_number;
    /**
     * The three counters and the two day fields are primitive ints, so an instance that is never
     * given a value reports 0 rather than null, and that 0 cannot be told apart from a real zero.
     */
    private int binded_count;
    private int binding_count;
    private int collect_day;
    /**
     * coupon_code, coupon_number and id are three separate Strings, and the class neither ties
     * them together nor enforces uniqueness.
     */
    private String coupon_code;
    private String coupon_number;
    private String coupon_type;
    private String created_date;
    /**
     * The price is held as text, so any arithmetic needs the caller to parse it, and a null or
     * non-numeric value only fails at that point, not when it is set.
     */
    private String discount_price;
    private String distribution_method;
    private String end_date;
    private String id;
    /**
     * The node_* and user_* fields are stored side by side, and setting one never clears or
     * updates the other pair.
     */
    private String node_email;
    private String node_id;
    private String order_id;
    private String parameter;
    private String remark;
    private String start_date;
    private String updated_date;
    private String usage_instruction;
    private String usage_method;
    private String use_date;
    private int used_count;
    private String user_email;
    private String user_id;
    /**
     * valid_day and validity_period_msg are independent: changing the day count does not rebuild
     * the message, so both must be set together to stay in step.
     */
    private int valid_day;
    private String validity_period_msg;

    public String getActivate_date() {
        return activate_date;
    }

    public String getBatch_date() {
        return batch_date;
    }

    public String getBatch_number() {
        return batch_number;
    }

    public int getBinded_count() {
        return binded_count;
    }

    public int getBinding_count() {
        return binding_count;
    }

    public int getCollect_day() {
        return collect_day;
    }

    public String getCoupon_code() {
        return coupon_code;
    }

    public String getCoupon_number() {
        return coupon_number;
    }

    public String getCoupon_type() {
        return coupon_type;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public String getDistribution_method() {
        return distribution_method;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getId() {
        return id;
    }

    public String getNode_email() {
        return node_email;
    }

    public String getNode_id() {
        return node_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getParameter() {
        return parameter;
    }

    public String getRemark() {
        return remark;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getUpdated_date() {
        return updated_date;
    }

    public String getUsage_instruction() {
        return usage_instruction;
    }

    public String getUsage_method() {
        return usage_method;
    }

    public String getUse_date() {
        return use_date;
    }

    public int getUsed_count() {
        return used_count;
    }

    public String getUser_email() {
        return user_email;
    }

    public String getUser_id() {
        return user_id;
    }

    public int getValid_day() {
        return valid_day;
    }

    public String getValidity_period_msg() {
        return validity_period_msg;
    }

    /**
     * Setters accept null and empty strings without complaint and simply replace the previous
     * value.
     */
    public void setActivate_date(String activate_date) {
        this.activate_date = activate_date;
    }

    public void setBatch_date(String batch_date) {
        this.batch_date = batch_date;
    }

    public void setBatch_number(String batch_number) {
        this.batch_number = batch_number;
    }

    /**
     * No range check is made, so negative counts are stored as given.
     */
    public void setBinded_count(int binded_count) {
        this.binded_count = binded_count;
    }

    public void setBinding_count(int binding_count) {
        this.binding_count = binding_count;
    }

    public void setCollect_day(int collect_day) {
        this.collect_day = collect_day;
    }

    public void setCoupon_code(String coupon_code) {
        this.coupon_code = coupon_code;
    }

    public void setCoupon_number(String coupon_number) {
        this.coupon_number = coupon_number;
    }

    public void setCoupon_type(String coupon_type) {
        this.coupon_type = coupon_type;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public void setDistribution_method(String distribution_method) {
        this.distribution_method = distribution_method;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNode_email(String node_email) {
        this.node_email = node_email;
    }

    public void setNode_id(String node_id) {
        this.node_id = node_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setUpdated_date(String updated_date) {
        this.updated_date = updated_date;
    }

    public void setUsage_instruction(String usage_instruction) {
        this.usage_instruction = usage_instruction;
    }

    public void setUsage_method(String usage_method) {
        this.usage_method = usage_method;
    }

    public void setUse_date(String use_date) {
        this.use_date = use_date;
    }

    public void setUsed_count(int used_count) {
        this.used_count = used_count;
    }

    public void setUser_email(String user_email) {
        this.user_email = user_email;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setValid_day(int valid_day) {
        this.valid_day = valid_day;
    }

    public void setValidity_period_msg(String validity_period_msg) {
        this.validity_period_msg = validity_period_msg;
    }
}
