/*
 * Holds one page of referral records: a list of Record entries and a total count set on its own,
 * not derived from the list. Each Record keeps order, date, user and amount as plain strings, with
 * no parsing or checks.
 */
package com.bradetro.toothbrush.bean;

import java.io.Serializable;
import java.util.List;

public class ReferralRecordBean implements Serializable {
    private List<Record> list;
    /**
     * Defaults to 0; no code here keeps it equal to list.size().
     */
    private int total;

    public List<Record> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<Record> list) {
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
     * Static and Serializable, so the outer bean can be serialized while the list holds
     * records.
     */
    public static class Record implements Serializable {

        private String order;
        private String date;
        private String user;
        /**
         * amount is text, so totalling records means parsing each value first.
         */
        private String amount;

        public String getAmount() {
            return amount;
        }

        public String getDate() {
            return date;
        }

        public String getOrder() {
            return order;
        }

        public String getUser() {
            return user;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public void setUser(String user) {
            this.user = user;
        }

        @Override
        public String toString() {
            // All four fields print quoted, so a missing one shows as the word null, e.g.
            // amount='null'.
            return "Record{" +
                    "order='" + order + '\'' +
                    ", date='" + date + '\'' +
                    ", user='" + user + '\'' +
                    ", amount='" + amount + '\'' +
                    '}';
        }
    }
}
