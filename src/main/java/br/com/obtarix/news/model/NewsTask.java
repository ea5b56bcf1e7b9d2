/*
 * Runs one news operation in the background, chosen by the Integer code in params[0], and returns
 * a list whose first element is that code, so the receiver can tell which request answered. The
 * network operations go through HttpObtarix and report through a TreatmentObtarix. Its isReturn
 * flag is true on any failure (a body that is not JSON, Sucesso false, or an exception) and false
 * on success, and its message carries the server text or the error. Listing news also rewrites the
 * local news and media tables through the shared DaoSession before it returns the stored rows.
 */
package br.com.obtarix.news.model;

import android.content.Intent;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.db.DaoSession;
import br.com.obtarix.db.Midia;
import br.com.obtarix.db.MidiaDao;
import br.com.obtarix.db.Noticia;
import br.com.obtarix.db.StatusJsonNoticia;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.http.HttpObtarix;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumFixedURLMethods;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Runs news requests off the main thread. params[0] is the Integer code: 46 lists the news of
 * the user, 191 saves a view, 192 saves a like, 375 prepares the share intent of a news item.
 */
public class NewsTask extends AsyncTaskRunner<Object, Object> {

    public NewsTask(IAsyncTaskRunner<Object> asyncTaskRunner) {
        super(asyncTaskRunner);
    }

    @Override
    protected Object doInBackground(Object... params) {
        // The cast requires an Integer. An unknown code matches no case and leaves the result
        // holding the code only.
        Integer param = (Integer) params[0];
        List<Object> result = new ArrayList<>();
        // Result layout: code, TreatmentObtarix, then (46 only) the news list.
        result.add(param);
        switch (param) {
            case 46:
                TreatmentObtarix treatmentList = this.getHttpNoticia((UsuarioLogado) params[1]);
                result.add(treatmentList);
                List<Noticia> noticias = new ArrayList<>();
                // Stored rows are copied only on success. On failure the third element is an empty
                // list, not null, so receivers can iterate it either way.
                if (!treatmentList.getIsReturn() && treatmentList.getObject() != null)
                    noticias.addAll((List<Noticia>) treatmentList.getObject());
                result.add(noticias);
                break;
            case 191:
            case 192:
                // Both codes share one path. The action enum in params[1], not the code, selects
                // the like or the view URL.
                result.add(this.getHttpPostAcao((EnumAcaoNoticia) params[1], (UsuarioLogado) params[2], (Noticia) params[3]));
                break;
            case 375:
                result.add(this.share((Noticia) params[1]));
                break;
        }
        return result;
    }

