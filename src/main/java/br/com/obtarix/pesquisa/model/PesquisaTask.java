/*
 * Runs the data-access and save work of the survey screens off the main thread and gives each
 * result back through the IAsyncTaskRunner callback passed to the constructor. The caller packs a
 * numeric request code into params[0] and that request's arguments into params[1] onward.
 * doInBackground switches on the code and calls entity queries, entity saves or presenter methods.
 * It returns a list that starts with the code, followed by whatever that request produced. Three
 * private helpers serve specific codes: getBuscaCEP looks up an address for code 349,
 * updateDistance stores client distances for 154, and orderList sorts the presenter's client list
 * in place for 141 and 198.
 */
package br.com.obtarix.pesquisa.model;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;

import br.com.obtarix.business.model.EnumTipoFormulario;
import br.com.obtarix.check.presenter.CoordenadasPresenter;
import br.com.obtarix.db.AgendaJustificativa;
import br.com.obtarix.db.AgendaJustificativaImagem;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoClienteQuestionario;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioItem;
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.db.AvaliacaoStatus;
import br.com.obtarix.db.CategoriaSubCategoria;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Controlador;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.db.ObjetoProdutoDao;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.db.UsuarioClienteAgenda;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.http.HttpObtarix;
import br.com.obtarix.model.TwoObject;
import br.com.obtarix.pesquisa.view.execucao.presenter.PesquisaExecucaoPresenter;
import br.com.obtarix.pesquisa.view.generica.presenter.ExecucaoGenericoPresenter;
import br.com.obtarix.pesquisa.view.multipla.presenter.ExecucaoMultiplaPresenter;
import br.com.obtarix.pesquisa.view.questionnaire.presenter.QuestionarioPesquisaPresenter;
import br.com.obtarix.pesquisa.view.visit.presenter.LocalPesquisaPresenter;
import br.com.obtarix.presenter.SavePhotoPresenter;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumStatusAlteracao;
import br.com.obtarix.util.enums.EnumTipoHistorico;
import br.com.obtarix.util.gps.model.NLocation;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.model.TypeOrderList;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.camera.model.BitmapToByteArray;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * Both type arguments are Object, so every request can take arguments of any type and return a
 * heterogeneous list. Each case casts its own slots, and a caller that packs the wrong type for a
 * code gets a ClassCastException from the cast.
 */
public class PesquisaTask extends AsyncTaskRunner<Object, Object> {

