package br.com.obtarix.envio.model;

/**
 * One GET queued for GetIntentService: the URL, the id and the class name that the reply is
 * matched to.
 */
public class GetIService {

    private String url;
    private Long id;
    private String className;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }
}
