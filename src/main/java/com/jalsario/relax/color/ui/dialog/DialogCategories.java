/*
 * A BaseDialog subclass whose protected constructor passes a null argument upward.
 */
package com.jalsario.relax.color.ui.dialog;

import base.BaseDialog;

public class DialogCategories extends BaseDialog {
    protected DialogCategories() {
        super(null);
    }
}
