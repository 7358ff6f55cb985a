/*
 * Two lockup time units, day and month, with ordinals 0 and 1.
 */
package com.bradetro.toothbrush.util.sol4k.rpc

enum class LockupTimeUnit { Day, Month }
