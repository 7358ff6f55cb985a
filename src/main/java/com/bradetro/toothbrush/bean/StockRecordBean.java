/*
 * Models one page of store records from ApiService.getStoreRecords: an outer holder with the
 * page's list and an overall count, and a nested record type for each entry. Both classes are
 * plain mutable holders with no logic beyond toString, so every value reaches callers exactly as
 * it was set.
 */
package com.bradetro.toothbrush.bean;

import java.io.Serializable;
import java.util.List;

public class StockRecordBean implements Serializable {

    /**
     * Null until setList runs, so callers must check before iterating.
     */
    private List<StockRecord> list;
    /**
     * Defaults to 0 when never set, and it is separate from list.size(): a page of 20 items can
     * report a total of 57.
     */
    private int total;

    public List<StockRecord> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<StockRecord> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "StakeRecordBean{" +
                "list=" + list +
                ", total=" + total +
                '}';
    }

    /**
     * One record; its accessors keep the underscored field names, so the bean-property names match
     * the field names exactly.
     */
    public static class StockRecord implements Serializable {
        private String activate_date;
        private String device_id;
        /**
         * The only numeric field, an int that reads 0 when unset, while every other field is a
         * String that reads null.
         */
        private int is_brush;
        private String order_type;
        private String reward;
        private String shipment_code;
        private String user_email;
        private String user_id;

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
            // Quotes each String field, so a null shows as 'null' inside quotes, while is_brush is
            // printed bare as a number.
            return "StockRecord{" +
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
