/*
 * Lists a set of servers, one row each, with a label, an address and a result code. Each item
 * pairs an outer Boolean with an inner pair of a server number and a code string. The number picks
 * the label and the address that is shown and opened on click. The code string is shown and also
 * kept as the tag that picks the explanation dialog. When the Boolean is true the address and code
 * rows are hidden, and the host picks the row's icon from that same Boolean. The host also
 * supplies the Context used to open addresses and build dialogs, and a way to show error toasts.
 */
package br.com.obtarix.perfil.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.util.model.KeyValuePair;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

public class RecyclerViewAdapterVerificaRede extends RecyclerView.Adapter<RecyclerViewAdapterVerificaRede.ViewHolder> {

    /**
     * Used for the icon on every bind and for Context and toasts on clicks, so set it before any
     * row is bound.
     */
    private OnItemSelection onItemSelection;
    /**
     * Outer key: whether the address and code rows are hidden. Inner key: server number 1 to 6.
     * Inner value: the code text, e.g. "200".
     */
    private List<KeyValuePair<Boolean, KeyValuePair<Integer, String>>> keyValuePairList;

    public RecyclerViewAdapterVerificaRede(List<KeyValuePair<Boolean, KeyValuePair<Integer, String>>> keyValuePairList) {
        this.keyValuePairList = keyValuePairList;
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_verifica_rede, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        KeyValuePair<Boolean, KeyValuePair<Integer, String>> keyValuePair = keyValuePairList.get(position);
        // The inner key picks the label, the displayed address and the address tag read by the
        // click handler; the code text and its tag are set the same way in every case. Unboxing a
        // null key would throw, and a key outside 1 to 6 sets none of these views, leaving what a
        // recycled holder showed before.
        switch (keyValuePair.getValue().getKey()) {
            case 1:
                holder._app_compat_text_view_status.setText("Servidor App Service");
                holder._app_compat_text_view_url.setText("app...");
                holder._app_compat_text_view_url_ll.setTag("");
                holder._app_compat_text_view_codigo.setText(keyValuePair.getValue().getValue());
                holder._app_compat_text_view_codigo_ll.setTag(keyValuePair.getValue().getValue());
                break;
            case 2:
                holder._app_compat_text_view_status.setText("Servidor Plataforma Lumora");
                holder._app_compat_text_view_url.setText("http://plataforma.lumora.example/");
                holder._app_compat_text_view_url_ll.setTag("http://plataforma.lumora.example/");
                holder._app_compat_text_view_codigo.setText(keyValuePair.getValue().getValue());
                holder._app_compat_text_view_codigo_ll.setTag(keyValuePair.getValue().getValue());
                break;
            case 3:
                holder._app_compat_text_view_status.setText("Servidor Site Lumora");
                holder._app_compat_text_view_url.setText("https://lumora.example/");
                holder._app_compat_text_view_url_ll.setTag("https://lumora.example/");
                holder._app_compat_text_view_codigo.setText(keyValuePair.getValue().getValue());
                holder._app_compat_text_view_codigo_ll.setTag(keyValuePair.getValue().getValue());
                break;
            case 4:
                holder._app_compat_text_view_status.setText("Servidor Externo");
                holder._app_compat_text_view_url.setText("www.google.com");
                holder._app_compat_text_view_url_ll.setTag("www.google.com");
                holder._app_compat_text_view_codigo.setText(keyValuePair.getValue().getValue());
                holder._app_compat_text_view_codigo_ll.setTag(keyValuePair.getValue().getValue());
                break;
            case 5:
                holder._app_compat_text_view_status.setText("Servidor Teste - 1");
                holder._app_compat_text_view_url.setText("https://httpbin.org/get");
                holder._app_compat_text_view_url_ll.setTag("https://httpbin.org/get");
                holder._app_compat_text_view_codigo.setText(keyValuePair.getValue().getValue());
                holder._app_compat_text_view_codigo_ll.setTag(keyValuePair.getValue().getValue());
                break;
            case 6:
                holder._app_compat_text_view_status.setText("Servidor Teste - 2");
                holder._app_compat_text_view_url.setText("jsonplaceholder.typicode.com");
                holder._app_compat_text_view_url_ll.setTag("jsonplaceholder.typicode.com");
                holder._app_compat_text_view_codigo.setText(keyValuePair.getValue().getValue());
                holder._app_compat_text_view_codigo_ll.setTag(keyValuePair.getValue().getValue());
                break;
        }

        // Listeners are attached again on every bind and replace the ones from the holder's
        // previous row. They read their data from the view's tag, not from the bound item.
        holder._app_compat_text_view_url_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The ACTION_VIEW intent is offered through a chooser only when some installed
                    // activity resolves it; otherwise the click does nothing.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse((String) v.getTag()));
                    if (intent.resolveActivity(onItemSelection.getContext().getPackageManager()) != null) {
                        Intent intentOpen = Intent.createChooser(intent, "Abrir com");
                        onItemSelection.getContext().startActivity(intentOpen);
                    }
                } catch (Exception e) {
                    // Any exception on the way, such as one from parsing or from startActivity, is
                    // shown as a toast of type 3 with the exception's message.
                    onItemSelection.toast(e.getMessage(), 3);
                }
            }
        });

        holder._app_compat_text_view_codigo_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays empty for any code without a case, so a tag of "404" or "201" opens the
                // dialog with no body text.
                String strLayout = "";
                // Matching is on the exact tag text: only "100", "200", "300", "400", "405" and
                // "500" have a text, and "405" shares the client-error text of "400".
                switch ((String) v.getTag()) {
                    case "100":
                        strLayout = "100 - 199: Informacional\n" +
                                "- 100 (Continue): O servidor recebeu os headers e o cliente deve continuar a enviar o corpo da requisição.\n" +
                                "- 101 (Switching Protocols): O servidor está aceitando a troca de protocolos, como de HTTP/1.1 para HTTP/2.";
                        break;
                    case "200":
                        strLayout = "200 - 299: Sucesso\n" +
                                "- 200 (OK): Requisição bem-sucedida.\n" +
                                "- 201 (Created): O recurso foi criado com sucesso.\n" +
                                "- 204 (No Content): Requisição bem-sucedida, mas sem conteúdo no corpo da resposta.";
                        break;
                    case "300":
                        strLayout = "300 - 399: Redirecionamento\n" +
                                "- 301 (Moved Permanently): A URL do recurso mudou permanentemente.\n" +
                                "- 302 (Found): A URL do recurso foi encontrada em outro local temporário.\n" +
                                "- 304 (Not Modified): O recurso não foi modificado desde a última requisição. O cache pode ser usado.";
                        break;
                    case "400":
                    case "405":
                        strLayout = "400 - 499: Erros do Cliente\n" +
                                "- 400 (Bad Request): O servidor não entendeu a requisição devido a uma sintaxe incorreta.\n" +
                                "- 401 (Unauthorized): O cliente precisa de autenticação para acessar o recurso.\n" +
                                "- 403 (Forbidden): O cliente não tem permissão para acessar o recurso.\n" +
                                "- 404 (Not Found): O recurso solicitado não foi encontrado no servidor.\n" +
                                "- 408 (Request Timeout): O servidor não recebeu a requisição completa dentro do tempo limite.";
                        break;
                    case "500":
                        strLayout = "500 - 599: Erros do Servidor\n" +
                                "- 500 (Internal Server Error): Ocorreu um erro genérico no servidor.\n" +
                                "- 501 (Not Implemented): O servidor não suporta a funcionalidade solicitada.\n" +
                                "- 502 (Bad Gateway): O servidor recebeu uma resposta inválida de um servidor upstream.\n" +
                                "- 503 (Service Unavailable): O servidor está temporariamente indisponível (sobrecarga ou manutenção).\n" +
                                "- 504 (Gateway Timeout): O servidor não recebeu uma resposta a tempo do servidor upstream.";
                        break;
                }
                // The dialog is built anew with the host's Context on each click, shows the chosen
                // text and closes with its single positive button.
                MaterialDialog.Builder builder = new MaterialDialog.Builder(onItemSelection.getContext());
                builder.title("Códigos de erro HTTP");
                builder.content(strLayout);
                builder.positiveText("Sair");
                MaterialDialog materialDialog = builder.build();
                materialDialog.show();
            }
        });

        // Both branches set visibility explicitly because holders are recycled: a row hidden for a
        // true item must be shown again when it is rebound to a false one.
        if (keyValuePair.getKey()) {
            holder._app_compat_text_view_url_ll.setVisibility(View.GONE);
            holder._app_compat_text_view_codigo_ll.setVisibility(View.GONE);
        } else {
            holder._app_compat_text_view_url_ll.setVisibility(View.VISIBLE);
            holder._app_compat_text_view_codigo_ll.setVisibility(View.VISIBLE);
        }

        // The host maps the same outer Boolean to the status icon, so icon and hidden rows always
        // agree.
        holder._app_compat_image_view_icon.setImageDrawable(this.onItemSelection.getDrawable(keyValuePair.getKey()));

    }

    /**
     * Replaces only the list reference; the caller must also call a notify method for rows to be
     * rebound with the new items.
     */
    public void setKeyValuePairList(List<KeyValuePair<Boolean, KeyValuePair<Integer, String>>> keyValuePairList) {
        this.keyValuePairList = keyValuePairList;
    }

    @Override
    public int getItemCount() {
        return keyValuePairList.size();
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter. The two LinearLayouts act
     * as the clickable address and code rows.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView _app_compat_image_view_icon;
        private AppCompatTextView _app_compat_text_view_status, _app_compat_text_view_url, _app_compat_text_view_codigo;
        private LinearLayout _app_compat_text_view_url_ll, _app_compat_text_view_codigo_ll;

        public ViewHolder(View itemView) {
            super(itemView);
            _app_compat_image_view_icon = itemView.findViewById(R.id.item_recycler_view_adapter_verifica_rede_app_compat_image_view_icon);
            _app_compat_text_view_status = itemView.findViewById(R.id.item_recycler_view_adapter_verifica_rede_app_compat_text_view_status);
            _app_compat_text_view_url = itemView.findViewById(R.id.item_recycler_view_adapter_verifica_rede_app_compat_text_view_url);
            _app_compat_text_view_codigo = itemView.findViewById(R.id.item_recycler_view_adapter_verifica_rede_app_compat_text_view_codigo);
            _app_compat_text_view_url_ll = itemView.findViewById(R.id.item_recycler_view_adapter_verifica_rede_app_compat_text_view_url_ll);
            _app_compat_text_view_codigo_ll = itemView.findViewById(R.id.item_recycler_view_adapter_verifica_rede_app_compat_text_view_codigo_ll);
        }
    }

    /**
     * Host services: toast shows a message with an int type (3 for errors when opening an
     * address), getContext supplies the Context for intents and dialogs, and getDrawable picks the
     * icon from the row's Boolean.
     */
    public interface OnItemSelection {
        void toast(String msg, int type);

        Context getContext();

        Drawable getDrawable(Boolean id);
    }
}
