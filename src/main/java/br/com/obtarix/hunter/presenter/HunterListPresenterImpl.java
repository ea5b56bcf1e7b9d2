/*
 * Drives the hunter client list. The activity builds it with a context and an activity, then
 * injects itself through setClass, its RecyclerView through view, and the util, location and
 * spotlight collaborators through setters. Each of these must be in place before the methods that
 * read it. adapter builds the list on its first call and refreshes it afterwards. delete asks for
 * confirmation, removes a client with its dependent records, then calls the activity's task().
 * newRegister and startActivityLoad open HunterCadastroActivity with the functional area and a
 * flag that tells the two launches apart.
 */
package br.com.obtarix.hunter.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.ClienteBDObtarix;
import br.com.obtarix.db.ClienteHunter;
import br.com.obtarix.db.ClienteProspeccaoItemHunter;
import br.com.obtarix.db.ClienteProspeccaoQuestionarioHunter;
import br.com.obtarix.hunter.view.HunterCadastroActivity;
import br.com.obtarix.hunter.view.HunterListActivity;
import br.com.obtarix.hunter.view.adapter.RecyclerViewAdapterHunter;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.RecyclerItemTouchHelper;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class HunterListPresenterImpl  implements HunterListPresenter {

	private HunterListActivity hunterListActivity;
	private Context _context;
	private Activity _activity;
	private RecyclerView _recyclerView;
	/**
	 * Stays null until the first adapter() call, and adapter() uses that null to choose between
	 * building the list and refreshing it.
	 */
	private RecyclerViewAdapterHunter adapterHunter;
	private ClienteHunter clienteHunter;
	private UtilPresenter presenterUtil;
	private GoogleApiHelper googleApiHelper;
	private SpotlightPresenter presenterSpotlight;
	/**
	 * Scratch values written only by getLatLong, which resets them on every call.
	 */
	private double latitude;
	private double longitude;
	private AreaFuncionalidade areaFuncionalidade;

	public HunterListPresenterImpl(Context context, Activity activity) {
		this._context = context;
		this._activity = activity;
	}

	public Context getContext() {
		return _context;
	}

	public Activity getActivity() {
		return _activity;
	}

	/**
	 * Reads the parcelable extra from the activity's launch intent on first use and keeps it; if
	 * the intent lacks that extra the field stays null, and the intent is read again next time.
	 */
	public AreaFuncionalidade getAreaFuncionalidade() {
		if (areaFuncionalidade == null) {
			areaFuncionalidade = _activity.getIntent().
					getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
		}
		return areaFuncionalidade;
	}

	public void adapter(List<ClienteHunter> clienteHunterList) {

		// The layout manager, divider and touch helper are attached only on this first pass, which
		// needs view() and setClass() done beforehand; repeating this on each refresh would stack
		// another decoration and touch helper on the same RecyclerView.
		if (getAdapterHunter() == null) {

			setAdapterHunter(new RecyclerViewAdapterHunter(this, clienteHunterList));

			RecyclerView.LayoutManager mLayoutManager =
					new LinearLayoutManager(getContext());
			getRecyclerView().setLayoutManager(mLayoutManager);
			getRecyclerView().setItemAnimator(new DefaultItemAnimator());
			getRecyclerView().addItemDecoration
					(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
			getRecyclerView().setAdapter(getAdapterHunter());

			// RecyclerItemTouchHelper is built with ACTION_STATE_IDLE, whose value is 0,
			// ItemTouchHelper.LEFT and the list activity.
			ItemTouchHelper.SimpleCallback simpleCallback =
					new RecyclerItemTouchHelper(ItemTouchHelper.ACTION_STATE_IDLE,
							ItemTouchHelper.LEFT, getActivitty());

			ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleCallback);

			itemTouchHelper.attachToRecyclerView(getRecyclerView());

		} else {
			// Later calls swap the new list into the existing adapter; notifyDataSetChanged
			// rebinds every visible row because no finer change information is known.
			getAdapterHunter().setItemList(clienteHunterList);
			getAdapterHunter().notifyDataSetChanged();
		}
	}

	public void setAdapterHunter(RecyclerViewAdapterHunter adapterHunter) {
		this.adapterHunter = adapterHunter;
	}

	public RecyclerViewAdapterHunter getAdapterHunter() {
		return adapterHunter;
	}

	public GoogleApiHelper getGoogleApiHelper() {
		return googleApiHelper;
	}

	public UtilPresenter getPresenterUtil() {
		return presenterUtil;
	}

	public void setClass(HunterListActivity hunterListActivity) {
		this.hunterListActivity = hunterListActivity;
	}

	public HunterListActivity getActivitty() {
		return hunterListActivity;
	}

	public void view(RecyclerView recyclerView) {
		this._recyclerView = recyclerView;
	}

	public RecyclerView getRecyclerView() {
		return _recyclerView;
	}

	/**
	 * Sends the BOOLEAN extra as TRUE's value and no client; startActivityLoad sends FALSE's value
	 * plus the selected client.
	 */
	@Override
	public void newRegister() {
		Intent intent = new Intent(getContext(), HunterCadastroActivity.class);
		intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), getAreaFuncionalidade());
		intent.putExtra(EnumKeyExtra.BOOLEAN.getValues(), EnumTrueFalse.TRUE.isValue());
		getContext().startActivity(intent);
	}

	@Override
	public void startActivityLoad() {
		Intent intent = new Intent(getContext(), HunterCadastroActivity.class);
		intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), getAreaFuncionalidade());
		intent.putExtra(EnumKeyExtra.BOOLEAN.getValues(), EnumTrueFalse.FALSE.isValue());
		// Sends whatever setClienteHunter last stored, so the extra is null if that setter was
		// never called.
		intent.putExtra(EnumKeyExtra.CLIENTE_HUNTER.getValues(), getClienteHunter());
		getContext().startActivity(intent);
	}

	/**
	 * Needs setPresenterUtil called first, and passes along whatever setSpotlightPresenter stored,
	 * null included.
	 */
	public void legend() {
		getPresenterUtil()
				.addLegendaAction(getSpotlightPresenter(), EnumItemLegenda.NAVEGAR,
						EnumItemLegenda.LUPA, EnumItemLegenda.INFO_LEGENDA);
	}

	@Override
	public void toast(String string, int length) {
		// The duration is always Toast.LENGTH_LONG, whatever the length argument holds.
		Toast.makeText(getContext(), string, Toast.LENGTH_LONG).show();
	}

	/**
	 * Only the positive button has a callback, so choosing Não deletes nothing.
	 */
	public void delete(final ClienteHunter clienteHunter) {

		MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
		builder.title("Deletar");
		builder.content("Deseja deletar o item?");
		builder.positiveText("Sim");
		builder.onPositive(new MaterialDialog.SingleButtonCallback() {
			@Override
			public void onClick(MaterialDialog dialog, DialogAction which) {

				// Deletes from the leaves up: each item of each questionnaire, then that
				// questionnaire, then the prospecting record, then the client, so no record goes
				// while rows under it remain. task() on the activity runs only after every delete.
				for (ClienteProspeccaoQuestionarioHunter clienteProspeccaoQuestionarioHunter :
						clienteHunter.getClienteProspeccaoHunter()
								.getClienteProspeccaoQuestionarioHunterList()) {
					for (ClienteProspeccaoItemHunter clienteProspeccaoItemHunter :
							clienteProspeccaoQuestionarioHunter.getClienteProspeccaoItemHunterList()) {
						clienteProspeccaoItemHunter.delete();
					}
					clienteProspeccaoQuestionarioHunter.delete();
				}
				clienteHunter.getClienteProspeccaoHunter().delete();
				clienteHunter.delete();
				getActivitty().task();
			}
		});
		builder.negativeText("Não");
		builder.show();
	}

	@Override
	public void lead(List<ClienteBDObtarix> clienteBDNonios) {

	}

	@Override
	public void setPresenterUtil(UtilPresenter presenterUtil) {
		this.presenterUtil = presenterUtil;
	}

	@Override
	public void setGoogleApiHelper(GoogleApiHelper googleApiHelper) {
		this.googleApiHelper = googleApiHelper;
	}

	@Override
	public void setSpotlightPresenter(SpotlightPresenter spotlightPresenter) {
		this.presenterSpotlight = spotlightPresenter;
	}

	@Override
	public void setClienteHunter(ClienteHunter clienteHunter) {
		this.clienteHunter = clienteHunter;
	}

	@Override
	public ClienteHunter getClienteHunter() {
		return clienteHunter;
	}

	/**
	 * Returns LatLng(0, 0) whenever the helper reports no location, and needs setGoogleApiHelper
	 * called first.
	 */
	@Override
	public LatLng getLatLong() {

		latitude = 0;
		longitude = 0;

		if (getGoogleApiHelper().getNLocation().getIsLocation()) {
			latitude = getGoogleApiHelper().getNLocation().getLocation().getLatitude();
			longitude = getGoogleApiHelper().getNLocation().getLocation().getLongitude();
		}

		return new LatLng(latitude, longitude);
	}

	@Override
	public Integer getINULL() {
		return null;
	}

	@Override
	public Long getLNULL() {
		return null;
	}

	@Override
	public SpotlightPresenter getSpotlightPresenter() {
		return presenterSpotlight;
	}

	@Override
	public Float getFNULL() {
		return null;
	}
}
