/*
 * Holds the state of the lead map screen and turns it into dialogs, markers and camera moves. The
 * fragment hands in its map, wrapper layout, helpers and itself through the setters. The user's
 * position, logged user and functional area are read from the fragment's arguments on first use
 * and then cached. The radius picked in the seek-bar dialog is kept in progress, and map redraws
 * every marker from a client list and frames them together with the user's position.
 */
package br.com.obtarix.hunter.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import br.com.obtarix.R;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.ClienteBDObtarix;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.hunter.view.LeadFragment;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.map.MapWrapperLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

/**
 * Presenter of the Hunter lead map: searches the client base around the user (HunterTask 78)
 * within a radius and shows the results as markers.
 */
public class LeadPresenterImpl implements LeadPresenter {

	/** Default search radius in km. */
	private static final int RAIO_PADRAO = 5;

	private final Context _context;
	private final Activity _activity;
	private LeadFragment leadFragment;
	private MapWrapperLayout mapWrapperLayout;
	private GoogleMap googleMap;
	/**
	 * Search radius in km. It starts at the default of 5 and changes only through setProgress,
	 * which the radius dialog calls with a value from 1 to 50.
	 */
	private Integer progress = RAIO_PADRAO;
	private UtilPresenter presenterUtil;
	private GoogleApiHelper googleApiHelper;
	private String queryTextSubmit;
	/**
	 * Cached user position. Once getLatLong finds a non-null value, it never looks the position up
	 * again.
	 */
	private LatLng latLng;
	/**
	 * Null until getUsuarioLogado finds it in the fragment arguments, then cached.
	 */
	private UsuarioLogado usuarioLogado;
	/**
	 * Null until getAreaFuncionalidade finds it in the fragment arguments, then cached.
	 */
	private AreaFuncionalidade areaFuncionalidade;

	public LeadPresenterImpl(Context context, Activity activity) {
		this._context = context;
		this._activity = activity;
	}

	@Override
	public void setClass(LeadFragment clsLeadFragmentView) {
		this.leadFragment = clsLeadFragmentView;
	}

	@Override
	public Context getContext() {
		return _context;
	}

	@Override
	public Activity getActivity() {
		return _activity;
	}

	@Override
	public LeadFragment getLeadFragment() {
		return leadFragment;
	}

	@Override
	public void view(MapWrapperLayout mapWrapperLayout) {
		this.mapWrapperLayout = mapWrapperLayout;
	}

	/**
	 * Radius dialog (1 to 50 km).
	 */
	@Override
	public void seekBar() {
		// The label starts from the current radius, so the dialog opens showing the value in use.
		final TextView textView = new TextView(getContext());
		textView.setText(getProgress() + " km");
		final SeekBar seekBar = new SeekBar(getContext());
		seekBar.setMax(50);
		seekBar.setProgress(getProgress());
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
				// A bar at 0 is labelled 1 km, matching the clamp applied on OK.
				textView.setText(Math.max(1, value) + " km");
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
		android.widget.LinearLayout linearLayout = new android.widget.LinearLayout(getContext());
		linearLayout.setOrientation(android.widget.LinearLayout.VERTICAL);
		linearLayout.addView(textView);
		linearLayout.addView(seekBar);
		new MaterialDialog.Builder(getActivity())
				.title("Raio")
				.customView(linearLayout, true)
				.positiveText("Ok")
				.onPositive(new MaterialDialog.SingleButtonCallback() {
					@Override
					public void onClick(MaterialDialog dialog, DialogAction which) {
						// Only OK stores the value, clamped to at least 1. For example, a bar left
						// at 0 saves 1 and one at 12 saves 12. Closing the dialog any other way
						// keeps the previous radius.
						setProgress(Math.max(1, seekBar.getProgress()));
					}
				})
				.show();
	}

	@Override
	public void setProgress(Integer progress) {
		this.progress = progress;
	}

	@Override
	public Integer getProgress() {
		return progress;
	}

	@Override
	public void googleMap(GoogleMap googleMap) {
		this.googleMap = googleMap;
	}

