/*
 * Called with the row's HardwareTestItem when that row's test button is clicked.
 */
package dialog;

import app.dialog.HardwareTestItem;

/**
 * Click on a row's test button in the factory hardware test list.
 */
public interface ItemClickListener {
    void onItemClick(HardwareTestItem item);
}
