/*
 * Presenter for the time-clock screen. The activity injects its collaborators through setters: the
 * logged-in user, the location helper, the utility presenter, the recycler view and the adapters.
 * The presenter then builds the screen's dialogs and hands work to the activity's task. A punch
 * starts in check, which opens the clock dialog. Its confirm button collects date, time, device,
 * battery, network and location data into a JSON payload, wraps it in a RelogioOffice and executes
 * the task with it, while dialog reports outcomes and re-arms that button. Occurrences go through
 * dialogOcorrencia and setInputStream, and datePicker requests a month's history.
 */
package br.com.obtarix.relogioponto.presenter;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.DigitalClock;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.ApontamentoSubordinadosDetalhe;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.OcorrenciaPontoEletronico;
import br.com.obtarix.db.RelogioOffice;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.ponto.view.RecyclerViewAdapterOcorrencia;
import br.com.obtarix.relogioponto.RelogioPontoActivity;
import br.com.obtarix.relogioponto.model.RelogioPonto;
import br.com.obtarix.relogioponto.model.RelogioPontoTask;
import br.com.obtarix.relogioponto.view.RecyclerViewAdapterComprovantePonto;
import br.com.obtarix.relogioponto.view.RecyclerViewAdapterRelogioPontoHistorico;
import br.com.obtarix.relogioponto.view.RecyclerViewAdapterRelogioPontoHistoricoHeader;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumStatusAlteracao;
import br.com.obtarix.util.enums.EnumTipoBatidaPonto;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.BottomPaddingDecoration;
import br.com.obtarix.util.view.camera.model.EnumRequestCode;
import br.com.obtarix.util.view.dialog.MonthYearPickerDialog;
import br.com.obtarix.util.view.imageview.PreviewImageViewActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every field except activity starts null. The setters must run before check, adapter or the
 * dialog builders, because those methods dereference the fields without checking for null.
 */
public class RelogioPontoPresenterImpl implements RelogioPontoPresenter {

    private Activity activity;
    private RecyclerView recyclerView;
    private RelogioPontoActivity relogioPontoActivity;
    private UsuarioLogado usuarioLogado;
    private UtilPresenter presenterUtil;
    private AreaFuncionalidade areaFuncionalidade;
    private GoogleApiHelper googleApiHelper;
    private RecyclerViewAdapterRelogioPontoHistoricoHeader adapterRelogioPontoHistoricoHeader;
    private RecyclerViewAdapterRelogioPontoHistorico adapterRelogioPontoHistorico;
    /**
     * The punch dialog that is currently open. check replaces it, and dialog re-enables its
     * confirm button and, on success, dismisses it.
     */
    private MaterialDialog materialDialogPonto;
    /**
     * The occurrence dialog most recently built by dialogOcorrencia. setInputStream writes the
     * attached file's name into a view inside it.
     */
    private MaterialDialog dialogOcorrencia;
    /**
     * The file attached to the occurrence being written. It is reset to null every time
     * dialogOcorrencia opens, so an attachment from an earlier dialog is not sent with a new one.
     */
    private TreatmentObtarix inputStream;

