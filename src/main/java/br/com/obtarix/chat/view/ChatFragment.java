/*
 * Builds the chat screen as a two-page pager. load fills a ViewPagerAdapter with the conversations
 * and contacts fragments and attaches it to the layout's ViewPager. It then opens the
 * conversations page and links the TabLayout, so the tabs follow the pager's adapter.
 */
package br.com.obtarix.chat.view;

import androidx.viewpager.widget.ViewPager;

import br.com.obtarix.AppBaseObtarixFragment;
import br.com.obtarix.R;
import br.com.obtarix.bottom.presenter.BottomNavigationPresenter;
import br.com.obtarix.rotas.view.carteira.view.ViewPagerAdapter;

import com.google.android.material.tabs.TabLayout;

/**
 * The CHAT tab: a pager with the conversations (page CONVERSA_CHAT_FRAGMENT) and the contacts.
 */
public class ChatFragment extends AppBaseObtarixFragment {

    private ViewPagerAdapter viewPagerAdapter;

    @Override
    public int onView() {
        return R.layout.fragment_chat;
    }

    @Override
    public void init() {

    }

    @Override
    public void load() {
        // Child fragment manager: the pages live inside this fragment.
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        // Page order must follow BottomNavigationPresenter.CONVERSA_CHAT_FRAGMENT (0).
        viewPagerAdapter.addFragment(new ConversaChatFragment(), "Conversas");
        viewPagerAdapter.addFragment(new ContatoChatFragment(), "Contatos");
        ViewPager viewPager = (ViewPager) getView().findViewById(R.id.fragment_chat_view_pager);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setCurrentItem(BottomNavigationPresenter.CONVERSA_CHAT_FRAGMENT);
        TabLayout tabLayout = (TabLayout) getView().findViewById(R.id.fragment_chat_tab_layout);
        // Runs after setAdapter, because setupWithViewPager builds its tabs from the pager's
        // adapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void task() {

    }

    /**
     * Null until load has run, since load is the only place the adapter is created.
     */
    public ViewPagerAdapter getViewPagerAdapter() {
        return viewPagerAdapter;
    }
}
