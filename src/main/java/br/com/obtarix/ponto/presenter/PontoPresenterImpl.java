/*
 * Presenter for the time-clock screen. The activity injects the list view, login, user, helper
 * presenters, the location helper and the current deslocamento, and the presenter turns them into
 * list adapters, MaterialDialogs and background PontoTask runs. Choosing an entry type calls
 * detalheApontamento(), which loads or creates the stored detail for the current deslocamento and
 * makes it the target of updateObservacao() and updateDetalhamentoApontamento(). The occurrence
 * flow runs across three calls: dialogOcorrencia() builds the dialog and starts a file picker,
 * setInputStream() stores the picked file and shows its name, and the send button packs an
 * OcorrenciaPontoEletronico for a PontoTask. view(), setClass(), setPresenterUtil() and
 * setDeslocamento() must come before the methods that read those fields.
 */
package br.com.obtarix.ponto.presenter;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.ApontamentoSubordinadosDetalhe;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Deslocamento;
import br.com.obtarix.db.DetalheApontamento;
import br.com.obtarix.db.LocalIntermediario;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.OcorrenciaPontoEletronico;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.db.Valor;
import br.com.obtarix.perfil.model.EnumItemMenu;
import br.com.obtarix.ponto.HoleritePontoEletronicoActivity;
import br.com.obtarix.ponto.PontoActivity;
import br.com.obtarix.ponto.model.LocalApontamento;
import br.com.obtarix.ponto.model.PontoTask;
import br.com.obtarix.ponto.view.RecyclerViewAdapterCardInfoEnvio;
import br.com.obtarix.ponto.view.RecyclerViewAdapterOcorrencia;
import br.com.obtarix.ponto.view.RecyclerViewAdapterPonto;
import br.com.obtarix.ponto.view.RecyclerViewAdapterPontoIntermediario;
import br.com.obtarix.relogioponto.view.RecyclerViewAdapterComprovantePonto;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTipoLocalIntermediario;
import br.com.obtarix.util.enums.EnumTipoMenuPontoEletronico;
import br.com.obtarix.util.enums.EnumTypeIcon;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.BottomPaddingDecoration;
import br.com.obtarix.util.view.camera.model.EnumRequestCode;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;
import br.com.obtarix.util.view.dialog.MonthYearPickerDialog;
import br.com.obtarix.util.view.imageview.PreviewImageViewActivity;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.textfield.TextInputEditText;
import com.sdsmdg.tastytoast.TastyToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class PontoPresenterImpl implements PontoPresenter {

    private Context _context;
    private Activity _activity;
    private RecyclerView _recyclerView;
    /**
     * Supplies the user and company ids for each sent occurrence and is passed to the COMPROVANTE
     * task.
     */
    private UsuarioLogado usuarioLogado;
    private Login login;
    /**
     * Created on the first adapter() call and reused after that, so the RecyclerView is wired only
     * once.
     */
    private RecyclerViewAdapterPonto adapterPonto;
    /**
     * Kept across apontamento() calls so each new dialog reuses the same adapter instance, and
     * notifyDataSetChanged() can refresh it.
     */
    private RecyclerViewAdapterApontamento apontamentoAdapter;
    private PontoActivity pontoActivity;
    private SpotlightPresenter spotlightPresenter;
    private UtilPresenter presenterUtil;
    private CameraPresenter presenterCam;
    private GoogleApiHelper googleApiHelper;
    /**
     * Read lazily from the launching intent by getAreaFuncionalidade().
     */
    private AreaFuncionalidade areaFuncionalidade;
    /**
     * Created the first time icon() runs, from PontoActivity.
     */
    private LayoutInflater inflater;
    /**
     * Current deslocamento. isHC(), isHF(), getObservacao(Valor) and detalheApontamento() all read
     * it.
     */
    private Deslocamento deslocamento;
    /**
     * Scratch values that getLatLong() overwrites on every call.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;
    /**
     * Last detail loaded or created by detalheApontamento(); the two update methods write to this
     * record.
     */
    private DetalheApontamento detalheApontamento;
    /**
     * Mirror of the last image bytes passed to updateDetalhamentoApontamento(), returned by
     * getBytes().
     */
    private byte[] bytes;
    private String observacao;
    /**
     * The occurrence dialog now open. setInputStream() looks up its file-name label here.
     */
    private MaterialDialog dialogOcorrencia;
    /**
     * File picked for an occurrence: getMensagem() gives the displayed name and getObject() gives
     * the content string stored as the image.
     */
    private TreatmentObtarix treatmentInputStream;
    private AppCompatTextView _app_compat_text_view_nome_arquivo;

    /**
     * Both references are kept: getContext() serves toasts and plain intents, and getActivity()
     * serves dialog builders and startActivityForResult.
     */
    public PontoPresenterImpl(Context context, Activity activity) {
        this._context = context;
        this._activity = activity;
    }

    @Override
    public Context getContext() {
        return _context;
    }

    @Override
    public Activity getActivity() {
        return _activity;
    }

    /**
     * The extra is read once and cached. If the intent has no such extra the field stays null and
     * the lookup repeats on the next call.
     */
    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        if (areaFuncionalidade == null)
            areaFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        return areaFuncionalidade;
    }

    /**
     * The first call builds the adapter, gives the list a vertical layout and attaches it. Later
     * calls only swap the item list and refresh all rows. view() must have set the RecyclerView
     * before the first call.
     */
    @Override
    public void adapter(List<Deslocamento> deslocamentos) {
        if (getAdapterPonto() == null) {
            setAdapterPonto(new RecyclerViewAdapterPonto(this, deslocamentos));
            getRecyclerView().setHasFixedSize(true);
            getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
            getRecyclerView().setAdapter(getAdapterPonto());

        } else {
            getAdapterPonto().setItemList(deslocamentos);
            getAdapterPonto().notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerViewAdapterPonto getAdapterPonto() {
        return this.adapterPonto;
    }

    /**
     * Finds the INICIO record for this entry type within the current deslocamento, then the detail
     * stored under that record's GUID. Returns an empty string when no detail exists yet. Both the
     * deslocamento and a matching INICIO record must exist.
     */
    @Override
    public String getObservacao(Valor valor) {
        LocalIntermediario localIntermediario = getLocalDeslocamento(getDeslocamento(), valor, EnumTipoLocalIntermediario.INICIO.getType());
        DetalheApontamento detalheApontamento = DetalheApontamento.getGUID(localIntermediario.getGUID());
        return detalheApontamento != null ? detalheApontamento.getObservacao() : "";
    }

    @Override
    public Login getLogin() {
        return this.login;
    }

    @Override
    public Drawable getDrawable() {
        return null;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public SpotlightPresenter getSpotlightPresenter() {
        return spotlightPresenter;
    }

    @Override
    public void setLogin(Login login) {
        this.login = login;
    }

    @Override
    public void setSpotlightPresenterImpl(SpotlightPresenter spotlightPresenter) {
        this.spotlightPresenter = spotlightPresenter;
    }

    @Override
    public void setPresenterUtil(UtilPresenter utilPresenter) {
        this.presenterUtil = utilPresenter;
    }

    @Override
    public void setPresenterCam(CameraPresenter cameraPresenter) {
        this.presenterCam = cameraPresenter;
    }

    @Override
    public void setGoogleApiHelper(GoogleApiHelper googleApiHelper) {
        this.googleApiHelper = googleApiHelper;
    }

    /**
     * Both status checks return false while no deslocamento has been set.
     */
    @Override
    public boolean isHC() {
        return deslocamento == null ? false : deslocamento.getIsStatusHC();
    }

    @Override
    public boolean isHF() {
        return deslocamento == null ? false : deslocamento.getIsStatusHF();
    }

    /**
     * Returns the PontoActivity given to setClass(), which may be a different object from the
     * Activity passed to the constructor. Task creation and the fragment manager come from this
     * one.
     */
    @Override
    public PontoActivity getActivitty() {
        return this.pontoActivity;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return _recyclerView;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    /**
     * Shows one ENVIO card above the message, with a reminder joined on after a space and a line
     * break.
     */
    @Override
    public void dialogInfo(String titulo, String mensagem) {

        List<EnumItemMenu> enumItemMenus = new ArrayList<>();
        enumItemMenus.add(EnumItemMenu.ENVIO);

        new MaterialDialog.Builder(getActivity())
                .title(titulo)
                .adapter(new RecyclerViewAdapterCardInfoEnvio(enumItemMenus), new LinearLayoutManager(getContext()))
                .content(getPresenterUtil().contact(mensagem, UtilPresenter.SPACE, UtilPresenter.LINE, "Sempre verifique o status do(s) envio(s) no menu lateral"))
                .positiveText("Ok")
                .show();

    }

    /**
     * Builds a new dialog on every call and stores it before anything else, because
     * setInputStream() and the button handlers reach it through the field or the view tag.
     */
    @Override
    public void dialogOcorrencia(List<OcorrenciaPontoEletronico> ocorrenciaPontoEletronicos) {

        setDialogOcorrencia(new MaterialDialog.Builder(getActivity())
                .title("Nova Ocorrência")
                .customView(R.layout.dialog_add_ocorrencia_ponto_eletronico, false)
                .build());

        // Runs after the new dialog is stored, so a file picked for an earlier dialog is dropped
        // and the new dialog's name label is set to empty.
        setInputStream(null);

        LinearLayout _envio_ll =
                (LinearLayout) getDialogOcorrencia().findViewById(R.id.dialog_add_ocorrencia_arquivo_enviar_ocorrencia_ll);

        LinearLayout _arquivo_arquivo_ll =
                (LinearLayout) getDialogOcorrencia().findViewById(R.id.dialog_add_ocorrencia_arquivo_arquivo_ll);

        RecyclerView _recyclerView =
                (RecyclerView) getDialogOcorrencia().findViewById(R.id.dialog_add_ocorrencia_recycler_view);

        RecyclerViewAdapterOcorrencia recyclerViewAdapterOcorrencia =
                new RecyclerViewAdapterOcorrencia(
                        getPresenterUtil(),
                        ocorrenciaPontoEletronicos);

        // Routing depends on the text after the last dot of the stored image path. Matching is
        // case-sensitive, so "a.JPG" goes to the external viewer, and a path with no dot yields
        // the whole string, which also lands in default.
        recyclerViewAdapterOcorrencia.setOnItemSelection(new RecyclerViewAdapterOcorrencia.OnItemSelection() {
            @Override
            public void onSelection(Object object) {
                OcorrenciaPontoEletronico ocorrenciaPontoEletronico = (OcorrenciaPontoEletronico) object;
                try {

                    // Images open in the internal preview, any other file goes to an external viewer
                    switch (ocorrenciaPontoEletronico.getImagem().substring(ocorrenciaPontoEletronico.getImagem().lastIndexOf(".") + 1)) {
                        case "png":
                        case "jpg":
                        case "jpeg":

                            ArrayList<String> strings = new ArrayList<>();
                            strings.add(((OcorrenciaPontoEletronico) object).getImagem());

                            Intent intent = new Intent(getContext(), PreviewImageViewActivity.class);
                            intent.putStringArrayListExtra(EnumKeyExtra.ARRAY_LIST.getValues(), strings);
                            // Zero is the start index into the one-item list passed to the
                            // preview.
                            intent.putExtra(EnumKeyExtra.INTEGER.getValues(), 0);
                            getContext().startActivity(intent);

                            break;
                        default:
                            getActivitty().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ocorrenciaPontoEletronico.getImagem())));
                            break;
                    }
                } catch (Exception e) {
                    try {
                        if (ocorrenciaPontoEletronico.getImagem() != null)
                            getActivitty().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ocorrenciaPontoEletronico.getImagem())));
                    } catch (ActivityNotFoundException ex) {
                        toast(ex.getMessage(), TastyToast.ERROR);
                    }
                }
            }
        });

        _recyclerView.setHasFixedSize(true);
        _recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        _recyclerView.setAdapter(recyclerViewAdapterOcorrencia);

        // The view tags carry the dialog so the click handlers can read it back from the clicked
        // view.
        _arquivo_arquivo_ll.setTag(getDialogOcorrencia());
        // Opens a chooser for any MIME type. The result goes to the activity under
        // PICK_FILE_RESULT_CODE, and setInputStream() is how a picked file reaches this dialog.
        _arquivo_arquivo_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    Intent intent = new Intent();
                    intent.setType("*/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);

                    getActivity().startActivityForResult(Intent.createChooser(intent, "Selecione o Arquivo"), EnumRequestCode.PICK_FILE_RESULT_CODE.getValue());

                } catch (ActivityNotFoundException ex) {
                    toast(ex.getMessage(), TastyToast.ERROR);
                }
            }
        });

        _envio_ll.setTag(getDialogOcorrencia());
        _envio_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Views are looked up in the dialog taken from the tag, so the fields belong to
                // the dialog this button sits in.
                MaterialDialog materialDialog = (MaterialDialog) v.getTag();

                AppCompatTextView _app_compat_text_view_nome =
                        (AppCompatTextView) materialDialog.findViewById(R.id.dialog_add_ocorrencia_arquivo_app_compat_text_view_nome);

                TextInputEditText _text_input_edit_text_observacao =
                        (TextInputEditText) materialDialog.findViewById(R.id.dialog_add_ocorrencia_arquivo_text_input_edit_text_observacao);

                if (getTreatmentInputStream() == null) {
                }

                // The send proceeds only when emptyError() returns false for the observation
                // field. The file attachment is optional.
                boolean isEmpty =
                        getPresenterUtil().emptyError("Obrigatório", _text_input_edit_text_observacao);

                if (!isEmpty) {

                    OcorrenciaPontoEletronico ocorrenciaPontoEletronico = new OcorrenciaPontoEletronico();
                    // Each send gets a fresh GUID, so pressing send twice creates two separate
                    // occurrences.
                    ocorrenciaPontoEletronico.setGUID(getPresenterUtil().getGUID());

                    // With no picked file, both the name and the image are explicitly null.
                    if (getTreatmentInputStream() != null) {
                        ocorrenciaPontoEletronico.setNomeArquivo(getTreatmentInputStream().getMensagem());
                        ocorrenciaPontoEletronico.setImagem(((String) getTreatmentInputStream().getObject()));
                    } else {
                        ocorrenciaPontoEletronico.setNomeArquivo(null);
                        ocorrenciaPontoEletronico.setImagem(null);
                    }

                    ocorrenciaPontoEletronico.setObservacao(_text_input_edit_text_observacao.getText().toString());
                    ocorrenciaPontoEletronico.setIdTipoOcorrencia(null);
                    ocorrenciaPontoEletronico.setIdUsuario(getUsuarioLogado().getIdUsuario());
                    ocorrenciaPontoEletronico.setIdEmpresa(getUsuarioLogado().getIdEmpresa());

                    // The task runs on the PontoActivity. This handler does not dismiss the
                    // dialog, so it stays open while sending.
                    PontoTask pontoTask = getActivitty().getTask("Aguarde", "Enviando a(s) ocorrência(s) cadastrada(s)...");
                    pontoTask.execute(Integer.valueOf(329), ocorrenciaPontoEletronico);

                }
            }
        });

        getDialogOcorrencia().show();

    }

    @Override
    public MaterialDialog getDialogOcorrencia() {
        return dialogOcorrencia;
    }

    @Override
    public void setDialogOcorrencia(MaterialDialog dialogOcorrencia) {
        this.dialogOcorrencia = dialogOcorrencia;
    }

    @Override
    public TreatmentObtarix getTreatmentInputStream() {
        return treatmentInputStream;
    }

    /**
     * Stores the file and, if an occurrence dialog exists and contains the name label, shows the
     * file's name there. Passing null clears the label to an empty string.
     */
    @Override
    public void setInputStream(TreatmentObtarix treatmentInputStream) {
        this.treatmentInputStream = treatmentInputStream;

        if (getDialogOcorrencia() != null) {

            if (((AppCompatTextView) getDialogOcorrencia()
                    .findViewById(R.id.dialog_add_ocorrencia_arquivo_app_compat_text_view_nome)) != null) {

                ((AppCompatTextView) getDialogOcorrencia()
                        .findViewById(R.id.dialog_add_ocorrencia_arquivo_app_compat_text_view_nome))
                        .setText(
                                treatmentInputStream != null ? treatmentInputStream.getMensagem() : "");
            }
        }

    }

    /**
     * Opens a read-only dialog that lists the given detail rows, with a single close button.
     */
    @Override
    public void dialogComprovante(List<ApontamentoSubordinadosDetalhe> apontamentoSubordinadosDetalhes) {
        RecyclerViewAdapterComprovantePonto recyclerViewAdapterComprovantePonto =
                new RecyclerViewAdapterComprovantePonto(
                        getPresenterUtil(),
                        apontamentoSubordinadosDetalhes);

        recyclerViewAdapterComprovantePonto.setOnItemSelection(new RecyclerViewAdapterComprovantePonto.OnItemSelection() {
            @Override
            public void onSelection() {

            }
        });

        new MaterialDialog.Builder(getActivity())
                .title("Comprovante de Registro")
                .content("Detalhe de Comprovante de Registro do Ponto do Trabalhador")
                .adapter(new RecyclerViewAdapterComprovantePonto(
                                getPresenterUtil(),
                                apontamentoSubordinadosDetalhes),
                        new LinearLayoutManager(getActivity()))
                .positiveText("Sair")
                .show();
    }


    @Override
    public void setAdapterPonto(RecyclerViewAdapterPonto adapterPonto) {
        this.adapterPonto = adapterPonto;
    }

    @Override
    public CameraPresenter getPresenterCam() {
        return presenterCam;
    }

    @Override
    public GoogleApiHelper getGoogleApiHelper() {
        return googleApiHelper;
    }

    /**
     * Parses both times as HH:mm:ss on the same base day and formats their difference. For
     * example, "08:00:00" to "17:30:15" is 34215000 ms, which gives 9 h, 30 min and 15 s, returned
     * as "09:30:15". A null or unparsable input gives "00:00:00".
     */
    @Override
    public String getWorking(String hcTime, String hfTime) {

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");

        String hourminute = "";

        if (hcTime != null && hfTime != null)
            try {
                Date d1 = sdf.parse(hcTime);
                Date d2 = sdf.parse(hfTime);

                long elapsed = d2.getTime() - d1.getTime();

                long hours = TimeUnit.MILLISECONDS.toHours(elapsed);
                // Minutes and seconds are taken modulo 60 because the totals already count the
                // whole hours. For example, 34215000 ms is 570 minutes, and 570 % 60 = 30.
                long minutes = (TimeUnit.MILLISECONDS.toMinutes(elapsed) % 60);
                long seconds = (TimeUnit.MILLISECONDS.toSeconds(elapsed) % 60);

                hourminute = String.format("%02d:%02d:%02d", hours, minutes, seconds);
            } catch (Exception e) {
                hourminute = "00:00:00";
            }
        else
            hourminute = "00:00:00";

        return hourminute;
    }

    /**
     * The list adapter() fills. It must be set before adapter() is first called.
     */
    @Override
    public void view(RecyclerView recyclerView) {
        this._recyclerView = recyclerView;
    }

    /**
     * Each call builds and shows a new dialog around the shared adapter, using a one-column grid.
     */
    @Override
    public void apontamento(List<Valor> valors, Deslocamento deslocamento) {

        if (getRecyclerViewAdapterApontamento() == null) {
            setRecyclerViewAdapterApontamento(new RecyclerViewAdapterApontamento(this, valors));
        } else {
            getRecyclerViewAdapterApontamento().setItems(valors);
            getRecyclerViewAdapterApontamento().notifyDataSetChanged();
        }

        MaterialDialog dialog =
                new MaterialDialog.Builder(getActivitty())
                        .title("Tipo Apontamento")
                        .positiveText("Ok")
                        .adapter(getRecyclerViewAdapterApontamento(), new GridLayoutManager(getActivitty(), 1))
                        .build();
        // Only the left and right padding change, to 2 dp; the dialog's own top and bottom padding
        // stay as they are.
        dialog.getView().setPadding(getPresenterUtil().dpToPx(2),
                dialog.getView().getPaddingTop(),
                getPresenterUtil().dpToPx(2),
                dialog.getView().getPaddingBottom());
        dialog.show();

    }

    @Override
    public void setRecyclerViewAdapterApontamento(RecyclerViewAdapterApontamento apontamentoAdapter) {
        this.apontamentoAdapter = apontamentoAdapter;
    }

    @Override
    public RecyclerViewAdapterApontamento getRecyclerViewAdapterApontamento() {
        return apontamentoAdapter;
    }

    @Override
    public void setClass(PontoActivity pontoActivity) {
        this.pontoActivity = pontoActivity;
    }

    /**
     * Adds these five legend items, in this order, through the spotlight presenter.
     */
    @Override
    public void legend() {
        getPresenterUtil().addLegendaAction(getSpotlightPresenter(),
                EnumItemLegenda.NAVEGAR,
                EnumItemLegenda.INFO_LEGENDA,
                EnumItemLegenda.PONTO_GRAVAR,
                EnumItemLegenda.PONTO_ALERTA,
                EnumItemLegenda.PONTO_ENVIO
        );
    }

    @Override
    public void toast(String s, int status) {
        TastyToast.makeText(getContext(), s, TastyToast.LENGTH_LONG, status).show();
    }

    /**
     * Shows a scrollable dialog of the deslocamento's intermediate records, paired into start and
     * end by group(), or an empty-state label when there are none.
     */
    @Override
    public void locais(Deslocamento deslocamento) {

        MaterialDialog dialog =
                new MaterialDialog.Builder(getActivity())
                        .title("Histórico de Apontamentos")
                        .customView(R.layout.dialog_local_intermediario, true)
                        .positiveText("Sair")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .build();

        if (dialog.getCustomView() != null) {

            RecyclerView _recyclerView = (RecyclerView) dialog.getCustomView().
                    findViewById(R.id.dialog_local_intermediario_recycler_view);

            AppCompatTextView _app_compat_text_view_empty = (AppCompatTextView) dialog.getCustomView().
                    findViewById(R.id.dialog_local_intermediario_empty);

            dialog.getCustomView().setPadding(
                    getPresenterUtil().dpToPx(5),
                    dialog.getCustomView().getPaddingTop(),
                    getPresenterUtil().dpToPx(5),
                    dialog.getCustomView().getPaddingBottom()
            );

            // The dialog is shown first and its views filled afterwards. Changing visibility and
            // setting the adapter still apply, because these are the same view objects.
            dialog.show();

            // The deslocamento must not be null, and its record list must not be null either.
            if (!deslocamento.getLocalIntermediarioList().isEmpty()) {
                _recyclerView.setVisibility(View.VISIBLE);
                _app_compat_text_view_empty.setVisibility(View.GONE);

                RecyclerViewAdapterPontoIntermediario adapterPontoIntermediario =
                        new RecyclerViewAdapterPontoIntermediario(this, group(deslocamento.getLocalIntermediarioList()));
                _recyclerView.setHasFixedSize(true);
                _recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                _recyclerView.addItemDecoration(new BottomPaddingDecoration(getActivity(), 80));
                _recyclerView.setAdapter(adapterPontoIntermediario);
            } else {
                _recyclerView.setVisibility(View.GONE);
                _app_compat_text_view_empty.setVisibility(View.VISIBLE);
            }

        }

    }

    /**
     * Pairs intermediate records by entry type. Each id becomes one LocalApontamento: the INICIO
     * record fills the departure fields and the TERMINO record fills the arrival fields. For
     * example, type 1 INICIO 08:00, type 1 TERMINO 09:00 and type 2 INICIO 10:00 give two items:
     * type 1 from 08:00 to 09:00, and type 2 from 10:00 with no arrival.
     */
    @Override
    public List<LocalApontamento> group(List<LocalIntermediario> list) {

        List<LocalApontamento> apontamentos = new ArrayList<>();

        Map<String, List<LocalIntermediario>> intermediarioList = new HashMap<>();

        for (LocalIntermediario ap : list) {
            // Ids are grouped by their string form, so equal ids share one list however they are
            // boxed.
            String key = ap.getIdTipoApontamento().toString();
            if (intermediarioList.get(key) == null) {
                intermediarioList.put(key, new ArrayList<LocalIntermediario>());}
            intermediarioList.get(key).add(ap);
        }

        for (Map.Entry<String, List<LocalIntermediario>> listEntry : intermediarioList.entrySet()) {

            LocalApontamento apontamento = new LocalApontamento();

            // When a group holds several records of the same kind, the later one in the list
            // overwrites the earlier. Records of any other kind leave the item unchanged.
            for (LocalIntermediario localIntermediario : listEntry.getValue()) {
                if (localIntermediario.getIdTipoLocalIntermediario().equals(EnumTipoLocalIntermediario.INICIO.getType())) {
                    apontamento.setDataSaida(localIntermediario.getData());
                    apontamento.setHoraSaida(localIntermediario.getHora());
                    apontamento.setApontamento(localIntermediario.getTipoApontamento());
                    apontamento.setIdTipoApontamento(localIntermediario.getIdTipoApontamento());
                    apontamento.setIdTipoLocalIntermediario(localIntermediario.getIdTipoLocalIntermediario());
                } else if (localIntermediario.getIdTipoLocalIntermediario().equals(EnumTipoLocalIntermediario.TERMINO.getType())) {
                    apontamento.setDataChegada(localIntermediario.getData());
                    apontamento.setHoraChegada(localIntermediario.getHora());
                    apontamento.setApontamento(localIntermediario.getTipoApontamento());
                    apontamento.setIdTipoApontamento(localIntermediario.getIdTipoApontamento());
                    apontamento.setIdTipoLocalIntermediario(localIntermediario.getIdTipoLocalIntermediario());
                }
            }

            apontamentos.add(apontamento);
        }

        // The HashMap gives groups in no fixed order, so this sort by arrival time sets the
        // display order. Any pair with a missing arrival compares as equal to every other item.
        Collections.sort(apontamentos, new Comparator<LocalApontamento>() {
            @Override
            public int compare(LocalApontamento one, LocalApontamento two) {
                if (one.getHoraChegada() != null &&
                        two.getHoraChegada() != null) {
                    return one.getHoraChegada().compareTo(two.getHoraChegada());
                }

                return 0;
            }
        });


        return apontamentos;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return usuarioLogado;
    }

    /**
     * Converts a hex color string to a color int through the util presenter.
     */
    @Override
    public int opacity(String cor) {
        return presenterUtil.getColorToHex(cor);
    }

    @Override
    public void setDeslocamento(Deslocamento deslocamento) {
        this.deslocamento = deslocamento;
    }

    /**
     * Refreshes only the entry-type dialog's adapter. Before the first apontamento() call it does
     * nothing.
     */
    @Override
    public void notifyDataSetChanged() {

        if (getRecyclerViewAdapterApontamento() != null)
            getRecyclerViewAdapterApontamento().notifyDataSetChanged();

    }

    /**
     * Holds the last observation written through updateObservacao(), returned by getObservacao().
     */
    @Override
    public void setObservacao(String observacao) {
        this.observacao = "";
        this.observacao = observacao;
    }

    @Override
    public void setImageByteArray(byte[] bytes) {
        this.bytes = null;
        this.bytes = bytes;
    }

    /**
     * Returns null when the location helper reports no current fix. setGoogleApiHelper() must have
     * been called first.
     */
    @Override
    public Location getLocation() {
        return googleApiHelper.getNLocation().getIsLocation() ? googleApiHelper.getNLocation().getLocation() : null;
    }

    /**
     * Loads the detail tied to this entry type's INICIO record, or inserts a new one with the type
     * name and an empty observation. Either way it becomes the target of the update methods, so
     * repeated calls never insert duplicates for the same GUID.
     */
    @Override
    public DetalheApontamento detalheApontamento(Valor valor) {
        LocalIntermediario localIntermediario = getLocalDeslocamento(getDeslocamento(), valor, EnumTipoLocalIntermediario.INICIO.getType());

        DetalheApontamento detalheApontamento = DetalheApontamento.getGUID(localIntermediario.getGUID());

        if (detalheApontamento == null) {
            detalheApontamento = new DetalheApontamento();
            detalheApontamento.setGUID(localIntermediario.getGUID());
            detalheApontamento.setTipoApontamento(valor.getNome());
            detalheApontamento.setObservacao("");
            detalheApontamento.insert();
        }

        setDetalheApontamento(detalheApontamento);

        return detalheApontamento;
    }

    /**
     * Writes the image to the current detail when there is one. The local mirror is updated either
     * way, so without a prior detalheApontamento() call only getBytes() sees the new bytes.
     */
    @Override
    public void updateDetalhamentoApontamento(byte[] bytes) {
        if (getDetalheApontamento() != null) {
            getDetalheApontamento().setImageArray(bytes);
            getDetalheApontamento().update();
        }

        setImageByteArray(bytes);
    }

    /**
     * Same write-through rule as the image: the record is updated only when a detail is loaded,
     * while the mirrored field is always set.
     */
    @Override
    public void updateObservacao(String observacao) {
        if (getDetalheApontamento() != null) {
            getDetalheApontamento().setObservacao(observacao);
            getDetalheApontamento().update();
        }

        setObservacao(observacao);
    }

    /**
     * A plain lookup by GUID. Unlike detalheApontamento(), it neither creates a record nor changes
     * the current detail.
     */
    @Override
    public DetalheApontamento getGUID(String GUID) {
        return DetalheApontamento.getGUID(GUID);
    }

    @Override
    public void setDetalheApontamento(DetalheApontamento detalheApontamento) {
        this.detalheApontamento = detalheApontamento;
    }

    @Override
    public DetalheApontamento getDetalheApontamento() {
        return detalheApontamento;
    }

    @Override
    public byte[] getBytes() {
        return bytes;
    }

    @Override
    public String getObservacao() {
        return observacao;
    }

    @Override
    public Deslocamento getDeslocamento() {
        return deslocamento;
    }

    /**
     * Each call inflates a new view with no parent. The view's id is set to the icon's id, so each
     * returned view carries the id of its icon type.
     */
    @Override
    public View icon(EnumTypeIcon typeIcon) {

        if (inflater == null)
            inflater = LayoutInflater.from(getActivitty());

        View view = null;

        view = inflater.
                inflate(R.layout.layout_item_image_text_view_menu_filter,
                        null,
                        false);

        ImageView _image_view = (ImageView) view.findViewById(R.id.layout_item_view_menu_filter_image_view);
        TextView _text_view = (TextView) view.findViewById(R.id.layout_item_view_menu_filter_text_view);

        _image_view.setImageResource(typeIcon.getIcon());
        _text_view.setText(typeIcon.getTitle());
        view.setId(typeIcon.getIconId());

        return view;
    }

    /**
     * Resetting to zero first means a missing fix gives (0, 0) rather than the previous reading.
     */
    @Override
    public LatLng getLatLong() {

        latitude = 0.0;
        longitude = 0.0;

        if (googleApiHelper.getNLocation().getIsLocation()) {
            latitude = googleApiHelper.getNLocation().getLocation().getLatitude();
            longitude = googleApiHelper.getNLocation().getLocation().getLongitude();
        }

        return new LatLng(latitude, longitude);
    }

    /**
     * Looks up the record that matches this deslocamento's GUID, the entry type's code and the
     * record kind, such as INICIO or TERMINO.
     */
    @Override
    public LocalIntermediario getLocalDeslocamento(Deslocamento deslocamento, Valor valor, Integer tipo) {

        return LocalIntermediario.getByIdTipoApontamento(deslocamento.getGUID(), valor.getIdCodigo(), tipo);

    }

    /**
     * Passes when automatic time is on, or failing that when the SIM check succeeds. For example,
     * automatic time off with a SIM present still returns true. Only when both checks fail does it
     * show a warning toast and return false.
     */
    @Override
    public boolean isTimeAutomatic() {
        boolean isTimeAutomatic = getPresenterUtil().isTimeAutomatic();
        boolean isSimSupport = getPresenterUtil().isSimSupport();

        boolean isTimeSimSupport =
                isTimeAutomatic ?
                        true
                        : isSimSupport ? true : false;

        if (!isTimeSimSupport) {
            toast(getContext().getString(R.string.ponto_presenter_impl_data_hora_automatica), TastyToast.WARNING);
        }

        return isTimeSimSupport;
    }

    /**
     * Opens a month-and-year picker whose choice starts the action for the given menu type.
     */
    @Override
    public void datePicker(final EnumTipoMenuPontoEletronico enumTipoMenuPontoEletronico) {
        MonthYearPickerDialog pickerDialog = new MonthYearPickerDialog();
        pickerDialog.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {

                Calendar cal = Calendar.getInstance();
                cal.set(year, month, day);
                // Day 0 of the picker's month (1 to 12) is that month's last day; Calendar's month is
                // zero-based, so 1 is added and the value padded to two digits: index 2 becomes "03".
                String mes = String.format("%02d", (cal.get(Calendar.MONTH) + 1));
                // The year is sent as a plain decimal string, and the month as the two-digit
                // string built above.
                String ano = String.valueOf(cal.get(Calendar.YEAR));

                switch (enumTipoMenuPontoEletronico) {
                    // Opens the payslip screen with the functional area and the chosen month and
                    // year as extras.
                    case HOLETIRE:
                        Intent intent = new Intent(getContext(), HoleritePontoEletronicoActivity.class);
                        intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), getAreaFuncionalidade());
                        intent.putExtra(EnumKeyExtra.MONTH.getValues(), mes);
                        intent.putExtra(EnumKeyExtra.YEAR.getValues(), ano);
                        getContext().startActivity(intent);
                        break;
                    // Runs a task for the logged-in user with the chosen month and year. Any other
                    // menu type falls through the switch and does nothing.
                    case COMPROVANTE:
                        PontoTask pontoTask = getActivitty().getTask("Aguarde", "Estamos carregando dados do Ocorrência...");
                        pontoTask.execute(Integer.valueOf(342), getUsuarioLogado(), mes, ano.toString());
                        break;
                }
            }
        });
        // The picker is attached to PontoActivity's support fragment manager, tagged with the
        // picker's class name.
        pickerDialog.show(getActivitty().getSupportFragmentManager(), MonthYearPickerDialog.class.getSimpleName());
    }
}
