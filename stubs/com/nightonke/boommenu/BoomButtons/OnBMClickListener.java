// Stand-in for the BoomMenu library's button listener (not served here).
package com.nightonke.boommenu.BoomButtons;

public interface OnBMClickListener {
    void onBoomButtonClick(int index);
}
