package com.mivorio.dev455392.app506956;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * The base of the section screens, as their web view clients see them.
 */
public abstract class Website316990 extends SherlockActivity {

    boolean geolocationEnabled = false;

    protected abstract void showProgress();

    protected abstract void hideProgress();
}
