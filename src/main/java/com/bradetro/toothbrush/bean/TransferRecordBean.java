/*
 * Models transfer history for ApiService: the outer class is one page, a list plus a total, from
 * getTransferRecords. The nested TransferRecord serves both as a list element and on its own as
 * the result of getTransferRecordDetail. All fields are mutable, with plain getters and setters,
 * and amounts, fees and times stay Strings that are never parsed here.
 */
package com.bradetro.toothbrush.bean;

import java.io.Serializable;
import java.util.List;

public class TransferRecordBean implements Serializable {

    /**
     * Null until set, so to a caller an empty page and an unset list are different states.
     */
    private List<TransferRecord> list;
    /**
     * Defaults to 0 and is not derived from list.size().
     */
    private int total;

    public List<TransferRecord> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<TransferRecord> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        // TransferRecord does not override toString, so each element prints in Object's default
        // class-name-and-hash form rather than as its fields.
        return "StakeRecordBean{" +
                "list=" + list +
                ", total=" + total +
                '}';
    }

    /**
     * Shared by the list and detail endpoints, so a field added here appears in both results.
     */
    public static class TransferRecord implements Serializable {
        private String amount;
        private String fee;
        private String from;
        private String id;
        /**
         * The only primitive field, a long that reads 0 when never set, whereas the String fields
         * read null.
         */
        private long last_valid_block_height;
        private String nft_id;
        private String nft_image;
        private String nft_name;
        private String signature;
        private String status;
        private String time;
        private String to;
        /**
         * Stored as a String; getTransferRecords sends a token_mint query value under the same
         * name.
         */
        private String token_mint;

        public String getAmount() {
            return amount;
        }

        public String getFee() {
            return fee;
        }

        public String getFrom() {
            return from;
        }

        public String getId() {
            return id;
        }

        public long getLast_valid_block_height() {
            return last_valid_block_height;
        }

        public String getNft_id() {
            return nft_id;
        }

        public String getNft_image() {
            return nft_image;
        }

        public String getNft_name() {
            return nft_name;
        }

        public String getSignature() {
            return signature;
        }

        public String getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }

        public String getTo() {
            return to;
        }

        public String getToken_mint() {
            return token_mint;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLast_valid_block_height(long last_valid_block_height) {
            this.last_valid_block_height = last_valid_block_height;
        }

        public void setNft_id(String nft_id) {
            this.nft_id = nft_id;
        }

        public void setNft_image(String nft_image) {
            this.nft_image = nft_image;
        }

        public void setNft_name(String nft_name) {
            this.nft_name = nft_name;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTo(String to) {
            this.to = to;
        }

        public void setToken_mint(String token_mint) {
            this.token_mint = token_mint;
        }

    }


}