    public RelogioPontoPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void setClass(RelogioPontoActivity relogioPontoActivity) {
        this.relogioPontoActivity = relogioPontoActivity;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {

        // Read lazily from the launching intent and cached after the first non-null read. If the
        // extra is absent the field stays null and the intent is read again on every call.
        if (areaFuncionalidade == null) {
            areaFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }

        return areaFuncionalidade;
    }

    @Override
    public void setGoogleHelper(GoogleApiHelper googleApiHelper) {
        this.googleApiHelper = googleApiHelper;
    }

    @Override
    public GoogleApiHelper getGoogleApiHelper() {
        return googleApiHelper;
    }

    @Override
    public RecyclerViewAdapterRelogioPontoHistoricoHeader getAdapterHeader() {
        return adapterRelogioPontoHistoricoHeader;
    }

    @Override
    public RecyclerViewAdapterRelogioPontoHistorico getAdapterHistorico() {
        return adapterRelogioPontoHistorico;
    }

    @Override
    public void setAdapterHeader(RecyclerViewAdapterRelogioPontoHistoricoHeader adapter) {
        this.adapterRelogioPontoHistoricoHeader = adapter;
    }

    @Override
    public void setAdapterHistorico(RecyclerViewAdapterRelogioPontoHistorico adapterHistorico) {
        this.adapterRelogioPontoHistorico = adapterHistorico;
    }

    @Override
    public void setMaterialDialogPonto(MaterialDialog materialDialogPonto) {
        this.materialDialogPonto = materialDialogPonto;
    }

    @Override
    public MaterialDialog getMaterialDialogPonto() {
        return materialDialogPonto;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public RelogioPontoActivity getRelogioPontoActivity() {
        return relogioPontoActivity;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return usuarioLogado;
    }

    @Override
    public UtilPresenter getUtilPresenter() {
        return presenterUtil;
    }

    @Override
    public void setPresenterUtil(UtilPresenter utilPresenter) {
        this.presenterUtil = utilPresenter;
    }

    @Override
    public void adapter(List<RelogioPonto> objectsList) {

        // Only the first call creates the adapter and configures the recycler view; later calls
        // just replace the adapter's list. This keeps the padding decoration from being added
        // again on each refresh. setRecyclerView must have been called before the first call.
        if (getAdapterHistorico() == null) {

            setAdapterHistorico(new RecyclerViewAdapterRelogioPontoHistorico(this, objectsList));
            getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
            getRecyclerView().addItemDecoration(new BottomPaddingDecoration(getActivity(), 80));
            getRecyclerView().setHasFixedSize(true);
            getRecyclerView().setAdapter(getAdapterHistorico());
        } else {

            getAdapterHistorico().setItemList(objectsList);
        }
    }

    @Override
    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void check(EnumTipoBatidaPonto enumTipoBatidaPonto) {

        // Dismisses any previous punch dialog so that only one is open and the field always points
        // at the newest one.
        if (getMaterialDialogPonto() != null) {
            getMaterialDialogPonto().dismiss();
            setMaterialDialogPonto(null);
        }

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        // The false argument means the custom layout is not wrapped in a scroll view. The views
        // below are looked up after build(), which is when the layout is inflated.
        builder.customView(R.layout.activity_relogio_registro_ponto, false);
        setMaterialDialogPonto(builder.build());

        if (getMaterialDialogPonto().getWindow() != null)
            getMaterialDialogPonto().getWindow().setBackgroundDrawable(new ColorDrawable(getActivity().getResources().getColor(R.color.transparent_white)));

        AppCompatTextView textViewData = (AppCompatTextView) getMaterialDialogPonto().findViewById(R.id.activity_relogio_ponto_app_compat_text_view_data);
        DigitalClock digitalClock = (DigitalClock) getMaterialDialogPonto().findViewById(R.id.activity_relogio_ponto_app_compat_text_view_hora);
        AppCompatTextView textViewTitulo = (AppCompatTextView) getMaterialDialogPonto().findViewById(R.id.activity_relogio_ponto_app_compat_text_view_titulo);

        // Title text and colour follow the punch type. A type outside these four keeps the
        // layout's default title.
        if (enumTipoBatidaPonto.equals(EnumTipoBatidaPonto.ENTRADA)) {
            textViewTitulo.setTextColor(getUtilPresenter().getColor(R.color.green_800));
            textViewTitulo.setText("Entrada");
        } else if (enumTipoBatidaPonto.equals(EnumTipoBatidaPonto.SAIDA)) {
            textViewTitulo.setTextColor(getUtilPresenter().getColor(R.color.red_800));
            textViewTitulo.setText("Saída");
        } else if (enumTipoBatidaPonto.equals(EnumTipoBatidaPonto.INICIO_DO_INTERVALO)) {
            textViewTitulo.setTextColor(getUtilPresenter().getColor(R.color.blue_400));
            textViewTitulo.setText("Início do Intervalo");
        } else if (enumTipoBatidaPonto.equals(EnumTipoBatidaPonto.VOLTA_DO_INTERVALO)) {
            textViewTitulo.setTextColor(getUtilPresenter().getColor(R.color.orange_400));
            textViewTitulo.setText("Volta do Intervalo");
        }

        final AppCompatButton buttonConfirmacao = (AppCompatButton) getMaterialDialogPonto().findViewById(R.id.activity_relogio_ponto_app_compat_button_confirmacao);
        // The punch type travels to the click listener on the button's tag, and the listener reads
        // it back from the clicked view.
        buttonConfirmacao.setTag(enumTipoBatidaPonto);
        buttonConfirmacao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View buttonConfirmacao) {

                // A punch is refused while the device clock is not set to automatic time. The
                // alert uses isError false, so closing it leaves the activity open and the user
                // can retry.
                if (!getUtilPresenter().isTimeAutomatic()) {
                    dialog(false, "Configure a data e hora do sistema.", false, null);
                } else {

                    // The button is disabled before any work to block a double submission. dialog
                    // re-enables it whenever any result dialog is built, including the error paths
                    // below.
                    buttonConfirmacao.setEnabled(false);
                    buttonConfirmacao.setClickable(false);

                    EnumTipoBatidaPonto enumTipoBatidaPonto = (EnumTipoBatidaPonto) buttonConfirmacao.getTag();

                    try {

                        JSONObject jsonObject = new JSONObject();
                        // The payload carries the date as yyyyMMdd, while the RelogioOffice below
                        // stores the same system date as dd/MM/yyyy for display.
                        jsonObject.put("Data", getUtilPresenter().parse(getUtilPresenter().dateSystem(), "yyyyMMdd"));
                        jsonObject.put("GUID", getUtilPresenter().getGUID());
                        jsonObject.put("Hora", getUtilPresenter().timeSystem());
                        jsonObject.put("IdEmpresa", getUsuarioLogado().getIdEmpresa());
                        jsonObject.put("IdTipoBatidaPonto", enumTipoBatidaPonto.getType());
                        jsonObject.put("IdUsuario", getUsuarioLogado().getIdUsuario());
                        // Takes the first two entries of the utility presenter's JSON array. If it
                        // holds fewer than two, get throws JSONException, which is caught below
                        // and shown as an error.
                        jsonObject.put("ImeiPrimario", getUtilPresenter().getJsonArray().get(0));
                        jsonObject.put("ImeiSecundario", getUtilPresenter().getJsonArray().get(1));
                        // Without a location fix, every location key is still written, with zero
                        // values, so the payload always has the same fields.
                        if (getGoogleApiHelper().getNLocation().getIsLocation()) {
                            jsonObject.put("Latitude", getGoogleApiHelper().getLatLong().latitude);
                            jsonObject.put("Longitude", getGoogleApiHelper().getLatLong().longitude);
                            jsonObject.put("Precisao", getGoogleApiHelper().getNLocation().getLocation().getAccuracy());
                            jsonObject.put("Velocidade", getGoogleApiHelper().getNLocation().getLocation().getSpeed());
                            jsonObject.put("Altitude", getGoogleApiHelper().getNLocation().getLocation().getAltitude());
                        } else {
                            jsonObject.put("Latitude", 0.0);
                            jsonObject.put("Longitude", 0.00);
                            jsonObject.put("Precisao", 0);
                            jsonObject.put("Velocidade", 0);
                            jsonObject.put("Altitude", 0);
                        }

                        jsonObject.put("StatusBateria", getUtilPresenter().getBatteryManager());
                        jsonObject.put("StatusRede", getUtilPresenter().getCheckNetworkStatus().getMensagem());
                        jsonObject.put("NumeroTelefone", getUtilPresenter().getNumberPhone());
                        jsonObject.put("ImeiPrimario", getUtilPresenter().getJsonArray().get(0));
                        jsonObject.put("ImeiSecundario", getUtilPresenter().getJsonArray().get(1));
                        jsonObject.put("NomeEquipamento", getUtilPresenter().getNomeEquipamento());
                        jsonObject.put("GPS", getUtilPresenter().isGPSNetwork());
                        jsonObject.put("Idioma", getUtilPresenter().getCurrentLocale().toString());
                        // Punches always send an empty observation; only occurrences carry user
                        // text.
                        jsonObject.put("Observacao", "");

                        // The local record keeps display fields (date, time, type id and name)
                        // next to the full JSON payload, and is marked with the ALTERADO status.
                        RelogioOffice relogioOffice = new RelogioOffice();
                        relogioOffice.setDataPonto(getUtilPresenter().parse(getUtilPresenter().dateSystem(), "dd/MM/yyyy"));
                        relogioOffice.setHora(getUtilPresenter().timeSystem());
                        relogioOffice.setIdTipoBatidaPonto(enumTipoBatidaPonto.getType());
                        relogioOffice.setTipoBatidaPonto(enumTipoBatidaPonto.getNome());
                        relogioOffice.setStatus(EnumStatusAlteracao.ALTERADO.getType());
                        relogioOffice.setJson(jsonObject.toString());

                        RelogioPontoTask relogioPontoTask = getRelogioPontoActivity().getTask();
                        // The task receives an integer code first and the record second.
                        // datePicker and the occurrence send path use the same task with other
                        // codes and arguments.
                        relogioPontoTask.execute(Integer.valueOf(338), relogioOffice);
                    } catch (JSONException jse) {
                        dialog(false, jse.getMessage(), true, null);
                    } catch (Exception e) {
                        dialog(false, e.getMessage(), true, null);
                    }
                }
            }
        });

