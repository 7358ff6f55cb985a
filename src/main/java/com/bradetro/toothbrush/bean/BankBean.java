/*
 * Holds one bank account record (open status, bank name, account number and cerNo) as strings with
 * plain accessors.
 */
package com.bradetro.toothbrush.bean;

import java.io.Serializable;

public class BankBean implements Serializable {
    private String openStatus;

    private String bankName;

    private String bankAccNo;

    private String cerNo;

    public String getBankAccNo() {
        return bankAccNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCerNo() {
        return cerNo;
    }

    /**
     * Never returns null: an unset status comes back as "0", so callers can compare it directly
     * without a null check.
     */
    public String getOpenStatus() {
        return openStatus == null ? "0" : openStatus;
    }

    public void setBankAccNo(String bankAccNo) {
        this.bankAccNo = bankAccNo;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCerNo(String cerNo) {
        this.cerNo = cerNo;
    }

    public void setOpenStatus(String status) {
        this.openStatus = status;
    }
}
