package br.com.obtarix.structure.model;

import com.google.gson.annotations.SerializedName;

/**
 *  Status data in json.
 */
public class StatusJson {

    /**
     * Json Data
     */
    @SerializedName("Data")
    private DataStatus dataStatus;
}
