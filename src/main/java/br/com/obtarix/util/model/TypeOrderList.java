/*
 * Holds a list of enum options, each tied to an Android string resource id, built from a Context
 * through the nested Builder. The Builder collects options with enumTypeOrderList and can resolve
 * their display texts into its public strings list with string(). build() then passes only the
 * context and the same option list object to the new instance. Call order matters: string() walks
 * the option list, so enumTypeOrderList must run before it.
 */
package br.com.obtarix.util.model;

import android.content.Context;

import br.com.obtarix.R;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.UsuarioLogado;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TypeOrderList {
    private Context context;

    /**
     * Same list object the Builder filled, not a copy, so later changes through the Builder's
     * public field show here too.
     */
    private List<EnumType> enumTypes;

    public Context getContext() {
        return context;
    }

    /**
     * Only reachable through Builder.build(), which passes itself in.
     */
    private TypeOrderList(Builder builder) {
        this.context = builder.context;
        this.enumTypes = builder.enumTypes;
    }

    /**
     * Each constant carries a string resource id, which Builder.string() resolves through
     * Context.getString into its display text.
     */
    public enum EnumType {
        NOME_CLIENTE(R.string.nome_cliente),
        RAZAO_SOCIAL(R.string.razao_social),
        CODIGO_CLIENTE(R.string.codigo_cliente),
        VISITA_CLIENTE(R.string.visita_cliente),
        DISTANCIA(R.string.distancia),
        TIPO_CHAMADO(R.string.tipo_chamado),
        STATUS_CHAMADO(R.string.status_chamado),
        DATA_REGISTRO_CHAMADO(R.string.data_registro_chamado),
        PAINEL_EQUIPE_NOME(R.string.painel_equipe_nome),
        PAINEL_EQUIPE_CARGO(R.string.painel_equipe_cargo),
        PERFORMANCE_USUARIO_NOME(R.string.performance_usuario_nome),
        PERFORMANCE_USUARIO_CHECKIN_PENDENTE(R.string.performance_usuario_checkin_pendente),
        PERFORMANCE_USUARIO_PESQUISA_PENDENTE(R.string.performance_usuario_pesquisa_pendente),
        META_NOME(R.string.meta_nome),
        META_NAO_CUMPRIDA(R.string.meta_nao_cumprida),
        META_CUMPRIDA(R.string.meta_cumprida),
        MAIOR_INTERACAO(R.string.type_order_list_maior_interacao),
        MENOR_INTERACAO(R.string.type_order_list_menor_interacao),
        ORDEM_VISITA(R.string.type_order_list_visita),
        PERFORMANCE_USUARIO_TODOS(R.string.performance_usuario_todos),
        PERFORMANCE_USUARIO_ADERENTE(R.string.performance_usuario_aderente),
        PERFORMANCE_USUARIO_NAO_ADERENTE(R.string.performance_usuario_nao_aderente),
        PERFORMANCE_USUARIO_CHECK_IN_PENDENTE(R.string.PERFORMANCE_USUARIO_CHECK_IN_PENDENTE),
        ENVIADO(R.string.enviado),
        PENDENTE(R.string.pendente),
        REALIZADO(R.string.realizado),
        TODOS_CLIENTES(R.string.todos_clientes),
        META_ATIGINDA(R.string.meta_atiginda),
        META_NAO_ATIGINDA(R.string.meta_nao_atiginda);

        private Integer value;

        EnumType(Integer value) {
            this.value = value;
        }

        public Integer getValue() {
            return value;
        }
    }

    public static class Builder {

        /**
         * Display texts appended by string(); it starts empty and is never cleared, so calling
         * string() twice lists every text twice.
         */
        public List<String> strings = new ArrayList<>();
        public List<Cliente> clientes;
        /**
         * Stays null until enumTypeOrderList is first called.
         */
        public List<EnumType> enumTypes;
        private AreaFuncionalidade areaFuncionalidade;
        private UsuarioLogado usuarioLogado;
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Appends in call order to any existing list; duplicates are kept, and a call with no
         * arguments still creates the empty list.
         */
        public Builder enumTypeOrderList(EnumType... enumTypeOrderList) {
            if (this.enumTypes == null) {
                this.enumTypes = new ArrayList<>();
            }
            this.enumTypes.addAll(Arrays.asList(enumTypeOrderList));
            return this;
        }

        /**
         * Precondition: enumTypeOrderList must have been called, since a null list throws
         * NullPointerException here. Example: options NOME_CLIENTE then DISTANCIA add their two
         * resolved texts in that order.
         */
        public Builder string() {
            for (EnumType enumType : enumTypes) {
                strings.add(context.getString(enumType.getValue()));
            }
            return this;
        }

        public Builder areaFuncionalidade(AreaFuncionalidade areaFuncionalidade) {
            this.areaFuncionalidade = areaFuncionalidade;
            return this;
        }

        public Builder usuarioLogado(UsuarioLogado usuarioLogado) {
            this.usuarioLogado = usuarioLogado;
            return this;
        }

        public Builder clientes(List<Cliente> clientes) {
            this.clientes = clientes;
            return this;
        }

        /**
         * Only context and enumTypes reach the new instance; the other Builder fields stay on the
         * Builder.
         */
        public TypeOrderList build() {
            return new TypeOrderList(this);
        }
    }

    /**
     * Returns Object's default class-and-hash text, not the options.
     */
    @Override
    public String toString() {
        return super.toString();
    }
}
