/*
 * Shows one screen of news items. On creation it sets up the shared base layout, builds a
 * presenter tied to the recycler view and the logged-in user, and starts a background request for
 * the news list. The result comes back through taskCompleted, which switches on the request code
 * in the result list. It then fills the list, shows an empty state, or shows a toast with the
 * outcome of a saved view. onCreate calls load before task, so the presenter exists before any
 * result is handled.
 */
package br.com.obtarix.news.view;

import android.os.Bundle;
import android.view.View;

import br.com.obtarix.AppBasePatternObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.db.Noticia;
import br.com.obtarix.news.model.NewsTask;
import br.com.obtarix.news.presenter.NewsPagePresenter;
import br.com.obtarix.news.presenter.NewsPagePresenterImpl;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

public class NewsActivity extends AppBasePatternObtarixActivity implements InitMVP, IAsyncTaskRunner
{
	/**
	 * Rebuilt by getTask on each request, so it refers to the latest run.
	 */
	private NewsTask task;
	private NewsPagePresenter presenter;

	@Override
	protected void onCreate (Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		this.init();
		this.load();
		this.task();
	}

	@Override
	public void init ()
	{
		// Pull-to-refresh and the search bar are turned off because the only list request in this
		// class is the one onCreate starts.
		super.getPullToRefreshView().setEnabled(false);
		super.getSearchViewLL().setVisibility(View.GONE);
		super.getRecyclerView();
		super.getSearchViewLL();
		super.getFilterMenuLayout();
		super.getTextViewEmpty();
	}

	@Override
	public void load ()
	{
		// The util helper, the callback class, the target view, the user and the login are all set
		// before getNoticia, which is the last presenter call here.
		this.presenter = new NewsPagePresenterImpl(this.getContext(), this.getActivity());
		this.presenter.setPresenterUtil(new UtilPresenterImpl(this.getContext(), this.getActivity()));
		this.presenter.setClass(this);
		this.presenter.view(super.getRecyclerView());
		this.presenter.setUsuarioLogado(super.getUsuarioLogado());
		this.presenter.setLogin(super.getLogin());
		this.presenter.getNoticia();
		super.toolbar(this.getString(R.string.news_activity_detalhe_news));
	}

	@Override
	public void task ()
	{
		// Each call builds a fresh task instead of reusing the field. Here the task runs through
		// plain execute, while the fragment passes the thread-pool executor explicitly.
		this.task = this.getTask();
		// 46: news list request
		this.task.execute(46, super.getUsuarioLogado());
	}

	@Override
	public void taskStarting () {
	}

	@Override
	public void taskCompleted (Object result)
	{
		// Result layout: index 0 is the request code, index 1 a TreatmentObtarix status, and index 2
		// the payload (the news list for code 46).
		List<Object> resultTask = (List<Object>) result;

		int response = (int) resultTask.get(0);

		// Any code other than 46 or 191 matches no case and is ignored.
		switch (response)
		{
			// news list loaded
			case 46:
				List<Noticia> noticias = (List<Noticia>) resultTask.get(2);
				// The spinner is hidden in both branches, before the list or the empty state is
				// chosen.
				super.getCircleProgressView().setVisibility(View.GONE);

				if (!noticias.isEmpty())
				{
					super.getLinearVisible();
					super.getSearchViewLL().setVisibility(View.GONE);
					super.getFilterMenuLayout().setVisibility(View.GONE);
					super.getFilterMenuLayout().setVisibility(View.GONE);
					super.getRecyclerView().setVisibility(View.VISIBLE);
					super.getTextViewEmpty().setVisibility(View.GONE);
					super.getImageViewEmpty().setVisibility(View.GONE);
					// The presenter receives the loaded list and drives the recycler view it was
					// given in load.
					this.presenter.adapter(noticias);
				}
				else
				{
					super.getLinearVisible();
					super.getSearchViewLL().setVisibility(View.GONE);
					super.getFilterMenuLayout().setVisibility(View.GONE);
					super.getRecyclerView().setVisibility(View.GONE);
					super.getTextViewEmpty().setVisibility(View.VISIBLE);
					super.getTextViewEmpty().setText(R.string.news_activity_no_news);
					super.getImageViewEmpty().setVisibility(View.VISIBLE);
					super.getImageViewEmpty().setImageDrawable(this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_clipboards_003));
					// Image alpha runs from 0 to 255, so 65 draws the empty-state picture at about
					// a quarter of full opacity.
					super.getImageViewEmpty().setImageAlpha(65);
				}
				break;
			// news view saved
			case 191:
				TreatmentObtarix treatmentSee = (TreatmentObtarix) resultTask.get(1);
				// The message is shown in both cases. Only the toast type differs: SUCCESS when
				// getIsReturn is false, WARNING when it is true.
				if (!treatmentSee.getIsReturn())
					this.presenter.toast(treatmentSee.getMensagem(), TastyToast.SUCCESS);
				else
					this.presenter.toast(treatmentSee.getMensagem(), TastyToast.WARNING);
				break;
		}
	}

	@Override
	public void taskProgressUpdate (Integer... args) {
	}

	@Override
	public void onCancelled() {
	}

	public NewsTask getTask ()
	{
		// The progress notifier takes this activity and the wait and loading strings, and the new
		// NewsTask is built around it.
		ProgressBarAsyncNotifier asyncTast = new ProgressBarAsyncNotifier<>(this,
				this.getString(R.string.news_activity_aguarde), this.getString(R.string.news_activity_carregando));

		return new NewsTask(asyncTast);
	}
}
