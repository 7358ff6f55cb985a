package com.bradetro.toothbrush.util.download;

/** State of one download in app.download.DownloadManager. */
public enum DownState {
    DOWNLOADING, PAUSE, ERROR, FINISH
}
