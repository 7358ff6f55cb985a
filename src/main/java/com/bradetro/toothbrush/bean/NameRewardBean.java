/*
 * Wraps one page of reward entries: a list of NameReward items and an int total, both serializable
 * and set through plain accessors. The nested NameReward holds one entry's fields. Two of its
 * setters derive a second field from the text they receive: setAmount fills amountWidth and
 * setStake_bonus fills stake. Because of that coupling the order of setter calls matters:
 * whichever of setStake or setStake_bonus runs last decides stake, and the same holds for
 * setAmountWidth and setAmount.
 */
package com.bradetro.toothbrush.bean;

import java.io.Serializable;
import java.util.List;

public class NameRewardBean implements Serializable {

    /**
     * list may be null when never set, and total is independent of it; total is not recomputed
     * from the list size.
     */
    private List<NameReward> list;
    private int total;

    public List<NameReward> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<NameReward> list) {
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

    public static class NameReward implements Serializable {

        private String amount;
        private int amountWidth;
        private String created_date;
        private String date;
        private String device_id;
        private int id;
        private String score;
        private int sent;
        private int stake;
        private String stake_bonus;
        private int times;
        private String type;
        private String updated_date;
        private String user_id;

        public String getAmount() {
            return amount;
        }

        public int getAmountWidth() {
            return amountWidth;
        }

        public String getCreated_date() {
            return created_date;
        }

        public String getDate() {
            return date;
        }

        public String getDevice_id() {
            return device_id;
        }

        public int getId() {
            return id;
        }

        public String getScore() {
            return score;
        }

        public int getSent() {
            return sent;
        }

        public int getStake() {
            return stake;
        }

        public String getStake_bonus() {
            return stake_bonus;
        }

        public int getTimes() {
            return times;
        }

        public String getType() {
            return type;
        }

        public String getUpdated_date() {
            return updated_date;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setAmount(String amount) {
            this.amount = amount;
            // The cast binds before the multiply, so the float is truncated toward zero and then
            // doubled: "3.7" gives 3 then 6, and "-1.5" gives -1 then -2. A null amount leaves
            // amountWidth unchanged. Non-numeric text throws NumberFormatException after amount
            // has already been stored.
            if (amount != null) this.setAmountWidth((int) Float.parseFloat(amount)*2);
        }

        public void setAmountWidth(int amountWidth) {
            this.amountWidth = amountWidth;
        }

        public void setCreated_date(String created_date) {
            this.created_date = created_date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDevice_id(String device_id) {
            this.device_id = device_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setSent(int sent) {
            this.sent = sent;
        }

        public void setStake(int stake) {
            this.stake = stake;
        }

        public void setStake_bonus(String stake_bonus) {
            this.stake_bonus = stake_bonus;
            // Same rule as setAmount, but the result is written to stake: "2.5" becomes 2 and then
            // 4. A value too large for an int saturates at Integer.MAX_VALUE before doubling, and
            // the doubled int wraps to -2.
            if (stake_bonus != null) this.setStake((int) Float.parseFloat(stake_bonus)*2);
        }

        public void setTimes(int times) {
            this.times = times;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUpdated_date(String updated_date) {
            this.updated_date = updated_date;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
