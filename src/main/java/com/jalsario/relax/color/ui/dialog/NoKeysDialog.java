package com.jalsario.relax.color.ui.dialog;

import base.BaseDialog;

/**
 * A BaseDialog subclass whose only member is a protected constructor.
 */
public class NoKeysDialog extends BaseDialog {

    protected NoKeysDialog() {
        super(null);
    }
}
