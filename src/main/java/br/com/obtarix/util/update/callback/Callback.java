/*
 * Receives update-check results, failures as UpdateErrors values, and completed downloads.
 */
package br.com.obtarix.util.update.callback;

import br.com.obtarix.util.update.model.UpdateErrors;

public interface Callback {

    void onUpdateChecked(boolean update);

    void onFailure(UpdateErrors errors);

    void onDownloadSuccess();
}