	@Override
	public void hideKeyBoard() {
		View view = getActivity().getCurrentFocus();
		// With nothing focused, the fragment's root view still supplies a window token for closing
		// the keyboard.
		if (view == null && getLeadFragment() != null) view = getLeadFragment().getView();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	@Override
	public int getPixelsFromDp(float args) {
		final float scale = getContext().getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds to the nearest pixel. For example, 40 dp at density
		// 2.75 gives 110.5, then 110, and at density 1.5 it gives exactly 60.
		return (int) (args * scale + 0.5f);
	}

	@Override
	public GoogleMap getGoogleMap() {
		return googleMap;
	}

	/**
	 * One marker per client found; the camera fits all of them and the user.
	 */
	@Override
	public void map(List<ClienteBDObtarix> clienteBDObtarixList) {
		// Without a map nothing happens, and any earlier markers stay.
		if (getGoogleMap() == null) return;
		// Clearing first makes each call replace the markers rather than add to them. An empty
		// result therefore leaves a blank map and shows a toast.
		getGoogleMap().clear();
		if (clienteBDObtarixList == null || clienteBDObtarixList.isEmpty()) {
			toast("Nenhum cliente encontrado.", Toast.LENGTH_LONG);
			return;
		}
		LatLngBounds.Builder bounds = new LatLngBounds.Builder();
		// The user's position goes into the bounds first, so the frame holds it even when no
		// client has coordinates.
		bounds.include(getLatLong());
		for (ClienteBDObtarix cliente : clienteBDObtarixList) {
			// Clients missing latitude or longitude get no marker and do not widen the frame.
			if (cliente.getLatitude() == null || cliente.getLongitude() == null) continue;
			LatLng position = new LatLng(cliente.getLatitude(), cliente.getLongitude());
			// Segment and phone are joined with a space: "Varejo" and "3333" give "Varejo 3333".
			// Without a segment the result is " 3333" with a leading space, and with neither it is
			// empty.
			String snippet = (cliente.getSegmento() != null ? cliente.getSegmento() : "")
					+ (cliente.getTelefone() != null ? " " + cliente.getTelefone() : "");
			getGoogleMap().addMarker(new MarkerOptions().position(position).title(cliente.getNome()).snippet(snippet));
			bounds.include(position);
		}
		try {
			// 40 dp of padding keeps markers near the edge inside the visible map.
			getGoogleMap().animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), getPixelsFromDp(40f)));
		} catch (IllegalStateException e) {
			// newLatLngBounds throws IllegalStateException while the map has not been laid out. In
			// that case the fallback centres on the user at zoom 13, without animation.
			getGoogleMap().moveCamera(CameraUpdateFactory.newLatLngZoom(getLatLong(), 13));
		}
	}

	@Override
	public MapWrapperLayout getMapWrapperLayout() {
		return mapWrapperLayout;
	}

	@Override
	public Drawable getDrawable() {
		return getPresenterUtil().getDrawable(R.drawable.ic_adjust_black_24dp);
	}

	@Override
	public void toast(String string, int length) {
		// The length argument is not used; the toast is always shown with LENGTH_LONG.
		Toast.makeText(getContext(), string, Toast.LENGTH_LONG).show();
	}

	@Override
	public void legend() {
		getPresenterUtil().addLegenda(EnumItemLegenda.INFO_LEGENDA, EnumItemLegenda.LUPA);
	}

	/**
	 * The position passed to the fragment; else the current GPS position.
	 */
	@Override
	public LatLng getLatLong() {
		// A position passed in the arguments wins over GPS. The GPS helper is asked only when the
		// arguments give none, and null is returned when both fail.
		if (latLng == null && getLeadFragment() != null && getLeadFragment().getArguments() != null) {
			latLng = getLeadFragment().getArguments().getParcelable(EnumKeyExtra.LAT_LONG.getValues());
		}
		if (latLng == null && getGoogleApiHelper() != null) {
			latLng = getGoogleApiHelper().getLatLong();
		}
		return latLng;
	}

	@Override
	public UtilPresenter getPresenterUtil() {
		return presenterUtil;
	}

	@Override
	public void setPresenterUtil(UtilPresenter presenterUtil) {
		this.presenterUtil = presenterUtil;
	}

	@Override
	public GoogleApiHelper getGoogleApiHelper() {
		return googleApiHelper;
	}

	@Override
	public void setGoogleApiHelper(GoogleApiHelper googleApiHelper) {
		this.googleApiHelper = googleApiHelper;
	}

	@Override
	public void setQueryTextSubmit(String queryTextSubmit) {
		this.queryTextSubmit = queryTextSubmit;
	}

	@Override
	public String getQueryTextSubmit() {
		return queryTextSubmit;
	}

	@Override
	public void dialog(String address) {
		// A null address opens the dialog with empty content.
		new MaterialDialog.Builder(getActivity())
				.title("Lead")
				.content(address != null ? address : "")
				.positiveText("Ok")
				.show();
	}

	@Override
	public UsuarioLogado getUsuarioLogado() {
		if (usuarioLogado == null && getLeadFragment() != null && getLeadFragment().getArguments() != null) {
			usuarioLogado = getLeadFragment().getArguments().getParcelable(EnumKeyExtra.USUARIO_LOGADO.getValues());
		}
		return usuarioLogado;
	}

	@Override
	public AreaFuncionalidade getAreaFuncionalidade() {
		if (areaFuncionalidade == null && getLeadFragment() != null && getLeadFragment().getArguments() != null) {
			areaFuncionalidade = getLeadFragment().getArguments().getParcelable(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
		}
		return areaFuncionalidade;
	}
}
