/*
 * Hosts the news feed in a fragment. It binds the base layout views, wires a presenter to the
 * default recycler view, and loads the news list on a thread-pool task that pull-to-refresh can
 * restart. Results arrive in taskCompleted, keyed by the request code at index 0 of the result
 * list. A saved view (191) or like (192) triggers a full reload of the list, and a prepared share
 * (375) opens the system chooser. When any of these three actions fails, a warning toast shows its
 * message.
 */
package br.com.obtarix.news.view;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import br.com.obtarix.AppBaseObtarixFragment;
import br.com.obtarix.R;
import br.com.obtarix.db.Noticia;
import br.com.obtarix.news.model.NewsTask;
import br.com.obtarix.news.presenter.NewsPresenter;
import br.com.obtarix.news.presenter.NewsPresenterImpl;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.refresh.PullToRefreshView;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

public class NewsFragment extends AppBaseObtarixFragment implements InitMVP, IAsyncTaskRunner<Object>, PullToRefreshView.OnRefreshListener
{
	private NewsTask task;
	private NewsPresenter presenter;

	@Override
	public int onView()
	{
		return R.layout.fragment_news;
	}

	@Override
	public void init()
	{
		super.getRecyclerViewDefault();
		super.getFilterMenuLayout();
		super.getFilterMenuLayoutUnique();
		super.getTextViewEmpty();
		super.getCircleProgressView();
		super.getPullToRefreshView();
		super.getSearchViewLL();
		super.getSearchView();
		// Registers this fragment so a pull gesture calls onRefresh, which starts the same list
		// request as task.
		super.getPullToRefreshView().setOnRefreshListener(this);
	}

	@Override
	public void load()
	{
		// Unlike the activity, load does not ask the presenter for news here. The list reaches the
		// presenter through presenter.adapter in the code 46 branch.
		this.presenter = new NewsPresenterImpl(this.getContext(), this.getActivity());
		this.presenter.setPresenterUtil(new UtilPresenterImpl(this.getContext(), this.getActivity()));
		this.presenter.setClass(this);
		this.presenter.setUsuarioLogado(super.getUsuarioLogado());
		this.presenter.setLogin(super.getLogin());
		this.presenter.view(super.getRecyclerViewDefault());
	}

	@Override
	public void task()
	{
		// Passing AsyncTask.THREAD_POOL_EXECUTOR runs the request on the shared pool rather than
		// the serial default executor that plain execute uses.
		this.task = this.getTask();
		// 46: news list request
		this.task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 46, super.getUsuarioLogado());
	}

	@Override
	public void taskStarting(){ }

	@Override
	public void taskCompleted(Object result)
	{
		List<Object> resultTask = (List<Object>) result;

		int response = (int) resultTask.get(0);

		switch (response)
		{
			// news view saved
			case 191:
				TreatmentObtarix treatment = (TreatmentObtarix) resultTask.get(1);
				// On success the list is requested again through task(). On failure only the
				// status message is shown.
				if (!treatment.getIsReturn())
					this.task();
				else
					presenter.toast(treatment.getMensagem(), TastyToast.WARNING);
				break;
			// news list loaded
			case 46:
				List<Noticia> noticias = (List<Noticia>) resultTask.get(2);

				// With items, the search bar and the list are shown. With none, the search bar is
				// hidden and the empty text takes the list's place. The progress bar is hidden
				// either way.
				if (!noticias.isEmpty())
				{
					super.getLinearVisible();
					super.getSearchViewLL().setVisibility(View.VISIBLE);
					super.getViewLayoutRL().setVisibility(View.VISIBLE);
					super.getFilterMenuLayoutUnique().setVisibility(View.GONE);
					super.getFilterMenuLayout().setVisibility(View.GONE);
					super.getRecyclerViewDefault().setVisibility(View.VISIBLE);
					super.getProgressBarDefault().setVisibility(View.GONE);
					super.getTextViewEmpty().setVisibility(View.GONE);
					this.presenter.adapter(noticias);
				}
				else
				{
					super.getLinearVisible();
					super.getSearchViewLL().setVisibility(View.GONE);
					super.getViewLayoutRL().setVisibility(View.VISIBLE);
					super.getFilterMenuLayoutUnique().setVisibility(View.GONE);
					super.getFilterMenuLayout().setVisibility(View.GONE);
					super.getRecyclerViewDefault().setVisibility(View.GONE);
					super.getProgressBarDefault().setVisibility(View.GONE);
					super.getTextViewEmpty().setVisibility(View.VISIBLE);
					super.getTextViewEmpty().setText(R.string.news_fragment_no_news);
				}

				// Runs after both branches, so a pull-to-refresh spinner stops whether or not any
				// news came back.
				super.getPullToRefreshView().setRefreshing(false);

				break;
			// news like saved
			case 192:
				TreatmentObtarix treatmentLike = (TreatmentObtarix) resultTask.get(1);
				// Same pattern as code 191: a saved like reloads the list, and a failure shows a
				// warning toast.
				if (!treatmentLike.getIsReturn())
					this.task();
				else
					presenter.toast(treatmentLike.getMensagem(), TastyToast.WARNING);
				break;
			// news share prepared
			case 375:
				TreatmentObtarix treatmentShare = (TreatmentObtarix) resultTask.get(1);
				if (!treatmentShare.getIsReturn())
				{
					try
					{
						// The status object is cast to an Intent. A wrong type, or a failure from
						// startActivity, is caught below and shown as an ERROR toast.
						Intent shareIntent = (Intent) treatmentShare.getObject();
						// The status message doubles as the chooser title.
						startActivity(Intent.createChooser(shareIntent, treatmentShare.getMensagem()));
					}
					catch (Exception e)
					{
						presenter.toast(e.getMessage(), TastyToast.ERROR);
					}
				}
				else
					presenter.toast(treatmentShare.getMensagem(), TastyToast.WARNING);
				break;
		}
	}

	@Override
	public Context getContext()
	{
		// Delegates to the base fragment. The presenter and its util helper are built with this
		// context in load.
		return super.getContext();
	}

	@Override
	public void taskProgressUpdate(Integer... args) { }

	@Override
	public void onCancelled() { }

	public NewsTask getTask()
	{
		// Each call wraps a new progress notifier, holding this fragment and the wait and loading
		// strings, in a new NewsTask.
		ProgressBarAsyncNotifier asyncTask = new ProgressBarAsyncNotifier<>(this,
				this.getString(R.string.news_fragment_aguarde), this.getString(R.string.news_fragment_carregamento));

		return new NewsTask(asyncTask);
	}

	@Override
	public void onRefresh()
	{
		// Repeats the body of task, including the thread-pool executor, so a change to how the
		// list is requested has to be made in both places.
		this.task = this.getTask();
		this.task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 46, super.getUsuarioLogado());
	}
}
