/*
 * Declares only a protected constructor that hands null to BaseDialog.
 */
package com.jalsario.relax.color.ui.dialog;

import base.BaseDialog;

public class DialogClearCache extends BaseDialog {

    protected DialogClearCache() {
        super(null);
    }
}
