/*
 * Carries seven values in a serializable holder: payer, rate, gas, ataRent, blockhash and
 * feeReceiver as Strings and lastValidBlockHeight as a long, each read and written by a plain
 * getter and setter with no validation.
 */
package com.bradetro.toothbrush.bean;

import java.io.Serializable;

public class GasLessBean implements Serializable {

    private String payer;
    /**
     * rate, gas and ataRent are text, so callers must parse them before any arithmetic, and
     * nothing here checks that they are numeric.
     */
    private String rate;
    private String gas;
    private String ataRent;
    /**
     * The only numeric field is a primitive long, so an unset instance reports 0.
     */
    private long lastValidBlockHeight;
    private String blockhash;
    private String feeReceiver;

    public String getPayer() {
        return payer;
    }

    public String getRate() {
        return rate;
    }

    public String getGas() {
        return gas;
    }

    public String getAtaRent() {
        return ataRent;
    }

    public long getLastValidBlockHeight() {
        return lastValidBlockHeight;
    }

    public String getBlockhash() {
        return blockhash;
    }

    public String getFeeReceiver() {
        return feeReceiver;
    }

    public void setPayer(String payer) {
        this.payer = payer;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setGas(String gas) {
        this.gas = gas;
    }

    public void setAtaRent(String ataRent) {
        this.ataRent = ataRent;
    }

    public void setLastValidBlockHeight(long lastValidBlockHeight) {
        this.lastValidBlockHeight = lastValidBlockHeight;
    }

    public void setBlockhash(String blockhash) {
        this.blockhash = blockhash;
    }

    public void setFeeReceiver(String feeReceiver) {
        this.feeReceiver = feeReceiver;
    }
}
