/*
 * Commitment levels; declaration order gives ordinals 0, 1, 2 for processed, confirmed and
 * finalized.
 */
package com.bradetro.toothbrush.util.sol4k.api

enum class Commitment { PROCESSED, CONFIRMED, FINALIZED }
