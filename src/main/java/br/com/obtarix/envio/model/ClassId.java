package br.com.obtarix.envio.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Identifies one record handed to PostIntentService or GetIntentService as the INTENT_OBJECT extra:
 * the row id, the entity class name, the URL and the JSON body. The success broadcast carries it
 * back, so receivers can tell which row the reply belongs to.
 */
public class ClassId implements Parcelable {

    private Long id;
    private String nome;
    private String url;
    private String json;

    public ClassId() {
    }

    public ClassId(Long id, String nome, String url, String json) {
        this.id = id;
        this.nome = nome;
        this.url = url;
        this.json = json;
    }

    protected ClassId(Parcel in) {
        // A null id is written as a 0 flag followed by nothing.
        this.id = in.readByte() == 0 ? null : in.readLong();
        this.nome = in.readString();
        this.url = in.readString();
        this.json = in.readString();
    }

    public static final Creator<ClassId> CREATOR = new Creator<ClassId>() {
        @Override
        public ClassId createFromParcel(Parcel in) {
            return new ClassId(in);
        }

        @Override
        public ClassId[] newArray(int size) {
            return new ClassId[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(nome);
        dest.writeString(url);
        dest.writeString(json);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getJson() {
        return json;
    }
}
