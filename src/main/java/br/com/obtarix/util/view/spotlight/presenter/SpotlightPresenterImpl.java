/*
 * Collects Spotlight models and turns them into a SpotlightSequence for the held Activity.
 * addNewSpotlight replaces the list without showing anything; the no-argument addSpotlight then
 * builds a fresh sequence from that list and starts it, so addNewSpotlight must be called first.
 * The varargs addSpotlight instead appends to the list and to a lazily created sequence, reusing
 * both across calls, and starts the sequence each time. removeSpotligth passes each listed model's
 * id to PreferencesManager.reset, so it covers every model added through either path since the
 * last addNewSpotlight.
 */
package br.com.obtarix.util.view.spotlight.presenter;

import android.app.Activity;

import br.com.obtarix.util.view.menu.FilterMenu;
import br.com.obtarix.util.view.spotlight.SpotlightConfig;
import br.com.obtarix.util.view.spotlight.model.Spotlight;
import br.com.obtarix.util.view.spotlight.prefs.PreferencesManager;
import br.com.obtarix.util.view.spotlight.utils.SpotlightSequence;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SpotlightPresenterImpl implements SpotlightPresenter {

    private Activity activity;
    private SpotlightConfig spotlightConfig;
    private SpotlightSequence spotlightSequence;
    private FilterMenu menuFilter;
    /**
     * Set only through menu(Object); it is kept as Object and checked with instanceof where it is
     * used.
     */
    private Object menu;
    private List<Spotlight> spotlights;
    private PreferencesManager mPreferencesManager;

    public SpotlightPresenterImpl(Activity activity) {
        this.activity = activity;
    }


    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public SpotlightConfig getSpotlightConfig() {
        return spotlightConfig;
    }

    @Override
    public SpotlightSequence getSpotlightSequence() {
        return spotlightSequence;
    }

    @Override
    public void addNewSpotlight(Spotlight... spotlight) {
        // A new list is created on each call, so earlier models are dropped, not merged.
        spotlights = new ArrayList<>();
        spotlights.addAll(Arrays.asList(spotlight));
    }

    @Override
    public FilterMenu getMenuFilter() {
        return menuFilter;
    }

    @Override
    public void addSpotlight() {
        // A FilterMenu attached through menu(Object) is expanded before the sequence starts; any
        // other object type is ignored.
        if (null != menu) {
            if (menu instanceof FilterMenu) {
                ((FilterMenu) menu).expand(true);
            }
        }

        // A new sequence is built on every call, so calling this twice builds and starts a second
        // sequence rather than extending the first.
        spotlightSequence = new SpotlightSequence(getActivity(), getSpotlightConfig());

        for (Spotlight spotlight : spotlights) {
            spotlightSequence.addSpotlight(spotlight.getView(), spotlight.getTitulo(), spotlight.getDescricao(), spotlight.getSpotlightId());
        }

        spotlightSequence.startSequence();
    }

    @Override
    public void addSpotlight(Spotlight... spotlightModels) {

        // Both the list and the sequence are created only on the first call and then reused, so
        // later calls add to what earlier calls registered.
        if (spotlights == null) {
            spotlights = new ArrayList<>();
        }

        if (spotlightSequence == null) {
            spotlightSequence = new SpotlightSequence(getActivity(), getSpotlightConfig());
        }

        for (Spotlight spotlight : spotlightModels) {
            spotlights.add(spotlight);
            spotlightSequence.addSpotlight(spotlight.getView(), spotlight.getTitulo(), spotlight.getDescricao(), spotlight.getSpotlightId());
        }

        spotlightSequence.startSequence();
    }

    @Override
    public void removeSpotligth() {

        // Created once, on the first call, and reused after that.
        if (null == mPreferencesManager) {
            mPreferencesManager = new PreferencesManager(getActivity());
        }

        for (Spotlight spotlight : spotlights) {
            mPreferencesManager.reset(spotlight.getSpotlightId());
        }
    }

    @Override
    public void menu(Object object) {
        this.menu = object;
    }

}
