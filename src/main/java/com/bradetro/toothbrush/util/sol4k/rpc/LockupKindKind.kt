/*
 * Three lockup kinds; this file defines only their names and declaration order.
 */
package com.bradetro.toothbrush.util.sol4k.rpc

enum class LockupKindKind { Daily, Monthly, Constant }