    /**
     * The callback goes to AsyncTaskRunner, which hands the list returned by doInBackground back
     * to it.
     */
    public PesquisaTask(IAsyncTaskRunner<Object> iAsyncTaskRunner) {
        super(iAsyncTaskRunner);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // params[0] must be an Integer request code. Casting anything else throws before any work
        // starts, and a null code makes the switch throw a NullPointerException when it unboxes
        // the value.
        Integer requestCode = (Integer) params[0];

        // The result list always starts with the request code, so one callback can serve many
        // codes by reading element 0 first. Request results follow from index 1 in the order each
        // case adds them.
        List<Object> objects = new ArrayList<>();
        objects.add(requestCode);

        // A code with no matching case reaches default, and the caller gets back a list holding
        // only the code. Codes 15, 65, 119, 154 and 184 also add nothing after the code, because
        // their work is a side effect.
        switch (requestCode) {
            // Both halves of the TwoObject are added, so the caller finds them at indexes 1 and 2.
            // params[1] and params[2] are the two Integers passed to clienteToAgenda.
            case 4:
                TwoObject twoObject = new Cliente().clienteToAgenda(
                        (Integer) params[1],
                        (Integer) params[2]
                );
                objects.add(twoObject.getObject1());
                objects.add(twoObject.getObject2());
                break;
            case 5:
                AreaFuncionalidade areaFuncionalidade = (AreaFuncionalidade) params[1];
                Cliente cli = (Cliente) params[2];

                // Asks the functional area for the forms of the client in params[2], for the
                // logged-in user in params[3] and with the Boolean flag in params[4]. The single
                // result sits at index 1.
                objects.add(
                        areaFuncionalidade.getFormularios(
                                cli,
                                (UsuarioLogado) params[3],
                                (Boolean) params[4]
                        )
                );
                break;
            // Codes 6, 13, 26 and 29 run the same item lookup with the three Integers in
            // params[1..3]. The separate codes let the callback tell apart which screen asked,
            // since only element 0 differs between their results.
            case 6:
                objects.add(
                        AvaliacaoClienteQuestionarioItem.getAvaliacaoClienteQuestionarioItem(
                                (Integer) params[1],
                                (Integer) params[2],
                                (Integer) params[3]
                        )
                );
                break;
            case 13:
                objects.add(
                        AvaliacaoClienteQuestionarioItem.getAvaliacaoClienteQuestionarioItem(
                                (Integer) params[1],
                                (Integer) params[2],
                                (Integer) params[3]
                        )
                );
                break;
            case 26:
                objects.add(
                        AvaliacaoClienteQuestionarioItem.getAvaliacaoClienteQuestionarioItem(
                                (Integer) params[1],
                                (Integer) params[2],
                                (Integer) params[3]
                        )
                );
                break;
            case 29:
                objects.add(
                        AvaliacaoClienteQuestionarioItem.getAvaliacaoClienteQuestionarioItem(
                                (Integer) params[1],
                                (Integer) params[2],
                                (Integer) params[3]
                        )
                );
                break;
            // A new TreatmentObtarix is built per request, and exactly one of the three branches
            // below adds it. The caller therefore always finds a result at index 1.
            case 14:
                TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

                CameraPresenter cameraPresenter = (CameraPresenter) params[1];
                Intent data = (Intent) params[2];
                // Reads the Uri from the Intent returned by the camera or picker. A null Uri means
                // nothing was captured, and that is handled in the else branch.
                Uri imageUri = cameraPresenter.getPickImageResultUri(data);

                if (imageUri != null) {
                    try {
                        byte[] imageBytes = cameraPresenter.readBytes(imageUri);
                        // The raw bytes are resized before they are returned. The 500 and true
                        // arguments are passed to getResizeByteArray unchanged.
                        BitmapToByteArray bitmapToByteArray = cameraPresenter.getResizeByteArray(imageBytes, imageUri, 500, true);

                        // isReturn false marks success. The resized bytes travel in the object
                        // field and the message is left empty.
                        treatmentObtarix.setIsReturn(false);
                        treatmentObtarix.setMensagem("");
                        treatmentObtarix.setObject(bitmapToByteArray.getBytes());

                        objects.add(treatmentObtarix);
                    } catch (Exception e) {
                        // An error while reading or resizing is not thrown. It becomes isReturn
                        // true with the exception's message and a null object, so the callback
                        // only has to check isReturn.
                        treatmentObtarix.setIsReturn(true);
                        treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
                        treatmentObtarix.setObject(null);

                        objects.add(treatmentObtarix);
                    }
                } else {
                    // No Uri gives isReturn true with a fixed message. The object field is not set
                    // here, so it keeps whatever a new TreatmentObtarix starts with.
                    treatmentObtarix.setIsReturn(true);
                    treatmentObtarix.setMensagem("Não há captura");

                    objects.add(treatmentObtarix);
                }

                break;
            case 15:
                // Only calls dialogShow on the presenter and adds nothing, so the callback
                // receives just the code.
                CoordenadasPresenter coordenadasPresenter = (CoordenadasPresenter) params[1];
                coordenadasPresenter.dialogShow();
                break;
            case 16:
                SavePhotoPresenter savePhotoPresenter = (SavePhotoPresenter) params[1];

                // Every argument of the image save comes from the SavePhotoPresenter in params[1].
                // The caller must fill it (area, form, questionnaire, evaluation, client, image
                // type, bytes) before queuing code 16.
                objects.add(
                        AvaliacaoClienteQuestionario.saveAvaliacaoImagem(
                                savePhotoPresenter.getUtilPresenter(), savePhotoPresenter.getAreaFuncionalidade(),
                                savePhotoPresenter.getFormulario(), savePhotoPresenter.getQuestionario(),
                                savePhotoPresenter.getAvaliacao(), savePhotoPresenter.getCliente(),
                                savePhotoPresenter.getTipoAvaliacaoImagem(), savePhotoPresenter.getBytes()
                        )
                );
                break;
            case 17:
                // Looks up evaluation images by the three Integers in params[1..3], passed in that
                // order.
                objects.add(
                        AvaliacaoImagem.getByIdTipoFormAreaCli(
                                (Integer) params[1],
                                (Integer) params[2],
                                (Integer) params[3]
                        )
                );
                break;
            case 18:
                objects.add(
                        Questionario.getByIdFormulario(
                                (Integer) params[1]
                        )
                );
                break;
            case 11:
                // The no-argument form of getObjetoProdutos. Code 112 uses the overload with a
                // filter and a property.
                objects.add(
                        ObjetoProduto.getObjetoProdutos()
                );
                break;
            case 28:
                SavePhotoPresenter saveQuestionarioItemImagem = (SavePhotoPresenter) params[1];

                // Saves the PDV action photo from the presenter's fields. The two arguments after
                // the category are fixed at 0.0 and an empty string for every call made through
                // this code.
                objects.add(
                        AvaliacaoClienteQuestionario.saveFotoAcaoPDV(
                                saveQuestionarioItemImagem.getUtilPresenter(),
                                saveQuestionarioItemImagem.getObjetoProduto(),
                                saveQuestionarioItemImagem.getAvaliacao(),
                                saveQuestionarioItemImagem.getAreaFuncionalidade(),
                                saveQuestionarioItemImagem.getFormulario(),
                                saveQuestionarioItemImagem.getQuestionario(),
                                saveQuestionarioItemImagem.getCliente(),
                                saveQuestionarioItemImagem.getCategoria(),
                                0.0,
                                "",
                                saveQuestionarioItemImagem.getTipoAvaliacaoImagem(),
                                saveQuestionarioItemImagem.getBytes()
                        )
                );
                break;
            case 24:
                AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem = (AvaliacaoClienteQuestionarioItem) params[1];
                // The item passed in params[1] is deleted first. true is then added without
                // checking anything, so an exception from delete ends the task before a result is
                // built.
                avaliacaoClienteQuestionarioItem.delete();

                objects.add(true);
                break;
            case 27:
                objects.add(
                        CategoriaSubCategoria.getCategorias()
                );
                break;
            case 30:
                objects.add(
                        Subordinado.getSubordinados()
                );
                break;
            case 32:
                // Forms are selected by the three Integers in params[1..3], passed in order.
                objects.add(
                        Formulario.getByIdOfficeTypeAndFunctionality(
                                (Integer) params[1],
                                (Integer) params[2],
                                (Integer) params[3]
                        )
                );
                break;
            case 119:
                PesquisaExecucaoPresenter pesquisaExecucaoPresenter = (PesquisaExecucaoPresenter) params[1];
                // save runs on the presenter in params[1] and its outcome is not added to the
                // list.
                pesquisaExecucaoPresenter.save();
                break;
            case 47:
                AreaFuncionalidade auxAreaFuncionalidade = (AreaFuncionalidade) params[1];

                // The cast is unchecked. The pair must hold an EnumTipoHistorico key and a Cliente
                // value, or getHistoricoAvaliacao will fail when it reads them.
                KeyValuePair<EnumTipoHistorico, Cliente> keyValuePair = (KeyValuePair<EnumTipoHistorico, Cliente>) params[2];

                objects.add(
                        auxAreaFuncionalidade.getHistoricoAvaliacao(keyValuePair)
                );
                // The request's own pair is echoed at index 2 after the history at index 1. The
                // callback can then tell which history type and client the result belongs to
                // without keeping its own state.
                objects.add(keyValuePair);
                break;
            case 48:
                // Like code 18 it takes one Integer form id, but it calls
                // getByQuestionarioIdFormulario instead of getByIdFormulario.
                objects.add(
                        Questionario.getByQuestionarioIdFormulario(
                                (Integer) params[1]
                        )
                );
                break;
            case 49:
                SavePhotoPresenter savePhotoQuantityPending = (SavePhotoPresenter) params[1];
                // The presenter performs the save itself, and whatever it returns is added at
                // index 1.
                objects.add(
                        savePhotoQuantityPending.saveAvaliacaoImagemClienteQuestionario()
                );
                break;
            case 65:
                AvaliacaoImagem avaliacaoImagem = (AvaliacaoImagem) params[2];
                // The raw bytes in params[3] are Base64-encoded by the UtilPresenter in params[1]
                // and stored on the image in params[2]. update then persists the change and
                // refresh reloads the entity. Nothing is added, so the callback only sees the
                // code.
                avaliacaoImagem.setBase64(
                        ((UtilPresenter)params[1]).base64(
                                (byte[])params[3]
                        )
                );
                avaliacaoImagem.update();
                avaliacaoImagem.refresh();
                break;
            case 79:
                // The argument order is rearranged: params[2] and params[3] become the first two
                // arguments and params[1] becomes the third. A caller must pack the slots with
                // that mapping in mind.
                objects.add(
                        AvaliacaoClienteQuestionarioItem.getByIdUnificado(
                                (Integer) params[2],
                                (Integer) params[3],
                                (Integer) params[1]
                        )
                );
                break;
            case 80:
                Integer idTipoAreaFuncionalidade = (Integer) params[1];
                Integer idCargo = (Integer) params[2];

                // Adds three results in a fixed order: the child forms for the area and role at
                // index 1, then the PRODUTO_CADASTRADO tag at index 2, then the RUPTURA tag at
                // index 3. The caller reads them by those positions.
                objects.add(
                        Formulario.getByIdPai(
                                idTipoAreaFuncionalidade,
                                idCargo
                        )
                );
                objects.add(
                        Formulario.getTagFQ(
                                idTipoAreaFuncionalidade,
                                EnumTipoFormulario.PRODUTO_CADASTRADO.getValue()
                        )
                );
                objects.add(
                        Formulario.getTagFQ(
                                idTipoAreaFuncionalidade,
                                EnumTipoFormulario.RUPTURA.getValue()
                        )
                );
                break;
            case 81:
                // Codes 81 and 19 build the same four-slot result and differ only in the trailing
                // boolean, true here and false in 19. The slots are internal products at index 1,
                // competitor products at index 2, the echoed params[4] at index 3 and the groups
                // at index 4.
                objects.add(
                        ObjetoProduto.getByIdInternoNoEntered(
                                (Integer) params[1],
                                (Integer) params[2],
                                (Integer) params[3],
                                true
                        )
                );
                objects.add(
                        ObjetoProduto.getByIdConcorrenteNoEntered(
                                (Integer) params[1],
                                (Integer) params[2],
                                (Integer) params[3],
                                true
                        )
                );
                // params[4] is not used by any query. It is passed through so that the callback
                // gets it back in index 3.
                objects.add(
                        (Integer) params[4]
                );
                objects.add(
                        ObjetoProduto.getGroup(
                                (Integer) params[1],
                                (Integer) params[2],
                                (Integer) params[3],
                                true
                        )
                );
                break;
            case 82:
                // The String in params[1] is passed to getIdBarcode as the barcode key.
                objects.add(
                        ObjetoProduto.getIdBarcode(
                                (String) params[1]
                        )
                );
                break;
            case 19:
                // Same layout as code 81, but each query is called with false instead of true.
                objects.add(
                        ObjetoProduto.getByIdInternoNoEntered(
                                (Integer) params[1],
                                (Integer) params[2],
                                (Integer) params[3],
                                false
                        )
                );
                objects.add(
                        ObjetoProduto.getByIdConcorrenteNoEntered(
                                (Integer) params[1],
                                (Integer) params[2],
                                (Integer) params[3],
                                false
                        )
                );
                objects.add(
                        (Integer) params[4]
                );
                objects.add(
                        ObjetoProduto.getGroup(
                                (Integer) params[1],
                                (Integer) params[2],
                                (Integer) params[3],
                                false
                        )
                );
                break;
            case 96:
                SavePhotoPresenter savePhotoPresenterImagem = (SavePhotoPresenter) params[1];

                // Only reads the presenter's current evaluation questionnaire image and adds it,
                // with no save.
                objects.add(
                        savePhotoPresenterImagem.getAvaliacaoClienteQuestionarioImagem()
                );
                break;
            case 112:
                // params[1] is a raw KeyValuePair filter. params[2] is unboxed with intValue, so a
                // null there throws. ObjetoProdutoDao.Properties.Produto is passed as the third
                // argument on every call.
                objects.add(
                        ObjetoProduto.getObjetoProdutos(
                                (KeyValuePair) params[1],
                                ((Integer) params[2]).intValue(),
                                ObjetoProdutoDao.Properties.Produto
                        )
                );
                break;
            case 117:
                SavePhotoPresenter savePhotoObjetoProduto = (SavePhotoPresenter) params[1];

                // Unlike codes 16 and 28, the save runs on the presenter's evaluation-client
                // object, and it also receives the user id and the product. All ten arguments are
                // read from the presenter in params[1].
                objects.add(
                        savePhotoObjetoProduto.getAvaliacaoCliente().saveAvaliacaoImagemQuestionario(
                                savePhotoObjetoProduto.getUtilPresenter(),
                                savePhotoObjetoProduto.getAreaFuncionalidade(),
                                savePhotoObjetoProduto.getFormulario(),
                                savePhotoObjetoProduto.getQuestionario(),
                                savePhotoObjetoProduto.getAvaliacao(),
                                savePhotoObjetoProduto.getCliente(),
                                savePhotoObjetoProduto.getTipoAvaliacaoImagem(),
                                savePhotoObjetoProduto.getBytes(),
                                savePhotoObjetoProduto.getIdUsuario(),
                                savePhotoObjetoProduto.getObjetoProduto()
                        )
                );
                break;
            case 118:
                // Five Integers from params[1..5] are passed in order to build the image lookup.
                objects.add(
                        AvaliacaoImagem.getAvaliacaoImagemID(
                                (Integer) params[1],
                                (Integer) params[2],
                                (Integer) params[3],
                                (Integer) params[4],
                                (Integer) params[5]
                        )
                );
                break;
            case 147:
                // The form in params[1] resolves its controller for the user id in params[2] and
                // the area id in params[3].
                Formulario controladorFormulario = (Formulario) params[1];

                Integer idUsuario = (Integer) params[2];
                Integer idAreaFuncionalidade = (Integer) params[3];

                objects.add(
                        controladorFormulario.getControlador(
                                idUsuario,
                                idAreaFuncionalidade
                        )
                );
                break;
            case 148:
                Controlador controladorClienteQuestionario = (Controlador) params[1];

                // Whatever deleteRelatedAvaliacaoClienteQuestionario returns is added, so the
                // caller can inspect the outcome of the delete at index 1.
                objects.add(
                        controladorClienteQuestionario.deleteRelatedAvaliacaoClienteQuestionario()
                );
                break;
            case 149:
                // Four Integers and then a String from params[1..5] are passed in order.
                objects.add(
                        AvaliacaoImagem.getAvaliacaoImagemControlador(
                                (Integer) params[1],
                                (Integer) params[2],
                                (Integer) params[3],
                                (Integer) params[4],
                                (String) params[5]
                        )
                );
                break;
            case 150:
                SavePhotoPresenter savePhotoPresenterAvaliacaoImagemQuestionarioControlador = (SavePhotoPresenter) params[1];

                // The presenter saves the controller-linked questionnaire image and its return
                // value is added.
                objects.add(
                        savePhotoPresenterAvaliacaoImagemQuestionarioControlador.saveAvaliacaoImagemClienteQuestionarioControlador()
                );
                break;
            case 153:
                ExecucaoGenericoPresenter execucaoGenericoPresenter = (ExecucaoGenericoPresenter) params[1];

                // Unlike code 119, the value returned by save is added to the list.
                objects.add(
                        execucaoGenericoPresenter.save()
                );
                break;
            case 184:
                ((QuestionarioPesquisaPresenter) params[1]).save();
                break;
            case 234:
                SavePhotoPresenter savePhotoIdCodigo = (SavePhotoPresenter) params[1];

                // Same pattern as code 117, extended with category, subcategory-brand, survey item
                // type and the presenter's idCodigo. Every value comes from the presenter in
                // params[1].
                objects.add(
                        savePhotoIdCodigo.getAvaliacaoCliente().saveAvaliacaoImagemQuestionarioIdCodigo(
                                savePhotoIdCodigo.getUtilPresenter(),
                                savePhotoIdCodigo.getAreaFuncionalidade(),
                                savePhotoIdCodigo.getFormulario(),
                                savePhotoIdCodigo.getQuestionario(),
                                savePhotoIdCodigo.getAvaliacao(),
                                savePhotoIdCodigo.getCliente(),
                                savePhotoIdCodigo.getObjetoProduto(),
                                savePhotoIdCodigo.getCategoriaSubCategoria(),
                                savePhotoIdCodigo.getSubCategoriaMarca(),
                                savePhotoIdCodigo.getEnumTipoItemPesquisa(),
                                savePhotoIdCodigo.getTipoAvaliacaoImagem(),
                                savePhotoIdCodigo.getBytes(),
                                savePhotoIdCodigo.getIdUsuario(),
                                savePhotoIdCodigo.getIdCodigo()
                        )
                );
                break;
            case 235:
                SavePhotoPresenter savePhotoPresenterId = (SavePhotoPresenter) params[1];

                // Reads the presenter's current image by id. Nothing is saved here.
                objects.add(
                        savePhotoPresenterId.getAvaliacaoClienteQuestionarioImagemId()
                );
                break;
            case 304:
                Formulario produtoTabFormulario = (Formulario) params[1];

                KeyValuePair keyValuePairs = (KeyValuePair) params[2];

                // The form in params[1] builds its product tab from the raw KeyValuePair in
                // params[2].
                objects.add(
                        produtoTabFormulario.getProdutoTab(
                                keyValuePairs
                        )
                );
                break;
            case 152:
                Formulario tabFormulario = (Formulario) params[1];

                // Takes no arguments beyond the form itself.
                objects.add(
                        tabFormulario.getTab()
                );
                break;
            case 142:
                // The two Integers are passed in order to getByIdCargoTipoFormulario.
                objects.add(
                        Formulario.getByIdCargoTipoFormulario(
                                (Integer) params[1],
                                (Integer) params[2]
                        )
                );
                break;
            case 298:
                // Despite the variable name, params[1] must be an AreaFuncionalidade.
                AreaFuncionalidade avaliacao = (AreaFuncionalidade) params[1];

                objects.add(
                        avaliacao.getAlertaStatus()
                );
                break;
            case 311:
                AreaFuncionalidade areaSubFuncionalidade = (AreaFuncionalidade) params[1];

                // The area in params[1] returns its sub-functionalities.
                objects.add(
                        areaSubFuncionalidade.getAreaSubFuncionalidade()
                );
                break;
            case 332:
                SavePhotoPresenter savePhotoIdCodigoCriterio = (SavePhotoPresenter) params[1];

                // Same as code 234 plus the presenter's questionnaire criterion, inserted after
                // the questionnaire. The argument order must match
                // saveAvaliacaoImagemQuestionarioIdCodigoCriterio.
                objects.add(
                        savePhotoIdCodigoCriterio.getAvaliacaoCliente().saveAvaliacaoImagemQuestionarioIdCodigoCriterio(
                                savePhotoIdCodigoCriterio.getUtilPresenter(),
                                savePhotoIdCodigoCriterio.getAreaFuncionalidade(),
                                savePhotoIdCodigoCriterio.getFormulario(),
                                savePhotoIdCodigoCriterio.getQuestionario(),
                                savePhotoIdCodigoCriterio.getQuestionarioCriterio(),
                                savePhotoIdCodigoCriterio.getAvaliacao(),
                                savePhotoIdCodigoCriterio.getCliente(),
                                savePhotoIdCodigoCriterio.getObjetoProduto(),
                                savePhotoIdCodigoCriterio.getCategoriaSubCategoria(),
                                savePhotoIdCodigoCriterio.getSubCategoriaMarca(),
                                savePhotoIdCodigoCriterio.getEnumTipoItemPesquisa(),
                                savePhotoIdCodigoCriterio.getTipoAvaliacaoImagem(),
                                savePhotoIdCodigoCriterio.getBytes(),
                                savePhotoIdCodigoCriterio.getIdUsuario(),
                                savePhotoIdCodigoCriterio.getIdCodigo()
                        )
                );
                break;
            case 351:
                SavePhotoPresenter savePhotoIdCriterio = (SavePhotoPresenter) params[1];

                // The presenter saves the criterion image and its return value is added.
                objects.add(
                        savePhotoIdCriterio.saveAvaliacaoImagemClienteQuestionarioCriterio()
                );
                break;
            case 354:
                AreaFuncionalidade areaFuncionalidadeFilterLocation = (AreaFuncionalidade) params[1];

                // The area in params[1] is called with the client, form and evaluation in
                // params[2..4].
                objects.add(
                        areaFuncionalidadeFilterLocation.getAdicaoPorItem(
                                (Cliente) params[2],
                                (Formulario) params[3],
                                (Avaliacao) params[4]
                        )
                );
                break;
            case 357:
                ExecucaoGenericoPresenter executionPresenter = (ExecucaoGenericoPresenter) params[1];

                // Only reads the presenter's total fill figure, so the list carries it at index 1.
                objects.add(
                        executionPresenter.getPreenchimentoTotal()
                );

                break;
            case 358:
                AreaFuncionalidade areaFuncionalidadeFilterCurrent = (AreaFuncionalidade) params[1];

                // The area in params[1] builds a key-value object for the form in params[2].
                objects.add(
                        areaFuncionalidadeFilterCurrent.getKeyValuePairObject(
                                (Formulario) params[2]
                        )
                );
                break;
            // Codes 151 and 355 share this branch. The form in params[3] is the receiver, and
            // params[1], params[2] and params[4] become its arguments in that order.
            case 151:
            case 355:
                Formulario relativeCurrent = (Formulario) params[3];

                objects.add(
                        relativeCurrent.getFormularioItem(
                                (AreaFuncionalidade) params[1],
                                (Cliente) params[2],
                                (Integer) params[4]
                        )
                );
                break;
            case 362:
                Controlador controladorAll = (Controlador) params[1];

                // Unlike code 148, which removes related records, this calls the controller's
                // delete-all method. Its return value is added.
                objects.add(
                        controladorAll.deleteAllAvaliacaoClienteQuestionario()
                );
                break;
            case 363:
                SavePhotoPresenter savePhotoPresenterControlador = (SavePhotoPresenter) params[1];

                // Reads the presenter's controller image without saving.
                objects.add(
                        savePhotoPresenterControlador.getAvaliacaoImagemClienteControlador()
                );
                break;
            case 364:
                ExecucaoMultiplaPresenter executionMultiplePresenter = (ExecucaoMultiplaPresenter)params[1];

                // onRequired runs before getObjectDialog. The dialog object is read only after the
                // presenter has done that step, and reversing the two calls would return the
                // object from before it.
                executionMultiplePresenter.onRequired();
                objects.add(
                        executionMultiplePresenter.getObjectDialog()
                );

                break;
            case 365:
                SavePhotoPresenter savePhotoPresenterControladorGenerico = (SavePhotoPresenter) params[1];

                // The presenter performs the generic controller image save and its return is
                // added.
                objects.add(
                        savePhotoPresenterControladorGenerico.saveAvaliacaoImagemClienteQuestionarioCodigoControlador()
                );
                break;
            case 374:
                // The area in params[1] returns questionnaire rules for the form and client in
                // params[2] and params[3].
                objects.add(
                        ((AreaFuncionalidade)params[1]).getQuestionarioRegra(
                                (Formulario) params[2],
                                (Cliente) params[3]
                        )
                );
                break;
            case 368:
                // Replicates answers across the multiple execution. It uses the controller, the
                // raw HashMap, the UtilPresenter and the Integer in params[2..5].
                objects.add(
                        ((AreaFuncionalidade)params[1]).getReplicarRespostaExecucaoMultipla(
                                (Controlador) params[2],
                                (HashMap) params[3],
                                (UtilPresenter) params[4],
                                (Integer) params[5]
                        )
                );
                break;
            case 154:
                // The unchecked cast expects a List of Cliente. updateDistance writes each client
                // back to storage, so nothing needs to be added to the result.
                updateDistance(
                        (List<Cliente>) params[1],
                        (NLocation) params[2]
                );
                break;
            case 141:
            case 198:
                // Codes 141 and 198 both sort the presenter's client list. The list at index 1 is
                // the same object that the presenter holds.
                objects.add(
                        orderList(
                                (LocalPesquisaPresenter) params[1],
                                (TypeOrderList.EnumType) params[2]
                        )
                );
                break;

            case 122:
                // Starts as a failure with a "no photos" message. Only a successful insert below
                // turns it into success, so an empty or null list comes back as isReturn true.
                TreatmentObtarix treatmentObtarixAgenda = new TreatmentObtarix();
                treatmentObtarixAgenda.setIsReturn(true);
                treatmentObtarixAgenda.setMensagem("Não há fotos.");

                UtilPresenter utilPresenter = (UtilPresenter) params[1];
                List<AgendaJustificativa> agendaJustificativaList = (List<AgendaJustificativa>) params[2];
                byte[] bitmap = (byte[]) params[3];

                // A null list and an empty list are treated alike, and neither inserts anything.
                if (agendaJustificativaList != null && !agendaJustificativaList.isEmpty()) {
                    AgendaJustificativaImagem agendaJustificativaImagemSave = new AgendaJustificativaImagem();
                    // Only the first justification supplies the agenda, user, area type and
                    // justification type ids. Any later elements are ignored, so one image row is
                    // written per request.
                    AgendaJustificativa agendaJustificativa = agendaJustificativaList.get(0);

                    agendaJustificativaImagemSave.setAtivo(true);
                    // Both dates are set from the same helper, so a new row starts with its update
                    // and inclusion times taken the same way.
                    agendaJustificativaImagemSave.setDataAtualizacao(utilPresenter.getSimpleDateTimeFormat());
                    agendaJustificativaImagemSave.setDataInclusao(utilPresenter.getSimpleDateTimeFormat());
                    // Client id, code id and observation are explicitly null. The row is tied to
                    // the agenda through the justification's ids rather than to a client.
                    agendaJustificativaImagemSave.setIdCodigo(null);

                    agendaJustificativaImagemSave.setGUID(
                            utilPresenter.getGUID()
                    );

                    agendaJustificativaImagemSave.setIdCliente(null);
                    agendaJustificativaImagemSave.setIdAgenda(agendaJustificativa.getIdAgenda());
                    agendaJustificativaImagemSave.setIdUsuario(agendaJustificativa.getIdUsuario());
                    agendaJustificativaImagemSave.setIdTipoAreaFuncionalidade(agendaJustificativa.getIdTipoAreaFuncionalidade());
                    agendaJustificativaImagemSave.setIdTipoAgendaJustificativa(agendaJustificativa.getIdTipoAgendaJustificativa());
                    // The image is stored twice, as a Base64 string and as raw bytes, both taken
                    // from params[3].
                    agendaJustificativaImagemSave.setImagemBase64(
                            utilPresenter.base64(
                                    bitmap
                            )
                    );
                    agendaJustificativaImagemSave.setImagemByteArray(bitmap);
                    agendaJustificativaImagemSave.setObservacao(null);
                    // Marks the row as NAO_ENVIADO, the EnumStatusAlteracao state it is inserted
                    // with.
                    agendaJustificativaImagemSave.setStatus(EnumStatusAlteracao.NAO_ENVIADO.getType());

                    // Success is set only after insert returns. If insert throws, the task ends
                    // before the result is added.
                    agendaJustificativaImagemSave.insert();

                    treatmentObtarixAgenda.setIsReturn(false);
                    treatmentObtarixAgenda.setMensagem("Foto(s) inserida(s).");
                }

                // A TreatmentObtarix is always added, even when nothing was inserted.
                objects.add(treatmentObtarixAgenda);

                break;
            case 121:
                // Two Integers and a raw List from params[1..3] filter the justification images.
                objects.add(
                    AgendaJustificativaImagem.getAgendaJustificativaImagems(
                        (Integer) params[1],
                        (Integer) params[2],
                        (List) params[3]
                    )
                );
                break;
            case 349:
                // params[1] is the questionnaire that receives the address and params[2] is the
                // CEP text.
                objects.add(
                    getBuscaCEP(
                        (Questionario) params[1],
                        (String) params[2]
                    )
                );
                break;
            default:
                break;
        }

        // Returned as the Object result and handed to the callback. The list's size depends on the
        // request code, from just the code up to five elements for codes 19 and 81.
        return objects;
    }

