package com.jalsario.relax.color.ui.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.jalsario.jigsaw.puzzle.relax.R;

import binding.ClickListener;
import binding.ViewFinder;

/**
 * Connects the exit and no buttons to RestartImageDialog's handlers.
 */
public class RestartImageDialog_ViewBinding implements Unbinder {


	private RestartImageDialog target;

	private View exitView;

	private View noView;

	/**
	 * Both views are required. Exit confirms and closes the dialog, while no only closes it.
	 */
	public RestartImageDialog_ViewBinding(final RestartImageDialog target, View source) {
		this.target = target;

		View view;
		view = ViewFinder.findRequiredView(source, R.id.exit, "method 'onExitClick'");
		exitView = view;
		view.setOnClickListener(new ClickListener() {
			@Override
			public void doClick(View p0) {
				target.onExitClick();
			}
		});
		view = ViewFinder.findRequiredView(source, R.id.no, "method 'onNoClick'");
		noView = view;
		view.setOnClickListener(new ClickListener() {
			@Override
			public void doClick(View p0) {
				target.onNoClick();
			}
		});
	}


}
