/*
 * Base activity that loads the activity_app_base_relatorio_avaliacao layout and gives subclasses
 * typed access to its views: a list with pull-to-refresh and search, an empty state, four status
 * slots, three action cards, a bottom chip list and client and form panels. Most getters call
 * findViewById once and keep the result in a field, so later calls return the same view without
 * another tree search. A lookup that returns null is not stored as a result, so the search is
 * repeated on the next call. A few getters skip the cache and search every time. All of them
 * depend on onCreate having set the content view first.
 */
package br.com.obtarix;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.util.enums.EnumTypeIcon;
import br.com.obtarix.util.view.buttons.FloatingActionLayout;
import br.com.obtarix.util.view.refresh.PullToRefreshView;

/**
 * Subclass of AppBaseObtarixActivity; its getLogin() supplies the primary and primaryDark colors
 * applied to the floating action layout.
 */
@SuppressWarnings("rawtypes")
public class AppBaseRelatorioAvaliacaoActivity extends AppBaseObtarixActivity {
	/**
	 * Cache fields for the lazily found views; null means the view has not been found yet, and
	 * each field is written only by its own getter.
	 */
	private LinearLayout _search_view_ll;
	private SearchView _search_view;
	private RecyclerView recyclerView;
	private LinearLayout _empty_ll;
	private LinearLayout _dead_layout;
	private AppCompatTextView _empty;
	private AppCompatImageView _image_empty;

    /**
     * Four status slots, each made of an image, a text, a legend and a RelativeLayout container;
     * the slots with the same suffix belong together.
     */
    private ImageView status_one;
    private ImageView status_two;
    private ImageView status_three;
    private ImageView status_for;

    private TextView status_txt_one;
    private TextView status_txt_two;
    private TextView status_txt_three;
    private TextView status_txt_for;

    private TextView status_legend_one;
    private TextView status_legend_two;
    private TextView status_legend_three;
    private TextView status_legend_for;

	private RelativeLayout _status_rl_one;
	private RelativeLayout _status_rl_two;
	private RelativeLayout _status_rl_three;
	private RelativeLayout _status_rl_for;

	private FloatingActionLayout _floating_action_layout;
	private LinearLayout _floating_action_layout_ll;
	private PullToRefreshView pullToRefreshView;

	/**
	 * Finds the pull-to-refresh container on first call and returns the cached instance
	 * afterwards.
	 */
	public PullToRefreshView getPullToRefreshView() {
		if (pullToRefreshView == null) {
			pullToRefreshView = ((PullToRefreshView) findViewById(R.id.app_base_default_layout_pull_to_refresh));
		}
		return pullToRefreshView;
	}

	/**
	 * Card that carries a title text view, both found from activity_layout_* ids.
	 */
	private CardView _carview_action;
	private AppCompatTextView _app_compat_text_view_card_view_nome;

    /**
     * Three action cards; each one has a matching title text and icon field below it.
     */
    private CardView _card_view_one_action;
    private CardView _card_view_two_action;
    private CardView _card_view_three_action;

    private AppCompatTextView _app_compat_text_view_titulo_action_one;
    private AppCompatImageView _app_compat_image_view_titulo_icon_one;
    private AppCompatTextView _app_compat_text_view_titulo_action_two;
    private AppCompatImageView _app_compat_text_view_titulo_icon_two;
    private AppCompatTextView _app_compat_text_view_titulo_action_three;
    private AppCompatImageView _app_compat_text_view_titulo_icon_three;


    /**
     * Bottom area holding a title, a chip RecyclerView and the LinearLayout that contains them.
     */
    private AppCompatTextView _app_compat_text_view_bottom_title;
    private RecyclerView _recycler_view_bottom_clip;
    private LinearLayout _action_bottom_ll;

    /**
     * Panels for listing and adding a client and for the form, plus the text views that show their
     * names.
     */
    private LinearLayout _cliente_list_ll;
    private LinearLayout _cliente_add_ll;
    private LinearLayout _formulario_list_ll;

