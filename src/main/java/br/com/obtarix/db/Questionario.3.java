package br.com.obtarix.db;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.util.enums.EnumTipoCriterio;

import java.util.ArrayList;
import java.util.List;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Questionnaire entity. The methods below walk the QuestionarioHierarquia tree under this
 * questionnaire and delete the stored client evaluations of every descendant, level by level.
 */
public class Questionario implements Parcelable {

    /**
     * Read once, when the class is first loaded. If the application has no session yet at that
     * moment, the field stays null for the life of the process.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Deletes the evaluations, with their items and images, that match the given controller and
     * idCodigo for every descendant of this questionnaire. Child hierarchy rows get their flag
     * cleared. First-level rows keep their flag and are not updated.
     */
    public void updateQHierarquiaIdCodigoControlador(final Cliente cliente,
                                                     final Formulario formulario,
                                                     final AreaFuncionalidade areaFuncionalidade,
                                                     final QuestionarioCriterio questionarioCriterio,
                                                     final Controlador controlador,
                                                     final Integer idCodigo){
        QueryBuilder<QuestionarioHierarquia> queryBuilder = daoSession.getQuestionarioHierarquiaDao().queryBuilder();

        // Successive where() calls on a greenDAO QueryBuilder are joined with AND, so the optional
        // type filter narrows this parent match.
        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdQuestionarioPrincipal.eq(this.getIdCodigo()));

