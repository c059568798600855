/*
 * A BaseDialog subclass whose only member is a protected constructor.
 */
package com.jalsario.relax.color.ui.dialog;

import base.BaseDialog;

public class RateUsDialogV2 extends BaseDialog {

    protected RateUsDialogV2() {
        super(null);
    }
}
