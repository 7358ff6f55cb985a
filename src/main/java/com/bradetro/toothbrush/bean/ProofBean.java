/*
 * Holds one record as plain fields with getters and setters: text values, two int counters, two
 * long reward totals and a list of proof strings. Unlike the neighbouring beans it does not
 * implement Serializable, so it cannot be written with Java serialization as it stands. The
 * numeric fields read 0 when never set.
 */
package com.bradetro.toothbrush.bean;

import java.util.List;

public class ProofBean {
    private String canopyData;
    /**
     * A long, so these amounts are whole numbers up to Long.MAX_VALUE; fractional values can't be
     * held.
     */
    private long currentPeriodRewards;
    private String distributionTree;
    private int index;
    private String lookupTable;
    private int period;
    /**
     * getProof and setProof hand over this same list reference, so changes made through either
     * side show up in the bean.
     */
    private List<String> proof;
    private long totalRewards;
    private String witnessRoot;

    public String getCanopyData() {
        return canopyData;
    }

    public long getCurrentPeriodRewards() {
        return currentPeriodRewards;
    }

    public String getDistributionTree() {
        return distributionTree;
    }

    public int getIndex() {
        return index;
    }

    public String getLookupTable() {
        return lookupTable;
    }

    public int getPeriod() {
        return period;
    }

    public List<String> getProof() {
        return proof;
    }

    public long getTotalRewards() {
        return totalRewards;
    }

    public String getWitnessRoot() {
        return witnessRoot;
    }

    public void setCanopyData(String canopyData) {
        this.canopyData = canopyData;
    }

    public void setCurrentPeriodRewards(long currentPeriodRewards) {
        this.currentPeriodRewards = currentPeriodRewards;
    }

    public void setDistributionTree(String distributionTree) {
        this.distributionTree = distributionTree;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLookupTable(String lookupTable) {
        this.lookupTable = lookupTable;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setProof(List<String> proof) {
        this.proof = proof;
    }

    public void setTotalRewards(long totalRewards) {
        this.totalRewards = totalRewards;
    }

    public void setWitnessRoot(String witnessRoot) {
        this.witnessRoot = witnessRoot;
    }
}