        // questionarioCriterio and its tipo must be non-null, or this throws before any query
        // runs.
        boolean isDemaisQuestionarios = questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.DEMAIS_QUESTIONARIOS.getType());

        // Only the first level is narrowed to the criterion type. The deeper levels below are
        // queried by parent id alone.
        if (isDemaisQuestionarios){
            queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdTipoCriterio.eq(questionarioCriterio.getIdTipoCriterio()));
        }
        List<QuestionarioHierarquia> questionarioHierarquias = queryBuilder.list();

        if (!questionarioHierarquias.isEmpty()) {
            for (QuestionarioHierarquia questionarioHierarquia : questionarioHierarquias) {
                List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios =
                        getListAvaliacaoClienteQuestionarioIdCodigoControlador(areaFuncionalidade, cliente, formulario, questionarioHierarquia
                                , controlador, idCodigo);

                if (!avaliacaoClienteQuestionarios.isEmpty()) {
                    for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarios) {
                        // The to-many list is cached on the entity. Resetting it makes the next
                        // get reload from the database, so items saved since the last load are
                        // deleted too.
                        avaliacaoClienteQuestionario.resetAvaliacaoClienteQuestionarioItemList();
                        List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems = avaliacaoClienteQuestionario.getAvaliacaoClienteQuestionarioItemList();
                        for (AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem : avaliacaoClienteQuestionarioItems) {
                            // Items and images are removed before their parent evaluation, because
                            // greenDAO does not cascade deletes. Deleting the parent first would
                            // leave orphaned rows.
                            avaliacaoClienteQuestionarioItem.delete();
                        }
                        // Images are taken from the controller-scoped relation, which matches the
                        // filter used to select these evaluations.
                        List<AvaliacaoImagem> avaliacaoImagemList = avaliacaoClienteQuestionario.getAvaliacaoImagemIdCodigoControladorList();
                        for (AvaliacaoImagem avaliacaoImagem : avaliacaoImagemList) {
                            avaliacaoImagem.delete();
                        }
                        avaliacaoClienteQuestionario.delete();
                    }
                }
            }
        }

        // Every first-level child, filtered or not, seeds the walk. An empty first level ends the
        // loop on its first pass.
        List<Integer> questionarioIds = new ArrayList<>();

        for (QuestionarioHierarquia questionarioHierarquia : questionarioHierarquias) {
            questionarioIds.add(questionarioHierarquia.getIdQuestionario());
        }

        // The walk ends only when a level yields no children. The hierarchy must therefore be
        // acyclic, or this loop never finishes.
        boolean hierarquia = false;

        //Percorre os niveis seguintes da hierarquia ate nao haver mais filhos
        while (!hierarquia) {

            if(questionarioIds.isEmpty()){
                hierarquia = true;
            }else {
                // Collects the next level while the current one is processed. A questionnaire
                // reached through two parents appears once per path and is processed each time.
                List<Integer> proximosIds = new ArrayList<>();

                for (Integer idQuestionario : questionarioIds) {

                    QueryBuilder<QuestionarioHierarquia> queryBuilderH = daoSession.getQuestionarioHierarquiaDao().queryBuilder();

                    queryBuilderH.where(QuestionarioHierarquiaDao.Properties.IdQuestionarioPrincipal.eq(idQuestionario));
                    List<QuestionarioHierarquia> questionarioH = queryBuilderH.list();

                    for (QuestionarioHierarquia questionarioHierarquia : questionarioH) {
                        // Ids are gathered before the deletes below, so clearing a level's
                        // evaluations never hides its children from the next pass.
                        proximosIds.add(questionarioHierarquia.getIdQuestionario());
                    }

                    if (!questionarioH.isEmpty()) {
                        for (QuestionarioHierarquia questionarioHierarquia : questionarioH) {

                            // Every descendant below the first level is forced to false, whatever
                            // the criterion, and saved at once.
                            questionarioHierarquia.setIsDemaisQuestionarios(false);
                            questionarioHierarquia.update();

                            List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios =
                                    getListAvaliacaoClienteQuestionarioIdCodigoControlador(areaFuncionalidade, cliente, formulario
                                            , questionarioHierarquia, controlador, idCodigo);

                            if (!avaliacaoClienteQuestionarios.isEmpty()) {
                                for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarios) {
                                    avaliacaoClienteQuestionario.resetAvaliacaoClienteQuestionarioItemList();
                                    List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems = avaliacaoClienteQuestionario.getAvaliacaoClienteQuestionarioItemList();
                                    for (AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem : avaliacaoClienteQuestionarioItems) {
                                        avaliacaoClienteQuestionarioItem.delete();
                                    }
                                    List<AvaliacaoImagem> avaliacaoImagemList = avaliacaoClienteQuestionario.getAvaliacaoImagemIdCodigoControladorList();
                                    for (AvaliacaoImagem avaliacaoImagem : avaliacaoImagemList) {
                                        avaliacaoImagem.delete();
                                    }
                                    avaliacaoClienteQuestionario.delete();
                                }
                            }
                        }
                    }
                }

                // Moves one level down. For example, with children [5, 7], where 5 has child 9 and
                // 7 has none, the next pass handles [9] and the pass after it stops.
                questionarioIds = proximosIds;
            }
        }
    }

    /**
     * Same walk as the controller variant. Evaluations are matched by idCodigo only, and images
     * come from the idCodigo relation.
     */
    public void updateQHierarquiaIdCodigo(final Cliente cliente,
                                          final Formulario formulario,
                                          final AreaFuncionalidade areaFuncionalidade,
                                          final Integer idCodigo,
                                          final QuestionarioCriterio questionarioCriterio){
        QueryBuilder<QuestionarioHierarquia> queryBuilder = daoSession.getQuestionarioHierarquiaDao().queryBuilder();

        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdQuestionarioPrincipal.eq(this.getIdCodigo()));

        // A null tipo on the criterion throws here.
        Boolean isDemaisQuestionarios = questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.DEMAIS_QUESTIONARIOS.getType());

        if (isDemaisQuestionarios){
            queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdTipoCriterio.eq(questionarioCriterio.getIdTipoCriterio()));
        }
        List<QuestionarioHierarquia> questionarioHierarquias = queryBuilder.list();

        if (!questionarioHierarquias.isEmpty()) {
            for (QuestionarioHierarquia questionarioHierarquia : questionarioHierarquias) {
                List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios =
                        this.getListAvaliacaoClienteQuestionarioIdCodigo(areaFuncionalidade, cliente, formulario, questionarioHierarquia, idCodigo);

                if (!avaliacaoClienteQuestionarios.isEmpty()) {
                    for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarios) {
                        avaliacaoClienteQuestionario.resetAvaliacaoClienteQuestionarioItemList();
                        List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems = avaliacaoClienteQuestionario.getAvaliacaoClienteQuestionarioItemList();
                        for (AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem : avaliacaoClienteQuestionarioItems) {
                            avaliacaoClienteQuestionarioItem.delete();
                        }
                        // Uses the idCodigo-scoped image relation, not the controller one.
                        List<AvaliacaoImagem> avaliacaoImagemList = avaliacaoClienteQuestionario.getAvaliacaoImagemIdCodigoList();
                        for (AvaliacaoImagem avaliacaoImagem : avaliacaoImagemList) {
                            avaliacaoImagem.delete();
                        }
                        avaliacaoClienteQuestionario.delete();
                    }
                }
            }
        }

        List<Integer> questionarioIds = new ArrayList<>();

        for (QuestionarioHierarquia questionarioHierarquia : questionarioHierarquias) {
            questionarioIds.add(questionarioHierarquia.getIdQuestionario());
        }

        boolean hierarquia = false;

        //Percorre os niveis seguintes da hierarquia ate nao haver mais filhos
        while (!hierarquia) {

            if(questionarioIds.isEmpty()){
                hierarquia = true;
            }else {
                List<Integer> proximosIds = new ArrayList<>();

                for (Integer idQuestionario : questionarioIds) {

                    QueryBuilder<QuestionarioHierarquia> queryBuilderH = daoSession.getQuestionarioHierarquiaDao().queryBuilder();

                    queryBuilderH.where(QuestionarioHierarquiaDao.Properties.IdQuestionarioPrincipal.eq(idQuestionario));
                    List<QuestionarioHierarquia> questionarioH = queryBuilderH.list();

                    for (QuestionarioHierarquia questionarioHierarquia : questionarioH) {
                        proximosIds.add(questionarioHierarquia.getIdQuestionario());
                    }

                    if (!questionarioH.isEmpty()) {
                        for (QuestionarioHierarquia questionarioHierarquia : questionarioH) {

                            // Descendants below the first level always end with the flag false.
                            questionarioHierarquia.setIsDemaisQuestionarios(false);
                            questionarioHierarquia.update();

                            List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios =
                                    this.getListAvaliacaoClienteQuestionarioIdCodigo(areaFuncionalidade, cliente, formulario, questionarioHierarquia, idCodigo);

                            if (!avaliacaoClienteQuestionarios.isEmpty()) {
                                for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarios) {
                                    avaliacaoClienteQuestionario.resetAvaliacaoClienteQuestionarioItemList();
                                    List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems = avaliacaoClienteQuestionario.getAvaliacaoClienteQuestionarioItemList();
                                    for (AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem : avaliacaoClienteQuestionarioItems) {
                                        avaliacaoClienteQuestionarioItem.delete();
                                    }
                                    List<AvaliacaoImagem> avaliacaoImagemList = avaliacaoClienteQuestionario.getAvaliacaoImagemIdCodigoList();
                                    for (AvaliacaoImagem avaliacaoImagem : avaliacaoImagemList) {
                                        avaliacaoImagem.delete();
                                    }
                                    avaliacaoClienteQuestionario.delete();
                                }
                            }
                        }
                    }
                }

                // Advances to the next level. The loop stops once a level has no children.
                questionarioIds = proximosIds;
            }
        }
    }

    /**
     * Here the caller decides whether the type filter applies. First-level rows are stamped with
     * that same value, and deeper rows with false. Evaluations are looked up by client, form type,
     * questionnaire and area ids. Only their items are deleted, not their images.
     */
    public void updateQHierarquia(final Integer idCliente,
                                  final Integer idTipoFormulario,
                                  final Integer idTipoAreaFuncionalidade,
                                  final QuestionarioCriterio questionarioCriterio,
                                  final Boolean isDemaisQuestionarios){
        QueryBuilder<QuestionarioHierarquia> queryBuilder = daoSession.getQuestionarioHierarquiaDao().queryBuilder();

        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdQuestionarioPrincipal.eq(this.getIdCodigo()));

        // A null Boolean throws on unboxing. The caller must always pass true or false.
        if (isDemaisQuestionarios){
            // questionarioCriterio is only dereferenced when the flag is true, so it may be null
            // when false is passed.
            queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdTipoCriterio.eq(questionarioCriterio.getIdTipoCriterio()));
        }
        List<QuestionarioHierarquia> questionarioHierarquias = queryBuilder.list();

        if (!questionarioHierarquias.isEmpty()) {
            for (QuestionarioHierarquia questionarioHierarquia : questionarioHierarquias) {
                // The first level records the caller's flag. The deeper levels below always get
                // false.
                questionarioHierarquia.setIsDemaisQuestionarios(isDemaisQuestionarios);
                questionarioHierarquia.update();
                List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios =
                        this.getAvaliacaoClienteQuestionarios(idCliente, idTipoFormulario, questionarioHierarquia.getIdQuestionario(), idTipoAreaFuncionalidade);

                if (!avaliacaoClienteQuestionarios.isEmpty()) {
                    for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarios) {
                        // Reloads the cached item list so that every stored item is deleted.
                        avaliacaoClienteQuestionario.resetAvaliacaoClienteQuestionarioItemList();
                        List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems = avaliacaoClienteQuestionario.getAvaliacaoClienteQuestionarioItemList();
                        for (AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem : avaliacaoClienteQuestionarioItems) {
                            avaliacaoClienteQuestionarioItem.delete();
                        }
                        // Images are not touched in this variant. Only items and the evaluation
                        // row are removed.
                        avaliacaoClienteQuestionario.delete();
                    }
                }
            }
        }

        List<Integer> questionarioIds = new ArrayList<>();

        for (QuestionarioHierarquia questionarioHierarquia : questionarioHierarquias) {
            questionarioIds.add(questionarioHierarquia.getIdQuestionario());
        }

        boolean hierarquia = false;

        //Percorre os niveis seguintes da hierarquia ate nao haver mais filhos
        while (!hierarquia) {

            // Stops when the previous level produced no children.
            if(questionarioIds.isEmpty()){
                hierarquia = true;
            }else {
                List<Integer> proximosIds = new ArrayList<>();

                for (Integer idQuestionario : questionarioIds) {

                    QueryBuilder<QuestionarioHierarquia> queryBuilderH = daoSession.getQuestionarioHierarquiaDao().queryBuilder();

                    queryBuilderH.where(QuestionarioHierarquiaDao.Properties.IdQuestionarioPrincipal.eq(idQuestionario));
                    List<QuestionarioHierarquia> questionarioH = queryBuilderH.list();

                    for (QuestionarioHierarquia questionarioHierarquia : questionarioH) {
                        proximosIds.add(questionarioHierarquia.getIdQuestionario());
                    }

                    if (!questionarioH.isEmpty()) {
                        for (QuestionarioHierarquia questionarioHierarquia : questionarioH) {

                            // Descendants below the first level are always marked false here.
                            questionarioHierarquia.setIsDemaisQuestionarios(false);
                            questionarioHierarquia.update();

                            List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios =
                                    this.getAvaliacaoClienteQuestionarios(idCliente, idTipoFormulario, questionarioHierarquia.getIdQuestionario(), idTipoAreaFuncionalidade);

                            if (!avaliacaoClienteQuestionarios.isEmpty()) {
                                for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarios) {
                                    avaliacaoClienteQuestionario.resetAvaliacaoClienteQuestionarioItemList();
                                    List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems = avaliacaoClienteQuestionario.getAvaliacaoClienteQuestionarioItemList();
                                    for (AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem : avaliacaoClienteQuestionarioItems) {
                                        avaliacaoClienteQuestionarioItem.delete();
                                    }
                                    avaliacaoClienteQuestionario.delete();
                                }
                            }
                        }
                    }
                }

                // The next level replaces the current one, so each pass only queries one depth.
                questionarioIds = proximosIds;
            }
        }
    }

    /**
     * Coaching form variant. Evaluations are matched by area, subordinate, client and form.
     * First-level rows take the flag derived from the criterion, and deeper rows get false. Items
     * are deleted but images are not.
     */
    public void updateQHierarquiaTipoFormularioCoaching(final AreaFuncionalidade areaFuncionalidade,
                                                        final Formulario formulario,
                                                        final Subordinado subordinado,
                                                        final Cliente cliente,
                                                        final QuestionarioCriterio questionarioCriterio){
        // The flag is derived before the query because it drives both the filter and the value
        // stamped on first-level rows.
        Boolean isDemaisQuestionarios = questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.DEMAIS_QUESTIONARIOS.getType());

        QueryBuilder<QuestionarioHierarquia> queryBuilder = daoSession.getQuestionarioHierarquiaDao().queryBuilder();

        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdQuestionarioPrincipal.eq(this.getIdCodigo()));
        if(isDemaisQuestionarios){
            queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdTipoCriterio.eq(questionarioCriterio.getIdTipoCriterio()));
        }
        List<QuestionarioHierarquia> questionarioHierarquias = queryBuilder.list();

        if (!questionarioHierarquias.isEmpty()) {
            for (QuestionarioHierarquia questionarioHierarquia : questionarioHierarquias) {
                // Stores whether the criterion is DEMAIS_QUESTIONARIOS on each first-level row,
                // then persists it before its evaluations are deleted.
                questionarioHierarquia.setIsDemaisQuestionarios(isDemaisQuestionarios);
                questionarioHierarquia.update();
                List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios =
                        this.getAvaliacaoClienteQuestionarios(areaFuncionalidade, subordinado, cliente, formulario, questionarioHierarquia.getIdQuestionario());

                if (!avaliacaoClienteQuestionarios.isEmpty()) {
                    for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarios) {
                        // Forces a fresh load of items so no stale cached list is iterated.
                        avaliacaoClienteQuestionario.resetAvaliacaoClienteQuestionarioItemList();
                        List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems = avaliacaoClienteQuestionario.getAvaliacaoClienteQuestionarioItemList();
                        for (AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem : avaliacaoClienteQuestionarioItems) {
                            avaliacaoClienteQuestionarioItem.delete();
                        }
                        // Only the evaluation and its items go. Images are kept in this variant.
                        avaliacaoClienteQuestionario.delete();
                    }
                }
            }
        }

        List<Integer> questionarioIds = new ArrayList<>();

        for (QuestionarioHierarquia questionarioHierarquia : questionarioHierarquias) {
            questionarioIds.add(questionarioHierarquia.getIdQuestionario());
        }

        boolean hierarquia = false;

        //Percorre os niveis seguintes da hierarquia ate nao haver mais filhos
        while (!hierarquia) {

            // No more children means the hierarchy has been fully walked.
            if(questionarioIds.isEmpty()){
                hierarquia = true;
            }else {
                List<Integer> proximosIds = new ArrayList<>();

                for (Integer idQuestionario : questionarioIds) {

                    QueryBuilder<QuestionarioHierarquia> queryBuilderH = daoSession.getQuestionarioHierarquiaDao().queryBuilder();

                    queryBuilderH.where(QuestionarioHierarquiaDao.Properties.IdQuestionarioPrincipal.eq(idQuestionario));
                    List<QuestionarioHierarquia> questionarioH = queryBuilderH.list();

                    for (QuestionarioHierarquia questionarioHierarquia : questionarioH) {
                        proximosIds.add(questionarioHierarquia.getIdQuestionario());
                    }

                    if (!questionarioH.isEmpty()) {
                        for (QuestionarioHierarquia questionarioHierarquia : questionarioH) {

                            // Deeper levels always end with the flag false, regardless of the
                            // criterion.
                            questionarioHierarquia.setIsDemaisQuestionarios(false);
                            questionarioHierarquia.update();

                            List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios =
                                    this.getAvaliacaoClienteQuestionarios(areaFuncionalidade, subordinado, cliente, formulario, questionarioHierarquia.getIdQuestionario());

                            if (!avaliacaoClienteQuestionarios.isEmpty()) {
                                for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarios) {
                                    avaliacaoClienteQuestionario.resetAvaliacaoClienteQuestionarioItemList();
                                    List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems = avaliacaoClienteQuestionario.getAvaliacaoClienteQuestionarioItemList();
                                    for (AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem : avaliacaoClienteQuestionarioItems) {
                                        avaliacaoClienteQuestionarioItem.delete();
                                    }
                                    avaliacaoClienteQuestionario.delete();
                                }
                            }
                        }
                    }
                }

                // Moves the walk one level down.
                questionarioIds = proximosIds;
            }
        }
    }
}
