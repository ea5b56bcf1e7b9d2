package br.com.obtarix.db;

import android.database.sqlite.SQLiteBlobTooBigException;
import android.os.Parcelable;
import android.util.Log;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.envio.model.EnumStatusEnvio;
import br.com.obtarix.pedido.model.EnumStatusEnvioPedido;
import br.com.obtarix.perfil.model.EnumStatusDetalhe;
import br.com.obtarix.perfil.model.StatusDetalhe;
import br.com.obtarix.util.enums.EnumStatusAlteracao;
import br.com.obtarix.util.enums.EnumTipoLocalizacao;
import br.com.obtarix.util.presenter.UtilPresenter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AreaFuncionalidade implements Parcelable {

    //variavel estatica representando a conexão com o banco
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Builds a map of pending entries per functional area, read from the local database
     * and turned into status details.
     */
    public Object getAlertaStatus() {
        // Today's date in the default time zone, with day and month zero-padded. The queries below
        // compare text for equality, so rows must store their dates in exactly this dd/MM/yyyy
        // form or they won't match.
        String dataHoje = new SimpleDateFormat("dd/MM/yyyy")
                .format(new Date()).toString();

        List<Deslocamento> listEntrada = daoSession.getDeslocamentoDao()
                .queryBuilder().where(DeslocamentoDao.Properties.DataChegada
                        .eq(dataHoje)).list();

        List<Deslocamento> listSaida = daoSession.getDeslocamentoDao()
                .queryBuilder().where(DeslocamentoDao.Properties.DataSaida
                        .eq(dataHoje)).list();

        List<LocalIntermediario> listIntermediarios = daoSession.getLocalIntermediarioDao()
                .queryBuilder().where(LocalIntermediarioDao.Properties.Data
                        .eq(dataHoje)).list();

        List<Avaliacao> avaliacoes = daoSession.getAvaliacaoDao().queryBuilder()
                .where(AvaliacaoDao.Properties.Status.eq(EnumStatusAvaliacao.FINALIZADO.getValue()))
                .list();

        // greenDAO ANDs where() with the whereOr() group, so only failed sends whose location type
        // is check-in or check-out are returned.
        List<Tracker> trackers = daoSession.getTrackerDao().queryBuilder()
                .where(TrackerDao.Properties.Status.eq(EnumStatusEnvio.FALHA_NO_ENVIO.getBlinkStatus()))
                .whereOr(
                        TrackerDao.Properties.IdTipoLocalizacao.eq(EnumTipoLocalizacao.CHECK_IN.getType()),
                        TrackerDao.Properties.IdTipoLocalizacao.eq(EnumTipoLocalizacao.CHECK_OUT.getType())
                )
                .list();

        List<Pedido> pedidos = daoSession.getPedidoDao().queryBuilder()
                .whereOr(
                        PedidoDao.Properties.StatusEnvio.eq(EnumStatusEnvioPedido.NAO_ENVIADO.getType()),
                        PedidoDao.Properties.StatusEnvio.eq(EnumStatusEnvioPedido.FINALIZADO.getType()),
                        PedidoDao.Properties.StatusEnvio.eq(EnumStatusEnvioPedido.PENDENTE.getType())
                )
                .list();

        List<AtividadeImagem> atividadeImagens = daoSession.getAtividadeImagemDao().queryBuilder()
                .where(AtividadeImagemDao.Properties.Status.in(
                        EnumStatusAlteracao.ALTERADO.getType(),
                        EnumStatusAlteracao.NAO_ENVIADO.getType())
                )
                .list();

        List<RespostaFacilitiesCronogramaTarefa> respostaFacilitiesCronogramaTarefas =
                daoSession.getRespostaFacilitiesCronogramaTarefaDao().queryBuilder()
                        .where(RespostaFacilitiesCronogramaTarefaDao.Properties.Status
                                .notIn(EnumStatusAvaliacao.ENVIADO.getValue()))
                        .list();

        // Keys are display titles and values are lists created on first use, so a key exists only
        // when it has at least one entry. When nothing is pending the map is empty. Callers
        // receive it as Object and must cast it back.
        Map<String, List<StatusDetalhe>> status = new HashMap<>();

        // Only the image query and loop are guarded. If reading the image rows fails, for example
        // with a blob too large for the cursor, the image group is left partly filled or missing
        // and the other groups are still built.
        try {
            List<AvaliacaoImagem> imagemList = daoSession.getAvaliacaoImagemDao().queryBuilder()
                    .where(AvaliacaoImagemDao.Properties.Status.notIn(EnumStatusAvaliacao.ENVIADO.getValue()))
                    .list();

            for (AvaliacaoImagem i : imagemList) {
                // All evaluation images go under one key, whatever form or client they belong to.
                String index = EnumStatusDetalhe.IMAGEM.getNome();

                if (status.get(index) == null) {
                    status.put(index, new ArrayList<StatusDetalhe>());
                }

                StatusDetalhe statusDetalhe = new StatusDetalhe();
                statusDetalhe.setEnumStatusDetalhe(EnumStatusDetalhe.IMAGEM);
                statusDetalhe.setTitulo(i.getFormularioOrDescricao());
                statusDetalhe.setDescricaoTxt("Observa\u00e7\u00e3o:");
                statusDetalhe.setDescricao(i.getObservacao());
                statusDetalhe.setCliente(i.getCliente() != null ? i.getCliente().getNome() : null);
                statusDetalhe.setQuestionario(i.getQuestionario() != null ? i.getQuestionario().getNome() : null);
                statusDetalhe.setStatus(statusDetalhe.getStatusDetalhe(i.getStatus()));
                statusDetalhe.setImagem(i.getBase64());

                status.get(index).add(statusDetalhe);
            }
        } catch (SQLiteBlobTooBigException e) {
            //Tamanho do campo foi ultrapassado
            Log.i("AvaliacaoImagem - AlertStatus", "SQLiteBlobTooBigException >> " + e.getMessage());
        } catch (Exception e) {
            Log.i("AvaliacaoImagem - AlertStatus", "Exception >> " + e.getMessage());
        }

        for (Deslocamento e : listEntrada) {
            StatusDetalhe statusDetalhe = new StatusDetalhe();
            statusDetalhe.setEnumStatusDetalhe(EnumStatusDetalhe.DESLOCAMENTO);
            String index = EnumStatusDetalhe.DESLOCAMENTO.getNome();

            statusDetalhe.setDescricaoTxt("Data e Hora Chegada:");

            StringBuilder sb = new StringBuilder();

            if (e.getDataChegada() != null && e.getHoraChegada() != null) {
                sb.append(e.getDataChegada());
                sb.append(UtilPresenter.SPACE);
                sb.append(e.getHoraChegada());
                sb.append(UtilPresenter.LINE);
            }

            // Entry, intermediate and exit records all share the DESLOCAMENTO key. Only the title
            // tells them apart.
            statusDetalhe.setTitulo(index + UtilPresenter.LINE + "Entrada");
            statusDetalhe.setDescricao(sb.toString());

            // A record with neither battery nor network status counts as sent. Sent records are
            // built but never added to the map, so only unsent trips show up.
            if (e.getStatusBateria() == null && e.getStatusRede() == null) {
                statusDetalhe.setIdStatus(EnumStatusDetalhe.ENVIADO.getId());
                statusDetalhe.setStatus(EnumStatusDetalhe.ENVIADO.getNome());
            } else if (e.getIsStatusHC() != null && e.getIsStatusHC() &&
                    e.getIsEnvioHC() != null && e.getIsEnvioHC()
            ) {
                statusDetalhe.setIdStatus(EnumStatusDetalhe.ENVIADO.getId());
                statusDetalhe.setStatus(EnumStatusDetalhe.ENVIADO.getNome());
            } else {
                statusDetalhe.setIdStatus(EnumStatusDetalhe.NAO_ENVIADO.getId());
                statusDetalhe.setStatus(EnumStatusDetalhe.NAO_ENVIADO.getNome());

                if (status.get(index) == null) {
                    status.put(index, new ArrayList<StatusDetalhe>());
                }

                status.get(index).add(statusDetalhe);
            }
        }

        // Intermediate points follow the same sent and unsent rule as trips, except that sending
        // is judged by a single flag.
        for (LocalIntermediario e : listIntermediarios) {
            StatusDetalhe statusDetalhe = new StatusDetalhe();
            statusDetalhe.setEnumStatusDetalhe(EnumStatusDetalhe.DESLOCAMENTO);
            String index = EnumStatusDetalhe.DESLOCAMENTO.getNome();

            statusDetalhe.setDescricaoTxt("Apontamento:");

            StringBuilder sb = new StringBuilder();

            if (e.getData() != null && e.getHora() != null) {
                sb.append(e.getData());
                sb.append(UtilPresenter.SPACE);
                sb.append(e.getHora());
                sb.append(UtilPresenter.LINE);
            }

            // The title joins the area name, the intermediate place and the kind of appointment,
            // each separated by LINE.
            statusDetalhe.setTitulo((index + (UtilPresenter.LINE + e.getLocalIntermediario()) + UtilPresenter.LINE + e.getTipoApontamento()));
            statusDetalhe.setDescricao(sb.toString());

            if (e.getStatusBateria() == null && e.getStatusRede() == null) {
                statusDetalhe.setIdStatus(EnumStatusDetalhe.ENVIADO.getId());
                statusDetalhe.setStatus(EnumStatusDetalhe.ENVIADO.getNome());
            } else if (e.getIsStatusEnvio()) {
                statusDetalhe.setIdStatus(EnumStatusDetalhe.ENVIADO.getId());
                statusDetalhe.setStatus(EnumStatusDetalhe.ENVIADO.getNome());
            } else {
                statusDetalhe.setIdStatus(EnumStatusDetalhe.NAO_ENVIADO.getId());
                statusDetalhe.setStatus(EnumStatusDetalhe.NAO_ENVIADO.getNome());

                if (status.get(index) == null) {
                    status.put(index, new ArrayList<StatusDetalhe>());
                }

                status.get(index).add(statusDetalhe);
            }
        }

        // Unlike the entry description, the exit description ends without a trailing LINE
        // separator.
        for (Deslocamento e : listSaida) {
            StatusDetalhe statusDetalhe = new StatusDetalhe();
            statusDetalhe.setEnumStatusDetalhe(EnumStatusDetalhe.DESLOCAMENTO);
            String index = EnumStatusDetalhe.DESLOCAMENTO.getNome();

            statusDetalhe.setDescricaoTxt("Data e Hora Sa\u00edda:");

            StringBuilder sb = new StringBuilder();
            if (e.getDataSaida() != null && e.getHoraSaida() != null) {
                sb.append(e.getDataSaida());
                sb.append(UtilPresenter.SPACE);
                sb.append(e.getHoraSaida());
            }
            statusDetalhe.setTitulo(index + (UtilPresenter.LINE + "Saida"));
            statusDetalhe.setDescricao(sb.toString());

            if (e.getStatusBateria() == null && e.getStatusRede() == null) {
                statusDetalhe.setIdStatus(EnumStatusDetalhe.ENVIADO.getId());
                statusDetalhe.setStatus(EnumStatusDetalhe.ENVIADO.getNome());
            } else if (e.getIsStatusHF() != null && e.getIsStatusHF() &&
                    e.getIsEnvioHF() != null && e.getIsEnvioHF()
            ) {
                statusDetalhe.setIdStatus(EnumStatusDetalhe.ENVIADO.getId());
                statusDetalhe.setStatus(EnumStatusDetalhe.ENVIADO.getNome());
            } else {
                statusDetalhe.setIdStatus(EnumStatusDetalhe.NAO_ENVIADO.getId());
                statusDetalhe.setStatus(EnumStatusDetalhe.NAO_ENVIADO.getNome());

                if (status.get(index) == null) {
                    status.put(index, new ArrayList<StatusDetalhe>());
                }

                status.get(index).add(statusDetalhe);
            }
        }

        // Every finalized evaluation is listed as unsent. The key comes from its type, so
        // evaluations of different types land in separate groups.
        for (Avaliacao e : avaliacoes) {
            StatusDetalhe statusDetalhe = new StatusDetalhe();
            statusDetalhe.setEnumStatusDetalhe(EnumStatusDetalhe.AVALIACAO);
            String index = statusDetalhe.getTipoAreaFuncionalidadeDetalhe(e.getIdTipo());
            statusDetalhe.setTitulo(index);
            statusDetalhe.setDescricaoTxt("Descri\u00e7\u00e3o:");
            // A client takes precedence over a subordinate. With neither, the label stays
            // "Descrição:" and no description is set.
            if (e.getIdCliente() != null) {
                statusDetalhe.setDescricaoTxt("Cliente");
                statusDetalhe.setDescricao(statusDetalhe.getIdClienteDetalhe(e.getIdCliente()));
            } else if (e.getIdSubordinado() != null) {
                statusDetalhe.setDescricaoTxt("Subordinado");
                statusDetalhe.setDescricao(statusDetalhe.getSubordinadoDetalhe(e.getIdSubordinado()));
            }
            // idStatus is fixed to unsent, while the displayed status text is derived from the
            // record's own status.
            statusDetalhe.setIdStatus(EnumStatusDetalhe.NAO_ENVIADO.getId());
            statusDetalhe.setStatus(statusDetalhe.getStatusDetalhe(e.getStatus()));

            if (status.get(index) == null) {
                status.put(index, new ArrayList<StatusDetalhe>());
            }

            status.get(index).add(statusDetalhe);
        }

        for (Tracker e : trackers) {
            StatusDetalhe statusDetalhe = new StatusDetalhe();
            statusDetalhe.setEnumStatusDetalhe(EnumStatusDetalhe.TRACKER);

            String index = e.getIdTipoLocalizacao();

            // The tracker query only returns check-in and check-out types, so the title, which
            // then becomes the key, is one of these two labels. The raw type id is never used as a
            // key.
            if (index.equals(String.valueOf(EnumTipoLocalizacao.CHECK_IN.getType()))) {
                statusDetalhe.setTitulo("Check-In");
            } else if (index.equals(String.valueOf(EnumTipoLocalizacao.CHECK_OUT.getType()))) {
                statusDetalhe.setTitulo("Check-Out");
            }

            index = statusDetalhe.getTitulo();

            statusDetalhe.setDescricaoTxt("Descri\u00e7\u00e3o:");
            statusDetalhe.setDescricao("");

            if (e.getIdCliente() != null) {
                statusDetalhe.setDescricaoTxt("Cliente");
                // The tracker stores the client id as text, which must parse as an integer or the
                // exception leaves this method.
                statusDetalhe.setDescricao(statusDetalhe.getIdClienteDetalhe(Integer.valueOf(e.getIdCliente())));
            }


            statusDetalhe.setIdStatus(EnumStatusDetalhe.NAO_ENVIADO.getId());
            statusDetalhe.setStatus(EnumStatusDetalhe.NAO_ENVIADO.getNome());

            if (status.get(index) == null) {
                status.put(index, new ArrayList<StatusDetalhe>());
            }

            status.get(index).add(statusDetalhe);
        }

        // Image entries get no idStatus. Only the status text, derived from the record's status,
        // is set.
        for (AtividadeImagem e : atividadeImagens) {
            String index = EnumStatusDetalhe.ATIVIDADE_IMAGEM.getNome();

            if (status.get(index) == null) {
                status.put(index, new ArrayList<StatusDetalhe>());
            }

            StatusDetalhe statusDetalhe = new StatusDetalhe();
            statusDetalhe.setEnumStatusDetalhe(EnumStatusDetalhe.ATIVIDADE_IMAGEM);
            statusDetalhe.setTitulo(e.getFormularioOrDescricao());
            statusDetalhe.setDescricaoTxt("Observa\u00e7\u00e3o:");
            statusDetalhe.setDescricao(e.getObservacao());
            statusDetalhe.setCliente(null);
            statusDetalhe.setQuestionario(e.getNomeQuestionario());
            statusDetalhe.setStatus(statusDetalhe.getStatusDetalhe(e.getStatus()));
            statusDetalhe.setImagem(e.getBase64());

            status.get(index).add(statusDetalhe);
        }

        // Orders that are not sent, finalized or pending are all listed. Like image entries, they
        // set no idStatus.
        for (Pedido e : pedidos) {
            StatusDetalhe statusDetalhe = new StatusDetalhe();
            statusDetalhe.setEnumStatusDetalhe(EnumStatusDetalhe.PEDIDO);
            String index = EnumStatusDetalhe.PEDIDO.getNome();
            statusDetalhe.setTitulo(index);
            statusDetalhe.setDescricaoTxt("Cliente:");
            statusDetalhe.setDescricao(statusDetalhe.getIdClienteDetalhe(e.getIdCliente()));
            statusDetalhe.setStatus(statusDetalhe.getStatusDetalhe(e.getStatusEnvio()));

            if (status.get(index) == null) {
                status.put(index, new ArrayList<StatusDetalhe>());
            }

            status.get(index).add(statusDetalhe);
        }

        for (RespostaFacilitiesCronogramaTarefa e : respostaFacilitiesCronogramaTarefas) {
            StatusDetalhe statusDetalhe = new StatusDetalhe();
            statusDetalhe.setEnumStatusDetalhe(EnumStatusDetalhe.AVALIACAO);
            // getControlador() must not be null here. The key is derived the same way as for
            // evaluations, so answers of a given type share that evaluation group's list.
            String index = statusDetalhe.getTipoAreaFuncionalidadeDetalhe(e.getControlador().getIdTipoAreaFuncionalidade());
            statusDetalhe.setTitulo(index);
            statusDetalhe.setDescricaoTxt("Descri\u00e7\u00e3o:");

            if (e.getCliente() != null) {
                statusDetalhe.setDescricaoTxt("Cliente");
                statusDetalhe.setDescricao(e.getCliente().getNome());
            }

            statusDetalhe.setIdStatus(EnumStatusDetalhe.NAO_ENVIADO.getId());
            statusDetalhe.setStatus(statusDetalhe.getStatusDetalhe(e.getStatus()));

            if (status.get(index) == null) {
                status.put(index, new ArrayList<StatusDetalhe>());
            }

            status.get(index).add(statusDetalhe);
        }

        return status;
    }
}
