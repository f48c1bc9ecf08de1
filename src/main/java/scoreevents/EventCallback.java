/*
 * Receives a tapped dot's column type and its PickerNode.
 */
package scoreevents;

import com.xh.hotme.record.bean.PickerNode;

/**
 * A dot tapped on the panel: column 1 is the host team, any other value the guest team.
 */
public interface EventCallback {
    void onDotEvent(int columnType, PickerNode node);
}
