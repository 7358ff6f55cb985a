// Stand-in for FastBle's BleScanRuleConfig (not served): which service UUIDs to scan for, and for how long.
package com.clj.fastble.scan;

import java.util.UUID;

/**
 * Unlike FastBle's, no name, MAC or auto-connect rules exist here.
 */
public class BleScanRuleConfig {
    private UUID[] serviceUuids;
    private long scanTimeOut = 10000;

    public UUID[] getServiceUuids() {
        return serviceUuids;
    }

    public long getScanTimeOut() {
        return scanTimeOut;
    }

    public static class Builder {
        private UUID[] serviceUuids;
        private long timeOut = 10000;

        public Builder setServiceUuids(UUID[] uuids) {
            serviceUuids = uuids;
            return this;
        }

        public Builder setScanTimeOut(long timeOut) {
            this.timeOut = timeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            BleScanRuleConfig config = new BleScanRuleConfig();
            config.serviceUuids = serviceUuids;
            config.scanTimeOut = timeOut;
            return config;
        }
    }
}
