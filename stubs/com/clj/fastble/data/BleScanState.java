// Stand-in for FastBle's BleScanState (not served): scanner state read by the app.
package com.clj.fastble.data;

public enum BleScanState {
    STATE_IDLE,
    STATE_SCANNING
}
