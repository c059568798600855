/*
 * Subclasses the jigsaw game activity without overriding or adding any members.
 */
package com.jalsario.relax.color.ui.activity;

public class TabletGameActivity extends JigsawGameActivity {
}