    /**
     * Realizar o retorno de informação do endereço através do CEP.
     *
     * @param questionario - Questionário que receberá o endereço.
     * @param CEP - CEP a ser consultado.
     * @return Resultado com o questionário e o endereço encontrado, ou a mensagem de erro.
     */
    private TreatmentObtarix getBuscaCEP(Questionario questionario, String CEP) {
        // This instance is replaced by the HTTP result on the next steps. It is used only if
        // building the request throws.
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        String endereco, msg, urlServer, erroBns;

        // Each address field defaults to an empty string, so a key missing from the response still
        // yields a complete address line with blank parts.
        String cep = "", logradouro = "", complemento = "", bairro = "", localidade = "", uf = "";
        boolean erro;

        JSONObject jsonObject;

        try {
            // The CEP is appended to the lookup service path exactly as given. It is neither
            // trimmed nor validated before the request.
            urlServer = "https://viacep.com.br/ws/" + CEP + "/json/";
            HttpObtarix http = new HttpObtarix(urlServer);
            // From here on, the HTTP result carries the response body in its message field, and
            // every later branch returns this same object.
            treatmentObtarix = http.getHttpObtarix();

            // A body that is not JSON, such as an error page or a connection failure message, is
            // returned as is. The request URL is attached and isReturn is set to true.
            if (!treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                msg = treatmentObtarix.getMensagem();
                treatmentObtarix.setMensagem(msg);
                treatmentObtarix.setUrl(urlServer);
                treatmentObtarix.setIsReturn(true);
                return treatmentObtarix;
            } else {
                // erro starts false, so a response without an "erro" key is taken as a found
                // address.
                erro = false;
                msg = treatmentObtarix.getMensagem();
                jsonObject = new JSONObject(msg);

                if (jsonObject.has("erro")) {
                    erro = jsonObject.getBoolean("erro");
                }

                // A response flagged with "erro" ends the lookup with a fixed message, even if the
                // body also held address keys.
                if (erro) {
                    erroBns = "Não foi possivel obter o endereço.";
                    treatmentObtarix.setMensagem(erroBns);
                    treatmentObtarix.setUrl(urlServer);
                    treatmentObtarix.setIsReturn(true);
                    return treatmentObtarix;
                }

                // Every field is read only when present. For example, a response with just "cep"
                // and "uf" leaves logradouro, complemento, bairro and localidade as empty strings.
                if (jsonObject.has("cep")) {
                    cep = jsonObject.getString("cep");
                }

                if (jsonObject.has("logradouro")) {
                    logradouro = jsonObject.getString("logradouro");
                }

                if (jsonObject.has("complemento")) {
                    complemento = jsonObject.getString("complemento");
                }

                if (jsonObject.has("bairro")) {
                    bairro = jsonObject.getString("bairro");
                }

                if (jsonObject.has("localidade")) {
                    localidade = jsonObject.getString("localidade");
                }

                if (jsonObject.has("uf")) {
                    uf = jsonObject.getString("uf");
                }
            }
        } catch (Exception e) {
            // An exception while parsing, such as malformed JSON that still passed the validity
            // check, ends the lookup as a failure carrying the exception's message.
            msg = treatmentObtarix.isEmptyMsg(e);
            treatmentObtarix.setMensagem(msg);
            treatmentObtarix.setIsReturn(true);
            return treatmentObtarix;
        }

        KeyValuePair<String, List<KeyValuePair<String, Object>>> keyValuePair;

        try {
            // Each part is trimmed and the parts are joined with fixed separators. For example,
            // cep "12345-678", logradouro "Rua A", complemento "", bairro "Centro", localidade
            // "Cidade" and uf "XX" give "12345-678, Rua A - , Centro, Cidade, XX". An empty part
            // still leaves its separator in place.
            endereco =
                    cep.trim() + ", "
                            + logradouro.trim() + " - "
                            + complemento.trim() + ", "
                            + bairro.trim() + ", "
                            + localidade.trim() + ", "
                            + uf.trim();

            // Walks every key in the response, not just the six read above, so the detail list
            // follows the keys the service actually returned.
            Iterator<String> iterator = jsonObject.keys();
            String key;
            String keyParse;
            List<KeyValuePair<String, Object>> descricao = new ArrayList<>();

            while (iterator.hasNext()) {
                key = iterator.next();

                // These four keys are dropped from the detail list, so the callback never receives
                // them.
                if (
                    key.equals("ibge") || key.equals("gia")
                    || key.equals("ddd") || key.equals("siafi")
                ) {
                    continue;
                }

                // The six known keys get display labels. Any other key, apart from the four
                // skipped above, is kept with an empty label.
                switch (key) {
                    case "cep":
                        keyParse = "CEP";
                        break;
                    case "logradouro":
                        keyParse = "Logradouro";
                        break;
                    case "complemento":
                        keyParse = "Complemento";
                        break;
                    case "bairro":
                        keyParse = "Bairro";
                        break;
                    case "localidade":
                        keyParse = "Localidade";
                        break;
                    case "uf":
                        keyParse = "UF";
                        break;
                    default:
                        keyParse = "";
                        break;
                }

                // The raw JSON value is stored, not the trimmed string used in the address line.
                Object value = jsonObject.get(key);
                descricao.add(
                        new KeyValuePair<>(
                                keyParse,
                                value
                        )
                );
            }

            // The key is the joined address line and the value is the labelled detail list.
            keyValuePair = new KeyValuePair<>(
                    endereco,
                    descricao
            );

        } catch (Exception e) {
            msg = treatmentObtarix.isEmptyMsg(e);
            treatmentObtarix.setMensagem(msg);
            treatmentObtarix.setIsReturn(true);
            return treatmentObtarix;
        }

        try {
            // The questionnaire is wrapped together with the address, so the callback knows which
            // question to fill without keeping its own reference.
            treatmentObtarix.setObject(
                    new KeyValuePair<Questionario, KeyValuePair<String, List<KeyValuePair<String, Object>>>> (
                            questionario,
                            keyValuePair
                    )
            );
        } catch (Exception e) {
            msg = treatmentObtarix.isEmptyMsg(e);
            treatmentObtarix.setMensagem(msg);
            treatmentObtarix.setIsReturn(true);
            return treatmentObtarix;
        }

        // Success is flagged only after all three stages finish. Each earlier failure returns with
        // isReturn already set to true.
        treatmentObtarix.setIsReturn(false);
        return treatmentObtarix;
    }

