/*
 * Carries one page of recommendation records. list holds the entries, and total is a separate
 * count that nothing here derives from list.size() or checks against it. Both are set
 * independently through setters, and getList returns the stored reference, so callers that change
 * the list change the bean. toString renders the list through each record's own toString.
 */
package com.bradetro.toothbrush.bean;

import java.io.Serializable;
import java.util.List;

public class RecommendRecordBean implements Serializable {
    private List<RecommendRecord> list;
    /**
     * Primitive int, so it reads 0 when never set, even if list has entries.
     */
    private int total;

    public List<RecommendRecord> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<RecommendRecord> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        // A null list prints as list=null; otherwise List.toString prints the entries in brackets,
        // each through RecommendRecord.toString.
        return "StakeRecordBean{" +
                "list=" + list +
                ", total=" + total +
                '}';
    }

    /**
     * A static nested class, so Gson-style mappers can build it without an outer instance. It is
     * Serializable too, so a bean with a non-empty list can be serialized whole.
     */
    public static class RecommendRecord implements Serializable {
        private String user_id;
        private String activate_date;
        private String device_id;
        /**
         * An int rather than a boolean, so any value, not only 0 and 1, can be stored; it reads 0
         * when never set.
         */
        private int is_brush;
        private String order_type;
        private String reward;
        private String shipment_code;
        private String user_email;

        public String getActivate_date() {
            return activate_date;
        }

        public String getDevice_id() {
            return device_id;
        }

        public int getIs_brush() {
            return is_brush;
        }

        public String getOrder_type() {
            return order_type;
        }

        public String getReward() {
            return reward;
        }

        public String getShipment_code() {
            return shipment_code;
        }

        public String getUser_email() {
            return user_email;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setActivate_date(String activate_date) {
            this.activate_date = activate_date;
        }

        public void setDevice_id(String device_id) {
            this.device_id = device_id;
        }

        public void setIs_brush(int is_brush) {
            this.is_brush = is_brush;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public void setShipment_code(String shipment_code) {
            this.shipment_code = shipment_code;
        }

        public void setUser_email(String user_email) {
            this.user_email = user_email;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        @Override
        public String toString() {
            // Prints all eight fields, and nulls show inside quotes. A record with only user_id
            // "u1" and is_brush 1 set reads RecommendRecord{user_id='u1', activate_date='null',
            // device_id='null', is_brush=1, ...}.
            return "RecommendRecord{" +
                    "user_id='" + user_id + '\'' +
                    ", activate_date='" + activate_date + '\'' +
                    ", device_id='" + device_id + '\'' +
                    ", is_brush=" + is_brush +
                    ", order_type='" + order_type + '\'' +
                    ", reward='" + reward + '\'' +
                    ", shipment_code='" + shipment_code + '\'' +
                    ", user_email='" + user_email + '\'' +
                    '}';
        }
    }
}
