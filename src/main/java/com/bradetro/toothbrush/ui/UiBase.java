/*
 * Declares an empty abstract base type with no members or behavior.
 */
package com.bradetro.toothbrush.ui;

public abstract class UiBase {
}