    /**
     * Realizar o refresh a partir da informação da localização atual.
     *
     * @param clientes - Lista de clientes.
     * @param valueNLocation - Localização atual do usuário.
     */
    private void updateDistance(List<Cliente> clientes, NLocation valueNLocation) {
        // These locals are reused across iterations and reassigned for each client.
        double distancia;
        Location oldLocation ;
        Location newLocation;
        Cliente clienteOrdernar;

        // Each client is updated and refreshed whether or not a location exists. Without a fix,
        // every stored distance is overwritten with 0.0.
        for (Cliente cliente : clientes) {
            clienteOrdernar = cliente;

            // When getIsLocation is true, getLocation must return a non-null position. It is read
            // again for every client.
            if (valueNLocation.getIsLocation()) {
                double myLatitude = valueNLocation.getLocation().getLatitude();
                double myLongitude = valueNLocation.getLocation().getLongitude();

                // The Location provider string is only a label. The client's name is used for the
                // stored position and the class name of NLocation for the current one, and neither
                // affects distanceTo.
                oldLocation = new Location(clienteOrdernar.getNome());
                oldLocation.setLatitude(clienteOrdernar.getLatitude());
                oldLocation.setLongitude(clienteOrdernar.getLongitude());

                newLocation = new Location(valueNLocation.getClass().getName());
                newLocation.setLatitude(myLatitude);
                newLocation.setLongitude(myLongitude);

                // distanceTo returns meters as a float, widened to double before it is stored. For
                // example, two points about one kilometre apart store roughly 1000.0.
                distancia = newLocation.distanceTo(oldLocation);
                clienteOrdernar.setDistancia(distancia);
            } else {
                // 0.0 is stored for every client when there is no fix, so DISTANCIA ordering then
                // leaves all clients tied.
                clienteOrdernar.setDistancia(0.0);
            }

            // update persists the new distance and refresh reloads the entity, so later reads see
            // the stored value.
            cliente.update();
            cliente.refresh();
        }
    }

