/*
 * Describes one help tab by an id, a title, a description, a colour and an icon, and turns the id
 * into the list of FAQ entries shown for that tab. The fields are set through the constructor or
 * setters and are only stored and returned. getHelpList is the one method with logic and builds a
 * fresh list from the current id on every call, so changing the id with setId changes which
 * entries the next call returns.
 */
package br.com.obtarix.perfil.model;

import br.com.obtarix.R;

import java.util.ArrayList;
import java.util.List;

public class TabHelp {
    private Integer id;
    private String titulo;
    private String descricao;
    /**
     * Colour and icon are held as nullable Integers and are never read inside this class; getColor
     * and getIcon return them unchanged.
     */
    private Integer color;
    private Integer icon;


    public TabHelp(Integer id, String titulo, String descricao, Integer color, Integer icon) {
        this.id = id;
        this.titulo = titulo;
        this.descricao = descricao;
        this.color = color;
        this.icon = icon;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Integer getColor() {
        return color;
    }

    public void setColor(Integer color) {
        this.color = color;
    }

    public Integer getIcon() {
        return icon;
    }

    public void setIcon(Integer icon) {
        this.icon = icon;
    }

    /**
     * Builds the FAQ entries for this tab by switching on the id: ids 1 to 4 each get a fixed set,
     * three entries for 1 and two for each of 2, 3 and 4, while any other id falls through the
     * switch and yields an empty list. Because the switch unboxes the Integer id, a null id throws
     * NullPointerException instead of returning an empty list.
     */
    public List<FaqHelp> getHelpList() {
        // A new ArrayList is made on each call, so callers may modify the returned list without
        // affecting later calls.
        List<FaqHelp> list = new ArrayList<>();

        switch (getId()) {

            case 1: {
                // The descriptions of the first two entries are HTML fragments with character
                // entities and inline font styles, while the third and every entry of the later
                // tabs is plain text, so the text reaching the display side comes in both forms.
                list.add(new FaqHelp(
                        "Campos de Login e Senha sem preenchimento",
                        "<p><span style=\"font-size:18px\">Ao clicar no icone Iniciar Sess&atilde;o, sem o preenchimento dos do campos de login e senha, o sistema ir&aacute; validar os campos, caso esteja vazio apresentar&aacute; a mensagem de <span style=\"font-family:arial,helvetica,sans-serif\">&quot;Favor preencher os campos para acesso&quot;</span>.&nbsp;</span></p>\n" +
                                "\n" +
                                "<p><span style=\"font-size:18px\">Informe o login e senha v&aacute;lido para acesso ao sistema.&nbsp;</span></p>\n",
                        R.mipmap.screen_faq_help_1,
                        false,
                        1));

                list.add(new FaqHelp(
                        "Login ou Senha Inválido",
                        "<p><span style=\"font-size:18px\">Sempre que digitar o login e senha, verifique se a digita&ccedil;&atilde;o est&aacute; correta n&atilde;o valida&ccedil;&atilde;o de acesso. O Sistema ir&aacute; retornar a mensagem quando login ou senha estiver em n&atilde;o conformidade.</span></p>",
                        R.mipmap.screen_faq_help_2,
                        false,
                        2));

                list.add(new FaqHelp(
                        "Erro no Login",
                        "Em caso erro no login verifiquei sua conexão com a Internet",
                        R.mipmap.screen_faq_help_3,
                        false,
                        1));
                break;
            }

            case 2: {
                // Each FaqHelp takes a title, a description, an image resource, a false flag and a
                // trailing integer, in that order. The image resources are not in tab order: tab 2
                // uses images 4 and 5, tab 4 uses 6 and 7, and tab 3 uses 8 and 9.
                list.add(new FaqHelp(
                        "Teste de Internet",
                        "Verificar sua conexão de rede nunca foi tão fácil! Nosso aplicativo oferece uma maneira simples para você confirmar sua conexão e garantir uma experiência perfeita.",
                        R.mipmap.screen_faq_help_4,
                        false,
                        1));

                list.add(new FaqHelp(
                        "Medir Velocidade",
                        "Descubra a velocidade da sua conexão com apenas um toque! Nosso aplicativo permite que você meça a velocidade da sua conexão de forma rápida e fácil.",
                        R.mipmap.screen_faq_help_5,
                        false,
                        2));
                break;
            }

            case 3: {
                list.add(new FaqHelp(
                        "Navegação",
                        "Nosso aplicativo foi desenvolvido com uma interface simples e intuitiva para facilitar sua experiência. Explore todas as funcionalidades do nosso aplicativo de forma fácil",
                        R.mipmap.screen_faq_help_8,
                        false,
                        1));

                list.add(new FaqHelp(
                        "Menu",
                        "Com um menu simples e intuitivo, encontrar o que você precisa em nosso aplicativo é tão fácil quanto um clique.",
                        R.mipmap.screen_faq_help_9,
                        false,
                        2));
                break;
            }

            case 4: {
                list.add(new FaqHelp(
                        "Sincronismo",
                        "Nosso aplicativo oferece sincronização offline de forma simples e eficaz, garantindo que suas informações sejam salvas automaticamente, mesmo quando estiver sem conexão.",
                        R.mipmap.screen_faq_help_6,
                        false,
                        1));

                list.add(new FaqHelp(
                        "Recarregar",
                        "Em caso de erro na sincronização, você pode facilmente recarregar as informações para garantir que nada se perca.",
                        R.mipmap.screen_faq_help_7,
                        false,
                        2));
                break;
            }

        }

        return list;
    }
}
