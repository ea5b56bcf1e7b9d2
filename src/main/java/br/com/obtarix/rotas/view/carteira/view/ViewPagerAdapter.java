/*
 * Feeds a ViewPager from two parallel lists, fragments and tab titles, both filled by addFragment.
 */
package br.com.obtarix.rotas.view.carteira.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter holding fixed fragments in the order they are added; each title becomes the
 * label of its tab.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * listFragment and listTitulo always grow together, so one position indexes both.
     */
    private final List<Fragment> listFragment = new ArrayList<>();
    private final List<String>   listTitulo   = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fragmentManager) {
        // With this behaviour only the visible fragment is resumed; the others stop at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return listFragment.get(position);
    }

    @Override
    public int getCount() {
        return listFragment.size();
    }

    /**
     * Pages added once the adapter is in use are not seen until notifyDataSetChanged is called.
     */
    public void addFragment(Fragment fragment, String titulo) {
        listFragment.add(fragment);
        listTitulo.add(titulo);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return listTitulo.get(position);
    }
}