    /**
     * Realizar a ordenação da lista de clientes filtrando por um determinado tipo de ordenação.
     *
     * @param presenter - Objeto da classe LocalPesquisaPresenter.
     * @param enumType - Tipo da ordenação.
     * @return Lista ordenada.
     */
    private List<Cliente> orderList(final LocalPesquisaPresenter presenter, TypeOrderList.EnumType enumType) {
        // Sorts the presenter's own list in place with Collections.sort, which is stable. Clients
        // a comparator ranks as equal keep their previous relative order. A type with no branch
        // below returns the list unchanged.
        if (enumType.equals(TypeOrderList.EnumType.NOME_CLIENTE)) {
            Collections.sort(presenter.getClientes(), new Comparator<Cliente>() {
                @Override
                public int compare(Cliente lhs, Cliente rhs) {
                    // Plain String.compareTo, so the order is case-sensitive: "Zeta" sorts before
                    // "alpha". Every client must have a non-null name.
                    return lhs.getNome().compareTo(rhs.getNome());
                }
            });
        } else if (enumType.equals(TypeOrderList.EnumType.CODIGO_CLIENTE)) {
            Collections.sort(presenter.getClientes(), new Comparator<Cliente>() {
                @Override
                public int compare(Cliente lhs, Cliente rhs) {
                    // Uses the natural order of the code's type. Every client must have a non-null
                    // code.
                    return lhs.getCodigo().compareTo(
                            rhs.getCodigo()
                    );
                }
            });
        } else if (enumType.equals(TypeOrderList.EnumType.VISITA_CLIENTE)) {
            Collections.sort(presenter.getClientes(), new Comparator<Cliente>() {
                @Override
                public int compare(Cliente lhs, Cliente rhs) {
                    // The agenda is queried for both clients on every comparison. The logged-in
                    // user id and the area type id come from the presenter each time.
                    List<UsuarioClienteAgenda> lhsUsuarioClienteAgenda =
                            lhs.getAgenda(
                                    presenter.getUsuarioLogado().getIdUsuario(),
                                    presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade()
                            );

                    List<UsuarioClienteAgenda> rhsUsuarioClienteAgenda =
                            rhs.getAgenda(
                                    presenter.getUsuarioLogado().getIdUsuario(),
                                    presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade()
                            );

                    // Two clients that both have agenda entries, or both have none, tie. Only the
                    // presence of an entry matters, not how many there are.
                    if (lhsUsuarioClienteAgenda.isEmpty() == rhsUsuarioClienteAgenda.isEmpty()) {
                        return 0;
                    }

                    // A client with an agenda goes before one without. For example, lhs with one
                    // entry and rhs with none gives -1, so lhs comes first.
                    if (!lhsUsuarioClienteAgenda.isEmpty()) {
                        return -1;
                    }

                    return 1;
                }
            });
        } else if (enumType.equals(TypeOrderList.EnumType.PENDENTE)) {
            Collections.sort(presenter.getClientes(), new Comparator<Cliente>() {
                @Override
                public int compare(Cliente lhs, Cliente rhs) {
                    // Evaluations are looked up per comparison by the area type id.
                    Avaliacao lhsAvaliacao = lhs.getAvaliacao(
                            presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade()
                    );

                    Avaliacao rhsAvaliacao = rhs.getAvaliacao(
                            presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade()
                    );

                    // Two clients without evaluations tie and keep their order.
                    if (
                            lhsAvaliacao == null && rhsAvaliacao == null
                    ) {
                        return 0;
                    }

                    // rhs counts as started only when it has an evaluation whose status equals the
                    // INICIADO value.
                    boolean rhsIniciado = rhsAvaliacao != null
                            && rhsAvaliacao.getStatus() != null
                            && rhsAvaliacao.getStatus().equals(EnumStatusAvaliacao.INICIADO.getValue());

                    // Only an Avaliacao with status INICIADO moves a client ahead. A null Avaliacao,
                    // a null status or any other status ties with each other.
                    if (
                            lhsAvaliacao != null
                            && lhsAvaliacao.getStatus() != null
                            && lhsAvaliacao.getStatus().equals(EnumStatusAvaliacao.INICIADO.getValue())
                    ) {
                        // Both started gives 0. For example, lhs INICIADO and rhs FINALIZADO gives
                        // -1, so lhs comes first.
                        return rhsIniciado ? 0 : -1;
                    }

                    // lhs is not started here. A started rhs goes ahead with 1, and otherwise the
                    // two tie.
                    return rhsIniciado ? 1 : 0;
                }
            });
        } else if (enumType.equals(TypeOrderList.EnumType.REALIZADO)) {
            // Same structure as PENDENTE, with FINALIZADO as the status that moves a client ahead.
            Collections.sort(presenter.getClientes(), new Comparator<Cliente>() {
                @Override
                public int compare(Cliente lhs, Cliente rhs) {
                    Avaliacao lhsAvaliacao = lhs.getAvaliacao(
                            presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade()
                    );

                    Avaliacao rhsAvaliacao = rhs.getAvaliacao(
                            presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade()
                    );

                    if (
                            lhsAvaliacao == null && rhsAvaliacao == null
                    ) {
                        return 0;
                    }

                    // rhs counts as done only when its evaluation's status equals the FINALIZADO
                    // value. A null evaluation or status counts as not done.
                    boolean rhsFinalizado = rhsAvaliacao != null
                            && rhsAvaliacao.getStatus() != null
                            && rhsAvaliacao.getStatus().equals(EnumStatusAvaliacao.FINALIZADO.getValue());

                    if (
                            lhsAvaliacao != null
                            && lhsAvaliacao.getStatus() != null
                            && lhsAvaliacao.getStatus().equals(EnumStatusAvaliacao.FINALIZADO.getValue())
                    ) {
                        // lhs done and rhs not gives -1. For example, lhs FINALIZADO and rhs
                        // INICIADO puts lhs first.
                        return rhsFinalizado ? 0 : -1;
                    }

                    return rhsFinalizado ? 1 : 0;
                }
            });
        } else if (enumType.equals(TypeOrderList.EnumType.ENVIADO)) {
            // A client counts as sent when its evaluation's status is ENVIADO or when it has at
            // least one AvaliacaoStatus for the area. Sent clients go ahead of the rest.
            Collections.sort(presenter.getClientes(), new Comparator<Cliente>() {
                @Override
                public int compare(Cliente lhs, Cliente rhs) {
                    Avaliacao lhsAvaliacao =
                            lhs.getAvaliacao(presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade());

                    Avaliacao rhsAvaliacao =
                            rhs.getAvaliacao(presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade());

                    // Stays null when lhs has no status rows, and that null marks lhs as not sent
                    // through the status-list route.
                    AvaliacaoStatus lhsAvaliacaoStatus = null;

                    // The lhs client's status list is read once for the emptiness check and again
                    // for element 0, so it is fetched twice on every comparison. The rhs client's
                    // status list is read once, for its emptiness check.
                    if (!lhs.getAvaliacaoStatus(presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade()).isEmpty()) {
                        lhsAvaliacaoStatus = lhs.getAvaliacaoStatus(presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade()).get(0);
                    }

                    // For example, rhs with status INICIADO but one status row still counts as
                    // sent, because a non-empty list alone is enough.
                    boolean rhsEnviado = (rhsAvaliacao != null
                                    && rhsAvaliacao.getStatus() != null
                                    && rhsAvaliacao.getStatus().equals(EnumStatusAvaliacao.ENVIADO.getValue()))
                            || !rhs.getAvaliacaoStatus(presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade()).isEmpty();

                    // Neither evaluation exists, lhs has no status row and rhs is not sent, so the
                    // two tie.
                    if (
                            lhsAvaliacao == null && rhsAvaliacao == null && lhsAvaliacaoStatus == null && !rhsEnviado
                    ) {
                        return 0;
                    }

                    // lhs sent by its ENVIADO status goes first unless rhs is also sent.
                    if (
                            lhsAvaliacao != null
                                    && lhsAvaliacao.getStatus() != null
                                    && lhsAvaliacao.getStatus().equals(EnumStatusAvaliacao.ENVIADO.getValue())
                    ) {
                        return rhsEnviado ? 0 : -1;
                    }

                    // lhs sent through its status row ranks like an ENVIADO status. For example,
                    // lhs with no evaluation but one status row, against rhs INICIADO without
                    // rows, gives -1.
                    if (lhsAvaliacaoStatus != null) {
                        return rhsEnviado ? 0 : -1;
                    }

                    // lhs is not sent by either route, so a sent rhs moves ahead and otherwise
                    // they tie.
                    return rhsEnviado ? 1 : 0;
                }
            });
        } else if (enumType.equals(TypeOrderList.EnumType.DISTANCIA)) {
            Collections.sort(presenter.getClientes(), new Comparator<Cliente>() {
                @Override
                public int compare(Cliente lhs, Cliente rhs) {
                    // Ascending by stored distance through Double.compareTo. For example, 250.0
                    // sorts before 1200.0.
                    if (lhs.getDistancia() != null && rhs.getDistancia() != null) {
                        return lhs.getDistancia().compareTo(rhs.getDistancia());
                    }

                    // If either distance is null the pair ties, so clients without a distance stay
                    // where the stable sort leaves them.
                    return 0;
                }
            });
        }

        // Returns the same list object that was sorted, so the presenter already holds the new
        // order before the callback runs.
        return presenter.getClientes();
    }
}
