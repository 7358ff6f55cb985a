/*
 * Holds one page of stake records: a list of StakeRecord entries and a total count, set
 * independently, with total not derived from list.size(). Each StakeRecord holds one entry as flat
 * fields: a long id, slot and timestamps, int indexes, and amount, periods, kind, unit and type as
 * strings. There is no logic beyond getters, setters and toString methods that print every field.
 */
package com.bradetro.toothbrush.bean;

import java.io.Serializable;
import java.util.List;

public class StakeRecordBean implements Serializable {
    private List<StakeRecord> list;
    private int total;

    /**
     * Returns the stored list itself, so changing it changes this bean.
     */
    public List<StakeRecord> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<StakeRecord> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        // Renders list through List.toString, which calls each StakeRecord.toString; a null list
        // prints as list=null.
        return "StakeRecordBean{" +
                "list=" + list +
                ", total=" + total +
                '}';
    }

    /**
     * Static and Serializable, so a StakeRecordBean with entries can be serialized.
     */
    public static class StakeRecord implements Serializable {
        /**
         * id, slot, block_time and start_ts are longs, so they can hold values beyond the int
         * range; all default to 0 when absent.
         */
        private long id;
        private String voter;
        private long slot;
        private long block_time;
        /**
         * log_index, depositEntryIndex and targetDepositEntryIndex are ints defaulting to 0, so an
         * unset index can't be told apart from index 0.
         */
        private int log_index;
        private String signature;
        private int depositEntryIndex;
        private int targetDepositEntryIndex;
        /**
         * amount and periods are strings, so numeric use needs parsing, and a null is possible.
         */
        private String amount;
        private String periods;
        private String kind;
        private String unit;
        private long start_ts;
        private String type;
        /**
         * Read through isIs_node, which keeps the field name as it stands; it is false when never
         * set.
         */
        private boolean is_node;
        private String created_date;

        public String getAmount() {
            return amount;
        }

        public long getBlock_time() {
            return block_time;
        }

        public String getCreated_date() {
            return created_date;
        }

        public int getDepositEntryIndex() {
            return depositEntryIndex;
        }

        public long getId() {
            return id;
        }

        public String getKind() {
            return kind;
        }

        public int getLog_index() {
            return log_index;
        }

        public String getPeriods() {
            return periods;
        }

        public String getSignature() {
            return signature;
        }

        public long getSlot() {
            return slot;
        }

        public long getStart_ts() {
            return start_ts;
        }

        public int getTargetDepositEntryIndex() {
            return targetDepositEntryIndex;
        }

        public String getType() {
            return type;
        }

        public String getUnit() {
            return unit;
        }

        public String getVoter() {
            return voter;
        }

        public boolean isIs_node() {
            return is_node;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setBlock_time(long block_time) {
            this.block_time = block_time;
        }

        public void setCreated_date(String created_date) {
            this.created_date = created_date;
        }

        public void setDepositEntryIndex(int depositEntryIndex) {
            this.depositEntryIndex = depositEntryIndex;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setIs_node(boolean is_node) {
            this.is_node = is_node;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }

        public void setLog_index(int log_index) {
            this.log_index = log_index;
        }

        public void setPeriods(String periods) {
            this.periods = periods;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public void setSlot(long slot) {
            this.slot = slot;
        }

        public void setStart_ts(long start_ts) {
            this.start_ts = start_ts;
        }

        public void setTargetDepositEntryIndex(int targetDepositEntryIndex) {
            this.targetDepositEntryIndex = targetDepositEntryIndex;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setVoter(String voter) {
            this.voter = voter;
        }

        @Override
        public String toString() {
            // Prints all sixteen fields in declaration order, with strings quoted and numbers and
            // booleans bare. An entry with only id 7 and amount "5" set reads StakeRecord{id=7,
            // voter='null', slot=0, ..., amount='5', ...}.
            return "StakeRecord{" +
                    "id=" + id +
                    ", voter='" + voter + '\'' +
                    ", slot=" + slot +
                    ", block_time=" + block_time +
                    ", log_index=" + log_index +
                    ", signature='" + signature + '\'' +
                    ", depositEntryIndex=" + depositEntryIndex +
                    ", targetDepositEntryIndex=" + targetDepositEntryIndex +
                    ", amount='" + amount + '\'' +
                    ", periods='" + periods + '\'' +
                    ", kind='" + kind + '\'' +
                    ", unit='" + unit + '\'' +
                    ", start_ts=" + start_ts +
                    ", type='" + type + '\'' +
                    ", is_node=" + is_node +
                    ", created_date='" + created_date + '\'' +
                    '}';
        }
    }
}
