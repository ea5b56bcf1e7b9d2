/*
 * Declares how a caller builds and runs a spotlight sequence for an Activity: registering
 * Spotlight models, attaching a menu object, starting the sequence and calling removeSpotligth,
 * plus getters for the Activity, config, sequence and menu.
 */
package br.com.obtarix.util.view.spotlight.presenter;

import android.app.Activity;

import br.com.obtarix.util.view.menu.FilterMenu;
import br.com.obtarix.util.view.spotlight.SpotlightConfig;
import br.com.obtarix.util.view.spotlight.model.Spotlight;
import br.com.obtarix.util.view.spotlight.utils.SpotlightSequence;

public interface SpotlightPresenter {

    Activity getActivity();

    SpotlightConfig getSpotlightConfig();

    SpotlightSequence getSpotlightSequence();

    void addNewSpotlight(Spotlight... spotlight);

    FilterMenu getMenuFilter();

    void addSpotlight();

    void addSpotlight(Spotlight... spotlight);

    void removeSpotligth();

    void menu(Object object);
}
