package br.com.obtarix.db;

/**
 * A file extension as FilePresenterImpl.typeExtension describes it: the MIME group (data, e.g.
 * "application/"), the MIME subtype (type, e.g. "pdf") and the package of the app that opens it
 * (mPath), used by playStore when no installed app can.
 */
public class Extension {

    private String mExtension;
    private String data;
    private String type;
    private String mPath;

    public String getmExtension() {
        return mExtension;
    }

    public void setmExtension(String mExtension) {
        this.mExtension = mExtension;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getmPath() {
        return mPath;
    }

    public void setmPath(String mPath) {
        this.mPath = mPath;
    }
}
