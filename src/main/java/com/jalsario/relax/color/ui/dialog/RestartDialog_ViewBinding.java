/*
 * Wires RestartDialog to its layout: the constructor finds each required view, stores the bound
 * ones in the dialog's fields and installs debouncing click listeners that call the dialog's
 * handler methods. unbind reverses this by nulling the dialog's view fields and removing every
 * listener, and it may run only once. The six view fields kept here let unbind reach the clicked
 * views after the dialog's own fields have been cleared.
 */
package com.jalsario.relax.color.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ToggleButton;

import butterknife.Unbinder;

import com.jalsario.jigsaw.puzzle.relax.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RestartDialog_ViewBinding implements Unbinder {


	/**
	 * Cleared by unbind, which is how a second unbind call is detected.
	 */
	private RestartDialog target;

	private View backButtonView;

	private View deleteButtonView;
	private View continueButtonView;

	private View restartButtonView;
	private View shareButtonView;
	private View downloadButtonView;

	public RestartDialog_ViewBinding(final RestartDialog target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws if the id is missing or the view has another type, so a
		// layout mismatch fails at bind time.
		target.previewView = Utils.findRequiredViewAsType(source, R.id.previewView, "field 'previewView'", ImageView.class);
		target.buttonLayout = Utils.findRequiredViewAsType(source, R.id.buttonLayout, "field 'buttonLayout'", ViewGroup.class);
		target.downloadBtnRoot = Utils.findRequiredViewAsType(source, R.id.downloadBtnRoot, "field 'downloadBtnRoot'", ViewGroup.class);
		target.shareBtnRoot = Utils.findRequiredViewAsType(source, R.id.shareBtnRoot, "field 'shareBtnRoot'", ViewGroup.class);
		target.deleteBtnRoot = Utils.findRequiredViewAsType(source, R.id.deleteBtnRoot, "field 'deleteBtnRoot'", ViewGroup.class);
		target.restartBtnRoot = Utils.findRequiredViewAsType(source, R.id.restartBtnRoot, "field 'restartBtnRoot'", ViewGroup.class);
		target.likeButton = Utils.findRequiredViewAsType(source, R.id.likeButton, "field 'likeButton'", ToggleButton.class);
		// backButton is both a bound field and a click target; the other five buttons are click
		// targets only and never stored on the dialog.
		view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'onBackClick'");
		target.backButton = view;
		backButtonView = view;
		// DebouncingOnClickListener ignores a click that arrives before the previous click has
		// been handled.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onBackClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.continueButton, "method 'continueButtonClick'");
		continueButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.continueButtonClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.restartButton, "method 'onRestartClick'");
		restartButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onRestartClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.deleteButton, "method 'onDeleteClick'");
		deleteButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onDeleteClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.shareButton, "method 'onShareButton'");
		shareButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onShareButton();
			}
		});
		view = Utils.findRequiredView(source, R.id.downloadButton, "method 'onDownloadButton'");
		downloadButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onDownloadButton();
			}
		});
	}

	@Override
	public void unbind() {
		RestartDialog target = this.target;
		// A second unbind throws here because the first one cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.previewView = null;
		target.buttonLayout = null;
		target.downloadBtnRoot = null;
		target.shareBtnRoot = null;
		target.deleteBtnRoot = null;
		target.restartBtnRoot = null;
		target.likeButton = null;
		target.backButton = null;

		// Removing the listeners stops the views from keeping the dialog reachable through the
		// anonymous listener classes.
		backButtonView.setOnClickListener(null);
		backButtonView = null;
		deleteButtonView.setOnClickListener(null);
		deleteButtonView = null;
		continueButtonView.setOnClickListener(null);
		continueButtonView = null;
		restartButtonView.setOnClickListener(null);
		restartButtonView = null;
		shareButtonView.setOnClickListener(null);
		shareButtonView = null;
		downloadButtonView.setOnClickListener(null);
		downloadButtonView = null;
	}
}
