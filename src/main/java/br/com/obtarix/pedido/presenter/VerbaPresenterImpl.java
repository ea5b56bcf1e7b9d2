/*
 * Presenter for a screen that lists Verba records per user and lets the logged user inspect one
 * and either add a new PedidoVerba for another user or lower the value of an existing
 * VerbaDetalhe. The activity must first inject state through the setters: recycler view, search
 * view, logged user, login, UtilPresenter and the VerbaPedidoActivity. Then adapter() binds the
 * list and wires every click. Each click opens a MaterialDialog chain in which nested dialogs
 * write into one shared PedidoVerba or VerbaDetalhe object, carried as a dialog or view tag. A
 * confirmed action is handed to the activity's PedidoTask on AsyncTask's thread pool.
 */
package br.com.obtarix.pedido.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.InputType;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.db.Verba;
import br.com.obtarix.db.VerbaDetalhe;
import br.com.obtarix.pedido.model.PedidoTask;
import br.com.obtarix.pedido.model.PedidoVerba;
import br.com.obtarix.pedido.view.adapter.RecyclerViewAdapterPedidoVerbaDetalhe;
import br.com.obtarix.pedido.view.adapter.RecyclerViewAdapterPedidoVerbaUsuario;
import br.com.obtarix.pedido.view.verba.VerbaPedidoActivity;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTipoVerba;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.AnimatedTextView;
import br.com.obtarix.util.view.ArcView;
import br.com.obtarix.util.view.BottomPaddingDecoration;
import br.com.obtarix.util.view.CircleTransform;
import br.com.obtarix.util.view.MaskMoney;
import br.com.obtarix.util.view.animation.TargetAdapter;
import br.com.obtarix.util.view.refresh.PullToRefreshView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Holds no logic of its own beyond adapter(); every field starts null and is filled only through
 * the setters, so callers must set them before any method that reads them runs.
 */
public class VerbaPresenterImpl implements VerbaPresenter {

    private Activity activity;
    private Context context;
    /**
     * Cached lazily by getSubFuncionalidade() from the launching intent.
     */
    private SubFuncionalidade subFuncionalidade;
    private UsuarioLogado usuarioLogado;
    private Login login;
    private RecyclerViewAdapterPedidoVerbaUsuario recyclerViewAdapterPedidoVerbaUsuario;
    private RecyclerViewAdapterPedidoVerbaDetalhe recyclerViewAdapterPedidoVerbaDetalhe;
    private RecyclerView recyclerView;
    private SearchView searchView;
    /**
     * Reset to the current time each time a user's detail dialog is opened.
     */
    private Date date;
    /**
     * Most recently opened detail dialog; replaced on every list click, with no earlier one kept.
     */
    private MaterialDialog materialDialogVerba;
    /**
     * Most recently opened update dialog for a VerbaDetalhe; left open by its Ok button, so this
     * field is how other code can still reach it.
     */
    private MaterialDialog materialDialogAtualizarVerba;
    private UtilPresenter utilPresenter;
    /**
     * Supplies the PedidoTask that every confirmed add or update is sent through.
     */
    private VerbaPedidoActivity verbaPedidoActivity;

    /**
     * Context and Activity are stored separately: the context is used for layout managers and
     * toasts, the activity for dialogs, the intent and string resources.
     */
    public VerbaPresenterImpl(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public Context getContext() {
        return context;
    }

    /**
     * Reads the parcelable extra from the activity's intent on first use and caches it. If the
     * extra is absent the field stays null, so the intent is read again on the next call.
     */
    @Override
    public SubFuncionalidade getSubFuncionalidade() {
        if (subFuncionalidade == null)
            subFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues());
        return subFuncionalidade;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return usuarioLogado;
    }

    @Override
    public Login getLogin() {
        return login;
    }