        // The date line is formatted once, when the dialog opens, as the full weekday, day, month
        // name and year. The DigitalClock widget keeps the time current by itself.
        textViewData.setText(getUtilPresenter().dDateFormat(new Date().getTime(), "EEEE, dd 'de' MMMM 'de' yyyy"));

        digitalClock.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The dialog is shown only after every view and listener has been wired.
        getMaterialDialogPonto().show();
    }

    /**
     * Builds the result dialog. isSucess chooses a green check or a red warning; mensagem is
     * rendered as HTML; isError decides whether Close also finishes the activity; a RelogioOffice
     * passed as extra adds an offline action.
     */
    @Override
    public void dialog(boolean isSucess, String mensagem, boolean isError, Object extra) {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.customView(R.layout.dialog_retorno_relogio_registro_ponto, false);
        // With auto-dismiss off and cancel disabled, only the Close or offline views can close
        // this dialog; back presses and outside taps do nothing.
        builder.autoDismiss(false);
        builder.cancelable(false);

        MaterialDialog materialDialog = builder.build();
        if (materialDialog.getWindow() != null)
            materialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getActivity().getResources().getColor(R.color.transparent_white)));

        LinearLayout statusLayout = (LinearLayout) materialDialog.findViewById(R.id.dialog_retorno_relogio_ponto_status_ll);
        final AppCompatImageView imageViewStatus = (AppCompatImageView) materialDialog.findViewById(R.id.dialog_retorno_relogio_ponto_app_compat_image_view_status);
        AppCompatTextView textViewTitulo = (AppCompatTextView) materialDialog.findViewById(R.id.dialog_retorno_relogio_ponto_app_compat_text_view_titulo);
        AppCompatTextView textViewDescricao = (AppCompatTextView) materialDialog.findViewById(R.id.dialog_retorno_relogio_ponto_app_compat_text_view_descricao);
        AppCompatTextView textViewClose = (AppCompatTextView) materialDialog.findViewById(R.id.dialog_retorno_ponto_app_compat_text_view_close);
        AppCompatTextView textViewOffline = (AppCompatTextView) materialDialog.findViewById(R.id.dialog_retorno_ponto_app_compat_text_view_offline);

        // The confirm button is re-armed for every outcome, so a failed attempt can be retried
        // from the still-open punch dialog.
        if (getMaterialDialogPonto() != null) {
            getMaterialDialogPonto().findViewById(R.id.activity_relogio_ponto_app_compat_button_confirmacao).setEnabled(true);
            getMaterialDialogPonto().findViewById(R.id.activity_relogio_ponto_app_compat_button_confirmacao).setClickable(true);
        }

        if (isSucess) {
            if (getMaterialDialogPonto() != null) {
                if (getMaterialDialogPonto().getBuilder() != null) {
                    // Before dismissing, the punch dialog's builder is tagged with true. Then the
                    // activity's task() runs once the dialog is gone.
                    getMaterialDialogPonto().getBuilder().tag(isSucess);
                }
                getMaterialDialogPonto().dismiss();

                getRelogioPontoActivity().task();
            }

            statusLayout.setBackgroundColor(getUtilPresenter().getColor(R.color.green_300));
            imageViewStatus.setImageDrawable(getUtilPresenter().getDrawable(R.drawable.ic_check_circle_gray_light_24dp));
            textViewTitulo.setText("Sucesso");
        } else {
            statusLayout.setBackgroundColor(getUtilPresenter().getColor(R.color.red_300));
            imageViewStatus.setImageDrawable(getUtilPresenter().getDrawable(R.drawable.ic_warning_80dp));
            textViewTitulo.setText("Alerta!");
        }

        // From API 24 the mode-taking fromHtml overload is used; older devices fall back to the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            textViewDescricao.setText(Html.fromHtml(mensagem, Html.FROM_HTML_MODE_LEGACY));
        } else {
            textViewDescricao.setText(Html.fromHtml(mensagem));
        }

        // The offline action appears only for a RelogioOffice extra. Any other non-null extra
        // leaves that view at the visibility set in its layout.
        if (extra != null) {
            if (extra instanceof RelogioOffice) {
                final RelogioOffice relogioOffice = (RelogioOffice) extra;

                textViewOffline.setVisibility(View.VISIBLE);
                // The tag bundles this dialog with the record, so the listener can take both back
                // from the clicked view.
                textViewOffline.setTag(new KeyValuePair(materialDialog, relogioOffice));
                textViewOffline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        KeyValuePair keyValuePair = (KeyValuePair) v.getTag();
                        RelogioOffice relogioOffice = (RelogioOffice) keyValuePair.getValue();

                        // Passes the record's punch type id to the activity's setEnabled and runs
                        // its task(). It then closes both this dialog and any open punch dialog.
                        getRelogioPontoActivity().setEnabled(relogioOffice.getIdTipoBatidaPonto());
                        getRelogioPontoActivity().task();

                        MaterialDialog materialDialog = (MaterialDialog) keyValuePair.getKey();
                        materialDialog.dismiss();

                        if (getMaterialDialogPonto() != null)
                            getMaterialDialogPonto().dismiss();
                    }
                });
            }
        } else {
            textViewOffline.setVisibility(View.GONE);
        }

        // The tag pairs the dialog with the isError flag; the listener unboxes that flag to decide
        // whether to finish the activity.
        textViewClose.setTag(new KeyValuePair(materialDialog, isError));
        textViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                KeyValuePair keyValuePair = (KeyValuePair) v.getTag();

                MaterialDialog materialDialog = (MaterialDialog) keyValuePair.getKey();
                materialDialog.dismiss();

                if ((Boolean) keyValuePair.getValue())
                    getRelogioPontoActivity().finish();
            }
        });

        materialDialog.show();
    }

    /**
     * Builds the new-occurrence dialog. It lists the given occurrences (tapping one opens its
     * file), offers a file picker and sends the observation with an optional attachment.
     */
    @Override
    public void dialogOcorrencia(List<OcorrenciaPontoEletronico> ocorrenciaPontoEletronicos) {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("Nova Ocorrência");
        builder.customView(R.layout.dialog_add_ocorrencia_ponto_eletronico, false);

        setDialogOcorrencia(builder.build());
        // The attachment is cleared only after the new dialog is stored, so setInputStream also
        // blanks the file-name view of the fresh dialog.
        setInputStream(null);

        LinearLayout layoutEnvio = (LinearLayout) getDialogOcorrencia().findViewById(R.id.dialog_add_ocorrencia_arquivo_enviar_ocorrencia_ll);
        LinearLayout layoutArquivo = (LinearLayout) getDialogOcorrencia().findViewById(R.id.dialog_add_ocorrencia_arquivo_arquivo_ll);
        RecyclerView recyclerView = (RecyclerView) getDialogOcorrencia().findViewById(R.id.dialog_add_ocorrencia_recycler_view);

        RecyclerViewAdapterOcorrencia adapterOcorrencia = new RecyclerViewAdapterOcorrencia(getUtilPresenter(), ocorrenciaPontoEletronicos);
        adapterOcorrencia.setOnItemSelection(new RecyclerViewAdapterOcorrencia.OnItemSelection() {
            @Override
            public void onSelection(Object object) {

                OcorrenciaPontoEletronico ocorrenciaPontoEletronico = (OcorrenciaPontoEletronico) object;
                try {

                    // The extension is the text after the last dot; with no dot, lastIndexOf gives
                    // -1, so the whole string is used. Matching is case-sensitive: "foto.JPG"
                    // yields "JPG" and goes to the default branch.
                    String extension = ocorrenciaPontoEletronico.getImagem().substring(ocorrenciaPontoEletronico.getImagem().lastIndexOf(".") + 1);
                    switch (extension) {
                        case "png":
                        case "jpg":
                        case "jpeg":
                            ArrayList<String> arrays = new ArrayList();
                            arrays.add(((OcorrenciaPontoEletronico) object).getImagem());

                            // Image files open in the in-app preview with a one-element list and
                            // start index 0.
                            Intent i = new Intent(getRelogioPontoActivity(), PreviewImageViewActivity.class);
                            i.putStringArrayListExtra(EnumKeyExtra.ARRAY_LIST.getValues(), arrays);
                            i.putExtra(EnumKeyExtra.INTEGER.getValues(), 0);
                            getRelogioPontoActivity().startActivity(i);
                            break;
                        default:
                            // Other files go to any app that handles ACTION_VIEW for the URI.
                            getRelogioPontoActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ocorrenciaPontoEletronico.getImagem())));
                            break;
                    }
                } catch (Exception ex) {
                    // Any failure above, such as a null image path or no app able to open the
                    // file, retries the plain view intent. If that also throws, the user sees an
                    // error toast.
                    try {
                        getRelogioPontoActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ocorrenciaPontoEletronico.getImagem())));
                    } catch (Exception e) {
                        toast("Não foi possível abrir o arquivo.", TastyToast.ERROR);
                    }
                }
            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapterOcorrencia);

        layoutArquivo.setTag(getDialogOcorrencia());
        layoutArquivo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent chooseFile;
                    Intent intent;
                    chooseFile = new Intent();
                    chooseFile.setType("*/*");
                    chooseFile.setAction(Intent.ACTION_GET_CONTENT);
                    intent = Intent.createChooser(chooseFile, "Selecione o Arquivo");
                    // Starts the system file chooser for any MIME type. Android delivers the
                    // chosen file to the activity's onActivityResult with the
                    // PICK_FILE_RESULT_CODE request code, not to this presenter.
                    getActivity().startActivityForResult(intent, EnumRequestCode.PICK_FILE_RESULT_CODE.getValue());

                } catch (ActivityNotFoundException e) {
                    toast(e.getMessage(), TastyToast.ERROR);
                }
            }
        });

        layoutEnvio.setTag(getDialogOcorrencia());
        layoutEnvio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog comes back from the view's tag rather than the field, so the views
                // searched belong to the dialog this listener was attached to.
                MaterialDialog materialDialog = (MaterialDialog) view.getTag();

                AppCompatTextView textViewNome = (AppCompatTextView) materialDialog.findViewById(R.id.dialog_add_ocorrencia_arquivo_app_compat_text_view_nome);
                TextInputEditText textInputEditTextObservacao = (TextInputEditText) materialDialog.findViewById(R.id.dialog_add_ocorrencia_arquivo_text_input_edit_text_observacao);

                if (getInputStream() == null) {
                }

                // The observation is required. When emptyError reports the field empty, nothing is
                // built or sent.
                boolean isEmpty = getUtilPresenter().emptyError("Obrigatório", textInputEditTextObservacao);

                if (!isEmpty) {

                    OcorrenciaPontoEletronico ocorrenciaPontoEletronico = new OcorrenciaPontoEletronico();
                    ocorrenciaPontoEletronico.setGUID(getUtilPresenter().getGUID());
                    // The attachment is optional: without one, both the file name and the image
                    // are sent as null.
                    if (getInputStream() != null) {
                        ocorrenciaPontoEletronico.setNomeArquivo(getInputStream().getMensagem());
                        // The attached object is cast to String, so a TreatmentObtarix holding any
                        // other type fails here with ClassCastException.
                        ocorrenciaPontoEletronico.setImagem((String) getInputStream().getObject());
                    } else {
                        ocorrenciaPontoEletronico.setNomeArquivo(null);
                        ocorrenciaPontoEletronico.setImagem(null);
                    }
                    ocorrenciaPontoEletronico.setObservacao(textInputEditTextObservacao.getText().toString());
                    // The occurrence type is always sent as null, and user and company come from
                    // the logged-in user.
                    ocorrenciaPontoEletronico.setIdTipoOcorrencia(null);
                    ocorrenciaPontoEletronico.setIdUsuario(getUsuarioLogado().getIdUsuario());
                    ocorrenciaPontoEletronico.setIdEmpresa(getUsuarioLogado().getIdEmpresa());

                    RelogioPontoTask relogioPontoTask = getRelogioPontoActivity().getTask();
                    // Sends the occurrence through the activity's task under its own integer code.
                    relogioPontoTask.execute(Integer.valueOf(340), ocorrenciaPontoEletronico);
                }
            }
        });

        getDialogOcorrencia().show();
    }

    @Override
    public void datePicker() {

        // Month/year picker whose result becomes a history request for the logged-in user.
        MonthYearPickerDialog pickerDialog = new MonthYearPickerDialog();
        pickerDialog.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {

                Calendar calendar = Calendar.getInstance();
                // Calendar months are zero-based, so the month index is incremented and
                // zero-padded. For example, index 2 becomes "03" and index 11 becomes "12"; the
                // year is passed as a string.
                calendar.set(year, month, day);
                String mes = String.format("%02d", calendar.get(Calendar.MONTH) + 1);
                Integer ano = calendar.get(Calendar.YEAR);

                RelogioPontoTask relogioPontoTask = getRelogioPontoActivity().getTask();
                // The task receives its integer code followed by the user, the two-digit month and
                // the year.
                relogioPontoTask.execute(Integer.valueOf(342), getUsuarioLogado(), mes, ano.toString());
            }
        });

        pickerDialog.show(getRelogioPontoActivity().getSupportFragmentManager(), MonthYearPickerDialog.class.getSimpleName());
    }

    @Override
    public void dialogComprovante(List<ApontamentoSubordinadosDetalhe> apontamentoSubordinadosDetalhes) {

        // This local builder only shadows the dialogOcorrencia field; the field and the attachment
        // state are untouched.
        MaterialDialog.Builder dialogOcorrencia = new MaterialDialog.Builder(getActivity());
        dialogOcorrencia.title("Comprovante de Registro");
        dialogOcorrencia.content("Detalhe de Comprovante de Registro do Ponto do Trabalhador");

        RecyclerViewAdapterComprovantePonto ocorrenciaPonto = new RecyclerViewAdapterComprovantePonto(getUtilPresenter(), apontamentoSubordinadosDetalhes);
        ocorrenciaPonto.setOnItemSelection(new RecyclerViewAdapterComprovantePonto.OnItemSelection() {
            @Override
            public void onSelection() {

            }
        });

        // The dialog shows its list through a receipt adapter and a vertical layout manager. The
        // "Sair" positive button closes it.
        dialogOcorrencia.adapter(new RecyclerViewAdapterComprovantePonto(getUtilPresenter(), apontamentoSubordinadosDetalhes), new LinearLayoutManager(getActivity()));
        dialogOcorrencia.positiveText("Sair");
        dialogOcorrencia.show();
    }

    @Override
    public void toast(String message, int status) {
        // The message is always shown for TastyToast's long duration; status selects the
        // TastyToast style, for example TastyToast.ERROR.
        TastyToast.makeText(getActivity(), message, TastyToast.LENGTH_LONG, status).show();
    }

    @Override
    public void setDialogOcorrencia(MaterialDialog dialogOcorrencia) {
        this.dialogOcorrencia = dialogOcorrencia;
    }

    @Override
    public MaterialDialog getDialogOcorrencia() {
        return dialogOcorrencia;
    }

    @Override
    public TreatmentObtarix getInputStream() {
        return inputStream;
    }

    @Override
    public Boolean getIsOffline() {
        // Always reports online; this presenter has no offline mode of its own.
        return false;
    }

    @Override
    public void setInputStream(TreatmentObtarix inputStream) {

        // Stores the attachment and copies its message into the file-name view of the current
        // occurrence dialog. A null attachment clears the text, and the view lookup is
        // null-checked in case the dialog lacks that view.
        this.inputStream = inputStream;

        if (getDialogOcorrencia() != null) {
            if (getDialogOcorrencia().findViewById(R.id.dialog_add_ocorrencia_arquivo_app_compat_text_view_nome) != null)
                ((AppCompatTextView) getDialogOcorrencia().findViewById(R.id.dialog_add_ocorrencia_arquivo_app_compat_text_view_nome)).setText(inputStream != null ? inputStream.getMensagem() : "");
        }
    }
}