    private TreatmentObtarix getHttpNoticia(final UsuarioLogado usuarioLogado) {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {
            String url = EnumFixedURLMethods.HTTP_GET_SERVICE_APP_SELECT_NOTICIA.getType() +
                    EnumFixedURLMethods.INTERROGACAO_ID_EMPRESA.getType() + usuarioLogado.getIdEmpresa() +
                    EnumFixedURLMethods.E_COMERCIAL_ID_USUARIO.getType() + usuarioLogado.getIdUsuario();

            HttpObtarix httpObtarix = new HttpObtarix(url);
            treatmentObtarix = httpObtarix.getHttpObtarix();

            // The HTTP layer leaves the raw response body in the message. Only a body that parses
            // as JSON is read; otherwise that body itself is passed on as the failure message.
            if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                JSONObject jsonObject = new JSONObject(treatmentObtarix.getMensagem());
                // getBoolean and getString throw a JSONException if a key is missing, and that
                // exception ends in the catch block as a failure.
                boolean isSucesso = jsonObject.getBoolean("Sucesso");
                String mensagem = jsonObject.getString("Mensagem");

                if (isSucesso) {
                    StatusJsonNoticia statusJsonNoticia = new Gson()
                            .fromJson(treatmentObtarix.getMensagem(), StatusJsonNoticia.class);
                    // A success with no data object or no news list stores an empty list, which
                    // still clears the local tables.
                    List<Noticia> noticias = statusJsonNoticia.dataStatusNoticia == null
                            || statusJsonNoticia.dataStatusNoticia.noticiaList == null
                            ? new ArrayList<Noticia>() : statusJsonNoticia.dataStatusNoticia.noticiaList;
                    treatmentObtarix.setObject(this.store(noticias));
                    treatmentObtarix.setMensagem(mensagem);
                    treatmentObtarix.setIsReturn(false);
                } else {
                    treatmentObtarix.setObject(null);
                    treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(mensagem));
                    treatmentObtarix.setIsReturn(true);
                }
            } else {
                treatmentObtarix.setObject(null);
                treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
                treatmentObtarix.setIsReturn(true);
            }
        } catch (Exception e) {
            // Any exception, network or JSON, gives a null object with isReturn true, so callers
            // must check the flag before using the object.
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    /**
     * Replaces the stored news (and their media) by the server's, as the list adapter reads each
     * item's media through its stored id, and returns the stored rows.
     */
    private List<Noticia> store(final List<Noticia> noticias) {
        DaoSession daoSession = ObtarixApplication.getDaoSession();
        // Only media linked to a news item (NoticiaId not null) are deleted, and other media rows
        // stay. Deleting without detaching leaves cached entities in the session, and the clear()
        // call below discards them.
        daoSession.getMidiaDao().queryBuilder().where(MidiaDao.Properties.NoticiaId.isNotNull())
                .buildDelete().executeDeleteWithoutDetachingEntities();
        daoSession.getNoticiaDao().deleteAll();
        for (Noticia noticia : noticias) {
            // The media list is read before the news item is inserted, because each media row
            // needs the new local key that insert returns.
            List<Midia> midias = noticia.midiaList;
            // A null id makes the DAO assign a fresh key. That key, not the incoming id, links the
            // media below.
            noticia.setId(null);
            long id = daoSession.getNoticiaDao().insert(noticia);
            if (midias != null) {
                for (Midia midia : midias) {
                    midia.setId(null);
                    midia.setNoticiaId(id);
                    daoSession.getMidiaDao().insert(midia);
                }
            }
            // Drops the cached media list so that a later read loads it from the table, not the
            // list that came from the JSON.
            noticia.resetMidiaList();
        }
        // Clearing the identity scope makes the final query build new entities from the rows just
        // written.
        daoSession.clear();
        return daoSession.getNoticiaDao().queryBuilder().list();
    }

    /**
     * Posts a view or a like of the news item. isReturn is false only when the server accepts it.
     */
    private TreatmentObtarix getHttpPostAcao(final EnumAcaoNoticia acao, final UsuarioLogado usuarioLogado, final Noticia noticia) {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {
            String url = acao == EnumAcaoNoticia.LIKE
                    ? EnumFixedURLMethods.HTTP_POST_INSERT_NOTICIA_LIKE.getType()
                    : EnumFixedURLMethods.HTTP_POST_INSERT_NOTICIA_VISUALIZACAO.getType();

            JSONObject json = new JSONObject();
            // The body holds the news item's code and the user's id, under the key names the
            // Noticia constants give.
            json.put(noticia.ID_NOTICIA, noticia.getIdCodigo());
            json.put(noticia.ID_USUARIO, usuarioLogado.getIdUsuario());

            HttpObtarix httpObtarix = new HttpObtarix(url);
            treatmentObtarix = httpObtarix.postHttpObtarix(json.toString());

            if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                JSONObject jsonObject = new JSONObject(treatmentObtarix.getMensagem());
                boolean isSucesso = jsonObject.getBoolean("Sucesso");
                String mensagem = jsonObject.getString("Mensagem");

                // Actions return no object, so only the flag and the message reach the caller.
                treatmentObtarix.setObject(null);
                if (isSucesso) {
                    treatmentObtarix.setMensagem(mensagem);
                    treatmentObtarix.setIsReturn(false);
                } else {
                    treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(mensagem));
                    treatmentObtarix.setIsReturn(true);
                }
            } else {
                treatmentObtarix.setObject(null);
                treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
                treatmentObtarix.setIsReturn(true);
            }
        } catch (Exception e) {
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    /**
     * Builds the plain-text send intent of the news item (title and description); the object of
     * the result is the Intent and the message the chooser title.
     */
    private TreatmentObtarix share(final Noticia noticia) {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            // This only builds the intent. Starting an activity or a chooser with it is left to
            // the receiver of the result.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, noticia.getTitulo());
            // The text is the title, a newline, then the description; for example, "Promo" and
            // "Ends Friday" give two lines.
            intent.putExtra(Intent.EXTRA_TEXT, noticia.getTitulo() + "\n" + noticia.getDescricao());
            treatmentObtarix.setObject(intent);
            treatmentObtarix.setMensagem(noticia.getTitulo());
            treatmentObtarix.setIsReturn(false);
        } catch (Exception e) {
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }
}