    /**
     * Builds and shows a plain information dialog at once, with a single Ok button and no
     * callback.
     */
    @Override
    public void dialogInfo(String title, String content) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(title);
        builder.content(content);
        builder.positiveText("Ok");
        builder.show();
    }

    @Override
    public void setRecyclerViewAdapterPedidoVerbaDetalhe(RecyclerViewAdapterPedidoVerbaDetalhe recyclerViewAdapterPedidoVerbaDetalhe) {
        this.recyclerViewAdapterPedidoVerbaDetalhe = recyclerViewAdapterPedidoVerbaDetalhe;
    }

    @Override
    public RecyclerViewAdapterPedidoVerbaDetalhe getRecyclerViewAdapterPedidoVerbaDetalhe() {
        return recyclerViewAdapterPedidoVerbaDetalhe;
    }

    @Override
    public void setRecyclerViewAdapterPedidoVerbaUsuario(RecyclerViewAdapterPedidoVerbaUsuario recyclerViewAdapterPedidoVerbaUsuario) {
        this.recyclerViewAdapterPedidoVerbaUsuario = recyclerViewAdapterPedidoVerbaUsuario;
    }

    @Override
    public RecyclerViewAdapterPedidoVerbaUsuario getRecyclerViewAdapterPedidoVerbaUsuario() {
        return recyclerViewAdapterPedidoVerbaUsuario;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public SearchView getSearchView() {
        return searchView;
    }

    /**
     * Null until a detail dialog has been opened or setDateCalendar was called.
     */
    @Override
    public Date getDateCalendar() {
        return date;
    }

    @Override
    public MaterialDialog getMaterialDialogVerba() {
        return materialDialogVerba;
    }

    @Override
    public void setPresenterUtil(UtilPresenter utilPresenter) {
        this.utilPresenter = utilPresenter;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return utilPresenter;
    }

    @Override
    public void setClass(VerbaPedidoActivity verbaPedidoActivity) {
        this.verbaPedidoActivity = verbaPedidoActivity;
    }

    @Override
    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Despite the getter-style name, this stores the search view; adapter() reads it back and
     * fails if it was never set.
     */
    @Override
    public void getSearchView(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void setLogin(Login login) {
        this.login = login;
    }


    @Override
    public void setDateCalendar(Date date) {
        this.date = date;
    }

    /**
     * Lets anonymous inner classes hand the presenter itself to adapters without writing an outer
     * this reference.
     */
    @Override
    public VerbaPresenter getPresenter() {
        return this;
    }

    @Override
    public VerbaPedidoActivity getVerbaPedidoActivity() {
        return verbaPedidoActivity;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    /**
     * Entry point after all setters: creates the list adapter on the first call and refreshes the
     * existing one afterwards. Each call also re-registers the item listener and the search
     * listener.
     */
    @Override
    public void adapter(List<Verba> verbas) {
        // First call only: the layout manager and decoration are set once. A RecyclerView adds
        // another decoration on each addItemDecoration, so repeating this would stack the bottom
        // padding.
        if (getRecyclerViewAdapterPedidoVerbaUsuario() == null) {
            setRecyclerViewAdapterPedidoVerbaUsuario(new RecyclerViewAdapterPedidoVerbaUsuario(this, verbas));
            getRecyclerView().setHasFixedSize(true);
            getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
            getRecyclerView().addItemDecoration(new BottomPaddingDecoration(getActivity(), 80));
            getRecyclerView().setAdapter(getRecyclerViewAdapterPedidoVerbaUsuario());
        } else {
            // Later calls swap the list in place and redraw all rows, keeping scroll setup and
            // decoration intact.
            getRecyclerViewAdapterPedidoVerbaUsuario().setItemList(verbas);
            getRecyclerViewAdapterPedidoVerbaUsuario().notifyDataSetChanged();
        }

        // Set on every call, replacing any earlier listener, so clicks always use the current
        // presenter state.
        getRecyclerViewAdapterPedidoVerbaUsuario().setOnItemSelection(new RecyclerViewAdapterPedidoVerbaUsuario.OnItemSelection() {
            @Override
            public void onClickAction(Verba verba) {

                MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                builder.customView(R.layout.dialog_pedido_verba, EnumTrueFalse.FALSE.isValue());
                MaterialDialog materialDialog = builder.build();

                // Stamps the moment the detail dialog was opened, readable later through
                // getDateCalendar().
                setDateCalendar(new Date());

                setMaterialDialogVerba(materialDialog);

                ArcView arcView = (ArcView) materialDialog.findViewById(R.id.app_bar_default_arc_view);
                AnimatedTextView animatedTextView = (AnimatedTextView) materialDialog.findViewById(R.id.app_bar_default_toolbar_title);

                animatedTextView.setText("Detalhe");

                // The arc view carries its own dialog as a tag, so the click handler closes
                // exactly the dialog that owns it.
                arcView.setTag(materialDialog);
                arcView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MaterialDialog materialDialog = (MaterialDialog) v.getTag();
                        materialDialog.dismiss();
                    }
                });

                RecyclerView dialogRecyclerView = (RecyclerView) materialDialog.findViewById(R.id.app_base_default_layout_recycler_view);

                PullToRefreshView pullToRefreshView = (PullToRefreshView) materialDialog.findViewById(R.id.app_base_default_layout_pull_to_refresh);
                // Pull-to-refresh is turned off inside the dialog; its list is only filled by the
                // detail adapter below.
                pullToRefreshView.setEnabled(false);

                LinearLayout multiActionLayoutLl = (LinearLayout) materialDialog.findViewById(R.id.app_base_default_layout_floating_action_layout_ll);

                CardView cardViewInfo = (CardView) materialDialog.findViewById(R.id.item_recycler_adapter_default_card_view);
                cardViewInfo.setVisibility(View.VISIBLE);

                final AppCompatImageView imageViewIcon = (AppCompatImageView) materialDialog.findViewById(R.id.item_recycler_adapter_default_app_compat_image_view_avatar);

                AppCompatTextView textViewTitulo = (AppCompatTextView) materialDialog.findViewById(R.id.item_recycler_adapter_default_app_compat_text_view_titulo);
                AppCompatTextView textViewDescricao = (AppCompatTextView) materialDialog.findViewById(R.id.item_recycler_adapter_default_app_compat_text_view_descricao);

                textViewTitulo.setText(verba.getUsuario());
                // The total is shown as formatted money, while the title shows the user name.
                textViewDescricao.setText(getPresenterUtil().maskMoney(verba.getVerbaTotal()));

                // Falls back to a person icon when the image cannot be loaded.
                RequestCreator requestCreator = Picasso.get()
                        .load(verba.getImagem())
                        .error(getPresenterUtil().getDrawable(R.drawable.ic_person_black_24dp));

                // First delivery: the image is cropped to a circle straight into the avatar view.
                requestCreator.transform(new CircleTransform())
                        .into(imageViewIcon);


                // The same request is also delivered to a Target, whose callbacks place the loaded
                // bitmap, or the error drawable on failure, on the same avatar view.
                requestCreator.into(new TargetAdapter() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        imageViewIcon.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                        imageViewIcon.setImageDrawable(errorDrawable);
                    }
                });

                CardView cardViewOne = (CardView) materialDialog.findViewById(R.id.activity_layout_card_view_action_one);

                CardView cardViewTwo = (CardView) materialDialog.findViewById(R.id.activity_layout_card_view_action_two);
                // Only the first action card is used here; the second and third are hidden.
                cardViewTwo.setVisibility(View.GONE);

                CardView cardViewThree = (CardView) materialDialog.findViewById(R.id.activity_layout_card_view_action_three);
                cardViewThree.setVisibility(View.GONE);

                AppCompatImageView imageViewOneIcon = (AppCompatImageView) materialDialog.findViewById(R.id.activity_layout_app_compat_image_view_titulo_icon_one);
                AppCompatTextView textViewOneTitulo = (AppCompatTextView) materialDialog.findViewById(R.id.activity_layout_app_compat_text_view_titulo_action_one);

                // Card colour comes from the login, so setLogin must have been called before any
                // list click.
                cardViewOne.setCardBackgroundColor(getLogin().primary());
                cardViewOne.setContentPadding(
                        getPresenterUtil().dpToPx(5),
                        getPresenterUtil().dpToPx(5),
                        getPresenterUtil().dpToPx(5),
                        getPresenterUtil().dpToPx(5));

                imageViewOneIcon.setImageDrawable(getPresenterUtil().getDrawable(R.drawable.ic_add_white_24dp));
                textViewOneTitulo.setText(getActivity().getString(R.string.verba_presenter_impl));

                // The add action is hidden when the opened record belongs to the logged user, so
                // users cannot add a verba to themselves. This requires setUsuarioLogado
                // beforehand.
                if (getUsuarioLogado().getIdUsuario().equals(verba.getIdUsuario())) {
                    multiActionLayoutLl.setVisibility(View.GONE);
                } else {
                    multiActionLayoutLl.setVisibility(View.VISIBLE);
                }

                // The card carries the clicked Verba as its tag; the click handler reads it back
                // from the view.
                cardViewOne.setTag(verba);
                cardViewOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Verba verba = (Verba) v.getTag();

                        // The new PedidoVerba is filled from the target Verba and the logged user.
                        // Type and value stay null until the two sub-dialogs below set them.
                        final PedidoVerba pedidoVerba = new PedidoVerba();
                        pedidoVerba.setAtivo(true);
                        // The three date fields each call the formatter separately, so they hold
                        // the time at which each call ran.
                        pedidoVerba.setDataAtualizacao(getPresenterUtil().getSimpleDateTimeFormat());
                        pedidoVerba.setDataInclusao(getPresenterUtil().getSimpleDateTimeFormat());
                        pedidoVerba.setIdUsuario(verba.getIdUsuario());
                        pedidoVerba.setIdEmpresa(getUsuarioLogado().getIdEmpresa());
                        pedidoVerba.setIdUsuarioLogado(getUsuarioLogado().getIdUsuario());
                        pedidoVerba.setDataReferencia(getPresenterUtil().getSimpleDateTimeFormat());
                        pedidoVerba.setIdTipoCargo(verba.getIdTipoCargo());
                        Calendar calendar = Calendar.getInstance();
                        // Calendar.MONTH is zero-based, so one is added: in March get returns 2
                        // and the stored month is 3.
                        pedidoVerba.setMes(calendar.get(Calendar.MONTH) + 1);
                        pedidoVerba.setAno(calendar.get(Calendar.YEAR));

                        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                        builder.customView(R.layout.dialog_add_verba_detalhe, EnumTrueFalse.FALSE.isValue());
                        // The PedidoVerba travels as the dialog tag; the sub-dialogs mutate the
                        // same instance through the captured final reference, so the Ok callback
                        // sees their choices.
                        builder.tag(pedidoVerba);
                        builder.title(verba.getUsuario());
                        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                PedidoVerba pedidoVerba = (PedidoVerba) dialog.getTag();

                                // Type is checked before value, so with both missing only the type
                                // message appears. Neither check opens the confirmation.
                                if (pedidoVerba.getIdTipoVerba() == null) {
                                    toast("Favor selecionar o Tipo da Verba");
                                } else if (pedidoVerba.getValor() == null) {
                                    toast("Favor informar o valor da Verba");
                                } else {

                                    // Three styled pieces are joined into one message: grey lead
                                    // text, the amount in bold at 1.1 times size, then grey target
                                    // user text.
                                    CharSequence confirmacao = getPresenterUtil().contact(
                                            getPresenterUtil().messageStyle("Deseja adicionar ", Color.GRAY, Typeface.NORMAL, 1f),

                                            getPresenterUtil().messageStyle(getPresenterUtil().maskMoney(pedidoVerba.getValor()), Color.BLACK, Typeface.BOLD, 1.1f),

                                            getPresenterUtil().messageStyle(" para " + verba.getUsuario(), Color.GRAY, Typeface.NORMAL, 1f));


                                    MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                                    builder.title("Confirmação");
                                    builder.content(confirmacao);
                                    // With autoDismiss off, neither button closes the dialog by
                                    // itself, which is why both callbacks call dismiss explicitly.
                                    // Together with cancelable(false), the user must pick Sim or
                                    // Não.
                                    builder.autoDismiss(false);
                                    builder.cancelable(false);
                                    builder.positiveText("Sim");
                                    builder.negativeText("Não");
                                    builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            dialog.dismiss();
                                        }
                                    });

                                    builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            // The PedidoVerba is passed with the code 388 to the
                                            // activity's task. The task runs on the shared thread
                                            // pool, so several such tasks may run in parallel.
                                            PedidoTask pedidoTask = getVerbaPedidoActivity().getTask();
                                            pedidoTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 388, pedidoVerba);
                                            dialog.dismiss();
                                        }
                                    });

                                    MaterialDialog materialDialog = builder.build();
                                    materialDialog.show();
                                }
                            }
                        });
                        // Sair has no callback; the Ok callback above runs the validation.
                        builder.positiveText("Ok");
                        builder.negativeText("Sair");

                        MaterialDialog materialDialog = builder.build();


                        LinearLayout tipoVerbaLl = (LinearLayout) materialDialog.findViewById(R.id.dialog_add_verba_tipo_verba_ll);
                        LinearLayout verbaLl = (LinearLayout) materialDialog.findViewById(R.id.dialog_add_verba_verba_ll);
                        final AppCompatTextView textViewTipoVerba = (AppCompatTextView) materialDialog.findViewById(R.id.dialog_add_verba_detalhe_app_compat_text_view_tipo_verba);
                        final AppCompatTextView textViewVerba = (AppCompatTextView) materialDialog.findViewById(R.id.dialog_add_verba_detalhe_app_compat_text_view_verba);

                        // Order matters: the list dialog reports a position, and that position is
                        // used to index back into this list.
                        final List<KeyValuePair<EnumTipoVerba, String>> keyValuePairs = new ArrayList<>();
                        keyValuePairs.add(new KeyValuePair<>(EnumTipoVerba.BONIFICACAO, "Bonificação"));
                        keyValuePairs.add(new KeyValuePair<>(EnumTipoVerba.DESCONTO_EM_NOTA, "Desconto em nota"));

                        tipoVerbaLl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                                builder.title("Tipo de Verba");
                                builder.positiveText("Sair");
                                builder.items(keyValuePairs);
                                builder.itemsCallback(new MaterialDialog.ListCallback() {
                                    @Override
                                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                        // Maps the selected row back to its enum pair, storing the
                                        // type id on the PedidoVerba and the label in the text
                                        // view.
                                        KeyValuePair<EnumTipoVerba, String> keyValuePair = keyValuePairs.get(position);
                                        pedidoVerba.setIdTipoVerba(keyValuePair.getKey().getType());
                                        textViewTipoVerba.setText(keyValuePair.getValue());
                                    }
                                });

                                MaterialDialog materialDialog = builder.build();
                                materialDialog.show();
                            }
                        });

                        verbaLl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                                builder.title("Valor");
                                builder.negativeText("Sair");
                                // Input accepts digits only; the money mask below reformats them
                                // as they are typed.
                                builder.inputType(InputType.TYPE_CLASS_NUMBER);
                                builder.inputRange(1, 0);
                                builder.input("", "", new MaterialDialog.InputCallback() {
                                    @Override
                                    public void onInput(MaterialDialog dialog, CharSequence input) {
                                        // The text view shows the masked text as typed, while the
                                        // PedidoVerba gets the numeric value with the mask
                                        // stripped.
                                        textViewVerba.setText(input.toString());

                                        pedidoVerba.setValor(getPresenterUtil().removeMaskMoney(input.toString()));
                                    }
                                });

                                MaterialDialog materialDialog = builder.build();
                                // The mask is attached only when the dialog actually created an
                                // input field.
                                if (materialDialog.getInputEditText() != null) {
                                    MaskMoney maskMoney = new MaskMoney(materialDialog.getInputEditText());
                                    materialDialog.getInputEditText().addTextChangedListener(maskMoney);
                                }
                                materialDialog.show();
                            }
                        });

                        materialDialog.show();
                    }
                });

                // A fresh detail adapter is created for every opened record and bound to that
                // Verba, replacing the presenter's previous one.
                setRecyclerViewAdapterPedidoVerbaDetalhe(new RecyclerViewAdapterPedidoVerbaDetalhe(getPresenter(), verba));
                getRecyclerViewAdapterPedidoVerbaDetalhe().setOnItemSelection(new RecyclerViewAdapterPedidoVerbaDetalhe.OnItemSelection() {
                    @Override
                    public void onClickAtualizarVerba(final VerbaDetalhe verbaDetalhe) {
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                        // Opens when a detail row's update action is tapped; the VerbaDetalhe is
                        // both captured and set as the dialog tag.
                        builder.customView(R.layout.dialog_add_atualiza_verba_detalhe, EnumTrueFalse.FALSE.isValue());
                        builder.title("Detalhe");
                        builder.tag(verbaDetalhe);
                        builder.negativeText("Sair");
                        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        });
                        builder.positiveText("Ok");
                        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                VerbaDetalhe verbaDetalhe = (VerbaDetalhe) dialog.getTag();

                                // resultadoVerba stays null until the remove dialog has accepted a
                                // value, so Ok before that only shows the toast.
                                if (verbaDetalhe.resultadoVerba == null) {
                                    toast("Verba não pode ser zero");
                                } else {

                                    PedidoTask pedidoTask = getVerbaPedidoActivity().getTask();
                                    // Sends the code 390, the VerbaDetalhe and its computed result
                                    // to the task. The dialog is not dismissed here because
                                    // autoDismiss is off.
                                    pedidoTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 390, verbaDetalhe, verbaDetalhe.resultadoVerba);
                                }
                            }
                        });

                        // Ok and Sair both keep the dialog open unless their callbacks dismiss it;
                        // only Sair does.
                        builder.autoDismiss(false);
                        builder.cancelable(false);

                        MaterialDialog materialDialog = builder.build();

                        // Stored so other code can reach this update dialog while it stays open.
                        setMaterialDialogAtualizarVerba(materialDialog);

                        LinearLayout verbaDetalheLl = (LinearLayout) materialDialog.findViewById(R.id.dialog_add_atualiza_verba_detalhe_ll);
                        // The row carries the VerbaDetalhe as its tag so the nested input dialog
                        // works on the same object.
                        verbaDetalheLl.setTag(verbaDetalhe);
                        verbaDetalheLl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                final VerbaDetalhe verbaDetalhe = (VerbaDetalhe) v.getTag();


                                MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                                builder.title("Remover Verba");
                                // Explains that the entered amount will be deducted from the
                                // user's available total before any input is taken.
                                builder.content("O valor digitado será debitado do valor total da sua verba disponível.");
                                builder.tag(verbaDetalhe);
                                builder.negativeText("Sair");
                                builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                    }
                                });

                                // The input dialog stays open on invalid input so the user can
                                // correct it; it closes only on Sair or an accepted value.
                                builder.autoDismiss(false);
                                builder.cancelable(false);
                                builder.inputType(InputType.TYPE_CLASS_NUMBER);
                                builder.inputRange(1, 0);
                                builder.input("", "", new MaterialDialog.InputCallback() {
                                    @Override
                                    public void onInput(MaterialDialog dialog, CharSequence input) {

                                        // Writes into the shared VerbaDetalhe, so removerVerba is
                                        // set even when the value is rejected below.
                                        VerbaDetalhe verbaDetalhe = (VerbaDetalhe) dialog.getTag();
                                        verbaDetalhe.removerVerba = getPresenterUtil().removeMaskMoney(input.toString());

                                        // Accepts values from above zero up to the current verba.
                                        // With a current verba of 100, entering 150 is rejected
                                        // with the toast.
                                        if (verbaDetalhe.removerVerba == 0 || verbaDetalhe.removerVerba > verbaDetalhe.getVerba()) {
                                            toast("Verba inserida não pode ser maior ou igual a verba atual");
                                        } else {


                                            // materialDialog here is the enclosing update dialog,
                                            // not the input dialog; its text views show the
                                            // deduction and the result.
                                            AppCompatTextView textViewRemoverVerba = (AppCompatTextView) materialDialog.findViewById(R.id.dialog_add_atualiza_verba_detalhe_app_compat_text_view_remover_verba);
                                            AppCompatTextView textViewResultadoVerba = (AppCompatTextView) materialDialog.findViewById(R.id.dialog_add_atualiza_verba_detalhe_app_compat_text_view_resultado_verba);

                                            // Example: current verba 100 and removal 30 give
                                            // resultadoVerba 70, which the update dialog's Ok
                                            // later sends to the task.
                                            verbaDetalhe.resultadoVerba = verbaDetalhe.getVerba() - verbaDetalhe.removerVerba;

                                            textViewRemoverVerba.setText(getPresenterUtil().maskMoney(verbaDetalhe.removerVerba));
                                            textViewResultadoVerba.setText(getPresenterUtil().maskMoney(verbaDetalhe.resultadoVerba));

                                            // Closes only the input dialog, returning to the
                                            // update dialog with the new figures shown.
                                            dialog.dismiss();
                                        }
                                    }
                                });

                                MaterialDialog removerVerbaDialog = builder.build();
                                if (removerVerbaDialog.getInputEditText() != null) {
                                    MaskMoney maskMoney = new MaskMoney(removerVerbaDialog.getInputEditText());
                                    removerVerbaDialog.getInputEditText().addTextChangedListener(maskMoney);
                                }
                                removerVerbaDialog.show();
                            }
                        });

                        AppCompatTextView textViewAtualVerba = (AppCompatTextView) materialDialog.findViewById(R.id.dialog_add_atualiza_verba_detalhe_app_compat_text_view_atual_verba);
                        // Shows the current verba before any removal is entered.
                        textViewAtualVerba.setText(getPresenterUtil().maskMoney(verbaDetalhe.getVerba()));


                        materialDialog.show();
                    }

                    @Override
                    public boolean onInvisibleUsuario(Verba verba) {
                        // Tells the detail adapter that a row belongs to the logged user, by
                        // comparing user ids.
                        return getUsuarioLogado().getIdUsuario().equals(verba.getIdUsuario());
                    }
                });

                // Same list setup as the main screen, applied to the dialog's own RecyclerView.
                dialogRecyclerView.setHasFixedSize(true);
                dialogRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                dialogRecyclerView.addItemDecoration(new BottomPaddingDecoration(getActivity(), 80));
                dialogRecyclerView.setAdapter(getRecyclerViewAdapterPedidoVerbaDetalhe());

                materialDialog.show();
            }
        });

        // Registered again on every adapter() call; getSearchView() must already hold a view.
        getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit handling to the SearchView's default behaviour.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Filters the user list on every keystroke through the adapter's Filter, which
                // does its own work off the typed text.
                getRecyclerViewAdapterPedidoVerbaUsuario().getFilter().filter(s);
                return false;
            }
        });
    }

    @Override
    public void setMaterialDialogAtualizarVerba(MaterialDialog materialDialogAtualizarVerba) {
        this.materialDialogAtualizarVerba = materialDialogAtualizarVerba;
    }

    @Override
    public MaterialDialog getMaterialDialogAtualizarVerba() {
        return materialDialogAtualizarVerba;
    }

    @Override
    public void setMaterialDialogVerba(MaterialDialog materialDialogVerba) {
        this.materialDialogVerba = materialDialogVerba;
    }

    @Override
    public void toast(String mensagem) {
        // Short toast on the stored context; used for every validation message in the dialogs
        // above.
        Toast.makeText(getContext(), mensagem, Toast.LENGTH_SHORT).show();
    }
}
