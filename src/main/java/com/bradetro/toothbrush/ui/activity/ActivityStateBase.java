/*
 * Empty abstract base class with no members; subclasses gain only its type.
 */
package com.bradetro.toothbrush.ui.activity;

public abstract class ActivityStateBase {
}
