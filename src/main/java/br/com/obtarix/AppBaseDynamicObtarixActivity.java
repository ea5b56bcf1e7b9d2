/*
 * Activity that, after the parent's setup, shows a layout with a single LinearLayout. It exposes
 * that container lazily and inflates layouts with no parent, ready to be added to it.
 */
package br.com.obtarix;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * APRESENTATION LAYER
 */

public class AppBaseDynamicObtarixActivity extends AppBaseObtarixActivity {

    private LinearLayout _dynamic_ll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_base_dynamic);
    }

    public LinearLayout getDynamicLL(){
        if(_dynamic_ll == null){
            _dynamic_ll = findViewById(R.id.acivity_app_base_dynamic_ll);
        }
        return _dynamic_ll;
    }

    public View inflater(int layout){
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // getRoot() always returns null, so the view is inflated unattached and its root layout
        // params are not applied.
        return layoutInflater.inflate(layout,getRoot(),false);
    }

    private ViewGroup getRoot() {
        return null;
    }


}
