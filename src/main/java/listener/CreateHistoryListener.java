/*
 * Implementers receive the Create or History item to remove; each kind of item has its own method.
 */
package listener;

import com.jalmerio.qrcodepasswordshow.data.local.model.Create;
import com.jalmerio.qrcodepasswordshow.data.local.model.History;

/**
 * Delete requests from the rows of the created and scanned network lists.
 */
public interface CreateHistoryListener {
    void onDeleteCreate(Create create);

    void onDeleteHistory(History history);
}
