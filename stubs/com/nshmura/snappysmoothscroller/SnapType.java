// Stand-in for nshmura's SnappySmoothScroller SnapType (not served): where a smooth scroll leaves the target item.
package com.nshmura.snappysmoothscroller;

public enum SnapType {
    CENTER
}
