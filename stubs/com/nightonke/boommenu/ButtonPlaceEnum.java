// Stand-in for the BoomMenu library's button place (not served here): how many buttons a menu has.
package com.nightonke.boommenu;

public enum ButtonPlaceEnum {
    HAM_5(5);

    private final int buttonNumber;

    ButtonPlaceEnum(int buttonNumber) {
        this.buttonNumber = buttonNumber;
    }

    public int buttonNumber() {
        return buttonNumber;
    }
}
