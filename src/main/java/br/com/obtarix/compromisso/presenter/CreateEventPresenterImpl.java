/*
 * Presenter for the event-creation activity that keeps that activity as both Context and Activity.
 * It lazily reads the Subordinado from the launching Intent's extras and caches it after the first
 * non-null read.
 */
package br.com.obtarix.compromisso.presenter;

import android.app.Activity;
import android.content.Context;

import br.com.obtarix.compromisso.view.CreateEventActivity;
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.util.enums.EnumKeyExtra;

public class CreateEventPresenterImpl implements CreateEventPresenter {

    private CreateEventActivity createEventActivity;
    private Context context;
    private Activity activity;
    private Subordinado subordinado;

    public CreateEventPresenterImpl(CreateEventActivity createEventActivity) {
        this.createEventActivity = createEventActivity;
        this.context = createEventActivity;
        this.activity = createEventActivity;
    }

    // - ♦ ------------------- GETTERS  ------------------- ♦ - //

    public Activity getActivity(){return activity;}
    public Context getContext(){return context;}

    @Override
    public Subordinado getSuboridnado() {
        // The extra is read only while the cache is null, so a missing extra is looked up again on
        // every call.
        if (subordinado == null){
            subordinado = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.SUBORDINADO.getValues());
        }
        return subordinado;
    }
}
