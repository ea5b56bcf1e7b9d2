/*
 * Drives an order-approval screen where a supervisor picks a subordinate from a horizontal list,
 * sees that person's orders in a vertical list, and approves, rejects, cancels or inspects each
 * one. The hosting activity must hand in itself (setClass), both RecyclerViews and the logged-in
 * user before adapter() runs, because adapter() and every callback it installs dereference them
 * without null checks. Every order action ends in a PedidoTask obtained from that activity,
 * carrying a numeric code, the sub-feature, the user, the order, a target status and a
 * justification text. The result comes back through dialog(), which resets the subordinate list
 * and, on success, asks the activity to reload.
 */
package br.com.obtarix.pedido.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.Pedido;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.pedido.model.PedidoTask;
import br.com.obtarix.pedido.view.adapter.RecyclerViewAdapterPedidoAprovacaoPedido;
import br.com.obtarix.pedido.view.adapter.RecyclerViewAdapterPedidoAprovacaoSubordinado;
import br.com.obtarix.pedido.view.aprovacaopedido.AprovacaoPedidoListActivity;
import br.com.obtarix.pedido.view.fragment.extrato.view.ExtratoPedidoFragment;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTipoStatusPedido;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PedidoAprovacaoPresenterImpl implements PedidoAprovacaoPresenter {

    /**
     * Filled lazily from the launching intent by getSubFuncionalidade and passed to every task and
     * to the extract fragment.
     */
    private SubFuncionalidade subFuncionalidade;

    /**
     * Set by the activity and forwarded unchanged into each PedidoTask execution.
     */
    private UsuarioLogado usuarioLogado;

    private Context context;

    private UtilPresenter utilPresenter;

    private Activity activity;

    /**
     * The concrete screen; its search views, empty-state layout, task factory and fragment manager
     * are reached through getAClass().
     */
    private AprovacaoPedidoListActivity aprovacaoPedidoListActivity;

    /**
     * Created on the first adapter() call and reused afterwards; dialog() and onClickActionRefresh
     * test it for null.
     */
    private RecyclerViewAdapterPedidoAprovacaoSubordinado recyclerViewAdapterPedidoAprovacaoSubordinado;

    /**
     * Replaced by a new instance each time a subordinate is selected, so it always reflects the
     * last selection.
     */
    private RecyclerViewAdapterPedidoAprovacaoPedido recyclerViewAdapterPedidoAprovacaoPedido;

    private RecyclerView recyclerViewSubordinado;

    private RecyclerView recyclerViewPedido;

    /**
     * The activity is the one whose intent supplies the sub-feature extra and whose resources
     * colour the subordinate card dialog.
     */
    public PedidoAprovacaoPresenterImpl(Context context, Activity activity){
        this.context = context;
        this.activity = activity;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public SubFuncionalidade getSubFuncionalidade() {
        // Read from the intent once and cached; if the extra is absent it stays null, so the
        // intent is read again on every call.
        if (subFuncionalidade == null) {
            subFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues());
        }
        return subFuncionalidade;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return usuarioLogado;
    }

    /**
     * Returns this so anonymous callbacks below can hand the presenter to adapter constructors,
     * where a bare this would mean the anonymous object.
     */
    @Override
    public PedidoAprovacaoPresenter getPresenter() {
        return this;
    }

    @Override
    public RecyclerView getRecyclerViewSubordinado() {
        return recyclerViewSubordinado;
    }

    @Override
    public void setUsuarioLogado(final UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    /**
     * Fills the subordinate list, each entry pairing a subordinate with their orders, and installs
     * the search filter and selection callbacks that drive the order list.
     */
    @Override
    public void adapter(List<KeyValuePair<Subordinado, List<Pedido>>> keyValuePairList) {
        // First call builds the adapter and configures the RecyclerView; later calls only swap the
        // data, so layout manager and fixed-size setup run once.
        if (getRecyclerViewAdapterPedidoAprovacaoSubordinado() == null) {
            setRecyclerViewAdapterPedidoAprovacaoSubordinado(new RecyclerViewAdapterPedidoAprovacaoSubordinado(this,keyValuePairList));
            getRecyclerViewSubordinado().setHasFixedSize(true);
            getRecyclerViewSubordinado().setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
            getRecyclerViewSubordinado().setAdapter(getRecyclerViewAdapterPedidoAprovacaoSubordinado());
        } else {
            getRecyclerViewAdapterPedidoAprovacaoSubordinado().setItemList(keyValuePairList);
            getRecyclerViewAdapterPedidoAprovacaoSubordinado().notifyDataSetChanged();
        }

        // Reinstalled on every call, replacing the previous listener; each keystroke filters the
        // current subordinate adapter, and returning false leaves default SearchView handling in
        // place.
        getAClass()._search_view_subordinado.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override public boolean onQueryTextSubmit(String s) { return false; }
            @Override public boolean onQueryTextChange(String s) {
                getRecyclerViewAdapterPedidoAprovacaoSubordinado().getFilter().filter(s);
                return false;
            }
        });

        // Selection callbacks are also replaced on each call, so they always belong to the current
        // adapter.
        getRecyclerViewAdapterPedidoAprovacaoSubordinado().setOnItemSelection(new RecyclerViewAdapterPedidoAprovacaoSubordinado.OnItemSelection() {
            @Override
            public void onClickActionPedido(final List<Pedido> pedidoList) {
                // An empty order list hides the RecyclerView and shows the empty-state layout
                // instead; e.g. a subordinate with zero orders shows only the empty message.
                if (!pedidoList.isEmpty()) {
                    getAClass()._ll_empty.setVisibility(View.GONE);
                    getRecyclerViewPedido().setVisibility(View.VISIBLE);
                } else {
                    getAClass()._ll_empty.setVisibility(View.VISIBLE);
                    getRecyclerViewPedido().setVisibility(View.GONE);
                }

                getRecyclerViewPedido().setHasFixedSize(true);
                getRecyclerViewPedido().setLayoutManager(new LinearLayoutManager(getContext()));
                // A fresh order adapter per selection means filter state and scroll position from
                // the previous subordinate are discarded.
                setRecyclerViewAdapterPedidoAprovacaoPedido(new RecyclerViewAdapterPedidoAprovacaoPedido(getPresenter(),pedidoList));
                // eventos
                getRecyclerViewAdapterPedidoAprovacaoPedido().setOnItemSelection(new RecyclerViewAdapterPedidoAprovacaoPedido.OnItemSelection() {
                    @Override public void onAprovado(final Pedido pedido) {
                        // Approval needs no confirmation or justification, so the task starts at
                        // once with APROVADO and an empty text.
                        final PedidoTask task = getAClass().getTask();
                        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR
                                , 380
                                , getSubFuncionalidade()
                                , getUsuarioLogado()
                                , pedido
                                , EnumTipoStatusPedido.APROVADO
                                , "");
                    }

                    @Override public void onReprovado(final Pedido pedido) {
                        final MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                        // The order travels as the dialog tag and is read back in the input
                        // callback, rather than relying on the captured parameter.
                        builder.tag(pedido);
                        builder.title("Justificativa");
                        builder.content("Justifique a NÃO aprovação do pedido.");
                        builder.cancelable(false);
                        // With autoDismiss off the dialog closes only through the explicit dismiss
                        // calls in the button callbacks.
                        builder.autoDismiss(false);
                        builder.inputType(InputType.TYPE_CLASS_TEXT);
                        // Sets the minimum input length to 15 characters, matching the hint text
                        // shown in the field.
                        builder.inputRange(15,0);
                        builder.input("Digite aqui a justificativa com no mínimo 15 (quinze) caracteres. ", "", new MaterialDialog.InputCallback() {
                            @Override public void onInput(MaterialDialog dialog, CharSequence input) {
                                final Pedido pedido = (Pedido) dialog.getTag();
                                // Only non-empty text starts the REPROVADO task with the text as
                                // justification; empty input shows a toast and starts nothing.
                                if (!input.toString().isEmpty()) {
                                    final PedidoTask task = getAClass().getTask();
                                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR
                                            , 381
                                            , getSubFuncionalidade()
                                            , getUsuarioLogado()
                                            , pedido
                                            , EnumTipoStatusPedido.REPROVADO
                                            , input.toString());
                                } else {
                                    Toast.makeText(getContext(),"Justificativa obrigatória.",Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                        builder.negativeText("Sair");
                        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        });
                        builder.positiveText("Ok");
                        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        });
                        // The input field exists only after build(), so it is turned into a
                        // multi-line, 15-line, top-left aligned box here, before show().
                        final MaterialDialog materialDialog = builder.build();
                        materialDialog.getInputEditText().setGravity(Gravity.TOP | Gravity.LEFT);
                        materialDialog.getInputEditText().setSingleLine(false);
                        materialDialog.getInputEditText().setLines(15);
                        materialDialog.getInputEditText().setImeOptions(EditorInfo.IME_ACTION_GO);
                        materialDialog.show();
                    }

                    @Override public void onExtrato(final Pedido pedido) {
                        // Opens the order extract as a dialog fragment, passing true and
                        // PENDENTE_APROVACAO alongside the sub-feature and order.
                        final ExtratoPedidoFragment extratoPedidoFragment = ExtratoPedidoFragment.newInstance(getSubFuncionalidade(), pedido, true, EnumTipoStatusPedido.PENDENTE_APROVACAO);
                        extratoPedidoFragment.show(getAClass().getSupportFragmentManager() , extratoPedidoFragment.getTag());
                    }

                    // Asks for confirmation first; only the positive button starts the CANCELADO
                    // task, then closes the dialog.
                    @Override public void onCancelar(final Pedido pedido) {
                        final MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                        builder.tag(pedido);
                        builder.title("Cancelar");
                        builder.content("Deseja realizar o cancelamento do pedido?");
                        builder.cancelable(false);
                        builder.autoDismiss(false);

                        builder.positiveText("Ok");
                        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                final Pedido pedido = (Pedido) dialog.getTag();
                                final PedidoTask task = getAClass().getTask();
                                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR
                                        , 389
                                        , getSubFuncionalidade()
                                        , getUsuarioLogado()
                                        , pedido
                                        , EnumTipoStatusPedido.CANCELADO
                                        , "");
                                dialog.dismiss();
                            }
                        });
                        builder.negativeText("Sair");
                        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        });
                        final MaterialDialog materialDialog = builder.build();
                        materialDialog.show();
                    }
                });

                // The adapter is attached only after its callbacks are set, so the first user
                // interaction already reaches them.
                getRecyclerViewPedido().setAdapter(getRecyclerViewAdapterPedidoAprovacaoPedido());

                // Search Pedido
                getAClass()._search_view_pedido.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override public boolean onQueryTextSubmit(String s) { return false; }
                    @Override public boolean onQueryTextChange(String s) {
                        getRecyclerViewAdapterPedidoAprovacaoPedido().getFilter().filter(s);
                        return false;
                    }
                });
            }

            @Override public void onClickActionCardSubordinado(final Subordinado subordinado) {
                // The custom layout is inflated at build(), which is why findViewById on the
                // dialog works before show().
                final MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                builder.customView(R.layout.dialog_card_subordinado,true);
                final MaterialDialog materialDialog = builder.build();
                if (materialDialog.getWindow() != null) {
                    materialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getActivity().getResources().getColor(R.color.transparent_white)));
                }

                AppCompatImageView _app_compat_image_view_imagem = (AppCompatImageView) materialDialog.findViewById(R.id.dialog_card_subordinado_app_compat_image_view_imagem);

                AppCompatTextView _app_compat_text_view_descricao = (AppCompatTextView) materialDialog.findViewById(R.id.dialog_card_subordinado_app_compat_text_view_descricao);
                // Builds a three-line card text of name, role and code, each followed by
                // UtilPresenter.LINE.
                final StringBuilder descricao = new StringBuilder();
                descricao.append("Nome:").append(subordinado.getNome());
                descricao.append(UtilPresenter.LINE);
                descricao.append("Cargo:").append(subordinado.getCargo());
                descricao.append(UtilPresenter.LINE);
                descricao.append("Código: ").append(subordinado.getCodigo());
                descricao.append(UtilPresenter.LINE);

                _app_compat_text_view_descricao.setText(descricao.toString());
                // Picasso loads the subordinate image asynchronously into the card's image view.
                Picasso.get().load(subordinado.getImagem()).into(_app_compat_image_view_imagem);

                materialDialog.show();
            }

            @Override public void onClickActionRefresh(final List<Pedido> pedidoList) {
                if (getRecyclerViewAdapterPedidoAprovacaoSubordinado() != null) {
                    // RecyclerView forbids adapter changes during a layout pass; if one is in
                    // progress the refresh is dropped, otherwise it is posted to run after the
                    // current frame.
                    if (!getRecyclerViewPedido().isComputingLayout()) {
                        getRecyclerViewPedido().post(new Runnable() {
                            @Override public void run() {
                                getRecyclerViewAdapterPedidoAprovacaoPedido().setItemList(pedidoList);
                                getRecyclerViewAdapterPedidoAprovacaoPedido().notifyDataSetChanged();
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public void setRecyclerViewAdapterPedidoAprovacaoSubordinado(final RecyclerViewAdapterPedidoAprovacaoSubordinado recyclerViewAdapterPedidoAprovacaoSubordinado) {
        this.recyclerViewAdapterPedidoAprovacaoSubordinado = recyclerViewAdapterPedidoAprovacaoSubordinado;
    }

    @Override
    public RecyclerView getRecyclerViewPedido() {
        return recyclerViewPedido;
    }

    @Override
    public void setRecyclerViewPedido(RecyclerView recyclerViewPedido) {
        this.recyclerViewPedido = recyclerViewPedido;
    }

    @Override
    public void setRecyclerViewAdapterPedidoAprovacaoPedido(final RecyclerViewAdapterPedidoAprovacaoPedido recyclerViewAdapterPedidoAprovacaoPedido) {
        this.recyclerViewAdapterPedidoAprovacaoPedido = recyclerViewAdapterPedidoAprovacaoPedido;
    }

    @Override
    public void setPresenterUtil(final UtilPresenter utilPresenter) {
        this.utilPresenter = utilPresenter;
    }

    @Override
    public void setClass(final AprovacaoPedidoListActivity aprovacaoPedidoListActivity) {
        this.aprovacaoPedidoListActivity = aprovacaoPedidoListActivity;
    }

    /**
     * Shows the outcome of a task; status is kept as the dialog tag and unboxed in the positive
     * callback.
     */
    @Override
    public void dialog(String mensagem,boolean status) {
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("Status");
        builder.content(mensagem);
        builder.tag(status);
        builder.autoDismiss(false);
        builder.cancelable(false);
        builder.positiveText("Ok");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                final boolean status = (boolean)dialog.getTag();
                if (getRecyclerViewAdapterPedidoAprovacaoSubordinado() != null) {
                    // Marks the subordinate adapter as first load again and redraws it, so the
                    // subordinate list re-renders after any result.
                    getRecyclerViewAdapterPedidoAprovacaoSubordinado().setIsFirst(true);
                    getRecyclerViewAdapterPedidoAprovacaoSubordinado().notifyDataSetChanged();
                }

                // Only a successful result triggers the activity's task() reload; on failure the
                // current data stays.
                if (status) {
                    getAClass().task();
                }
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public RecyclerViewAdapterPedidoAprovacaoSubordinado getRecyclerViewAdapterPedidoAprovacaoSubordinado() {
        return recyclerViewAdapterPedidoAprovacaoSubordinado;
    }

    @Override
    public RecyclerViewAdapterPedidoAprovacaoPedido getRecyclerViewAdapterPedidoAprovacaoPedido() {
        return recyclerViewAdapterPedidoAprovacaoPedido;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return this.utilPresenter;
    }

    /**
     * Returns the activity given to setClass; it is null until then, and every callback above
     * depends on it.
     */
    @Override
    public AprovacaoPedidoListActivity getAClass() {
        return this.aprovacaoPedidoListActivity;
    }

    @Override
    public void setRecyclerViewSubordinado(RecyclerView recyclerView) { this.recyclerViewSubordinado = recyclerView; }
}