    private AppCompatTextView _app_compat_text_view_cliente_nome;
    private AppCompatTextView _app_compat_text_view_formulario_nome;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before any getter, because every getter searches this layout's view tree.
		setContentView(R.layout.activity_app_base_relatorio_avaliacao);
	}

	/**
	 * Changes only window flags and the status bar color and returns the toolbar it was given.
	 * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS has to be added and FLAG_TRANSLUCENT_STATUS cleared, or
	 * setStatusBarColor has no visible effect. The transparent color then lets the content drawn
	 * behind the bar show through.
	 */
	@SuppressWarnings("ConstantConditions")
	protected Toolbar toolbar(Toolbar toolbar) {
		Window window = this.getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.setStatusBarColor(Color.TRANSPARENT);
		return toolbar;
	}

	/**
	 * Hides the main content LinearLayout with GONE, so it also stops taking space; does nothing
	 * if the id is not in the current layout.
	 */
	public void getLinearGone() {
		View view = findViewById(R.id.app_base_default_layout_ll);
		if (view != null) {
			view.setVisibility(View.GONE);
		}
	}

	/**
	 * Counterpart of getLinearGone: makes the same LinearLayout visible again, also skipping the
	 * change when the view is absent.
	 */
	public void getLinearVisible() {
		View view = findViewById(R.id.app_base_default_layout_ll);
		if (view != null) {
			view.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Not cached: searches the tree on every call and may return null.
	 */
	public LinearLayout getAppBaseDefaultLayoutLL() {
		return (LinearLayout)findViewById(R.id.app_base_default_layout_ll);
	}

	/**
	 * Container of the search bar and status slots, cached after the first lookup that finds it.
	 */
	public LinearLayout getSearchViewLL() {
		if (_search_view_ll == null) {
			_search_view_ll = (LinearLayout) findViewById(R.id.activity_default_search_status_ll);
		}
		return _search_view_ll;
	}

	/**
	 * Returns the androidx SearchView of the list screen; callers attach their query listeners to
	 * this instance.
	 */
	public SearchView getSearchView() {
		if (_search_view == null) {
			_search_view = (SearchView) findViewById(R.id.app_base_default_layout_search_view);
		}
		return _search_view;
	}

	/**
	 * Main list of the screen; callers set its adapter and layout manager on the returned
	 * instance.
	 */
	public RecyclerView getRecyclerView() {
		if (recyclerView == null) {
			recyclerView = (RecyclerView) findViewById(R.id.app_base_default_layout_recycler_view);
		}
		return recyclerView;
	}

	/**
	 * Unlike the other getters, this one uses the found view right away. The layout must therefore
	 * contain this id, or the color calls throw a NullPointerException.
	 */
	public FloatingActionLayout getFloatingActionLayout() {
		if (_floating_action_layout == null) {
			_floating_action_layout = (FloatingActionLayout) findViewById(R.id.app_base_default_layout_floating_action_layout);
		}
		// Colors are applied again on every call, so the button picks up the current getLogin()
		// colors each time it is fetched.
		_floating_action_layout.setColorNormal(super.getLogin().primary());
		_floating_action_layout.setColorPressed(super.getLogin().primaryDark());
		return _floating_action_layout;
	}

	/**
	 * Wrapper LinearLayout around the floating action layout, used to show or hide it as a whole.
	 */
	public LinearLayout getFloatingActionLayoutLL() {
		if (_floating_action_layout_ll == null) {
			_floating_action_layout_ll = (LinearLayout) findViewById(R.id.app_base_default_layout_floating_action_layout_ll);
		}
		return _floating_action_layout_ll;
	}


	/**
	 * Not cached; returns the outermost content view found by id on each call, or null.
	 */
	public View getViewLinearAll() {
		return findViewById(R.id.app_base_default_layout_all);
	}

	/**
	 * Message of the empty state; it sits with the image below inside the LinearLayout returned by
	 * getViewEmptyLL.
	 */
	public AppCompatTextView getTextViewEmpty() {
		if (_empty == null) {
			_empty = (AppCompatTextView)findViewById(R.id.app_base_default_layout_txt_empty);
		}
		return _empty;
	}

	public AppCompatImageView getImageViewEmpty() {
		if (_image_empty == null) {
			_image_empty = (AppCompatImageView)findViewById(R.id.app_base_default_layout_app_compat_image_view_empty);
		}
		return _image_empty;
	}

	/**
	 * Container of the empty state; callers toggle its visibility to switch between the list and
	 * the empty message.
	 */
	public LinearLayout getViewEmptyLL() {
		if (_empty_ll == null) {
			_empty_ll = (LinearLayout)findViewById(R.id.app_base_default_layout_empty_ll);
		}
		return _empty_ll;
	}

    /**
     * The status getters from here to getStatusRLFor follow one pattern: find the view of the
     * given slot on first call, cache it, and return it afterwards.
     */
    public ImageView getStatusOne() {
        if (status_one == null) {
            status_one = (ImageView)findViewById(R.id.activity_default_search_status_one);
        }
        return status_one;
    }

    public ImageView getStatusTwo() {
        if (status_two == null) {
            status_two = (ImageView)findViewById(R.id.activity_default_search_status_two);
        }
        return status_two;
    }

    public ImageView getStatusThree() {
        if (status_three == null) {
            status_three = (ImageView)findViewById(R.id.activity_default_search_status_three);
        }
        return status_three;
    }

    public ImageView getStatusFor() {
        if (status_for == null) {
            status_for = (ImageView)findViewById(R.id.activity_default_search_status_for);
        }
        return status_for;
    }

    public TextView getStatusTxtOne() {
        if (status_txt_one == null) {
            status_txt_one = (TextView)findViewById(R.id.activity_default_search_status_txt_one);
        }
        return status_txt_one;
    }

    public TextView getStatusTxtTwo() {
        if (status_txt_two == null) {
            status_txt_two = (TextView)findViewById(R.id.activity_default_search_status_txt_two);
        }
        return status_txt_two;
    }

    public TextView getStatusTxtthree() {
        if (status_txt_three == null) {
            status_txt_three = (TextView)findViewById(R.id.activity_default_search_status_txt_three);
        }
        return status_txt_three;
    }

    public TextView getStatusTxtFor() {
        if (status_txt_for == null) {
            status_txt_for = (TextView)findViewById(R.id.activity_default_search_status_txt_for);
        }
        return status_txt_for;
    }

    public TextView getStatusLegendOne() {
        if (status_legend_one == null) {
            status_legend_one = (TextView)findViewById(R.id.activity_default_search_status_legend_one);
        }
        return status_legend_one;
    }

    public TextView getStatusLegendTwo() {
        if (status_legend_two == null) {
            status_legend_two = (TextView)findViewById(R.id.activity_default_search_status_legend_two);
        }
        return status_legend_two;
    }

    public TextView getStatusLegendThree() {
        if (status_legend_three == null) {
            status_legend_three = (TextView)findViewById(R.id.activity_default_search_status_legend_three);
        }
        return status_legend_three;
    }

    public TextView getStatusLegendFor() {
        if (status_legend_for == null) {
            status_legend_for = (TextView)findViewById(R.id.activity_default_search_status_legend_for);
        }
        return status_legend_for;
    }

	/**
	 * RelativeLayout wrapping one whole status slot, so that the slot can be shown, hidden or
	 * clicked as a unit.
	 */
	public RelativeLayout getStatusRLOne() {
		if (_status_rl_one == null) {
			_status_rl_one = (RelativeLayout)findViewById(R.id.activity_default_search_status_rl_one);
		}
		return _status_rl_one;
	}

	public RelativeLayout getStatusRLTwo() {
		if (_status_rl_two == null) {
			_status_rl_two = (RelativeLayout)findViewById(R.id.activity_default_search_status_rl_two);
		}
		return _status_rl_two;
	}

	public RelativeLayout getStatusRLThree() {
		if (_status_rl_three == null) {
			_status_rl_three = (RelativeLayout)findViewById(R.id.activity_default_search_status_rl_three);
		}
		return _status_rl_three;
	}

	public RelativeLayout getStatusRLFor() {
		if (_status_rl_for == null) {
			_status_rl_for = (RelativeLayout)findViewById(R.id.activity_default_search_status_rl_for);
		}
		return _status_rl_for;
	}

	/**
	 * LinearLayout found from the app_base_default_layout_dead_all id, cached like the others.
	 */
	public LinearLayout getDeadLayout() {
		if (_dead_layout == null) {
			_dead_layout = ((LinearLayout)findViewById(R.id.app_base_default_layout_dead_all));
		}
		return _dead_layout;
	}

	/**
	 * Card holding the title text returned by getTextViewCardViewNome.
	 */
	public CardView getCarviewAction() {
		if (_carview_action == null) {
			_carview_action = ((CardView)findViewById(R.id.activity_layout_card_view));
		}
		return _carview_action;
	}

	public AppCompatTextView getTextViewCardViewNome() {
		if (_app_compat_text_view_card_view_nome == null) {
			_app_compat_text_view_card_view_nome = ((AppCompatTextView)findViewById(R.id.activity_layout_app_compat_text_view_titulo));
		}
		return _app_compat_text_view_card_view_nome;
	}

	/**
	 * The four getters below are not cached and use item_recycler_adapter_default ids.
	 * findViewById returns the first match in the activity's tree, so if several views share the
	 * id only one of them comes back; the result is null when none exists.
	 */
	public AppCompatImageView getDefaultAppCompatImageViewAvatar() {
		return (AppCompatImageView) findViewById(R.id.item_recycler_adapter_default_app_compat_image_view_avatar);
	}

	public AppCompatTextView getDefaultAppCompatTextViewTitulo() {
	    return  (AppCompatTextView) findViewById(R.id.item_recycler_adapter_default_app_compat_text_view_titulo);
    }

	public AppCompatTextView getDefaultAppCompatTextViewDescricao() {
		return  (AppCompatTextView) findViewById(R.id.item_recycler_adapter_default_app_compat_text_view_descricao);
	}

	public CardView getCardViewDefault() {
		return  (CardView) findViewById(R.id.item_recycler_adapter_default_card_view);
	}

	/**
	 * Three action cards, each cached separately; the title and icon getters below use the same
	 * one, two and three suffixes.
	 */
	public CardView getCardViewOneAction() {
		if (_card_view_one_action == null) {
			_card_view_one_action = (CardView) findViewById(R.id.activity_layout_card_view_action_one);
		}
		return _card_view_one_action;
	}

	public CardView getCardViewTwoAction() {
		if (_card_view_two_action == null) {
			_card_view_two_action = (CardView) findViewById(R.id.activity_layout_card_view_action_two);
		}
		return _card_view_two_action;
	}

 	public CardView getCardViewThreeAction() {
		if (_card_view_three_action == null) {
			_card_view_three_action = (CardView) findViewById(R.id.activity_layout_card_view_action_three);
		}
		return _card_view_three_action;
	}

	/**
	 * Title text of the first action card; the icon getter that follows serves the same card.
	 */
	public AppCompatTextView getAppCompatTextViewOneAction() {
		if (_app_compat_text_view_titulo_action_one == null) {
			_app_compat_text_view_titulo_action_one = (AppCompatTextView) findViewById(R.id.activity_layout_app_compat_text_view_titulo_action_one);
		}
		return _app_compat_text_view_titulo_action_one;
	}

	public AppCompatImageView getAppCompatImageViewIconOne() {
		if (_app_compat_image_view_titulo_icon_one == null) {
			_app_compat_image_view_titulo_icon_one = (AppCompatImageView) findViewById(R.id.activity_layout_app_compat_image_view_titulo_icon_one);
		}
		return _app_compat_image_view_titulo_icon_one;
	}

	public AppCompatTextView getAppCompatTextViewTwoAction() {
		if (_app_compat_text_view_titulo_action_two == null) {
			_app_compat_text_view_titulo_action_two = (AppCompatTextView) findViewById(R.id.activity_layout_app_compat_text_view_titulo_action_two);
		}
		return _app_compat_text_view_titulo_action_two;
	}

	public AppCompatImageView getAppCompatImageViewTwoIcon() {
		if (_app_compat_text_view_titulo_icon_two == null) {
			_app_compat_text_view_titulo_icon_two = (AppCompatImageView) findViewById(R.id.activity_layout_app_compat_image_view_titulo_icon_two);
		}
		return _app_compat_text_view_titulo_icon_two;
	}

	public AppCompatTextView getAppCompatTextViewThreeAction() {
		if (_app_compat_text_view_titulo_action_three == null) {
			_app_compat_text_view_titulo_action_three = (AppCompatTextView) findViewById(R.id.activity_layout_app_compat_text_view_titulo_action_three);
		}
		return _app_compat_text_view_titulo_action_three;
	}

	public AppCompatImageView getAppCompatImageViewThreeIcon() {
		if (_app_compat_text_view_titulo_icon_three == null) {
			_app_compat_text_view_titulo_icon_three = (AppCompatImageView) findViewById(R.id.activity_layout_app_compat_image_view_titulo_icon_three);
		}
		return _app_compat_text_view_titulo_icon_three;
	}

	/**
	 * Title shown above the bottom chip list.
	 */
	public AppCompatTextView getAppCompatTextBottomTitle() {
		if (_app_compat_text_view_bottom_title == null) {
			_app_compat_text_view_bottom_title = (AppCompatTextView)findViewById(R.id.layout_recycler_view_multiple_action_app_compat_text_view_bottom_title);
		}
		return _app_compat_text_view_bottom_title;
	}

	/**
	 * RecyclerView of the bottom chip area, cached like the main list but held in its own field.
	 */
	public RecyclerView getRecyclerViewChip() {
		if (_recycler_view_bottom_clip == null) {
			_recycler_view_bottom_clip = (RecyclerView)findViewById(R.id.layout_recycler_view_multiple_action_recycler_view_bottom_clip);
		}
		return _recycler_view_bottom_clip;
	}

	/**
	 * LinearLayout that wraps the whole bottom action area.
	 */
	public LinearLayout getBottomLinearLayout() {
		if (_action_bottom_ll == null) {
			_action_bottom_ll = (LinearLayout) findViewById(R.id.layout_recycler_view_multiple_action_bottom_ll);
		}
		return _action_bottom_ll;
	}

	/**
	 * Client panels and the form panel, found from layout_add_* ids; the name getters below fill
	 * the labels inside them.
	 */
	public LinearLayout getClienteListLL() {
		if (_cliente_list_ll == null) {
			_cliente_list_ll = (LinearLayout)findViewById(R.id.layout_add_cliente_cliente_ll);
		}
		return _cliente_list_ll;
	}

	public LinearLayout getClienteAddLL() {
		if (_cliente_add_ll == null) {
            _cliente_add_ll = (LinearLayout)findViewById(R.id.layout_add_cliente_agenda);
		}
		return _cliente_add_ll;
	}

	public LinearLayout getFormularioLL() {
	    if (_formulario_list_ll == null) {
            _formulario_list_ll = (LinearLayout)findViewById(R.id.layout_add_formulario_ll);
        }
        return _formulario_list_ll;
    }

	/**
	 * Text view that shows the client's name, cached after the first lookup that finds it.
	 */
	public AppCompatTextView getClienteNome() {
		if (_app_compat_text_view_cliente_nome == null) {
			_app_compat_text_view_cliente_nome = (AppCompatTextView)findViewById(R.id.layout_add_cliente_cliente_app_compat_text_view_cliente_nome);
		}
		return _app_compat_text_view_cliente_nome;
	}

	public AppCompatTextView getFormularioNome() {
	    if (_app_compat_text_view_formulario_nome == null) {
            _app_compat_text_view_formulario_nome = (AppCompatTextView)findViewById(R.id.layout_add_formulario_app_compat_text_view_formulario_nome);
        }
        return _app_compat_text_view_formulario_nome;
    }

	/**
	 * Both return this activity, so code that needs an Activity or a Context can take it from the
	 * same object.
	 */
	public Activity getActivity() { return this; }

	public Context getContext() {
		return this;
	}

	/**
	 * Created once from this activity in layoutInflater and reused for later inflations.
	 */
	private LayoutInflater inflater;

	/**
	 * Inflates with no parent and attachToRoot false, so the returned view is detached and the
	 * caller must add it to a container. With no parent, layout_* attributes on the layout's root
	 * element are not turned into layout params.
	 */
	public View layoutInflater(int layout) {
		if (inflater == null) {
			inflater = LayoutInflater.from(this);
		}
		return inflater.inflate(layout, null, false);
	}

	/**
	 * Builds a new filter menu item on each call from layout_item_view_menu_filter; enumTypeIcon
	 * must not be null, since both its icon and its id are read.
	 */
	public View view(EnumTypeIcon enumTypeIcon) {
		View view = layoutInflater(R.layout.layout_item_view_menu_filter);
		ImageView imageView = (ImageView)view.findViewById(R.id.layout_item_view_menu_filter_image_view);
		imageView.setImageResource(enumTypeIcon.getIcon());
		// The view takes the enum's id, so a click handler or a later findViewById can tell which
		// filter item was used; two items built from the same enum value end up with the same id.
		view.setId(enumTypeIcon.getIconId());
		return view;
	}
}
