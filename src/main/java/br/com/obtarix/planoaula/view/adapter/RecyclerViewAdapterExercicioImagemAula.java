/*
 * Fills a horizontal strip with the images and documents attached to one exercise. Each entry is
 * classified by its path: anything containing ".pdf" shows a fixed PDF icon, and everything else
 * is fetched by Picasso into the thumbnail. The bound entry is kept as the row's tag. A tap reads
 * it back and opens either a web view of the PDF through an online viewer or the image preview
 * activity holding just that image.
 */
package br.com.obtarix.planoaula.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.ExercicioImagem;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.view.imageview.PreviewImageViewActivity;
import br.com.obtarix.util.view.webview.view.WebViewActivity;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterExercicioImagemAula extends RecyclerView.Adapter<RecyclerViewAdapterExercicioImagemAula.ViewHolder> {

	private Context context;
	private List<ExercicioImagem> exercicioImagems;

	public RecyclerViewAdapterExercicioImagemAula(Context context, List<ExercicioImagem> exercicioImagems) {
		this.context = context;
		this.exercicioImagems = exercicioImagems;
	}

	public Context getContext() {
		return context;
	}

	private void downloadPdf(String urlFile, File destFile, OnPdfDownloadedListener listener) {
		new Thread(() -> {
			try {
				URL url = new URL(urlFile);
				HttpURLConnection connection = (HttpURLConnection) url.openConnection();
				connection.connect();

				InputStream input = connection.getInputStream();
				FileOutputStream output = new FileOutputStream(destFile);

				byte[] buffer = new byte[1024];
				int count;
				while ((count = input.read(buffer)) != -1) {
					output.write(buffer, 0, count);
				}

				output.close();
				input.close();
				connection.disconnect();
				listener.onDownloaded(destFile);
			} catch (Exception e) {
				e.printStackTrace();
				listener.onFailed(e);
			}
		}).start();
	}

	interface OnPdfDownloadedListener {
		void onDownloaded(File file);
		void onFailed(Exception e);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.item_recycler_view_adapter_plano_aula_exercicio_imagem, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		ExercicioImagem exercicioImagem = exercicioImagems.get(position);

		// The PDF check is a case-insensitive substring test anywhere in the path, so "Plano.PDF"
		// lowercases to "plano.pdf" and gets the static icon instead of a Picasso load.
		if (exercicioImagem.getImagem().toLowerCase().contains(".pdf")){
			holder._app_compat_text_view_imagem.setImageResource(R.drawable.ic_file_pdf);
		} else {
			// Picasso loads the path asynchronously into the image view. Targeting the recycled
			// view lets Picasso replace an earlier pending request for that same view.
			RequestCreator picasso = Picasso.get().load(exercicioImagem.getImagem());
			picasso.into(holder._app_compat_text_view_imagem);
		}

		// The entry is stored as the row's tag so the click handler reads whatever item is
		// currently bound, not one captured from an older bind.
		holder.itemView.setTag(exercicioImagem);
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ExercicioImagem ei = ((ExercicioImagem)view.getTag());

				if (ei.getImagem().toLowerCase().contains(".pdf")) {
					try {
						Intent it = new Intent(getContext(), WebViewActivity.class);
						it.putExtra(EnumKeyExtra.TOOLBAR.getValues(), "Web");
						// The file URL is appended as the url parameter of the Google Docs
						// embedded viewer, so the web view shows the PDF rendered by that service
						// rather than a local copy.
						it.putExtra(EnumKeyExtra.STRING.getValues(), "https://docs.google.com/gview?embedded=true&url=" + ei.getImagem());
						it.putExtra(EnumKeyExtra.PREVIEW_DOCUMENT.getValues(), true);
						it.putExtra(EnumKeyExtra.LONG.getValues(), ei.getId());
						getContext().startActivity(it);
					} catch (Exception ignored){

					}
				} else {
					// The preview activity takes a list plus a start index; here the list holds
					// only this image, and index 0 selects it.
					ArrayList<String> x = new ArrayList<>();
					x.add(((ExercicioImagem)view.getTag()).getImagem());
					Intent it = new Intent(getContext(), PreviewImageViewActivity.class);
					it.putStringArrayListExtra(EnumKeyExtra.ARRAY_LIST.getValues(), x);
					it.putExtra(EnumKeyExtra.INTEGER.getValues(), 0);
					getContext().startActivity(it);
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		return exercicioImagems.size();
	}

	public void setItemList(List<ExercicioImagem> exercicioImagems) {
		this.exercicioImagems = exercicioImagems;
	}

	public class ViewHolder extends RecyclerView.ViewHolder{
		private AppCompatImageView _app_compat_text_view_imagem;

		public ViewHolder(View itemView) {
			super(itemView);
			_app_compat_text_view_imagem = (AppCompatImageView)itemView.findViewById(R.id.item_recycler_view_adapter_plano_aula_exercicio_imagem);
		}
	}

}
