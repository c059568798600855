/*
 * Holds only a protected constructor that passes null to BaseDialog.
 */
package com.jalsario.relax.color.ui.dialog;

import base.BaseDialog;

public class DialogFeedback extends BaseDialog {
    protected DialogFeedback() {
        super(null);
    }
}
