package br.com.obtarix.envio.model;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.db.JsonId;
import br.com.obtarix.db.JsonIdDao;

/**
 * One POST queued for PostIntentService: the URL, the JSON body, and the id and class name of the
 * row it sends. A body too large for an Intent is the placeholder "JSON", and the real body is
 * kept in the JsonId row of this id and class name.
 */
public class PostIService {

    private String url;
    private String json;
    private Long id;
    private String className;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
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

    /**
     * The stored body of this row (JsonId with idJson = id and className = className), or null
     * when none is stored yet. With several rows for the same pair the first one is returned.
     */
    public JsonId getJsonId() {
        if (id == null || className == null) return null;
        return ObtarixApplication.getDaoSession().getJsonIdDao().queryBuilder()
                .where(JsonIdDao.Properties.IdJson.eq(id), JsonIdDao.Properties.ClassName.eq(className))
                .limit(1)
                .unique();
    }
}
