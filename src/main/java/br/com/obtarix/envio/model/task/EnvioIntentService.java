/*
 * Background service that, for each intent it handles, launches a fixed series of send tasks, each
 * keyed by an integer code passed as the first argument. Every call to getTask builds a fresh
 * EnvioTask with its own progress notifier, so no task object is shared between codes. The service
 * implements the task-runner contract itself and is handed to each notifier as the context. It
 * returns null for the activity, and its task callbacks do nothing.
 */
package br.com.obtarix.envio.model.task;

import android.app.Activity;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.enums.EnumTipoSincronismo;
import br.com.obtarix.util.enums.EnumTrueFalse;

public class EnvioIntentService extends IntentService implements IAsyncTaskRunner {
	
	String TAG = EnvioIntentService.class.getSimpleName();
	
	private EnvioTask envioTask;
	
	public EnvioIntentService() {
		super("EnvioIntentService");
	}
	
	public EnvioIntentService(String name) {
		super(name);
	}

 	@Override
	protected void onHandleIntent(Intent intent) {
 		
 		Log.w("onHandleIntent", "Inicio");
	    
 		// Each code below runs on its own task instance obtained from getTask; the calls are made
 		// in this order.
 		getTask().execute(Integer.valueOf(22));
 		getTask().execute(Integer.valueOf(23));
 		getTask().execute(Integer.valueOf(59));
 		getTask().execute(Integer.valueOf(76));
 		getTask().execute(Integer.valueOf(103));
		getTask().execute(Integer.valueOf(87));
 		// Code 124 is the only one given a second argument, the LOGIN sync type.
 		getTask().execute(Integer.valueOf(124), EnumTipoSincronismo.LOGIN);
 		getTask().execute(Integer.valueOf(138));
 		getTask().execute(Integer.valueOf(123));
 		getTask().execute(Integer.valueOf(160));
 		getTask().execute(Integer.valueOf(165));
 		getTask().execute(Integer.valueOf(175));
 		getTask().execute(Integer.valueOf(214));
 		getTask().execute(Integer.valueOf(229));
 		getTask().execute(Integer.valueOf(232));

 		Log.w("onHandleIntent", "Fim");
 		
 		Log.i(TAG, EnumTrueFalse.TRUE.name().toLowerCase());
	}
	
	/**
	 * Builds a new notifier and task on every call; the notifier cannot be cancelled, is set not
	 * to show progress, and carries fixed waiting and sending texts.
	 */
	public EnvioTask getTask() {
 		ProgressBarAsyncNotifier progressBarAsyncNotifier = new ProgressBarAsyncNotifier(this, "Aguarde", "Enviando...");
 		progressBarAsyncNotifier.setCancelable(false);
 		progressBarAsyncNotifier.setIsVisibleProgress(false);
 		return new EnvioTask(progressBarAsyncNotifier);
	}
	
	@Override
	public Context getContext() {
		return this;
	}
	
	@Override
	public Activity getActivity() {
		// A service has no activity, so callers of getActivity here get null.
		return null;
	}
	
	@Override
	public void taskStarting() {
	}
	
	@Override
	public void taskCompleted(Object output) {
	}
	
	@Override
	public void taskProgressUpdate(Integer... values) {
	}
	
	 @Override
	public void onCancelled() {
		
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
